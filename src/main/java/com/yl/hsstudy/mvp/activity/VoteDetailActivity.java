/*
 * Shows one class activity: its title, time, HTML content in a web view, and its options in a
 * list, with a vote button that opens a picker of those options. launch stores the id under
 * "String1", initData passes it to the presenter, and the presenter answers through initVoteData.
 * Picking an option sends that option's activity id and id to the presenter, and
 * consultVoteSucceed replaces the list with the options it returns. The vote button reads
 * mClassActivity, so it does nothing until initVoteData has run.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.VoteAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ActivityOption;
import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.mvp.contract.VoteDetailContract;
import com.yl.hsstudy.mvp.presenter.VoteDetailPresenter;
import com.yl.hsstudy.widget.NewsDetailHeaderView;
import com.yl.hsstudy.widget.ProgressWebView;

import java.util.List;

public class VoteDetailActivity extends BaseActivity<VoteDetailContract.Presenter> implements VoteDetailContract.View {
    /**
     * Uses the extra key "String1", which initData reads back.
     */
    public static void launch(Context context, String activityId) {
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra("String1", activityId);
        context.startActivity(intent);
    }

    /**
     * Built on the first vote click and reused; the options are set again on every open.
     */
    private OptionsPickerView<ActivityOption> mVotePicker;
    private ClassActivity mClassActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    protected void initMVP() {
        mPresenter = new VoteDetailPresenter(this);
    }

    @Override
    protected void initView() {
        mWvContent.setProgressbarDrawable(getResources().getDrawable(R.drawable.web_view_progress));
        mWvContent.setProgressbarHeight(5);
        WebSettings settings = mWvContent.getSettings();
        // JavaScript is enabled so that scripts inside the activity content can run in the web
        // view.
        settings.setJavaScriptEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        String activityId = getIntent().getStringExtra("String1");
        mPresenter.getActivityDetail(activityId);
    }

    @Override
    public void initVoteData(ClassActivity classActivity) {
        mClassActivity = classActivity;
        mTvTitle.setText(classActivity.getName());
        mTvTime.setText(classActivity.getCtime());
        loadContent(classActivity.getContent());
        List<ActivityOption> optionInfo = classActivity.getOptionInfo();
        // A null or empty option list leaves the recycler without an adapter.
        if (optionInfo != null && optionInfo.size() > 0) {
            VoteAdapter adapter = new VoteAdapter(optionInfo, this);
            adapter.bindToRecyclerView(mRecyclerView);
        }
    }

    @Override
    public void consultVoteSucceed(List<ActivityOption> classActivity) {
        if (classActivity != null && classActivity.size() > 0) {
            // A fresh adapter is bound each time and replaces the previous one; a null or empty
            // result keeps the old list.
            VoteAdapter adapter = new VoteAdapter(classActivity, this);
            adapter.bindToRecyclerView(mRecyclerView);
        }
    }

    /**
     * 加载web界面
     */
    public void loadContent(String content) {
        // Empty content loads nothing. Otherwise the content is wrapped in a page whose viewport
        // matches device width with zoom off, whose images are forced to full width with auto
        // height, and whose body text gets a 1.7 line height and a gray colour.
        if (!TextUtils.isEmpty(content)) {
            String htmlData = "<!DOCTYPE HTML html>\n"
                    + "<head><meta charset=\"utf-8\"/>\n"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n"
                    + "</head>\n"
                    + "<body>\n"
                    + "<style> \n"
                    + "img{width:100%!important;height:auto!important}"
                    + "body{line-height:1.7;color:#585858}\n"
                    + " </style>"
                    + content + "</body></html>";
            mWvContent.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
            mWvContent.setWebListener(new NewsDetailHeaderView.LoadWebListener() {
                @Override
                public void onLoadFinished(WebView webView) {

                }
            });
        }
    }

    public void onVoteClicked() {
        // Voting needs loaded detail with at least one option.
        if (mClassActivity == null || mClassActivity.getOptionInfo() == null || mClassActivity.getOptionInfo().size() == 0) {
            return;
        }
        if (mVotePicker == null) {
            mVotePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the row index in the single column, which indexes the same list
                    // passed to setPicker; picking the second row sends the activity id and id of
                    // getOptionInfo().get(1).
                    ActivityOption option = mClassActivity.getOptionInfo().get(options1);
                    mPresenter.consultVote(option.getActivity_id(), option.getId());
                }
            })
                    .setTitleText("投票")
                    .build();
        }
        // The picker is reset from mClassActivity on each open, so it reflects the latest detail.
        mVotePicker.setPicker(mClassActivity.getOptionInfo());
        mVotePicker.show();
    }

    /**
     * These views are assigned by VoteDetailActivity_ViewBinding.
     */
    TextView mTvTitle;
    TextView mTvTime;
    ProgressWebView mWvContent;
    RecyclerView mRecyclerView;
}
