/*
 * Shows a fixed prompt layout under the view-pager base class, with no titles, no fragments and no
 * view setup. Its one action, onViewClicked, opens ChangeSchoolActivity from the host activity.
 */
package com.yl.hsstudy.mvp.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment;
import com.yl.hsstudy.mvp.activity.ChangeSchoolActivity;
import com.yl.hsstudy.mvp.contract.FgClassContract;
import com.yl.hsstudy.mvp.presenter.FgClassPresenter;

/**
 * 切换学校提示页
 */
public class SchoolUnsignFragment extends BaseViewPagerFragment<FgClassContract.Presenter> implements FgClassContract.View {
    @Override
    protected void initMVP() {
        mPresenter = new FgClassPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_unsign;
    }

    /**
     * Starts a new ChangeSchoolActivity on each call; this fragment neither waits for nor reads
     * any result.
     */
    public void onViewClicked() {
        startActivity(new Intent(mActivity, ChangeSchoolActivity.class));
    }
}
