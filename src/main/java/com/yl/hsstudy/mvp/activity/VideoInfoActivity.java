/*
 * A list screen with no action bar, shown full screen and translucent. It pairs VoteInfoPresenter
 * with a StudentInfoListAdapter; loading and list handling come from BaseListActivity.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.StudentInfoListAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.VoteInfoContract;
import com.yl.hsstudy.mvp.presenter.VoteInfoPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

@SuppressWarnings("unchecked")
public class VideoInfoActivity extends BaseListActivity<VoteInfoContract.Presenter> implements VoteInfoContract.View{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_info;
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
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new VoteInfoPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Builds the adapter over the list returned by the presenter's getDataList; initMVP must
        // already have set mPresenter.
        return new StudentInfoListAdapter(this, mPresenter.getDataList());
    }
}
