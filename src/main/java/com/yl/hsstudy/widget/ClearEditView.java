/*
 * Combines an EditText, a length counter and a clear icon into one compound view. The constructors
 * inflate the child layout and read the hint, text color and text size attributes. onFinishInflate
 * then finds the children, applies those values and installs the listeners. A text watcher shows
 * the clear icon only while there is text and, when a maximum length is set, updates the counter
 * and truncates input beyond it.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.DisplayUtils;

public class ClearEditView extends RelativeLayout {

    private EditText mEtContent;
    private TextView mTvLength;
    private ImageView mIvClear;
    private int mTextColor = Color.DKGRAY;
    private String mHint = "";
    /**
     * Read in pixels from the attribute, defaulting to 16sp converted to pixels; when no
     * attributes are given it keeps its field default of 0.
     */
    private float mTextSize;
    /**
     * Zero means no limit: the counter is hidden and the watcher skips counting and truncation.
     */
    private int mMaxLength = 0;

    public ClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ClearEditView(Context context) {
        super(context);
        init(context, null);
        // Inflation from XML calls onFinishInflate itself, but a view built in code must call it
        // directly so the children are found and the listeners installed.
        onFinishInflate();
    }


    private void init(Context context, AttributeSet attrs) {

        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.clear_edit_view, this, true);

        if (attrs == null) {// Used in code
            return;
        }
        // The indices read below are positions in the ClearEditView styleable: 0 is read as the
        // hint, 1 as the text color and 2 as the text size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditView);
        //获取属性文本的颜色，第二个参数为如果没有传递这个属性，给它设置的一个默认值
        mTextColor = a.getColor(1, mTextColor);
        mTextSize = a.getDimension(2, DisplayUtils.sp2px(context, 16));
        // getString yields null when the hint attribute is absent; onFinishInflate only applies a
        // non-empty hint.
        mHint = a.getString(0);
        a.recycle();//回收内存
    }

    /**
     * 设置每个输入框入的文字最大长度
     */
    public void setMaxLength(int maxLength) {
        // Needs onFinishInflate to have run, since it touches mTvLength; setMaxLength(50) shows
        // "0/50" until the next edit refreshes the count.
        mMaxLength = maxLength;
        if (mMaxLength == 0) {
            mTvLength.setVisibility(INVISIBLE);
            return;
        } else {
            mTvLength.setVisibility(VISIBLE);
            mTvLength.setText("0/" + maxLength);
        }
    }

    /**
     * 设置默认文字
     */
    public void setText(String text) {
        // Null or empty text is ignored, so this cannot clear the field; otherwise the cursor is
        // moved to the end.
        if (!TextUtils.isEmpty(text)) {
            mEtContent.setText(text);
            mEtContent.setSelection(mEtContent.length());
        }
    }


    /**
     * 设置输入类型
     */
    public void setInputType(int type) {
        if (type == -1) {
            return;
        }
        mEtContent.setInputType(type);
        // Any accepted type also forces a five-line minimum height; -1 leaves the field unchanged.
        mEtContent.setMinLines(5);

    }

    public String getText() {
        // Leading and trailing whitespace is trimmed, so a field of only spaces reads as empty.
        return mEtContent.getText().toString().trim();
    }

    public EditText getEditText() {
        return mEtContent;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mEtContent = findViewById(R.id.clear_et_content);

        mTvLength = findViewById(R.id.clear_tv_length);

        mIvClear = findViewById(R.id.clear_iv_clear);

        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mEtContent.setTextColor(mTextColor);
        if (!TextUtils.isEmpty(mHint)) {
            mEtContent.setHint(mHint);
        }
        mEtContent.requestFocus();

        setListener();

    }

    private void setListener() {

        mEtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length == 0) {
                    mIvClear.setVisibility(INVISIBLE);
                } else {
                    mIvClear.setVisibility(VISIBLE);
                }

                if (mMaxLength == 0) {
                    return;
                }

                if (length <= mMaxLength) {
                    mTvLength.setText(String.format("%d/%d", length, mMaxLength));
                } else {
                    // With a limit of 10 and 12 characters pasted, the text is cut to the first
                    // 10; setText fires this watcher again, which then sees length 10 and shows
                    // 10/10.
                    String content = s.toString().substring(0, mMaxLength);
                    mEtContent.setText(content);
                    mEtContent.setSelection(mMaxLength);
                }

            }
        });


        // Losing focus always hides the clear icon; gaining focus shows it only if the field holds
        // text.
        mEtContent.setOnFocusChangeListener((OnFocusChangeListener) (v, hasFocus) -> {
            if (hasFocus && mEtContent.getText().toString().length() != 0 ) {
                mIvClear.setVisibility(VISIBLE);
            } else {
                mIvClear.setVisibility(INVISIBLE);
            }
        });

        // Clearing fires the watcher, which hides the icon and, when a limit is set, resets the
        // counter to 0 of the maximum.
        mIvClear.setOnClickListener(v -> mEtContent.setText(""));


    }


}
