// Stand-in for com.yl.gvideoplayer.CoverVideo (the product maker's own player library, not to be
// had): a GeneralVideo for list rows with share and reward (打赏) buttons, whose clicks go to the
// player's GSCallBack.
package com.yl.gvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CoverVideo extends GeneralVideo {
    protected ImageView mShareView;
    protected ImageView mExceptionalView;

    public CoverVideo(Context context) {
        super(context);
    }

    public CoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        mShareView = new ImageView(context);
        mShareView.setImageResource(android.R.drawable.ic_menu_share);
        mShareView.setOnClickListener(v -> {
            if (mVideoAllCallBack instanceof GSCallBack) ((GSCallBack) mVideoAllCallBack).onShareClicked();
        });
        mExceptionalView = new ImageView(context);
        mExceptionalView.setImageResource(android.R.drawable.btn_star_big_on);
        mExceptionalView.setOnClickListener(v -> {
            if (mVideoAllCallBack instanceof GSCallBack) ((GSCallBack) mVideoAllCallBack).onExceptionalClicked();
        });
        right.addView(mShareView);
        right.addView(mExceptionalView);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setShareViewVisibility(int visibility) {
        mShareView.setVisibility(visibility);
    }

    public void setExceptionalViewVisibility(int visibility) {
        mExceptionalView.setVisibility(visibility);
    }
}
