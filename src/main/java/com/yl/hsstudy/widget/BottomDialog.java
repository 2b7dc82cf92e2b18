package com.yl.hsstudy.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.yl.hsstudy.R;

/**
 * A dialog holding the given view across the bottom of the screen (e.g. the share panel).
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Activity activity, View contentView) {
        super(activity, R.style.BottomDialog);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
