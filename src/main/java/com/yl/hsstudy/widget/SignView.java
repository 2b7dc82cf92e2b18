/*
 * Compound view showing a check-in state: a tip line, an address and a time inside a bordered box,
 * switched between a signed and an unsigned look. Its layout is inflated in every constructor. The
 * tip text comes from the first SignTextView attribute when the view is created from XML, or from
 * the constructor argument when it is created in code. Child views are bound in onFinishInflate.
 * After that, setHasSign or setNoSign recolors the box, toggles the icons and the time row, and
 * records the state in mIsHaveSign.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;

/*  签到信息显示view
    mIsHaveSign: true 对应 setHasSign，false 对应 setNoSign
 */
public class SignView extends RelativeLayout {
    private ImageView mImgHasSign;
    private ImageView mImgNoSign;
    private TextView mTvTips;
    private TextView mTvAddress;
    private TextView mTvTime;
    private RelativeLayout mRLRoot;
    private String mTextTips;
    private boolean mIsHaveSign = false;
    /**
     * Tips are assigned after init because init with null attrs returns early. onFinishInflate is
     * called directly since no layout inflation triggers it for a view built in code, and that
     * call also applies the tips text.
     */
    public SignView(Context context, String tips) {
        super(context);
        init(context, null);
        mTextTips = tips;
        onFinishInflate();
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_sign, this, true);
        if (attrs == null) {
            return;
        }
        // Only index 0 of the styleable is read, so the tip is whichever attribute that array
        // lists first. Recycling returns the array to the pool, so it must not be used afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignTextView);
        mTextTips = typedArray.getString(0);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are bound only here, which runs when this view is inflated from a
        // layout or created in code with a tips string. setHasSign and setNoSign need them.
        mTvTips = findViewById(R.id.tv_tips);
        mImgHasSign = findViewById(R.id.iv_hasSign);
        mTvAddress = findViewById(R.id.tv_address);
        mTvTime = findViewById(R.id.tv_signTime);
        mImgNoSign = findViewById(R.id.iv_noSign);
        mRLRoot = findViewById(R.id.rl_root);
        // An empty or absent tip keeps whatever text the layout gives tv_tips.
        if(!TextUtils.isEmpty(mTextTips)){
            mTvTips.setText(mTextTips);
        }
    }
    public void setHasSign(String address, String time){
        mIsHaveSign = true;
        mRLRoot.setBackground(getResources().getDrawable(R.drawable.shape_rect_border_theme_color));
        mImgNoSign.setVisibility(GONE);
        mImgHasSign.setVisibility(VISIBLE);
        mTvTips.setTextColor(getResources().getColor(R.color.theme_color));
        mTvAddress.setTextColor(getResources().getColor(R.color.theme_color));
        // The time row is visible only in the signed state, and setNoSign hides it again.
        mTvTime.setVisibility(VISIBLE);
        mTvAddress.setText(address);
        mTvTime.setText(time);
    }

    public void setNoSign(String address){
        mIsHaveSign = false;
        mRLRoot.setBackground(getResources().getDrawable(R.drawable.shape_rect_border_signblue_color));
        mImgNoSign.setVisibility(VISIBLE);
        mImgHasSign.setVisibility(GONE);
        mTvTips.setTextColor(getResources().getColor(R.color.sign_blue));
        mTvAddress.setTextColor(getResources().getColor(R.color.sign_blue));
        mTvTime.setVisibility(GONE);
        mTvAddress.setText(address);
    }

    public boolean ismIsHaveSign() {
        return mIsHaveSign;
    }

    /**
     * Only the flag changes here. Colors, icons and texts keep the look of the last setHasSign or
     * setNoSign call.
     */
    public void setmIsHaveSign(boolean mIsHaveSign) {
        this.mIsHaveSign = mIsHaveSign;
    }
}
