/*
 * Shows class dynamics through a presenter. A boolean argument chooses between a page that
 * refreshes itself and one that cannot be pulled and loads lazily. When a refresh finishes, a
 * ClassForTeacherFragment parent is told, so its own refresh layout can stop too.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.fragment.BaseNodeContentFragment;
import com.yl.hsstudy.mvp.contract.FgClassDynamicContract;
import com.yl.hsstudy.mvp.presenter.FgClassDynamicPresenter;

//班级动态
public class ClassDynamicFragment extends BaseNodeContentFragment<FgClassDynamicContract.Presenter>
        implements FgClassDynamicContract.View {
    /**
     * Refreshing stays on when the fragment is created without arguments, or when the key is
     * absent (default true below).
     */
    private boolean enableRefresh = true;

    public static ClassDynamicFragment instance(boolean enableRefresh) {
        Bundle args = new Bundle();
        args.putBoolean("boolean1", enableRefresh);
        ClassDynamicFragment fragment = new ClassDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMVP() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            enableRefresh = arguments.getBoolean("boolean1", true);
        }
        mPresenter = new FgClassDynamicPresenter(this);
    }

    @Override
    protected void initView() {
        // A non-refreshable instance turns off both pull-to-refresh and over-scroll drag on the
        // inherited refresh layout.
        if (!enableRefresh) {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableOverScrollDrag(false);
        }
    }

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
        // Under a SchoolFragment parent nothing is forwarded. Under any other parent type, or with
        // no parent, the call ends here.
        Fragment fragment = getParentFragment();
        if (fragment instanceof SchoolFragment) {

        } else if (fragment instanceof ClassForTeacherFragment) {
            ((ClassForTeacherFragment) fragment).finishRefresh();
        }
    }
}
