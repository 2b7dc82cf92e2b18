/*
 * Serves a fixed list of already-built views as pager pages. instantiateItem attaches the view at
 * a position to the container and returns that same view as the page key, so isViewFromObject can
 * match by identity and destroyItem can detach it.
 */
package com.yl.hsstudy.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of ready-made views (the school page's function panels).
 */
public class SchoolViewPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is stored by reference, so the page count follows later changes to that
     * list.
     */
    private final List<View> mViews;

    public SchoolViewPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so this undoes its addView; the
        // view stays in mViews and can be attached again.
        container.removeView((View) object);
    }
}
