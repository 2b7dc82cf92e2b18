/*
 * Shows a full-screen, translucent list with no action bar. Its rows come from
 * StudentInfoListAdapter over the list held by a VoteInfoPresenter, and its initView and initData
 * do nothing.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.StudentInfoListAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.VoteInfoContract;
import com.yl.hsstudy.mvp.presenter.VoteInfoPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ImageTextInfoActivity extends
    BaseListActivity<VoteInfoContract.Presenter> implements
    VoteInfoContract.View {

  @Override
  protected void initMVP() {
    mPresenter = new VoteInfoPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_imagetext_info;
  }

  @Override
  protected boolean hasActionBar() {
    return false;
  }

  @Override
  protected boolean isTranslucent() {
    return true;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected MultiItemTypeAdapter getAdapter() {
    return new StudentInfoListAdapter(this, mPresenter.getDataList());
  }

  @Override
  protected boolean fullScreen() {
    return true;
  }
}
