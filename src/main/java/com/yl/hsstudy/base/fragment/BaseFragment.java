/*
 * onCreateView inflates getLayoutId(), binds views, runs initMVP and gives the presenter the
 * activity before initUI calls initView and then initData. With isLazyData() true, initData runs
 * only once the view exists and the fragment is visible, and it runs once per view, because
 * onDestroyView resets both flags. The fragment also gives presenters the IView helpers: one
 * reused progress dialog, toasts and navigation. It ends the presenter's stop-scoped work in
 * onStop and all of its work in onDestroyView.
 */
package com.yl.hsstudy.base.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.utils.T;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates getLayoutId(), binds views, builds the presenter (initMVP), runs
 * initView, then initData - at once, or when the fragment first becomes visible if isLazyData().
 */
public abstract class BaseFragment<P extends APresenter> extends Fragment
        implements IView, DialogInterface.OnCancelListener {

    protected P mPresenter;
    protected FragmentActivity mActivity;
    /**
     * The inflated layout; null until onCreateView.
     */
    protected View mRootView;

    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;
    private boolean mViewCreated;
    private boolean mDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach, so it is already set when initMVP, the dialog, the toasts and
        // gotoActivity use it.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mRootView = view;
        mUnbinder = ButterKnife.bind(this, view);
        initMVP();
        // The presenter gets the activity only after initMVP returns, so code inside initMVP
        // cannot yet read mPresenter.mContext.
        if (mPresenter != null) {
            mPresenter.mContext = mActivity;
        }
        // Set before initUI because initUI's lazyLoad call needs to see a created view.
        mViewCreated = true;
        initUI();
        return view;
    }

    protected void initUI() {
        initView();
        if (!isLazyData()) {
            mDataLoaded = true;
            initData();
        } else {
            lazyLoad();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initMVP();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * True: initData waits until the fragment is first shown to the user (a pager page).
     */
    protected boolean isLazyData() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; lazyLoad then does nothing, and the lazyLoad
        // call in initUI picks the load up later.
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a pager page is created with the hint false, so initUI skips the load; when it
        // is swiped to, the hint turns true and initData runs, and mDataLoaded blocks any repeat
        // until the view is destroyed.
        if (mViewCreated && !mDataLoaded && getUserVisibleHint()) {
            mDataLoaded = true;
            initData();
        }
    }

    public void viewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void viewGone(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void showDialog() {
        showDialog(null);
    }

    @Override
    public void showDialog(String tip) {
        // Without a live activity the call is dropped, because the dialog needs the activity's
        // window.
        if (mActivity == null || mActivity.isFinishing()) return;
        // Created on first use and reused after that: a tap outside does not close it, while back
        // cancels it and reaches onCancel.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(this);
        }
        // A null or empty tip falls back to the default loading text.
        mProgressDialog.setMessage(TextUtils.isEmpty(tip) ? "加载中..." : tip);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Left empty; a subclass can override it to react when the user cancels the progress dialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void toast(int msgRes) {
        if (mActivity != null) T.showShort(mActivity, msgRes);
    }

    @Override
    public void toast(String msg) {
        if (mActivity != null) T.showShort(mActivity, msg);
    }

    @Override
    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    @Override
    public void gotoActivityAndFinish(Intent intent) {
        startActivity(intent);
        // finish runs right after the start, so the new screen takes the place of the host
        // activity.
        finishActivity();
    }

    @Override
    public void finishActivity() {
        if (mActivity != null) mActivity.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            // This clears the work added with addRx2Stop each time the fragment stops; the
            // presenter stays usable after that.
            mPresenter.onStop();
        }
    }

    /**
     * The presenter is made with the view, so it ends with the view.
     */
    @Override
    public void onDestroyView() {
        // The dialog closes first, and the flags reset so a recreated view loads again. The
        // presenter is destroyed before the views are unbound, so it drops its subscriptions and
        // its view reference while the bound fields still exist.
        dismissDialog();
        mViewCreated = false;
        mDataLoaded = false;
        mRootView = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
