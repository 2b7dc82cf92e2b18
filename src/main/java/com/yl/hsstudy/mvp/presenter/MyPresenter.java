/*
 * Backs the personal page by supplying three tab fragments with matching titles, fetching a user's
 * fan count and switching the login to another role. Each network result is pushed to the view.
 * Fragments and titles are built on first request and then reused, so their orders must stay
 * aligned.
 */
package com.yl.hsstudy.mvp.presenter;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.bean.FollowList;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.MyContract;
import com.yl.hsstudy.mvp.fragment.MyCollectListFragment;
import com.yl.hsstudy.mvp.fragment.MyFollowFragment;
import com.yl.hsstudy.mvp.fragment.MyPublishListFragment;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class MyPresenter extends MyContract.Presenter {

    private Fragment[] mFragments = null;
    private String[] mStrings = null;

    public MyPresenter(MyContract.View view) {
        super(view);
    }

    @Override
    public Fragment[] getFragments() {
        // Built once and later calls return the same instances. Indexes 0 to 2 must match the
        // order of the titles array.
        if (mFragments == null) {
            mFragments = new Fragment[3];
            mFragments[0] = MyPublishListFragment.instance(false);
            mFragments[1] = MyCollectListFragment.instance(false);
            mFragments[2] = MyFollowFragment.instance(false);
        }
        return mFragments;
    }

    @Override
    public void getFansList(String id) {
        // Only page 1 is requested because the fan count needs nothing but the list's total.
        addRx2Destroy(new RxSubscriber<FollowList>(Api.getFansList(id, 1)) {

            @Override
            protected void _onNext(FollowList followList) {
                mView.setFanNum(followList.getTotal());
            }
        });
    }

    @Override
    public String[] getFragmentTitles() {
        if (mStrings == null) {
            mStrings = new String[]{"我的发布", "我的收藏", "我的关注"};
        }
        return mStrings;
    }

    @Override
    public void tpRoleChangeLogin(String roleId) {
        addRx2Destroy(new RxSubscriber<User>(Api.tpRoleChangeLogin(roleId)) {
            @Override
            protected void _onNext(User user) {
                mView.tpRoleChangeLogins(user);
            }

            @Override
            protected void _onError(String message) {
                // On failure the base error handling runs and then the view's dialog is closed. On
                // success the user is handed to the view instead.
                super._onError(message);
                mView.dismissDialog();
            }
        });
    }
}
