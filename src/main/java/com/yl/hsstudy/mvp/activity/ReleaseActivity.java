/*
 * Shows a node content's title and HTML in a web-view screen, with a menu action that asks the
 * presenter to release that content by its id. The content and an optional list position arrive as
 * intent extras. When the presenter reports success, the position is returned to the caller in the
 * result intent and the screen closes.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseWebViewActivity;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.ReleaseContract;
import com.yl.hsstudy.mvp.presenter.ReleasePresenter;

public class ReleaseActivity extends BaseWebViewActivity<ReleaseContract.Presenter>
        implements ReleaseContract.View {

    protected TextView mTvTitle;

    private NodeContent mNodeContent;
    private int mPosition = -1;

    @Override
    protected void initMVP() {
        mPresenter = new ReleasePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("详情");
        Intent intent = getIntent();
        mNodeContent = (NodeContent) intent.getSerializableExtra("bean");
        // With no bean there is nothing to show or release, so the screen closes before any view
        // is filled.
        if (mNodeContent == null) {
            finish();
            return;
        }
        // -1 means no position was passed; releaseSuccess then finishes without setting a result.
        mPosition = intent.getIntExtra("int1", -1);

        String title = mNodeContent.getTitle();
        // The title view is made visible only for a non-empty title; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        setHtml(mNodeContent.getHtml());
        setMenuText("发布");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onMenuClicked() {
        mPresenter.release(mNodeContent.getId());
    }

    @Override
    public void releaseSuccess() {
        toast("发布成功");
        // The result goes back under the same "int1" key that carried the position in.
        if (mPosition != -1) {
            Intent intent = new Intent();
            intent.putExtra("int1", mPosition);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }
}
