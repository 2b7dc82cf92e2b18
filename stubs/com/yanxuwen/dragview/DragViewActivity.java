// Stand-in for DragView (com.yanxuwen.dragview.DragViewActivity): a full-screen pager of
// DragFragments. The launcher puts its OnDataListener in map_OnDataListener (and a null entry in
// map_instance) under itself, writes the start index with getExtra, and starts the activity; the
// activity takes the unclaimed listener, shows one page per fragment class / data item, and
// closes on back (when the listener allows it), telling the current page STATUS_EXIT.
package com.yanxuwen.dragview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DragViewActivity extends AppCompatActivity {
    public static final int STATUS_SHOW = 0;
    public static final int STATUS_EXIT = 1;
    private static final String EXTRA_INDEX = "DragViewActivity.index";

    public static HashMap<Context, DragViewActivity> map_instance;
    public static HashMap<Context, OnDataListener> map_OnDataListener;

    public interface OnDataListener {
        ArrayList<View> getListView();

        ArrayList<Object> getListData();

        ArrayList<Class> getListFragmentClass();

        void init();

        /** true lets the back key close the pager. */
        boolean onBackPressed();

        void onPageSelected(int position);
    }

    private Context mKey;
    private OnDataListener mListener;
    private ViewPager mViewPager;
    private final ArrayList<DragFragment> mFragments = new ArrayList<>();

    protected static void getExtra(Intent intent, int index) {
        intent.putExtra(EXTRA_INDEX, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (map_instance != null && map_OnDataListener != null) {
            for (Map.Entry<Context, DragViewActivity> e : map_instance.entrySet()) {
                if (e.getValue() == null && map_OnDataListener.get(e.getKey()) != null) {
                    mKey = e.getKey();
                    break;
                }
            }
        }
        if (mKey == null) {
            finish();
            return;
        }
        map_instance.put(mKey, this);
        mListener = map_OnDataListener.get(mKey);
        ArrayList<Class> classes = mListener.getListFragmentClass();
        ArrayList<Object> data = mListener.getListData();
        for (int i = 0; i < classes.size(); i++) {
            DragFragment f = (DragFragment) Fragment.instantiate(this, classes.get(i).getName());
            f.data = data != null && i < data.size() ? data.get(i) : null;
            mFragments.add(f);
        }
        mViewPager = new ViewPager(this);
        mViewPager.setId(View.generateViewId());
        setContentView(mViewPager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mListener.onPageSelected(position);
            }
        });
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        mListener.init();
    }

    @Override
    public void onBackPressed() {
        if (mListener != null && !mListener.onBackPressed()) return;
        if (mViewPager != null && mViewPager.getCurrentItem() < mFragments.size()) {
            mFragments.get(mViewPager.getCurrentItem()).onDragStatus(STATUS_EXIT);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKey != null) {
            map_instance.remove(mKey);
            map_OnDataListener.remove(mKey);
        }
    }
}
