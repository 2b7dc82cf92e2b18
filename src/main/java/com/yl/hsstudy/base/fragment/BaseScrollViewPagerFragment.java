/*
 * Finds an indicator strip and a ViewPager in mRootView and ties them together before the base
 * initUI runs, so initView and initData can already use mIndicatorViewPager. A subclass calls
 * createPagerAdapter once its titles and fragments are known. Each tab is a centred TextView, and
 * each page is the matching fragment, managed by the child fragment manager.
 */
package com.yl.hsstudy.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.APresenter;

import java.util.List;

/**
 * Scrollable tab strip (base_indicator) over a pager (base_view_pager); subclasses fill it with
 * createPagerAdapter(titles, fragments) once their pages are known.
 */
public abstract class BaseScrollViewPagerFragment<P extends APresenter> extends BaseFragment<P> {

    protected IndicatorViewPager mIndicatorViewPager;
    protected ViewPager mTabViewPager;

    @Override
    protected void initUI() {
        // Looked up by hand; mRootView is set in onCreateView before initUI, so it is non-null
        // here.
        Indicator indicator = mRootView.findViewById(R.id.base_indicator);
        mTabViewPager = mRootView.findViewById(R.id.base_view_pager);
        mIndicatorViewPager = new IndicatorViewPager(indicator, mTabViewPager);
        super.initUI();
    }

    @Override
    protected void initView() {
    }

    protected void createPagerAdapter(List<String> titles, List<Fragment> fragments) {
        mIndicatorViewPager.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from fragments, so titles must have at least as many
                // entries, or getViewForTab fails with an index error.
                return fragments.size();
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // A recycled view is reused when it is a TextView; the padding values are in raw
                // pixels, not dp.
                TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(mActivity);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(30, 20, 30, 20);
                tab.setText(titles.get(position));
                return tab;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                // Returns the caller's own instance for each position; no new fragment is made
                // here.
                return fragments.get(position);
            }
        });
    }
}
