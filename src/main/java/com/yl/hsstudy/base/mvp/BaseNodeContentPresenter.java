/*
 * Presenter for lists of node content items. A click on an item is routed by the clicked view's id
 * to comments, like, delete or detail navigation, and each click is also reported to the server.
 * It also loads banner items and opens monitors. The clicked item is kept in mNodeContent and on
 * the App instance. Requests are registered through addRx2Destroy or addRx2Stop with RxSubscriber
 * callbacks. updateBanner and cancelFavSuccess are empty hooks for subclasses.
 */
package com.yl.hsstudy.base.mvp;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yl.hsstudy.App;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.MonitorItem;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.activity.CommentActivity;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.BannerUtils;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.MonitorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseNodeContentPresenter<V extends INodeContentView> extends AListPresenter<V, NodeContent> {
    /**
     * Item from the most recent itemClick; it is assigned before the click is dispatched.
     */
    protected NodeContent mNodeContent;

    /**
     * Banner items behind the current banner. The list is replaced only when BannerUtils returns a
     * non-null map, and bannerClick indexes into it.
     */
    private List<NodeContent> mBannerData = new ArrayList<>();

    public BaseNodeContentPresenter(V view) {
        super(view);
    }

    /**
     * position indexes mDataList, and it is read before anything else, so an out-of-range position
     * throws before any action or report.
     */
    public void itemClick(View view, int position) {
        mNodeContent = mDataList.get(position);
        // Stored before the switch, so it is already set when any screen below is started.
        App.getInstance().setNodeContent(mNodeContent);
        switch (view.getId()) {
            case R.id.ll_comment:
                mView.startActivityForResult(CommentActivity.class);
                break;
            case R.id.ll_like:
                like(mNodeContent);
                break;
            case R.id.tv_delete:
                showHint(position);
                break;
            default:
                // Any view id not matched above opens the content detail.
                jump(mNodeContent);
        }

        // 上报内容操作（类型 "4"）
        addRx2Destroy(new RxSubscriber<String>(Api.contentOperate(mNodeContent.getId(), "4", mNodeContent.getUuid())) {
            // Both callbacks are empty, so the report's result and failures are ignored. It is
            // sent for every branch, including delete, and before the delete is confirmed.
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(String s) {

            }
        });
    }

    public void jump(NodeContent nodeContent) {
        // Releases every GSY video player before leaving this screen.
        GSYVideoManager.releaseAllVideos();
        JumpUtils.jumpContentDetail(mContext, nodeContent);
    }

    /**
     * Asks for confirmation; only the positive button deletes, and the negative button just closes
     * the dialog.
     */
    protected void showHint(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("确定删除吗?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            deleteMyContent(position);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.show();
    }

    /**
     * The item is looked up by index when the request starts. On success it is removed by object
     * rather than by index, so a list that shifted in the meantime still loses the right item.
     */
    private void deleteMyContent(int index) {
        NodeContent nodeContent = this.getDataList().get(index);
        addRx2Destroy(new RxSubscriber<String>(Api.delContent(nodeContent.getId())) {
            @Override
            protected void _onNext(String s) {
                BaseNodeContentPresenter.this.getDataList().remove(nodeContent);
                mView.updateList();
            }
        });
    }

    /**
     * Only the success callback is overridden here.
     */
    protected void getBanner() {
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getBanner()) {
            @Override
            protected void _onNext(List<NodeContent> nodeContents) {
                arrangeBannerDate(nodeContents);
            }
        });
    }

    /**
     * BannerUtils turns the items into a map of image and title lists. A null map leaves the
     * current banner and mBannerData as they were. Otherwise mBannerData receives the same items
     * that BannerUtils was given, and the lists go to updateBanner.
     */
    private void arrangeBannerDate(List<NodeContent> nodeContents) {
        Map<String, List<String>> map = BannerUtils.getInstance().arrangeBannerDate(nodeContents);
        if (map != null) {
            mBannerData.clear();
            mBannerData.addAll(nodeContents);
            updateBanner(map.get(BannerUtils.IMAGE), map.get(BannerUtils.TITLE));
        }
    }

    /**
     * Empty hook; a subclass that shows a banner overrides it to receive the image and title
     * lists.
     */
    public void updateBanner(List<String> imgs, List<String> titles) {

    }

    public void bannerClick(int position) {
        // Positions past the end are ignored; for example, position 3 with 3 banner items does
        // nothing.
        if (mBannerData.size() > position) {
            NodeContent nodeContent = mBannerData.get(position);
            App.getInstance().setNodeContent(nodeContent);
            jump(nodeContent);
        }
    }

    /**
     * Sends operation "1". On success it flips the like state locally, using the current user's
     * name, and then asks the view to redraw the icon and count.
     */
    public void like(NodeContent nodeContent) {
        // Captured before the request. On error, "1" selects the like-failed message and any other
        // value selects the cancel-failed message.
        final String willLikeStatus = nodeContent.getWillLikeStatus();
        addRx2Destroy(new RxSubscriber<String>(Api.contentOperate(nodeContent.getId(), "1", nodeContent.getUuid())) {
            @Override
            protected void _onNext(String jsonBack) {
                nodeContent.switchLikeStatus(Config.getInstance().getUser().getname());
                mView.setLickIconAndCount();
            }

            @Override
            protected void _onError(String message) {
                if ("1".equals(willLikeStatus)) {
                    mView.toast(R.string.t_like_failed);
                } else {
                    mView.toast(R.string.t_like_cancel_failed);
                }
            }
        });
    }

    /**
     * Checks the monitor's status first and opens it only on success. Unlike the other requests
     * here, this one is registered with addRx2Stop.
     */
    public void openMonitor(MonitorItem item) {
        addRx2Stop(new RxSubscriber<String>(Api.getMonitorStatus(item.getId())) {
            @Override
            protected void _onNext(String data) {
                doOpen(item);
            }
        });
    }

    private void doOpen(MonitorItem item) {
        MonitorUtils.getInstance().doOpen(mContext, mView, item);
    }

    /**
     * Empty hook for subclasses.
     */
    protected void cancelFavSuccess(NodeContent nodeContent) {

    }
}
