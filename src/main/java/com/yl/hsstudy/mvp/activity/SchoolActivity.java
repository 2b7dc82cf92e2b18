/*
 * Sets up a four-tab pager titled "我的班级". getTitles and getFragments are matched by index, so both
 * arrays must keep the same length and order.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.activity.BaseViewPagerActivity;
import com.yl.hsstudy.mvp.fragment.CampusRoomFragment;
import com.yl.hsstudy.mvp.fragment.GardenerFragment;
import com.yl.hsstudy.mvp.fragment.MonitorManagerFragment;
import com.yl.hsstudy.mvp.fragment.NodeContentFragment;

public class SchoolActivity extends BaseViewPagerActivity {

    @Override
    protected void initView() {
        setTitle("我的班级");
    }

    @Override
    public String[] getTitles() {
        // The title at index i labels the fragment at index i in getFragments.
        return new String[]{"校园视频", "校园新闻", "园丁风采", "校园活动"};
    }

    @Override
    public Fragment[] getFragments() {
        return new Fragment[]{
                new MonitorManagerFragment(),
                NodeContentFragment.instance("87", "", ""),
                new GardenerFragment(),
                new CampusRoomFragment(),
        };
    }

    /**
     * Creates no presenter; the pager needs none.
     */
    @Override
    protected void initMVP() {

    }

}
