/*
 * Builds a list popup from a Builder. The constructor creates a RecyclerView with a vertical
 * linear layout, applies the background, an optional 1-pixel divider and the adapter, and copies
 * the size, focus and outside-touch settings onto the window. When the builder's alpha is below 1
 * and the context is an Activity, the two overridden show methods set that Activity's window
 * alpha, and the dismiss listener sets it back to 1.
 */
package com.yl.hsstudy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup list: a RecyclerView showing the builder's adapter, of the builder's size. With
 * setWindowBackgroundAlpha the screen behind is dimmed while the popup shows.
 */
public class MenuPopupWindow extends PopupWindow {

    private final Context mContext;
    private final float mWindowAlpha;

    private MenuPopupWindow(Builder builder) {
        super(builder.mContext);
        mContext = builder.mContext;
        mWindowAlpha = builder.mWindowAlpha;
        RecyclerView rv = new RecyclerView(mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A resource id of 0 means none was set, so the list falls back to a white background.
        if (builder.mBackgroundResource != 0) {
            rv.setBackgroundResource(builder.mBackgroundResource);
        } else {
            rv.setBackgroundColor(Color.WHITE);
        }
        // A colour of 0 means no divider; any other colour draws a 1-pixel line under each row.
        if (builder.mItemDecorationColor != 0) {
            rv.addItemDecoration(new ItemDecorationVertical(builder.mItemDecorationColor, 1, 0, 0));
        }
        rv.setAdapter(builder.mAdapter);
        setContentView(rv);
        setWidth(builder.mWidth);
        setHeight(builder.mHeight);
        setFocusable(builder.mFocusable);
        setOutsideTouchable(builder.mOutsideTouchable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Restores full opacity whenever the popup closes, however it was closed.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void setWindowAlpha(float alpha) {
        // With the default alpha of 1 this does nothing, so neither the dimming nor the restore on
        // dismiss touches the window. For example, with alpha 0.5, show sets the Activity window
        // to 0.5 and dismiss sets it back to 1.
        if (mWindowAlpha < 1f && mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            // The changed attributes take effect only once they are passed back through
            // setAttributes.
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    @Override
    public void showAtLocation(android.view.View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(mWindowAlpha);
    }

    @Override
    public void showAsDropDown(android.view.View anchor) {
        super.showAsDropDown(anchor);
        setWindowAlpha(mWindowAlpha);
    }

    /**
     * Defaults are wrap_content size, no background resource, no divider, alpha 1 (no dimming),
     * not focusable, not outside-touchable and no adapter.
     */
    public static class Builder {
        private final Context mContext;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mBackgroundResource;
        private int mItemDecorationColor;
        private float mWindowAlpha = 1f;
        private boolean mFocusable;
        private boolean mOutsideTouchable;
        private RecyclerView.Adapter mAdapter;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setBackgroundResource(int resId) {
            mBackgroundResource = resId;
            return this;
        }

        public Builder setItemDecorationColor(int color) {
            mItemDecorationColor = color;
            return this;
        }

        /**
         * Alpha of the screen behind while the popup shows, e.g. 0.5F.
         */
        public Builder setWindowBackgroundAlpha(float alpha) {
            mWindowAlpha = alpha;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            mAdapter = adapter;
            return this;
        }

        public MenuPopupWindow build() {
            return new MenuPopupWindow(this);
        }
    }
}
