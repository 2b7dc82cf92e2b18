/*
 * Inflates an EditText and a clear icon into this horizontal layout and copies layout attributes
 * onto the EditText. It then wires text and focus listeners that both lead to one visibility check
 * for the icon.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yl.hsstudy.R;

/**
 * One-line input with a clear icon, the single-line sibling of ClearEditView. The icon shows
 * while the field is focused and not empty; a tap on it empties the field. android:hint,
 * android:inputType and android:maxLength in the layout go to the inner EditText.
 */
public class ClearEditViewSingle extends LinearLayout {

    private EditText mEtContent;
    private ImageView mIvClear;

    public ClearEditViewSingle(Context context) {
        this(context, null);
    }

    public ClearEditViewSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // inflate attaches the layout's views to this view, so the findViewById calls below look
        // inside it.
        inflate(context, R.layout.widget_clear_edit_view_single, this);
        mEtContent = findViewById(R.id.cevs_et_content);
        mIvClear = findViewById(R.id.cevs_iv_clear);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditViewSingle);
            mEtContent.setHint(a.getString(R.styleable.ClearEditViewSingle_android_hint));
            // -1 means the attribute is absent, so the EditText keeps the inputType from its own
            // layout.
            int inputType = a.getInt(R.styleable.ClearEditViewSingle_android_inputType, -1);
            if (inputType != -1) {
                mEtContent.setInputType(inputType);
            }
            // Only a positive length adds a filter; setFilters replaces any filters already set on
            // the EditText.
            int maxLength = a.getInt(R.styleable.ClearEditViewSingle_android_maxLength, 0);
            if (maxLength > 0) {
                mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            // Recycled once read, as TypedArray requires.
            a.recycle();
        }
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, typed or set from code, re-checks the icon.
                updateClearIcon();
            }
        });
        // Gaining or losing focus shows or hides the icon even when the text has not changed.
        mEtContent.setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        // Setting "" fires afterTextChanged, which then hides the icon.
        mIvClear.setOnClickListener(v -> mEtContent.setText(""));
    }

    private void updateClearIcon() {
        boolean show = mEtContent.isFocused() && mEtContent.length() > 0 && mEtContent.isEnabled();
        // INVISIBLE keeps the icon's space, so the text does not shift when the icon appears.
        mIvClear.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * The trimmed text.
     */
    public String getText() {
        return mEtContent.getText().toString().trim();
    }

    /**
     * Null is taken as empty; the cursor goes to the end.
     */
    public void setText(String text) {
        mEtContent.setText(TextUtils.isEmpty(text) ? "" : text);
        // Moves the cursor to the end of the new text.
        mEtContent.setSelection(mEtContent.length());
    }

    public EditText getEditText() {
        return mEtContent;
    }
}
