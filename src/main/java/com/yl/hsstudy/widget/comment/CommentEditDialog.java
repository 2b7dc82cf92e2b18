/*
 * Shows a full-width bottom dialog with a text field and a submit label. The submit label becomes
 * clickable and turns red only while the field has text. Views are found in onCreate, which Dialog
 * runs on the first show, so getEditText and setOnSubmitListener depend on that having happened.
 * show and dismiss also open and hide the soft keyboard.
 */
package com.yl.hsstudy.widget.comment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yl.hsstudy.R;

public class CommentEditDialog extends Dialog {

    EditText mEtCheckNote;
    TextView mSubmitCheckNote;
    private boolean isEmptyable = false;

    public CommentEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public CommentEditDialog(Context context) {
        this(context, R.style.dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editext);
        mSubmitCheckNote = findViewById(R.id.tv_confirm);
        // Submit starts disabled because the field is empty. Its grey colour is only applied once
        // the text is edited, so the initial colour is whatever the layout sets.
        mSubmitCheckNote.setClickable(false);
        mEtCheckNote = findViewById(R.id.et_content);
        mEtCheckNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEmptyable)
                    return;
                if (TextUtils.isEmpty(s.toString())) {
                    mSubmitCheckNote.setClickable(false);
                    mSubmitCheckNote.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
                } else {
                    mSubmitCheckNote.setClickable(true);
                    mSubmitCheckNote.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                }
            }
        });
        // The keyboard is asked to show with the window, and the width is set to the display width
        // in pixels so the dialog spans the screen at the bottom.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
    public EditText getEditText(){
        return mEtCheckNote;
    }

    //提交评论监听
    public void setOnSubmitListener(View.OnClickListener listener) {
        // View.setOnClickListener makes the view clickable, so the previous state is saved and
        // restored to keep submit disabled while the input is empty.
        boolean clickable = mSubmitCheckNote.isClickable();
        mSubmitCheckNote.setOnClickListener(listener);
        mSubmitCheckNote.setClickable(clickable);
    }

    @Override
    public void dismiss() {
        // Hiding runs before super.dismiss(), while the edit text still has a window token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtCheckNote.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // super.show() runs first so that onCreate has assigned mEtCheckNote and its window exists
        // before the keyboard is toggled.
        super.show();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInputFromWindow(mEtCheckNote.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
