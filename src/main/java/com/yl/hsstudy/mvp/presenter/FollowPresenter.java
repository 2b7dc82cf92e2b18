/*
 * Backs a follow screen. Paged follower content goes through the base list logic. Follow lists,
 * recommended users and adding follows are one-off requests whose results go straight to the view.
 * On failure each of these one-off requests shows the error message in a short toast that uses the
 * application context.
 */
package com.yl.hsstudy.mvp.presenter;

import android.widget.Toast;

import com.yl.hsstudy.App;
import com.yl.hsstudy.bean.FollowList;
import com.yl.hsstudy.bean.RecommendUser;
import com.yl.hsstudy.mvp.contract.FollowContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class FollowPresenter extends FollowContract.Presenter {

    public FollowPresenter(FollowContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean showLoading) {
        super.getPageData(showLoading);
        // Each page load sets the request for the current page as the data source.
        setDataSource(Api.getFollowerContent(getPage()));
    }

    @Override
    public void getFollowData(String relation) {
        // relation is passed unchanged to the follow-list request.
        addRx2Destroy(new RxSubscriber<FollowList>(Api.getFollowList(relation)) {

            @Override
            protected void _onNext(FollowList followList) {
                mView.checkFollowList(followList);

            }

            @Override
            protected void _onError(String message) {
                // Concatenating with "" turns a null message into the text "null".
                Toast.makeText(App.getInstance(), "" + message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void getRecommendUser() {
        addRx2Destroy(new RxSubscriber<List<RecommendUser>>(Api.getRecommendUser()) {
            @Override
            protected void _onNext(List<RecommendUser> recommendUsers) {
                mView.setRecommendUser(recommendUsers);
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(App.getInstance(), "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void addFollow(List<String> uuids) {
        // All uuids go in one request, and the view is told once when it succeeds.
        addRx2Destroy(new RxSubscriber<String>(Api.addFollow(uuids)) {
            @Override
            protected void _onNext(String s) {
                mView.AddFollowSuccess();
            }


            @Override
            protected void _onError(String message) {
                Toast.makeText(App.getInstance(), "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
