/*
 * Builds a dialog pinned to the screen bottom from either a layout resource or a view, then styles
 * its window to span full width with content-sized height.
 */
package com.netease.nim.yl.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.netease.nim.yl.R;

public class NeteaseBottomDialog extends Dialog {

    public NeteaseBottomDialog(Context context, int layout) {
        super(context, R.style.NeteaseBottomDialog);
        this.setContentView(layout);
        createDialog();
    }

    public NeteaseBottomDialog(Context context, View view) {
        super(context, R.style.NeteaseBottomDialog);
        this.setContentView(view);
        createDialog();
    }

    /**
     * Both constructors call this after setting content, so overrides run before subclass field
     * initializers; zeroing decor padding lets MATCH_PARENT width reach the screen edges.
     */
    protected void createDialog() {
        final Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.NeteaseBottomDialogAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
