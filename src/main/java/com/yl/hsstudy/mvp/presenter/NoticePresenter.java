/*
 * Loads a paged notice list and deletes notices. Each delete that succeeds reloads the list. The
 * base getPageData runs before getPage is read, so the request uses the paging state the base
 * class has just set.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.NoticeContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

/**
 * 通知消息
 */

public class NoticePresenter extends NoticeContract.Presenter {
    private static final String TAG = "NoticePresenter";

    public NoticePresenter(NoticeContract.View view) {
        super(view);
    }

    @Override
    public void delMessage(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.delMessage(id)) {
            @Override
            protected void _onNext(String o) {
                // Reloads with isRefresh set to true so the deleted notice is gone from the list
                // before the toast appears.
                getPageData(true);
                toast("操作成功");
            }
        });
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getNoticeList(getPage()));
    }
}
