/*
 * Sets up a node-content page for this section: it creates the presenter and sets the title, and
 * the base class does the rest.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.base.activity.BaseNodeContentActivity;
import com.yl.hsstudy.mvp.contract.PublicInfoContract;
import com.yl.hsstudy.mvp.presenter.PublicInfoPresenter;

public class PublicInfoActivity extends BaseNodeContentActivity<PublicInfoContract.Presenter> implements PublicInfoContract.View {

    @Override
    protected void initMVP() {mPresenter=new PublicInfoPresenter(this);}

    @Override
    protected void initView() {setTitle("宝贝动态");}
}
