// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator.Indicator): a row of tabs made by
// an IndicatorAdapter, with one selected; tab taps go to OnIndicatorItemClickListener first (true
// consumes the tap), then select the tab and tell the OnItemSelectedListener.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {
    interface OnIndicatorItemClickListener {
        /** true: the tap is handled, the tab is not selected. */
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }

    void setAdapter(IndicatorAdapter adapter);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);
}
