/*
 * Declares a drag layout that inherits everything from BaseDragLayout. Its constructors only pass
 * their arguments to the base class, and the three overridden callbacks have empty bodies, so it
 * builds no views and reacts to no slide or open/close events.
 */
package com.yl.hsstudy.widget.comment;

import android.content.Context;
import android.util.AttributeSet;

import com.yanxuwen.mydrawer.BaseDragLayout;

/**
 * Description:自定义回复评论布局
 */

public class ReplyDragLayout extends BaseDragLayout {
    public ReplyDragLayout(Context context) {
        super(context);
    }

    public ReplyDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewOffset(float slidOffset) {

    }

    @Override
    public void onViewStatus(boolean opened) {

    }
}
