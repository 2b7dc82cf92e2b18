/*
 * Wires every screen. onCreate registers the activity with AppManager and applies the window
 * flags. It then sets the content either inside base_activity's rootView frame or on its own,
 * binds views with ButterKnife, and lets the subclass build mPresenter in initMVP. Last it runs
 * initUI, which hooks up the title bar and then calls initView and initData in that order. As the
 * IView the presenter talks to, it offers one lazily made progress dialog, toasts and navigation.
 * onStop and onDestroy pass the lifecycle on to the presenter; onDestroy also unbinds views and
 * leaves AppManager.
 */
package com.yl.hsstudy.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.T;
import com.yl.hsstudy.widget.ToolbarLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: puts the screen's layout under the title bar (unless hasActionBar() says
 * no), binds views, builds the presenter (initMVP), then runs initView and initData.
 * The title bar's menu text calls onMenuClicked(), its back icon finishes the screen.
 */
public abstract class BaseActivity<P extends APresenter> extends AppCompatActivity
        implements IView, DialogInterface.OnCancelListener {

    /**
     * Built by the subclass in initMVP. It may stay null, and every use in this class checks for
     * that.
     */
    public P mPresenter;
    /**
     * Set to this in onCreate so subclasses and lambdas can reach the activity as a Context.
     */
    protected Activity mContext;

    /**
     * These title-bar views are not assigned in this class; the null checks in initUI and the
     * title setters let a layout lack them.
     */
    protected ToolbarLayout mToolbarLayout;
    protected FrameLayout rootView;
    protected ImageView mIvBack;

    /**
     * Set once onDestroy has begun.
     */
    protected boolean mDestroy;

    /**
     * Kept so onDestroy can release the bindings exactly once.
     */
    private Unbinder mUnbinder;
    /**
     * Created on the first showDialog and reused after that.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // Window features must be requested before setContentView, so the flags are applied before
        // any content is set.
        if (fullScreen()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isTranslucent()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // With the title bar, the subclass layout is inflated into base_activity's rootView frame
        // (attachToRoot true), so it sits below the shared bar.
        if (hasActionBar()) {
            setContentView(R.layout.base_activity);
            FrameLayout content = findViewById(R.id.rootView);
            LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        } else {
            setContentView(getLayoutId());
        }
        // Binding after setContentView lets ButterKnife find views from both the base layout and
        // the subclass layout.
        mUnbinder = ButterKnife.bind(this);
        // initMVP runs after binding, and the presenter gets its context before initUI, so
        // initView and initData already see a presenter with mContext set.
        initMVP();
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initUI();
    }

    /**
     * Sets up the title bar, then initView and initData.
     */
    protected void initUI() {
        if (mToolbarLayout != null) {
            // Both title-bar clicks go through overridable hooks: back through onBackClicked, the
            // menu text through onMenuClicked.
            mToolbarLayout.getIvBack().setOnClickListener(v -> onBackClicked());
            mToolbarLayout.getTvMenu().setOnClickListener(v -> onMenuClicked());
        }
        if (mIvBack != null) {
            mIvBack.setOnClickListener(v -> onBackClicked());
        }
        // initView runs before initData, so the data loading can rely on views and adapters that
        // are already set up.
        initView();
        initData();
    }

    protected abstract void initMVP();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * True: the layout is shown under the common title bar (base_toolbar).
     */
    protected boolean hasActionBar() {
        return true;
    }

    /**
     * True: the window hides the status bar.
     */
    protected boolean fullScreen() {
        return false;
    }

    /**
     * True: the status bar is see-through and the layout reaches under it.
     */
    protected boolean isTranslucent() {
        return false;
    }

    /**
     * Finds a view inside another view.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * Called when the title bar's back icon is clicked.
     */
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Called when the title bar's menu text is clicked.
     */
    public void onMenuClicked() {
    }

    public void setTitle(String title) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setTitle(title);
        }
    }

    public void setMenuText(String text) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setMenuText(text);
        }
    }

    /**
     * Shows an icon as the title bar's menu.
     */
    public void setMenuIcon(int resId) {
        if (mToolbarLayout != null) {
            mToolbarLayout.setMenuIcon(resId);
        }
    }

    public void hideTextMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.getTvMenu().setVisibility(View.GONE);
        }
    }

    public void showTextMenu() {
        if (mToolbarLayout != null) {
            mToolbarLayout.getTvMenu().setVisibility(View.VISIBLE);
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
        // Nothing is shown once the activity is finishing, because its window may already be going
        // away.
        if (isFinishing()) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // A touch outside does not close the dialog, but back still cancels it and calls
            // onCancel below.
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(this);
        }
        // A null or empty tip falls back to the default loading message.
        mProgressDialog.setMessage(TextUtils.isEmpty(tip) ? "加载中..." : tip);
        // Repeated calls only change the message of a dialog that is already up, so no second
        // dialog stacks on it.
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
     * The loading dialog was cancelled with back.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void toast(int msgRes) {
        T.showShort(this, msgRes);
    }

    @Override
    public void toast(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void gotoActivityAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Set first, so anything that checks it during the presenter's onDestroy already sees
        // true.
        mDestroy = true;
        // The dialog is dismissed before teardown so it does not outlive the activity's window.
        dismissDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Nulling after unbind guards against a second unbind, which the binding classes reject
        // with IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
