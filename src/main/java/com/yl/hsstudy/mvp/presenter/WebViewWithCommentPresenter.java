/*
 * Handles comment, like and collect actions for a content item shown in a web view, plus share
 * feedback. The constructor subscribes to EventShare on RxBus, toasting the share result and, on
 * success, recording an operation against the item stored by set. contentOperateRecord silently
 * does nothing until set has stored an item. like and collect post a content operation, then on
 * success flip the item's local status and update the view, re-enabling the tapped view on success
 * and on failure.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.event.EventShare;
import com.yl.hsstudy.mvp.contract.WebViewCommentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;

public class WebViewWithCommentPresenter extends WebViewCommentContract.Presenter {

    /**
     * Item used by addComment and contentOperateRecord; it stays null until set is called.
     */
    private NodeContent mNodeContent;

    public WebViewWithCommentPresenter(WebViewCommentContract.View view) {
        super(view);

        addRx2Destroy(RxBus.getInstance().register(EventShare.class)
                .subscribe(
                        eventShare -> {
                            // Results other than 1, 2 or 3 match no case and show no toast.
                            switch (eventShare.getResult()) {
                                case 1://ok
                                    toast(R.string.t_share_succeed);
                                    contentOperateRecord("3");
                                    break;

                                case 2://failed
                                    toast(R.string.t_share_failed);
                                    break;

                                case 3://cancel
                                    toast(R.string.t_share_cancel);
                                    break;
                            }
                        },
                        throwable -> {
                        }
                )
        );
    }

    @Override
    public void set(NodeContent nodeContent) {
        this.mNodeContent = nodeContent;
    }

    @Override
    public void addComment(NodeContent content, String comment) {
        // Posts against the item stored by set, so set must run first; with mNodeContent still
        // null this line throws a NullPointerException.
        addRx2Destroy(new RxSubscriber<String>(Api.addComment(comment, mNodeContent.getId())) {
            @Override
            protected void _onNext(String s) {
                toast("发布评论成功,等待审核!");
                //评论成功统计一次
                contentOperateRecord("5");
            }

            @Override
            protected void _onError(String message) {
                toast("发布评论失败!");
            }
        });
    }

    @Override
    public void like(NodeContent nodeContent) {
        // The intended status is read before the request, because the local status flips only
        // after success; if it is "1" the success toast reports a like, otherwise a cancelled
        // like.
        final String willLikeStatus = nodeContent.getWillLikeStatus();
        addRx2Destroy(new RxSubscriber<String>(Api.contentOperate(nodeContent.getId(), "1", nodeContent.getUuid())) {
            @Override
            protected void _onNext(String s) {
                mView.likeViewClickable(true);
                // The local status changes only once the server accepts, so a failed request
                // leaves the like icon as it was.
                String lickStatus = nodeContent.switchLikeStatus(Config.getInstance().getUser().getname());
                mView.updateLikeViewStyle(nodeContent.getLickIcon(), lickStatus);
                if ("1".equals(willLikeStatus))
                    toast(R.string.t_like_succeed);
                else
                    toast(R.string.t_like_cancel_succeed);
            }

            @Override
            protected void _onError(String message) {
                mView.likeViewClickable(true);
                if ("1".equals(willLikeStatus))
                    toast(R.string.t_like_failed);
                else
                    toast(R.string.t_like_cancel_failed);
            }
        });
    }

    @Override
    public void collect(NodeContent nodeContent) {
        // Captured before the request only to choose the failure toast; success updates the icon
        // without a toast.
        final String will = nodeContent.getWillCollectStatus();
        addRx2Destroy(new RxSubscriber<String>(Api.contentOperate(nodeContent.getId(), "2", nodeContent.getUuid())) {
            @Override
            protected void _onNext(String s) {
                mView.collectViewClickable(true);
                nodeContent.switchCollectStatus();
                mView.updateCollectViewIcon(nodeContent.getCollectIcon());
            }

            @Override
            protected void _onError(String message) {
                mView.collectViewClickable(true);
                if ("1".equals(will))
                    toast(R.string.t_collect_failed);
                else
                    toast(R.string.t_collect_cancel_failed);
            }
        });
    }

    /**
     * Sends an operation id against the stored item without waiting on the outcome; both the
     * result and any error are ignored.
     */
    private void contentOperateRecord(String operateId) {
        if (mNodeContent == null)
            return;
        addRx2Destroy(new RxSubscriber<String>(Api.contentOperate(mNodeContent.getId(), operateId, mNodeContent.getUuid())) {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(String s) {

            }
        });
    }
}
