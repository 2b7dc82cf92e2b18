package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.MyDynamicContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class MyDynamicPresenter extends MyDynamicContract.Presenter {


    public MyDynamicPresenter(MyDynamicContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getMyContents(getPage()));
    }

    @Override
    public void deleteContent(int position) {
        // The item is captured now and removed by reference when the delete succeeds, so the
        // list may change in between.
        NodeContent nodeContent = getDataList().get(position);
        addRx2Destroy(new RxSubscriber<String>(Api.delContent(nodeContent.getId())) {
            @Override
            protected void _onNext(String json) {
                getDataList().remove(nodeContent);
                mView.updateList();
            }
        });
    }
}
