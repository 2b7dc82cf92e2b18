/*
 * Lists blacklisted users and removes one when a child view of its row is clicked. The presenter
 * asks to lift the block for that user's uuid, and only on success is the row dropped from the
 * adapter.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.FollowBean;
import com.yl.hsstudy.mvp.contract.MyBlackListContract;
import com.yl.hsstudy.mvp.presenter.MyBlackListPresenter;

public class MyBlackListActivity extends BaseQuickAdapterListActivity<MyBlackListContract.Presenter> implements MyBlackListContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new MyBlackListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("我的黑名单");

        // The clicked row's position picks the FollowBean from the presenter's data at the moment
        // of the click.
        mPresenter.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                FollowBean followBean = mPresenter.getData().get(position);
                mPresenter.removeBlacklist(followBean.getUuid(), new ICallBack<Object>() {
                    @Override
                    public void onSucceed(Object o) {
                        // The bean is looked up again instead of reusing position, since the list
                        // can change while the request runs. If the bean is gone, indexOf gives -1
                        // and nothing is removed. On failure the row stays.
                        int index = adapter.getData().indexOf(followBean);
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        });
    }

}
