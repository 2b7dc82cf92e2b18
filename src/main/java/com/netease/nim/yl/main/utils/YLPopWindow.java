/*
 * Wraps a PopupWindow built from one content view. PopupWindowBuilder collects the view, and
 * create() builds the window from it, using an empty View when none was set. Showing and
 * dismissing go straight to the inner PopupWindow.
 */
package com.netease.nim.yl.main.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup around a content view, made with PopupWindowBuilder; it wraps its content, takes focus,
 * and closes on a touch outside.
 */
public class YLPopWindow {
    private final PopupWindow mPopupWindow;

    private YLPopWindow(View contentView) {
        // The last argument makes the popup focusable, so it takes key input such as back.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set together with outside-touchable so that a touch outside
        // the popup dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mContentView;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public YLPopWindow create() {
            return new YLPopWindow(mContentView != null ? mContentView : new View(mContext));
        }
    }
}
