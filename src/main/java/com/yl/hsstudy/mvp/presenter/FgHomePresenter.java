/*
 * Supplies the home screen's three tabs, follow, recommend and live, and their titles. Each array
 * is built on first request and then reused, so the pager keeps getting the same fragment
 * instances.
 */
package com.yl.hsstudy.mvp.presenter;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.mvp.contract.FgHomeContract;
import com.yl.hsstudy.mvp.fragment.FollowFragment;
import com.yl.hsstudy.mvp.fragment.HomeLiveRoomFragment;
import com.yl.hsstudy.mvp.fragment.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class FgHomePresenter extends FgHomeContract.Presenter {

    private Fragment[] mFragments = null;
    private String[] mStrings = null;
    private List<Child> mChildList = new ArrayList<>();

    public FgHomePresenter(FgHomeContract.View view) {
        super(view);
    }

    @Override
    public Fragment[] getFragments() {
        if (mFragments == null) {
            mFragments = new Fragment[3];
            mFragments[0] = FollowFragment.instance(false);
            mFragments[1] = RecommendFragment.instance(false);
            // The live tab is created with newInstance and no flag, unlike the other two tabs.
            mFragments[2] = HomeLiveRoomFragment.newInstance();
        }
        return mFragments;
    }

    @Override
    public String[] getFragmentTitles() {
        if (mStrings == null) {
            mStrings = new String[]{"关注", "推荐", "直播"};
        }
        return mStrings;
    }
}
