/*
 * Shows family members through the base list activity, using a FamilyMemberAdapter over the
 * presenter's data list. Load-more is turned off, item taps do nothing, and long presses are
 * reported as handled.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FamilyMemberAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.AddFollowContract;
import com.yl.hsstudy.mvp.presenter.AddFollowPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 家庭成员
 */

public class AddFollowActivity extends BaseListActivity<AddFollowPresenter>
    implements AddFollowContract.View {

  @Override
  protected void initMVP() {
    mPresenter = new AddFollowPresenter(this);
  }

  @Override
  protected MultiItemTypeAdapter getAdapter() {
    // The adapter is built over the list returned by the presenter's getDataList.
    FamilyMemberAdapter adapter =
        new FamilyMemberAdapter(mContext, mPresenter.getDataList(), true);
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning true marks the long press as consumed.
        return true;
      }
    });
    return adapter;
  }

  @Override
  protected void initView() {
    setTitle("家庭成员");
    // Turns off load-more in the base list, so reaching the end of the list requests no further
    // data.
    setLoadMoreEnabled(false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_follow;
  }
}
