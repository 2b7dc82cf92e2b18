/*
 * Lists homework items and routes a tap by the user's role. The argument "boolean1", defaulting to
 * true, picks between refreshing the list on open and loading it lazily with pull-to-refresh
 * disabled. A tapped item and its position are saved in the shared NodeContentCache. Parents open
 * ParentsHomeworkDetailsActivity for a result with request code 110, and on RESULT_OK the cached
 * position is read back and that row is updated through changeItem. Teachers open
 * TeacherHomeworkDetailsActivity without a result. Refresh completion is passed on to a class-page
 * parent fragment.
 */
package com.yl.hsstudy.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.HomeworkAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.activity.ParentsHomeworkDetailsActivity;
import com.yl.hsstudy.mvp.activity.TeacherHomeworkDetailsActivity;
import com.yl.hsstudy.mvp.contract.HomeworkManageContract;
import com.yl.hsstudy.mvp.presenter.HomeworkManagePresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.utils.NodeContentCache;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class HomeworkFragment extends BaseListFragment<HomeworkManageContract.Presenter> implements
    HomeworkManageContract.View {

  /**
   * Stays true when the fragment is built without arguments.
   */
  private boolean enableRefresh = true;

  public static HomeworkFragment instance(boolean enableRefresh) {
    Bundle bundle = new Bundle();
    // The flag goes into the arguments rather than a field, so it is restored when the fragment is
    // recreated.
    bundle.putBoolean("boolean1", enableRefresh);
    HomeworkFragment fragment = new HomeworkFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initMVP() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // A missing key falls back to true, matching the field default.
      enableRefresh = arguments.getBoolean("boolean1", true);
    }
    mPresenter = new HomeworkManagePresenter(this);

  }

  @Override
  protected void initView() {
    setItemDecoration(
        new ItemDecorationVertical(ContextCompat.getColor(mActivity, R.color.white_2),
            DisplayUtils.dip2px(mActivity, 8), 0, 0));
    // With refresh off, both pull and overscroll drag are turned off.
    if (!enableRefresh) {
      mRefreshLayout.setEnableRefresh(false);
      mRefreshLayout.setEnableOverScrollDrag(false);
    }
  }

  @Override
  protected boolean autoRefresh() {
    // autoRefresh and isLazyData always return opposites: refresh enabled gives true/false, and
    // disabled gives false/true.
    return enableRefresh;
  }

  @Override
  protected boolean isLazyData() {
    return !enableRefresh;
  }

  @Override
  protected MultiItemTypeAdapter getAdapter() {
    HomeworkAdapter homeworkManageAdapter = new HomeworkAdapter(mActivity,
        mPresenter.getDataList());
    homeworkManageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        NodeContent item = homeworkManageAdapter.getDatas().get(position);
        /**
         * 保存当前点击作业的信息
         */
        NodeContentCache.getInstance().setNodeContent(item);
        // The position is cached so onActivityResult knows which row to update, and the next tap
        // overwrites it.
        NodeContentCache.getInstance().setPosition(position);
        //判断当前用户角色
        if (Config.getInstance().isParent()) {
          Intent intent = new Intent(mActivity, ParentsHomeworkDetailsActivity.class);
          // 110 must match the request code checked in onActivityResult.
          startActivityForResult(intent, 110);
        } else if (Config.getInstance().isTeacher()) {
          Intent intent = new Intent(mActivity, TeacherHomeworkDetailsActivity.class);
          startActivity(intent);
        }

      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning true consumes long presses.
        return true;
      }
    });
    return homeworkManageAdapter;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the parent flow uses 110, and a cancelled or other result leaves the list unchanged.
    if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
      int position = NodeContentCache.getInstance().getPosition();
      changeItem(position);
    }
  }

  @Override
  public void finishRefresh() {
    super.finishRefresh();

    // A SchoolFragment parent is matched first and gets no call, and any other parent type or no
    // parent is also skipped.
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof SchoolFragment) {

    } else if (parentFragment instanceof ClassForTeacherFragment) {
      ((ClassForTeacherFragment) parentFragment).finishRefresh();
    } else if (parentFragment instanceof ClassForPresidentFragment) {
      ((ClassForPresidentFragment) parentFragment).finishRefresh();
    }

  }

}
