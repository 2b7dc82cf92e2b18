/*
 * Draws a solid horizontal line below each laid-out item of a vertical RecyclerView.
 * getItemOffsets reserves height pixels under every item and onDraw paints the line into that
 * strip, so both must use the same mOffsetBottom.
 */
package com.yl.hsstudy.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView Vertical 分隔符: a line of the given colour and height under each item, shortened
 * by padLeft and padRight inside the parent's padding.
 */
public class ItemDecorationVertical extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int mOffsetBottom;
    private int mOffsetLeft;
    private int mOffsetRight;

    public ItemDecorationVertical(int color, int height, int padLeft, int padRight) {
        mDivider = new ColorDrawable(color);
        mOffsetBottom = height;
        mOffsetLeft = padLeft;
        mOffsetRight = padRight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mOffsetLeft;
        // Left and right come from the parent's padding plus the extra insets, and are the same
        // for every row.
        int right = parent.getWidth() - parent.getPaddingRight() - mOffsetRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin and is height pixels tall, filling
            // the space that getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mOffsetBottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 在每个item下方预留分隔符的高度
        outRect.set(0, 0, 0, mOffsetBottom);
    }
}
