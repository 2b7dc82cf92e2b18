/*
 * Shows a short-lived floating label above a view. show() places a popup that takes no touches so
 * its content sits centred just above the anchor, then moves the content upward while fading it
 * out, and dismisses the popup once the animation ends. The setters change the shared TextView, so
 * text, colour, size, image and rise distance set before show() apply to the next float.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "+1" float: a text (setTextInfo) or an image (setImage) that rises setDistance pixels from
 * the anchor given to show() and fades out.
 */
public class GoodView extends PopupWindow {

    /**
     * Length of the rise and fade together, in milliseconds.
     */
    private static final int DURATION = 800;
    private final TextView mContent;
    /**
     * Rise in pixels, not dp; it is used as the TranslateAnimation's end Y offset.
     */
    private int mDistance = 60;

    public GoodView(Context context) {
        super(context);
        mContent = new TextView(context);
        mContent.setGravity(Gravity.CENTER);
        mContent.setText("+1");
        mContent.setTextColor(Color.RED);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not touchable or focusable, so taps during the float reach the screen beneath it.
        setTouchable(false);
        setFocusable(false);
    }

    public void setDistance(int distance) {
        mDistance = distance;
    }

    /**
     * Text in the given colour and size (sp); replaces any image.
     */
    public void setTextInfo(String text, int textColor, int textSize) {
        mContent.setBackground(null);
        mContent.setText(text);
        mContent.setTextColor(textColor);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * An image in place of the text.
     */
    public void setImage(Drawable drawable) {
        mContent.setText("");
        // With the text cleared, the TextView's wrap_content size follows the drawable's minimum
        // size.
        mContent.setBackground(drawable);
    }

    public void show(View anchor) {
        // Calling show again while a float is up closes the old one first, so the popup is
        // reopened rather than shown twice.
        if (isShowing()) {
            dismiss();
        }
        // Measuring first gives the content's own size, which the offsets below need before the
        // popup is shown. MeasureSpec.UNSPECIFIED is 0, the same as an unspecified spec of size 0.
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int offsetX = (anchor.getWidth() - mContent.getMeasuredWidth()) / 2;
        // Offsets are measured from the anchor's bottom-left corner. For example, an anchor of
        // 100×40 and content of 30×20 give offsetX 35 and offsetY -60, so the content is centred
        // and its bottom meets the anchor's top.
        int offsetY = -anchor.getHeight() - mContent.getMeasuredHeight();
        showAsDropDown(anchor, offsetX, offsetY);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -mDistance));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss is posted so it runs after this callback returns. The isShowing
                // check skips it if the popup has already been closed.
                mContent.post(() -> {
                    if (isShowing()) {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContent.startAnimation(set);
    }
}
