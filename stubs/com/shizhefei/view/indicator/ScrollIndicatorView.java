// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator.ScrollIndicatorView): a
// horizontally scrolling Indicator; the selected tab view is marked selected (setSelected(true)).
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout mTabs;
    private IndicatorAdapter mAdapter;
    private int mSelected = -1;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnIndicatorItemClickListener mOnIndicatorItemClickListener;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        addView(mTabs);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        mAdapter = adapter;
        mTabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(i, null, mTabs);
            tab.setOnClickListener(v -> {
                if (mOnIndicatorItemClickListener != null && mOnIndicatorItemClickListener.onItemClick(v, position)) return;
                setCurrentItem(position, true);
            });
            mTabs.addView(tab);
        }
        mSelected = -1;
        if (adapter.getCount() > 0) setCurrentItem(0, false);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (mAdapter == null || item < 0 || item >= mTabs.getChildCount() || item == mSelected) return;
        int pre = mSelected;
        mSelected = item;
        for (int i = 0; i < mTabs.getChildCount(); i++) mTabs.getChildAt(i).setSelected(i == item);
        View tab = mTabs.getChildAt(item);
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        if (mOnItemSelectedListener != null) mOnItemSelectedListener.onItemSelected(tab, item, pre);
    }

    @Override
    public int getCurrentItem() {
        return mSelected;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        mOnIndicatorItemClickListener = listener;
    }
}
