/*
 * Friend search screen: the search button calls the presenter's getNeteaseIMAccount, and getPhone
 * exposes the entered number through the view contract.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.AddFriendContract;
import com.yl.hsstudy.mvp.presenter.AddFriendPresenter;
import com.yl.hsstudy.widget.InputView;

public class AddFriendActivity extends BaseActivity<AddFriendContract.Presenter> implements
    AddFriendContract.View {
  protected InputView mEtPhone;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_new_add_friend;
  }

  @Override
  protected void initData() {

  }

  /**
   * Called by AddFriendActivity_ViewBinding on debounced btn_search clicks.
   */
  public void onSearchBtnClicked() {
    mPresenter.getNeteaseIMAccount();
  }

  @Override
  protected void initView() {
    setTitle("添加好友");

  }

  @Override
  protected void initMVP() {
    mPresenter = new AddFriendPresenter(this);
  }

  @Override
  public String getPhone() {
    return mEtPhone.getText();
  }
}
