package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;

/**
 * A form row that picks its value elsewhere (a picker opened by the row's click): a label on the
 * left (ylg_textLeft), the value on the right (ylg_textRight, hint ylg_hintRight) and an arrow.
 * A disabled row hides its arrow. Screens keep the id of a picked option in the row's tag.
 */
public class YLTextViewGroup extends LinearLayout {

    private TextView mTvLeft;
    private TextView mTvRight;
    private ImageView mIvArrow;
    private boolean mShowArrow = true;

    public YLTextViewGroup(Context context) {
        this(context, null);
    }

    public YLTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            setPadding(pad, pad, pad, pad);
        }
        inflate(context, R.layout.widget_yl_text_view_group, this);
        mTvLeft = findViewById(R.id.ylg_tv_left);
        mTvRight = findViewById(R.id.ylg_tv_right);
        mIvArrow = findViewById(R.id.ylg_iv_arrow);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YLTextViewGroup);
            mTvLeft.setText(a.getString(R.styleable.YLTextViewGroup_ylg_textLeft));
            mTvRight.setText(a.getString(R.styleable.YLTextViewGroup_ylg_textRight));
            mTvRight.setHint(a.getString(R.styleable.YLTextViewGroup_ylg_hintRight));
            mShowArrow = a.getBoolean(R.styleable.YLTextViewGroup_ylg_showArrow, true);
            mIvArrow.setVisibility(mShowArrow ? VISIBLE : GONE);
            a.recycle();
        }
    }

    public void setTextRight(CharSequence text) {
        mTvRight.setText(text);
    }

    public String getTextRight() {
        return mTvRight.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mIvArrow != null) {
            mIvArrow.setVisibility(mShowArrow ? (enabled ? VISIBLE : INVISIBLE) : GONE);
        }
    }
}
