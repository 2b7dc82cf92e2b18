package com.yl.hsstudy.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scroll container (R.id.scroll) that list screens may wrap around their header and list.
 * Nested scrolling lets the inner RecyclerView and the refresh layout scroll with it.
 */
public class MyScrollView extends NestedScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
