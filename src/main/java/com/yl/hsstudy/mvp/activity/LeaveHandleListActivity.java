/*
 * Shows leave-approval lists as pager pages: directors get two pages (pending and approved),
 * everyone else gets a third for their own requests. The titles, the fragments and the menu all
 * branch on mIsDirector, which initMVP reads from Config. Only non-directors get a menu entry that
 * opens NewLeaveActivity.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.base.activity.BaseViewPagerActivity;
import com.yl.hsstudy.mvp.fragment.LeaveHandleListFragment;
import com.yl.hsstudy.mvp.fragment.MyLeaveListFragment;

/**
 * 待审核页面的页面
 */
public class LeaveHandleListActivity extends BaseViewPagerActivity {

    /**
     * Defaults to false, so anything read before initMVP sees the three-page, non-director layout.
     */
    private boolean mIsDirector = false;

    @Override
    protected void initMVP() {
        mIsDirector = Config.getInstance().isDirector();
    }

    @Override
    public String[] getTitles() {
        if (mIsDirector) {
            return new String[]{"待审批", "已审批"};

        } else {
            return new String[]{"待审批", "已审批", "我的申请"};

        }

    }

    @Override
    public Fragment[] getFragments() {
        LeaveHandleListFragment fragment = new LeaveHandleListFragment();
        Bundle bundle = new Bundle();
        // Only the first, pending page gets "boolean1" set to true; the second page gets no
        // arguments at all. Fragments match titles by index.
        bundle.putBoolean("boolean1", true);
        fragment.setArguments(bundle);
        if (mIsDirector) {
            return new Fragment[]{fragment, new LeaveHandleListFragment()};

        } else {
            return new Fragment[]{fragment, new LeaveHandleListFragment(), new MyLeaveListFragment()};
        }

    }

    @Override
    protected void initView() {
        setTitle("请假审批");
        if (!mIsDirector) {
            setMenuText("请假");
        }
    }

    @Override
    public void onMenuClicked() {
        // Repeats the role check, so the handler does nothing for directors even though their menu
        // text was never set.
        if (!mIsDirector) {
            gotoActivity(new Intent(this, NewLeaveActivity.class));
        }
    }
}
