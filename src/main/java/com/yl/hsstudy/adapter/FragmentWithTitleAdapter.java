/*
 * Pages a fixed list of fragments in a ViewPager, with a parallel list of tab titles where title i
 * belongs to fragment i. The page count follows the fragment list, so the title list needs at
 * least as many entries.
 */
package com.yl.hsstudy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

public class FragmentWithTitleAdapter extends FragmentStatePagerAdapter {


    private List<String> mTitles;
    private List<Fragment> mFragments;

    public FragmentWithTitleAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> mFragments) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragments = mFragments;
    }

    /**
     * Arrays.asList wraps the arrays as fixed-size lists, so the page set cannot grow through
     * these lists.
     */
    public FragmentWithTitleAdapter(FragmentManager fm, String[] mTitles, Fragment[] mFragments) {
        super(fm);
        this.mTitles = Arrays.asList(mTitles);
        this.mFragments = Arrays.asList(mFragments);
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged drop and rebuild all
        // pages instead of keeping the existing ones.
        return POSITION_NONE;//使viewpage中的fragment可刷新
    }
}
