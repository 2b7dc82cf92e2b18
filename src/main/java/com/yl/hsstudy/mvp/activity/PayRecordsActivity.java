/*
 * Lists payment records through the list base activity. initView sets the title and the default
 * item decoration, initMVP creates the presenter, and getAdapter wraps the presenter's data list
 * in a PayRecordsAdapter.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.adapter.PayRecordsAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.PayRecordsContract;
import com.yl.hsstudy.mvp.presenter.PayRecordsPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class PayRecordsActivity
    extends BaseListActivity<PayRecordsContract.Presenter>
    implements PayRecordsContract.View {

    @Override
    protected void     initView() {
        setTitle("缴费记录");
        setDefaultItemDecoration();
    }

    @Override
    protected void     initMVP() { mPresenter = new PayRecordsPresenter(this); }

    @Override
    protected MultiItemTypeAdapter getAdapter()  {
        return new PayRecordsAdapter(this, mPresenter.getDataList());
    }

}
