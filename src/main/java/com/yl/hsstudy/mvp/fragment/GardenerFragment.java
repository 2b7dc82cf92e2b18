/*
 * Shows the presenter's gardener list in a three-column vertical staggered grid and opens
 * GardenerDetailsActivity for a tapped item. getAdapter reads mPresenter, so it depends on initMVP
 * having run first. The adapter and the click handler read the same presenter list.
 */
package com.yl.hsstudy.mvp.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.yl.hsstudy.adapter.GardenerAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.bean.Gardener;
import com.yl.hsstudy.mvp.activity.GardenerDetailsActivity;
import com.yl.hsstudy.mvp.contract.FgGardenerContract;
import com.yl.hsstudy.mvp.presenter.FgGardenerPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class GardenerFragment extends BaseListFragment<FgGardenerContract.Presenter> implements
    FgGardenerContract.View

{

  @Override
  protected void initMVP() {
    mPresenter = new FgGardenerPresenter(this);
  }

  @Override
  protected void initView() {
    setMargin(2);
    // Three spans, laid out top to bottom.
    setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
  }

  @Override
  protected MultiItemTypeAdapter getAdapter() {
    GardenerAdapter gardenerAdapter = new GardenerAdapter(mActivity, mPresenter.getDataList());
    gardenerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Positions outside the list are ignored: for a list of 5, only 0 to 4 open details, and
        // -1 does nothing.
        if(position < mPresenter.getDataList().size() && position >-1 ){
          Gardener gardener = mPresenter.getDataList().get(position);
          Intent intent = new Intent(mActivity, GardenerDetailsActivity.class);
          // The whole Gardener travels in the intent under key "bean", which the detail screen
          // must read with the same key.
          intent.putExtra("bean",gardener);
          startActivity(intent);
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
      }
    });
    return gardenerAdapter;
  }

}
