/*
 * Hosts a tabbed pager whose titles and pages come from NodeContentPresenter, which builds them
 * from the launching intent; the getTitles and getFragments hooks return null. The presenter calls
 * setViewPagerData, which keeps the fragment array so that onActivityResult can pass a result to
 * the page currently showing. Every activity result also goes to the Tencent SDK, and results with
 * the listed share codes go to the shared QQ listener.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.tencent.tauth.Tencent;
import com.yl.hsstudy.base.activity.BaseViewPagerActivity;
import com.yl.hsstudy.mvp.contract.NodeContentContract;
import com.yl.hsstudy.mvp.presenter.NodeContentPresenter;
import com.yl.hsstudy.utils.TencentUtils;

public class NodeContentActivity extends BaseViewPagerActivity<NodeContentContract.Presenter>
        implements NodeContentContract.View {
    /**
     * Set only by setViewPagerData. It is indexed by the pager's current item, so its order must
     * match the titles passed with it.
     */
    private Fragment[] mFragments;

    @Override
    protected void initMVP() {
        mPresenter = new NodeContentPresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initData(getIntent());
    }

    @Override
    public void onEmptyViewClicked() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        // QQ share result
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, TencentUtils.getInstance().getShareQQListener());
        }
        // Forward refresh result to the current page
        if (requestCode == 110 && resultCode == RESULT_OK) {
            mFragments[mViewPager.getCurrentItem()].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setViewPagerData(String[] titles, Fragment[] fragments) {
        mFragments = fragments;
        super.setViewPagerData(titles, fragments);
    }

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }
}
