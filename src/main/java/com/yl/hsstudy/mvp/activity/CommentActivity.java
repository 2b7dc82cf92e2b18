/*
 * Comment list screen. The base list class shows the presenter's data through CommentRvAdapter,
 * and a CommentBar placed in flContainer provides the input. Only the bar's send and cancel
 * actions are used; hideComment, hideFav and hideExceptional are called on it.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.CommentRvAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.CommentContract;
import com.yl.hsstudy.mvp.presenter.CommentPresent;
import com.yl.hsstudy.widget.CommentBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CommentActivity extends BaseListActivity<CommentPresent> implements CommentContract.View {

    @BindView(R.id.fl_container)
    protected FrameLayout flContainer;

    private CommentBar mDelegation;

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new CommentPresent(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new CommentRvAdapter(mContext, mPresenter.getDataList());
    }

    @Override
    protected void initView() {
        setTitle("评论");
        initCommentView();
        // The default item decoration is applied after the comment bar is set up.
        setDefaultItemDecoration();
    }

    private void initCommentView() {
        mDelegation = CommentBar.delegation(this,flContainer);

        // A null or empty message is ignored. Otherwise the dialog is hidden first, and then the
        // presenter's addComment receives the text.
        mDelegation.setCommentListener(v -> {
            String message = mDelegation.getCommentText();
            if (TextUtils.isEmpty(message)) return;
            mDelegation.hideCommentDialog();
            mPresenter.addComment(message);
        });
        mDelegation.hideComment();
        mDelegation.hideFav();
        mDelegation.hideExceptional();
        // Cancel only hides the dialog; the typed text stays with the bar.
        mDelegation.setCancelListener(v -> mDelegation.hideCommentDialog());
    }

}
