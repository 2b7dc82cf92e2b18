/*
 * Shows a report form for one item whose id arrives as "String1": a two-column grid of reasons
 * from the presenter plus a free-text field. The submit button is enabled when the adapter count
 * is above zero or the text is non-empty. This is rechecked after every text change and item
 * click. Submitting passes the id and trimmed text to the presenter, which answers with
 * alreadyReport or reportSuccess; both lock the form and differ only in the button label.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ReportAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.ReportContract;
import com.yl.hsstudy.mvp.presenter.ReportPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ReportActivity extends BaseActivity<ReportContract.Presenter> implements ReportContract.View {
    protected RecyclerView mRvReportReason;
    protected EditText mEtReason;
    protected Button mBtnSubmit;
    private String mId;
    private ReportAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ReportPresenter(this);
    }

    @Override
    protected void initView() {
        // Clears the decor padding and sets width to match parent and height to wrap content, so
        // the window spans the screen width and fits its content.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Only afterTextChanged acts; the other two callbacks are required by the interface.
        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateBtnStyle();
            }
        });
        mRvReportReason.setLayoutManager(new GridLayoutManager(this, 2));
        // mPresenter must already be set here, because its reasons feed the adapter.
        mAdapter = new ReportAdapter(this, R.layout.item_report, mPresenter.getReportReason());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                updateBtnStyle();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRvReportReason.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // No intent or an empty id finishes the screen; finish only schedules closing, and
        // initData simply ends afterwards.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            mId = intent.getStringExtra("String1");
            if (TextUtils.isEmpty(mId)) {
                finish();
            }
        }
    }

    /**
     * The trimmed text may be empty, since the adapter count alone can enable the button.
     */
    public void onBtnSubmitClicked() {
        mPresenter.report(mId, mEtReason.getText().toString().trim());
    }

    /**
     * The listener is removed and the adapter reset so item clicks can no longer re-enable the
     * button. Clearing the text fires afterTextChanged, so the button is disabled last, after that
     * recheck.
     */
    @Override
    public void alreadyReport() {
        mAdapter.setOnItemClickListener(null);
        mAdapter.reset();
        mEtReason.setText("");
        mEtReason.setEnabled(false);
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setText("您已举报过了");
    }

    /**
     * Same lock-down as alreadyReport, with a success label.
     */
    @Override
    public void reportSuccess() {
        mAdapter.setOnItemClickListener(null);
        mAdapter.reset();
        mEtReason.setText("");
        mEtReason.setEnabled(false);
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setText("举报成功");
    }

    /**
     * Count 0 with text "x" enables the button; count 0 with empty text disables it. The text is
     * not trimmed here, so spaces alone enable it.
     */
    private void updateBtnStyle() {
        mBtnSubmit.setEnabled(mAdapter.getCount() > 0 || !TextUtils.isEmpty(mEtReason.getText()));
    }

}
