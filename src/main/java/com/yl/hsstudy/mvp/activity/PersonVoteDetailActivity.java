/*
 * Shows one VoteInfo received under the "bean" extra: its title, its current vote count on the
 * button, and its HTML content wrapped in a page sized to the device inside a ProgressWebView.
 * Tapping the button asks the presenter to cast a vote. On success the count is refreshed from the
 * first returned item, and the updated VoteInfo is posted on the default EventBus so a list screen
 * can refresh. The button's clickable flag doubles as the "already voted" state: it is cleared
 * before the request and restored only on failure.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.VoteInfo;
import com.yl.hsstudy.mvp.contract.PersonVoteDetailContract;
import com.yl.hsstudy.mvp.presenter.PersonVoteDetailPresenter;
import com.yl.hsstudy.widget.ProgressWebView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonVoteDetailActivity
    extends BaseActivity<PersonVoteDetailContract.Presenter>
    implements PersonVoteDetailContract.View {

    ProgressWebView mWvContent;
    Button          btVote;

    private VoteInfo mVoteInfo;

    /**
     * Passes the VoteInfo as a Serializable extra under "bean", the key initData reads back.
     */
    public static void launch(Context context, VoteInfo voteInfo) {
        context.startActivity(new Intent(context, PersonVoteDetailActivity.class)
            .putExtra("bean", voteInfo));
    }

    @Override
    protected int  getLayoutId()  { return R.layout.activity_person_vote_detail; }

    @Override
    protected void initMVP()      { mPresenter = new PersonVoteDetailPresenter(this);	}

    @Override
    protected void initView() { }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent there is nothing to show, so the screen closes before touching any
        // view.
        if (intent == null) { finishActivity(); return; }

        mVoteInfo = (VoteInfo) intent.getSerializableExtra("bean");

        btVote.setText("支持(" + mVoteInfo.getVote_number() + "票)");
        setTitle(mVoteInfo.getTitle());

        mWvContent.setProgressbarDrawable(getResources().getDrawable(R.drawable.web_view_progress));
        mWvContent.setProgressbarHeight(5);

        loadContent(mVoteInfo.getContent());
    }

    /**
     * The content is inserted unchanged between the style block and the closing body tag. The
     * style forces images to full width with automatic height so they fit the screen width set by
     * the viewport tag.
     */
    public void    loadContent(String content) {
        // 加载文本内容，适应屏幕大小
        String html =
            "<!DOCTYPE HTML html>\n" +
            "<head><meta charset=\"utf-8\"/>\n" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
            "</head>\n" +
            "<body>\n" +
            "<style> \n" +
            "img{width:100%!important;height:auto!important}" +
            "body{line-height:1.7;color:#585858}\n" +
            " </style>" +
            content +
            "</body></html>";

        // Loaded with a null base URL as UTF-8 HTML text.
        mWvContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void    onVote() {
        // A button that cannot be clicked means a vote is in flight or has already succeeded. It
        // stays disabled after success, so later taps only show the toast.
        if (btVote.isClickable()) {
            btVote.setClickable(false);
            mPresenter.peopleSelect(mVoteInfo.getActivity_id(), mVoteInfo.getId(), new ICallBack<List<VoteInfo>>() {
                @Override
                public void onSucceed(List<VoteInfo> list)  {
                    toast("投票成功");

                    // A null or empty result still counts as success, but the displayed count and
                    // the list stay unchanged.
                    if (list == null || list.size() <= 0) { return; }

                    // 刷新支持数量
                    VoteInfo voteInfo = list.get(0);
                    // mVoteInfo is updated as well as the label, so the object posted below
                    // carries the new count.
                    mVoteInfo.setVote_number(voteInfo.getVote_number());
                    btVote.setText("支持(" + voteInfo.getVote_number() + "票)");

                    // 发广播，更新列表界面
                    EventBus.getDefault().post(mVoteInfo);
                }

                @Override
                public void onFailed() {
                    btVote.setClickable(true);
                }
            });
        } else {
            toast("您已经投过票了");
        }
    }

}
