/*
 * Shows tabs over a pager of fragments. Titles and pages come from getTitles and getFragments in
 * initData, or later from a presenter through setViewPagerData. Entries in the two arrays pair up
 * by index. initUI looks up the tab layout and pager before the base initUI, so both exist when
 * initData runs.
 */
package com.yl.hsstudy.base.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.APresenter;

/**
 * Tabs over a pager of fragments: getTitles() and getFragments() (index-aligned) fill it in
 * initData, or a presenter hands them later through setViewPagerData.
 */
public abstract class BaseViewPagerActivity<P extends APresenter> extends BaseActivity<P> {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.base_view_pager_activity;
    }

    public abstract String[] getTitles();

    public abstract Fragment[] getFragments();

    @Override
    protected void initUI() {
        mTabLayout = findViewById(R.id.base_tab_layout);
        mViewPager = findViewById(R.id.base_view_pager);
        super.initUI();
    }

    @Override
    protected void initData() {
        setViewPagerData(getTitles(), getFragments());
    }

    /**
     * Hook for a tap on the screen's empty view.
     */
    public void onEmptyViewClicked() {
    }

    public void setViewPagerData(String[] titles, Fragment[] fragments) {
        // When either array is null the call does nothing and the pager keeps its current adapter.
        if (titles == null || fragments == null) return;
        // The limit equals the page count, so every fragment is kept alive while swiping; with 4
        // pages the limit is 4.
        mViewPager.setOffscreenPageLimit(fragments.length);
        // getPageTitle reads titles by the fragment index, so titles must be at least as long as
        // fragments.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
        // setupWithViewPager builds the tabs from getPageTitle; a layout without the tab layout
        // still gets a working pager.
        if (mTabLayout != null) mTabLayout.setupWithViewPager(mViewPager);
    }
}
