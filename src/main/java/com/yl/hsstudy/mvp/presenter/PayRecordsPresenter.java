/*
 * Gives the base list presenter a paged request for platform payment records. The page number is
 * read after super.getPageData has updated the paging state.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.PayRecordsContract;
import com.yl.hsstudy.rx.Api;

/**
 * 获取平台支付记录
 */

public class PayRecordsPresenter extends PayRecordsContract.Presenter {

    public PayRecordsPresenter(PayRecordsContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPlatformPayRecords(getPage()));
    }
}
