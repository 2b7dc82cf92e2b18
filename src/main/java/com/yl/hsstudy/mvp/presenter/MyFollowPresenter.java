/*
 * Loads the accounts the current user follows and handles unfollowing and blacklisting them, with
 * unfollow results sent to the view and blacklist results sent to a callback.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.FollowList;
import com.yl.hsstudy.mvp.contract.MyFollowContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class MyFollowPresenter extends MyFollowContract.Presenter {

    /**
     * Defaults to "teacher" and is set to "parent" for parent accounts in the constructor; it is
     * not read within this class.
     */
    public String type = "teacher";

    public MyFollowPresenter(MyFollowContract.View view) {
        super(view);
        if (Config.getInstance().isParent()) {
            type = "parent";
        }
    }

    /**
     * 获取 关注 数据
     **/
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The follow list is fetched by the logged-in user's uuid rather than by page, so every
        // load requests the full list.
        String uuid = Config.getInstance().getUser().getUuid();
        addRx2Destroy(new RxSubscriber<FollowList>(Api.getFollowList(uuid)) {

            @Override
            protected void _onNext(FollowList followList) {
                loadSuccessful(followList.getInfo());
            }
        });
    }

    /**
     * 取消关注
     **/
    @Override
    public void cancelFollow(String ids) {
        addRx2Destroy(new RxSubscriber<Object>(Api.cancelFollow(ids)) {

            @Override
            protected void _onNext(Object object) {
                toast("取消关注成功");
                // The toast is shown before the view is told, and the view decides how to update
                // the list.
                mView.cancelScuess();
            }
        });
    }

    /**
     * 黑名单
     **/
    @Override
    public void blacklisted(String id, final ICallBack<Object> callBack) {
        addRx2Destroy(new RxSubscriber<Object>(Api.blacklisted(id)) {

            @Override
            protected void _onNext(Object object) {
                callBack.onSucceed(object);
            }

            @Override
            protected void _onError(String message) {
                // As with removing from the blacklist, the base error handling runs before
                // callBack.onFailed.
                super._onError(message);
                callBack.onFailed();
            }
        });
    }


}
