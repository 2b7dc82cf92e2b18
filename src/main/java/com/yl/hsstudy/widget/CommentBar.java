/*
 * Builds a comment bar inside a given container and forwards its buttons to caller-supplied
 * listeners. The static delegation factory inflates the bar, adds it to the container, creates a
 * CommentDialog and binds the views, so the bar is usable as soon as it returns. Tapping the
 * comment strip opens the dialog with empty text, and commit and cancel listeners are handed to
 * that dialog. A badge on the comment-count button shows the count.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;

import q.rorbin.badgeview.QBadgeView;

public class CommentBar {

    private Context mContext;
    private LinearLayout mCommentLayout;
    private ImageButton mCollectView;
    private ImageButton mExceptionalView;
    private View mRootView;
    private ViewGroup mParent;
    private TextView mCommentText;
    private CommentDialog mCommentDialog;
    private ImageButton mCommentNumView;
    /**
     * Badge created lazily on the first non-empty, non-zero count and reused afterwards.
     */
    private QBadgeView commentNumView;

    /**
     * Private so instances come only from delegation, which completes the setup before returning.
     */
    private CommentBar(Context context) {
        mContext = context;
    }

    public static CommentBar delegation(Context context, ViewGroup container) {
        CommentBar commentBar = new CommentBar(context);
        // Inflating with attachToRoot false still uses the container's layout params; the explicit
        // addView below does the attaching.
        commentBar.mRootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_bar, container, false);
        commentBar.mParent = container;
        commentBar.mCommentDialog = new CommentDialog(context);
        commentBar.mParent.addView(commentBar.mRootView);
        commentBar.initView();

        return commentBar;
    }

    public void setCommentBarVisibility(boolean visibility) {
        if (visibility) {
            mRootView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the bar stops taking space in the container.
            mRootView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mCollectView = mRootView.findViewById(R.id.ib_collect);
        mExceptionalView = mRootView.findViewById(R.id.ib_exceptional);
        mCommentNumView = mRootView.findViewById(R.id.ib_commentNum);
        mCommentText = mRootView.findViewById(R.id.tv_comment);
        mCommentLayout = mRootView.findViewById(R.id.ll_comment);
        mCommentLayout.setOnClickListener(v -> show(""));

    }

    public void show(String commentText) {
        // The given text replaces whatever the dialog's field held, so show("") discards earlier
        // input.
        mCommentDialog.getEditText().setText(commentText);
        mCommentDialog.show();
        mRootView.postDelayed(() -> {
        }, 50);


    }

    public ImageButton getCollectView() {
        return mCollectView;
    }

    public void setExceptionalListener(View.OnClickListener listener) {
        mExceptionalView.setOnClickListener(listener);
    }

    public void setCollectListener(View.OnClickListener listener) {
        mCollectView.setOnClickListener(listener);
    }

    public void setCommentListener(View.OnClickListener listener) {
        // Stored on the dialog rather than on any view of the bar.
        mCommentDialog.setCommitListener(listener);
    }
    public void setCancelListener(View.OnClickListener listener) {
        mCommentDialog.setCancelListener(listener);
    }

    public void setCommentViewListener(View.OnClickListener listener){
        mCommentNumView.setOnClickListener(listener);
    }

    public void hideExceptional() {
        mExceptionalView.setVisibility(View.GONE);
    }

    public void setExceptionalShow(boolean b) {
        if (b) {
            mExceptionalView.setImageResource(R.mipmap.exceptional_yes);
        } else {
            mExceptionalView.setImageResource(R.mipmap.exceptional_no);
        }
    }

    public void hideFav() {
        mCollectView.setVisibility(View.GONE);
    }

    public void hideComment(){
        mCommentNumView.setVisibility(View.GONE);
    }

    public void hideCommentDialog() {
        // hide keeps the dialog instance so show can reuse it; the field is then cleared for the
        // next comment.
        mCommentDialog.hide();
        mCommentDialog.getEditText().setText("");
    }

    public String getCommentText() {
        return mCommentDialog.getCommentText();
    }
    public void setCommentNum(String commentNum){

        // Null, empty and "0" all hide an existing badge; if no badge exists yet, nothing is
        // created.
        if (TextUtils.isEmpty(commentNum)||"0".equals(commentNum)){
            if (commentNumView!=null){
                commentNumView.setVisibility(View.GONE);
            }
        }else {
            // The first real count, such as "3", creates and binds the badge; later counts reuse
            // it and make it visible again after a hide.
            if (commentNumView == null) {
                commentNumView = new QBadgeView(mContext);
                commentNumView.bindTarget(mCommentNumView).setBadgeText(commentNum);
            } else {
                commentNumView.setVisibility(View.VISIBLE);
                commentNumView.setBadgeText(commentNum);
            }
        }
    }
}
