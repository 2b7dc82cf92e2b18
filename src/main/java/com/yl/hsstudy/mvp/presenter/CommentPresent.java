/*
 * Lists and adds comments for the NodeContent that App holds when the presenter is created.
 * Listing pages through Api.getCommentList, and a posted comment is followed by a silent
 * content-operation record call. With no node content, listing fails and adding does nothing.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.App;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.CommentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

/**
 * @描述 评论列表页Activity的Presenter
 **/
public class CommentPresent extends CommentContract.Presenter {

    /**
     * Read once at construction, so later changes in App are not seen by this presenter.
     */
    private NodeContent mNodeContent = App.getInstance().getNodeContent();

    public CommentPresent(CommentContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (mNodeContent == null) {
            loadFailed();
        } else {
            setDataSource(Api.getCommentList(mNodeContent.getId(), getPage()));
        }
    }

    /**
     * 添加评论
     */
    @Override
    public void addComment(String contentArg) {
        if (mNodeContent == null) return;
        addRx2Destroy(new RxSubscriber<String>(Api.addComment(contentArg, mNodeContent.getId())) {
            @Override
            protected void _onNext(String message) {
                // Success shows a pending-review toast and then records the operation.
                toast("发布评论成功,等待审核!");
                contentOperateRecord();
            }

            @Override
            protected void _onError(String message) {
                // No super call here, so only this toast is shown on failure.
                toast("发布评论失败!");
            }
        });
    }

    /**
     * 内容管理操作记录接口
     * <p>
     * 这是一个静默接口，不管接口如何返回，都不用弹出任何提示
     */
    private void contentOperateRecord() {
        if (mNodeContent == null) return;
        // Sends the node id, operation code "5" and the node's uuid. Both callbacks are empty and
        // skip super, so nothing is shown either way.
        addRx2Destroy(new RxSubscriber<String>(Api.contentOperate(mNodeContent.getId(), "5", mNodeContent.getUuid())) {
            @Override
            protected void _onNext(String message) {
                //不做任何提示
            }

            @Override
            protected void _onError(String message) {
                //不做任何提示
            }
        });
    }
}
