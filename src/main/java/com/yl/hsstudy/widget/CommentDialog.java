package com.yl.hsstudy.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yl.hsstudy.R;

import butterknife.ButterKnife;

/**
 * The comment input of CommentBar, at the bottom of the screen with the keyboard up. Cancel and
 * submit run the listeners the bar gives (cancel closes the dialog until one is given).
 */
public class CommentDialog extends android.app.Dialog {

    TextView mCancelCheckNote;
    TextView mSubmitCheckNote;
    EditText mEtCheckNote;

    public CommentDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.widget_comment_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        mCancelCheckNote.setOnClickListener(v -> hide());
    }

    public EditText getEditText() {
        return mEtCheckNote;
    }

    public String getCommentText() {
        return mEtCheckNote.getText().toString().trim();
    }

    public void setCommitListener(View.OnClickListener listener) {
        mSubmitCheckNote.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mCancelCheckNote.setOnClickListener(listener);
    }
}
