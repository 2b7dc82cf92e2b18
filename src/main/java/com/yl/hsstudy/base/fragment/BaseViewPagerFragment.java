/*
 * Fills a ViewPager with a subclass's child fragments when data loads, and links the optional tab
 * layout to it so the tabs take the page titles. A limit set through setPageLimit before initData
 * is kept; without one, every page is kept alive.
 */
package com.yl.hsstudy.base.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.yl.hsstudy.base.mvp.APresenter;

/**
 * Tabs over a pager of child fragments: getTitles() and getFragments() (index-aligned) fill it in
 * initData.
 */
public abstract class BaseViewPagerFragment<P extends APresenter> extends BaseFragment<P> {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    /**
     * Stays 0 until setPageLimit is called, and 0 means keep every page.
     */
    private int mPageLimit;

    public abstract String[] getTitles();

    public abstract Fragment[] getFragments();

    /**
     * How many pages beside the current one stay alive.
     */
    protected void setPageLimit(int limit) {
        mPageLimit = limit;
        mViewPager.setOffscreenPageLimit(limit);
    }

    @Override
    protected void initData() {
        setViewPagerData(getTitles(), getFragments());
    }

    public void setViewPagerData(String[] titles, Fragment[] fragments) {
        if (titles == null || fragments == null) return;
        if (mPageLimit == 0) {
            // Example: with 4 fragments and no setPageLimit, the limit becomes 4, so all four
            // pages stay created once made.
            mViewPager.setOffscreenPageLimit(fragments.length);
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the given instances; getPageTitle reads titles by the same index, so
                // titles needs at least fragments.length entries.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // mTabLayout is bound as optional, so a layout without it still shows the pager, just
        // without tabs.
        if (mTabLayout != null) mTabLayout.setupWithViewPager(mViewPager);
    }
}
