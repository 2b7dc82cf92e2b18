/*
 * Draws a vertical divider to the right of each item in a horizontally laid out RecyclerView.
 * getItemOffsets reserves a gap of the given width after every item. onDraw paints the divider
 * into that gap, either a plain color or the caller's drawable, shortened at top and bottom by the
 * given offsets.
 */
package com.yl.hsstudy.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView Horizontal 分隔符
 * 使用：
 * 1、ColorDrawable,
 * 2、Drawable
 * 3、偏移量，/ 上 下的偏移量
 *
 */
public class ItemDecorationHorizontal extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int mOffsetRight = 0;
    private int mOffsetTop = 0;
    private int mOffsetBottom = 0;

    public ItemDecorationHorizontal(int color, int width, int padTop, int padBottom) {
        mDivider = new ColorDrawable(color);
        mOffsetRight = width;
        mOffsetTop = padTop;
        mOffsetBottom = padBottom;
    }

    public ItemDecorationHorizontal(Drawable drawable, int width, int padTop, int padBottom) {
        mDivider = drawable;
        mOffsetRight = width;
        mOffsetTop = padTop;
        mOffsetBottom = padBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int top = parent.getPaddingTop() + mOffsetTop;
        // Every divider shares this vertical span: with height 100, no padding, padTop 10 and
        // padBottom 10, it runs from 10 to 90.
        int bottom = parent.getHeight() - parent.getPaddingBottom() - mOffsetBottom;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts after the item's right margin, so a child ending at 50 with width
            // 2 gets horizontal bounds 50 to 52.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mOffsetRight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 在每个item右侧预留分隔符的宽度
            outRect.set(0, 0, mOffsetRight, 0);
    }
}
