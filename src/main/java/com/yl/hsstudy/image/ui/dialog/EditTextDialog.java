/*
 * Bottom-anchored, screen-wide dialog with one text field and a confirm button that can be clicked
 * only while the field holds text. onCreate inflates the layout and adds a watcher that enables
 * the button and switches its text colour as text appears or disappears. It also sizes the window
 * and forces the soft keyboard visible. Callers must call show() before setOnSubmitListener or
 * getEditText, because both views are looked up only in onCreate, which show() triggers. dismiss
 * hides the keyboard before closing.
 */
package com.yl.hsstudy.image.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class EditTextDialog extends Dialog {


    TextView mSubmitCheckNote;
    EditText mEtCheckNote;

    public EditTextDialog(@NonNull Context context) {
        this(context, R.style.dialog_animation);
    }

    public EditTextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * When true, neither the watcher nor setOnSubmitListener touches the button's clickability, so
     * an empty field could be submitted.
     */
    private boolean isEmptyable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
        mSubmitCheckNote = findViewById(R.id.tv_confirm);
        // Starts unclickable because the field is empty when the dialog first opens.
        mSubmitCheckNote.setClickable(false);
        mEtCheckNote = findViewById(R.id.et_content);
        mEtCheckNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isEmptyable) {
                    return;
                }
                // Runs after every edit, so deleting the last character makes the button
                // unclickable again and restores the first colour.
                if (TextUtils.isEmpty(editable.toString())) {
                    mSubmitCheckNote.setClickable(false);
                    mSubmitCheckNote.setTextColor(Color.parseColor("#454545"));
                } else {
                    mSubmitCheckNote.setClickable(true);
                    mSubmitCheckNote.setTextColor(Color.parseColor("#ff02bd50"));
                }
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getWindow().setGravity(Gravity.BOTTOM);
        // Width comes from the display's full pixel width, so a 1080-pixel wide screen gives a
        // 1080-pixel wide dialog; height wraps the content.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        params.width = size.x;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public EditText getEditText() {
        return mEtCheckNote;
    }

    public void setOnSubmitListener(View.OnClickListener onClickListener) {
        mSubmitCheckNote.setOnClickListener(onClickListener);
        // Setting a click listener makes a View clickable, so clickability is recomputed from the
        // current text right after; otherwise an empty field could be submitted.
        if (!isEmptyable) {
            mSubmitCheckNote.setClickable(!TextUtils.isEmpty(mEtCheckNote.getText()));
        }
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // The token is read before super.dismiss(), while the dialog's window still exists.
            imm.hideSoftInputFromWindow(mEtCheckNote.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.dismiss();

    }
}
