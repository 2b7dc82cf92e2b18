/*
 * Loads one student's answer for a homework through the presenter and shows it as HTML in a
 * WebView. updateReplyHomeWorkData receives the answer. Depending on whether it carries a comment,
 * it shows either the reply block (the comment with the avatar and name from NodeContentCache) or
 * the comment input. onExaminesClicked sends a new comment through the presenter.
 */
package com.yl.hsstudy.mvp.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.HomeWork;
import com.yl.hsstudy.bean.HomeWorkSubmitCase;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.ReviewHomeWorkContract;
import com.yl.hsstudy.mvp.presenter.ReviewHomeWorkPresent;
import com.yl.hsstudy.other.MJavascriptInterface;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.NodeContentCache;

/**
 * 批阅作业 (from TeacherHomeworkDetailsActivity): "bean" the student's submission
 * (HomeWorkSubmitCase), "String1" the homework id. Shows the student's answer; once the teacher's
 * comment exists it is shown instead of the comment input.
 */
public class ReviewHomeWorkActivity extends BaseActivity<ReviewHomeWorkContract.Presenter> implements ReviewHomeWorkContract.View {

    protected ImageView ivAvatar;
    protected TextView tvAuthor;
    protected WebView web;
    protected HeadImageView ivReplyAvatar;
    protected TextView tvReplyAuthor;
    protected TextView tvReplyContent;
    protected LinearLayout llReply;
    protected TextView tvSubmit;
    protected EditText etExamines;
    protected RelativeLayout rlExamines;

    private HomeWorkSubmitCase mBean;
    private String mHomeWorkId;

    @Override
    protected void initMVP() {
        mPresenter = new ReviewHomeWorkPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_homework;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        setTitle("批阅作业");
        // Page scripts can reach MJavascriptInterface under the name "imagelistener"; JavaScript
        // is enabled below so those scripts run.
        web.addJavascriptInterface(new MJavascriptInterface(mContext), "imagelistener");
        WebSettings webSettings = web.getSettings();
        webSettings.setDefaultFontSize(16);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // The reply block stays hidden until the answer has loaded.
        viewGone(llReply);
    }

    @Override
    protected void initData() {
        mBean = (HomeWorkSubmitCase) getIntent().getSerializableExtra("bean");
        mHomeWorkId = getIntent().getStringExtra("String1");
        // Without a submission there is nothing to review, so the screen closes.
        if (mBean == null) {
            finish();
            return;
        }
        ImageManager.getInstance().loadCircleImage(mContext, mBean.getPic_url(), ivAvatar);
        tvAuthor.setText(mBean.getStudent_name());
        // This loads the answer by the submission's id; the result arrives in
        // updateReplyHomeWorkData.
        mPresenter.getStuAnswerHomeWork(mBean.getId());
    }

    /**
     * Sends the comment: the answer's id (reloaded afterwards), the homework id as c_id and the
     * student code as s_code.
     */
    public void onExaminesClicked() {
        mPresenter.examinesHomeWork(mBean.getId(), mHomeWorkId, mBean.getS_code(),
                etExamines.getText().toString().trim());
    }

    @Override
    public void updateReplyHomeWorkData(HomeWork data) {
        // The name from the submission is kept when the answer carries none.
        if (!TextUtils.isEmpty(data.getStu_name())) {
            tvAuthor.setText(data.getStu_name());
        }
        // The answer's HTML fragment is wrapped between Constant.HTML_START_WITH_CLICK and
        // Constant.HTML_END, with no base URL.
        web.loadDataWithBaseURL(null, Constant.HTML_START_WITH_CLICK + data.getHtml() + Constant.HTML_END,
                "text/html", "utf-8", null);
        String comment = data.getComment();
        // No comment yet: the input is shown so the teacher can write one.
        if (TextUtils.isEmpty(comment)) {
            viewGone(llReply);
            viewVisible(rlExamines);
            return;
        }
        viewVisible(llReply);
        viewGone(rlExamines);
        // The reply author comes from the cached NodeContent, not from the answer. When that is
        // null, the avatar and name keep what the layout set, but the comment text is still shown.
        NodeContent homework = NodeContentCache.getInstance().getNodeContent();
        if (homework != null) {
            ImageManager.getInstance().loadCircleImage(mContext, homework.getPic_url(), ivReplyAvatar);
            tvReplyAuthor.setText(homework.getZhname());
        }
        tvReplyContent.setText(comment);
    }
}
