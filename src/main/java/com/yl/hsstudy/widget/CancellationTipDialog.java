package com.yl.hsstudy.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.yl.hsstudy.R;

/**
 * A tip dialog with one OK button. Callers set the hint text (the layout's default speaks of the
 * account cancellation) and the OK action through getTvHint and getTvOk.
 */
public class CancellationTipDialog extends Dialog {

    private TextView mTvHint;
    private TextView mTvOk;

    public CancellationTipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_cancellation_tip_dialog);
        mTvHint = findViewById(R.id.tv_hint);
        mTvOk = findViewById(R.id.tv_ok);
        // Until a caller sets its own action, OK just closes the dialog.
        mTvOk.setOnClickListener(v -> dismiss());
    }

    public TextView getTvHint() {
        return mTvHint;
    }

    public TextView getTvOk() {
        return mTvOk;
    }
}
