/*
 * Pages through the user's comments and, when one is chosen, fetches the content it belongs to and
 * opens that content's screen.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.App;
import com.yl.hsstudy.bean.Comment;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.MyCommentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.ContentNodeUtils;

import java.util.List;

public class MyCommentsPresenter extends MyCommentContract.Presenter {

    public MyCommentsPresenter(MyCommentContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getMyComments(getPage()));
    }

    @Override
    public void getContentDetail(int position) {
        // position indexes the currently loaded comments, so it must lie within that list.
        Comment comment = getDataList().get(position);
        String contentId = comment.getCId();
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getContentDetail(contentId)) {

            @Override
            protected void _onNext(List<NodeContent> list) {
                // Only the first returned node is used, so the response must not be empty; it is
                // stored on App before navigation so the opened screen can read it.
                NodeContent nodeContent = list.get(0);
                App.getInstance().setNodeContent(nodeContent);
                ContentNodeUtils.nodeItemClickActivityView(
                        mContext, nodeContent.getType(), nodeContent);
            }
        });
    }

}
