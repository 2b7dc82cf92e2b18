package com.yl.hsstudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;

/**
 * The no-data / load-error placeholder (R.id.empty), hidden at first. noData() and loadError() show
 * it with their text; hide() takes it away. Screens set a click listener on it to load again.
 */
public class EmptyView extends LinearLayout {

    private TextView mTvHint;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.widget_empty_view, this);
        mTvHint = findViewById(R.id.empty_tv_hint);
        mTvHint.setText("暂无数据");
        // Hidden until a screen reports no data or an error.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void noData() {
        mTvHint.setText("暂无数据");
        show();
    }

    public void loadError() {
        mTvHint.setText("加载失败，点击重试");
        show();
    }
}
