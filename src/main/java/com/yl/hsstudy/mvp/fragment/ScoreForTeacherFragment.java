/*
 * Shows a teacher's score list in a list fragment whose presenter owns the data list handed to the
 * adapter. A single boolean argument picks between two modes: refresh automatically with
 * pull-to-refresh on, or load lazily with pulling turned off. instance writes the flag into the
 * arguments, and initMVP reads it back before the presenter is created. After each refresh, the
 * fragment passes finishRefresh on to a ClassForTeacherFragment or ClassForPresidentFragment
 * parent.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ScoreForTeacherAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.mvp.contract.ScoreForTeacherContract;
import com.yl.hsstudy.mvp.presenter.ScoreForTeacherPresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ScoreForTeacherFragment extends BaseListFragment<ScoreForTeacherContract.Presenter> implements ScoreForTeacherContract.View {
    /**
     * Stays true when the fragment has no arguments, for example when it is built with the plain
     * constructor instead of instance.
     */
    private boolean enableRefresh = true;

    public static ScoreForTeacherFragment instance(boolean enableRefresh) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("boolean1", enableRefresh);
        ScoreForTeacherFragment fragment = new ScoreForTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMVP() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the "boolean1" key also yields true.
            enableRefresh = bundle.getBoolean("boolean1", true);
        }
        mPresenter = new ScoreForTeacherPresenter(this);
    }

    @Override
    protected void initView() {
        int space = DisplayUtils.dip2px(mActivity, 8);
        setItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(mActivity, R.color.white_2), space, 0, 0));
        // Over-scroll drag is turned off as well, so the list cannot be pulled at all once refresh
        // is disabled.
        if (!enableRefresh) {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableOverScrollDrag(false);
        }
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ScoreForTeacherAdapter(mActivity, mPresenter.getDataList());
    }

    /**
     * autoRefresh and isLazyData always return opposite values: true loads on start, false defers
     * loading until the base class's lazy path runs.
     */
    @Override
    protected boolean autoRefresh() {
        return enableRefresh;
    }

    @Override
    protected boolean isLazyData() {
        return !enableRefresh;
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // Only the two class parents are notified. A SchoolFragment parent, any other parent, or
        // no parent gets nothing.
        Fragment  fragment= getParentFragment();
        if (fragment instanceof SchoolFragment) {
            // SchoolFragment needs no notification
        }else if (fragment instanceof ClassForTeacherFragment) {
            ((ClassForTeacherFragment)fragment).finishRefresh();
        }else if (fragment instanceof ClassForPresidentFragment) {
            ((ClassForPresidentFragment)fragment).finishRefresh();
        }
    }
}
