/*
 * Builds a horizontal row from a label and an input. The constructor inflates the row layout into
 * itself, finds both views, then applies the XML attributes. The setters and getters after that
 * act only on the input, and getEditText hands out the input itself so callers can add listeners
 * or change other settings.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;

/**
 * A form row with a label on the left (ylg_textLeft) and a text input on the right
 * (ylg_textRight, hint ylg_hintRight, android:inputType, android:maxLength).
 */
public class YLEditTextGroup extends LinearLayout {

    private TextView mTvLeft;
    private EditText mEtRight;

    public YLEditTextGroup(Context context) {
        this(context, null);
    }

    public YLEditTextGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 15dp default applies only when the XML set no left and no right padding, and then it
        // covers all four sides; a layout that sets either side keeps its own padding.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            // At a density of 2.0, 15dp gives 30 px.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            setPadding(pad, pad, pad, pad);
        }
        // inflate attaches the layout to this view, so the findViewById calls below only work
        // after it.
        inflate(context, R.layout.widget_yl_edit_text_group, this);
        mTvLeft = findViewById(R.id.ylg_tv_left);
        mEtRight = findViewById(R.id.ylg_et_right);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YLEditTextGroup);
            mTvLeft.setText(a.getString(R.styleable.YLEditTextGroup_ylg_textLeft));
            mEtRight.setText(a.getString(R.styleable.YLEditTextGroup_ylg_textRight));
            mEtRight.setHint(a.getString(R.styleable.YLEditTextGroup_ylg_hintRight));
            // -1 marks an absent inputType, so the input keeps the type from its layout.
            int inputType = a.getInt(R.styleable.YLEditTextGroup_android_inputType, -1);
            if (inputType != -1) {
                mEtRight.setInputType(inputType);
            }
            // An absent maxLength or a value of 0 leaves the filters alone. A positive value
            // replaces any existing filters with a single LengthFilter; for example, 11 caps the
            // input at 11 characters.
            int maxLength = a.getInt(R.styleable.YLEditTextGroup_android_maxLength, 0);
            if (maxLength > 0) {
                mEtRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            a.recycle();
        }
    }

    /**
     * Null is shown as empty; the cursor goes to the end.
     */
    public void setTextRight(CharSequence text) {
        mEtRight.setText(text == null ? "" : text);
        // Setting the selection at the text length puts the cursor after the last character, e.g.
        // index 3 for "abc".
        mEtRight.setSelection(mEtRight.length());
    }

    /**
     * The trimmed input.
     */
    public String getTextRight() {
        // Because the text is trimmed, an input of only spaces reads as an empty string.
        return mEtRight.getText().toString().trim();
    }

    public EditText getEditText() {
        return mEtRight;
    }

    /**
     * Locks (false) or unlocks (true) the input, e.g. for fields that may not change once saved.
     */
    public void setEnableEidt(boolean enable) {
        // Focus is turned off along with enabled so the locked field cannot take focus or raise
        // the keyboard; passing true restores all three.
        mEtRight.setEnabled(enable);
        mEtRight.setFocusable(enable);
        mEtRight.setFocusableInTouchMode(enable);
    }
}
