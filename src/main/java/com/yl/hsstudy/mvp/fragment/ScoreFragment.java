/*
 * Shows a score list in a list fragment; the data list comes from the presenter. The "boolean1"
 * argument chooses between automatic refresh and lazy loading with pull-to-refresh disabled.
 * instance stores the flag and initMVP restores it before building the presenter. Finished
 * refreshes are passed up only to a ClassForTeacherFragment parent.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ScoreAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.mvp.contract.ScoreContract;
import com.yl.hsstudy.mvp.presenter.ScorePresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ScoreFragment extends BaseListFragment<ScoreContract.Presenter> implements ScoreContract.View {
    /**
     * Defaults to true when no arguments or no "boolean1" key are present.
     */
    private boolean enableRefresh = true;

    public static ScoreFragment instance(boolean enableRefresh) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("boolean1", enableRefresh);
        ScoreFragment fragment = new ScoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMVP() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            enableRefresh = bundle.getBoolean("boolean1", true);
        }
        mPresenter = new ScorePresenter(this);
    }

    @Override
    protected void initView() {
        int space = DisplayUtils.dip2px(mActivity, 8);
        setItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(mActivity, R.color.white_2), space, 0, 0));
        // Refresh and over-scroll drag are both disabled, so a lazily loaded list cannot be
        // pulled.
        if (!enableRefresh) {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableOverScrollDrag(false);
        }
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter wraps the presenter's own list, so presenter updates show once the adapter
        // is notified.
        return new ScoreAdapter(mActivity, mPresenter.getDataList());
    }

    @Override
    protected boolean autoRefresh() {
        return enableRefresh;
    }

    /**
     * Always the inverse of autoRefresh.
     */
    @Override
    protected boolean isLazyData() {
        return !enableRefresh;
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // A SchoolFragment parent is left alone, and unlike the teacher variant there is no
        // president-parent case.
        Fragment  fragment= getParentFragment();
        if (fragment instanceof SchoolFragment) {
            // SchoolFragment needs no notification
        }else if (fragment instanceof ClassForTeacherFragment) {
            ((ClassForTeacherFragment)fragment).finishRefresh();
        }
    }
}
