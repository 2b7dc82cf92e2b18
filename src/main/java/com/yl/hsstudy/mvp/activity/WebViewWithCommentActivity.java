/*
 * Shows one content item as HTML and offers like, collect, comment, share, report and tip actions
 * on it. initData takes the item from the App instance and closes the screen at once if there is
 * none. Otherwise it passes the item to the presenter. Like and collect lock their button and call
 * the presenter, and the update methods here refresh icons and counts. Those updates also set a
 * change flag, which makes finish return RESULT_OK to the caller. Results from the comment screen
 * refresh the comment count, and results from a QQ share are passed to the Tencent SDK.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.yl.hsstudy.App;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseWebViewActivity;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.WebViewCommentContract;
import com.yl.hsstudy.mvp.presenter.WebViewWithCommentPresenter;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.TencentUtils;
import com.yl.hsstudy.widget.CommentBar;
import com.yl.hsstudy.widget.GoodView;
import com.yl.hsstudy.widget.ShareDialog;

/**
 *  带评论和点赞的 WebView 页面
 */
public class WebViewWithCommentActivity extends BaseWebViewActivity<WebViewCommentContract.Presenter>
    implements WebViewCommentContract.View {

    protected LinearLayout mLlRoot;
    protected LinearLayout mLlLike;
    protected ImageView mIvLike;
    protected TextView mTvLikeCount;
    protected TextView mTvTitle;
    private CommentBar mCommentBar;
    private GoodView mGoodViewLike;
    private GoodView mGoodViewCollect;

    /**
     * The item being shown, filled in initData. onMenuClicked and finish check it for null.
     */
    private NodeContent mNodeContent;
    private final static int REQUEST_CODE_COMMENT = 101;
    private ShareDialog mShareDialog;
    /**
     * Set to true by the like and collect updates, and read in finish to decide whether to report
     * RESULT_OK.
     */
    private boolean mDataChange = false;
    @Override
    protected void onDestroy() {
        // Releases the share dialog before the base teardown, but only if it was ever created.
        if(mShareDialog != null){
            mShareDialog.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initMVP() {
        mPresenter = new WebViewWithCommentPresenter(this);
    }

    @Override
    public void onMenuClicked() {
        if(mNodeContent != null){
            showShareDialog();
        }
    }

    @Override
    protected void initData() {
        setTitle("详情");
        setMenuIcon(R.mipmap.share_white);
        // The item is passed through the App instance rather than through the intent.
        mNodeContent = App.getInstance().getNodeContent();
        if(mNodeContent == null){
            // The return stops the rest of initData from using a null item after finish.
            finish();
            return;
        }
        mPresenter.set(mNodeContent);
        String title = mNodeContent.getTitle();
        // The title view is made visible only for a non-empty title; otherwise its visibility is
        // left unchanged.
        if (!TextUtils.isEmpty(title)){
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        setHtml(mNodeContent.getHtml());
        mIvLike.setImageResource(mNodeContent.getLickIcon());
        // Prepending "" turns the count into a String, so setText does not treat the int as a
        // resource id.
        mTvLikeCount.setText("" + mNodeContent.getThumb_count());
        initCommentView();
    }

    private void initCommentView() {
        // Attaches the comment bar to the mLlRoot layout.
        mCommentBar = CommentBar.delegation(this,mLlRoot);
        mCommentBar.setCommentListener(v -> {
            String s = mCommentBar.getCommentText();
            // Empty input is ignored, and the input dialog stays open.
            if(TextUtils.isEmpty(s)){
                //输入评论为空
                return;
            }
            //隐藏输入框
            mCommentBar.hideCommentDialog();
            //发布评论
            mPresenter.addComment(mNodeContent,s);
        });
        mCommentBar.setCancelListener(v -> {
            //隐藏输入框
            mCommentBar.hideCommentDialog();
        });
        mCommentBar.setCommentViewListener(v -> {
                //跳转到评论界面
        Intent intent = new Intent(mContext,CommentActivity.class);
        intent.putExtra("bean",mNodeContent);
        startActivityForResult(intent,REQUEST_CODE_COMMENT);
        });
        mCommentBar.setCommentNum(mNodeContent.getComment_count() + "");
        mCommentBar.setCollectListener(v -> {
            //锁定收藏按钮
            collectViewClickable(false);
            //收藏
            mPresenter.collect(mNodeContent);
        });
        mCommentBar.getCollectView().setImageResource(mNodeContent.getCollectIcon());
        mCommentBar.setExceptionalShow(mNodeContent.isSupportExceptional());
        mCommentBar.setExceptionalListener(v -> {
            // The tip flag is checked again at click time, so a hidden-but-clicked tip button
            // shows a toast instead of opening the tip screen.
            if(mNodeContent.isSupportExceptional()){
                gotoActivity(ExceptionalActivity.class);
            }else{
                toast("此内容不支持打赏功能!");
            }
        });
    }

    @Override
    public void updateCommentNum() {
        // Re-reads comment_count from mNodeContent instead of receiving a value, so that object
        // must already hold the new count.
        mCommentBar.setCommentNum(mNodeContent.getComment_count() + "");
    }


    @Override
    public void updateCollectViewIcon(int iconId) {
        // The floating feedback view is created on first use and rises 60dp.
        if(mGoodViewCollect == null){
            mGoodViewCollect = new GoodView(this);
            mGoodViewCollect.setDistance(DisplayUtils.dip2px(this,60));
        }
        // icon_collection_on shows the success text in amber. Any other icon id shows the cancel
        // text in grey.
        if(iconId == R.mipmap.icon_collection_on){
            mGoodViewCollect.setTextInfo(getString(R.string.t_collect_succeed),0xffffbe16, 12);
        }else{
            mGoodViewCollect.setTextInfo(getString(R.string.t_collect_cancel_succeed),0xff888888, 12);
        }
        mGoodViewCollect.show(mCommentBar.getCollectView());
        mCommentBar.getCollectView().setImageResource(iconId);
        // Broadcasts EventRefresh(8) on RxBus so that other subscribers can refresh.
        RxBus.getInstance().send(new EventRefresh(8));
        mDataChange = true;
    }

    /**
     * 更新列表项点赞状态和点赞数
     */
    @Override
    public void updateLikeViewStyle(int iconId,String likeCount){
        mIvLike.setImageResource(iconId);
        mTvLikeCount.setText(likeCount);
        // The floating like image appears only when the new icon is the liked one. Removing a like
        // just updates the icon and the count.
        if(iconId == R.mipmap.icon_circledetails_like_on){
            if(mGoodViewLike == null){
                mGoodViewLike = new GoodView(this);
                mGoodViewLike.setDistance(DisplayUtils.dip2px(this,60));
                mGoodViewLike.setImage(getResources().getDrawable(R.mipmap.icon_circledetails_like_on));
            }
            mGoodViewLike.show(mIvLike);
        }
        mDataChange = true;
    }



    /**
     * 设置点赞按钮可点击状态
     */
    @Override
    public void likeViewClickable(boolean isClickable){
        mLlLike.setClickable(isClickable);
    }

    /**
     * 设置收藏按钮可点击状态
     */
    @Override
    public void collectViewClickable(boolean isClickable) {
        mCommentBar.getCollectView().setClickable(isClickable);
    }

    public void onLlLikeClicked() {
        //点击后不可选中
        likeViewClickable(false);
        mPresenter.like(mNodeContent);
      }


    public void onLlReportClicked(){
        JumpUtils.gotoReportActivity(this,mNodeContent.getId());
    }

    private void showShareDialog() {
        if(mShareDialog == null){
            mShareDialog = new ShareDialog(this);
        }
        String id = mNodeContent.getId();
        String title = mNodeContent.getTitle();
        String content = mNodeContent.getContents();
        String url = mNodeContent.getFirstImageUrl();
        mShareDialog.setShareContent(id,title,content,url);
        mShareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Tencent SDK before this class checks its own request
        // codes.
        Tencent.onActivityResultData(requestCode,resultCode,data, null);
        if(requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK){
            // Refreshes the count only when the comment screen returns RESULT_OK.
            updateCommentNum();
        }else if(requestCode == 10100){
            // QQ / QQ 空间分享的返回结果
            if(resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103){
                Tencent.handleResultData(data, TencentUtils.getInstance().getShareQQListener());
            }
        }
    }

    /**
     * 如果某个状态改变（原来是未收藏，现在已经收藏）等关键状态变化发送 result ok 给前面的界面
     */
    @Override
    public void finish() {
        // setResult must come before super.finish to reach the caller. Without a change the caller
        // receives the default result.
        if(mNodeContent != null && mDataChange){
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_with_comment;
    }
}
