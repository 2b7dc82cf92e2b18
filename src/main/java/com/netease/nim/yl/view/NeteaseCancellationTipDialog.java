/*
 * Shows a centered tip dialog from a fixed layout and exposes its confirm and hint text views so
 * callers can set text and click handlers; it repeats the parent's window setup but uses center
 * gravity.
 */
package com.netease.nim.yl.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nim.yl.R;

public class NeteaseCancellationTipDialog extends NeteaseBottomDialog{
    TextView mTvOk;
    TextView mTvHint;

    public NeteaseCancellationTipDialog(Context context) {
        super(context, R.layout.dialog_netease_cancellation);
    }

    /**
     * Views are looked up only here, so both getters return null until the dialog is created or
     * first shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvOk = findViewById(R.id.tv_ok);
        mTvHint = findViewById(R.id.tv_content);
    }

    public TextView getTvOk() {
        return mTvOk;
    }

    public TextView getTvHint() {
        return mTvHint;
    }

    /**
     * Runs inside the parent constructor, so it must not rely on this class's fields, which are
     * still unset then.
     */
    @Override
    protected void createDialog() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.NeteaseBottomDialogAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
