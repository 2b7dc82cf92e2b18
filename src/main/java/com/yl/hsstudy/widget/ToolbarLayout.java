package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;

/**
 * The common title bar (base_toolbar): a back icon on the left, the title in the middle and a menu
 * text on the right. The menu stays hidden until setMenuText or setMenuIcon gives it content.
 * BaseActivity wires the back icon to onBackPressed and the menu to onMenuClicked.
 */
public class ToolbarLayout extends RelativeLayout {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvMenu;

    public ToolbarLayout(Context context) {
        this(context, null);
    }

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_toolbar_layout, this);
        mIvBack = findViewById(R.id.toolbar_iv_back);
        mTvTitle = findViewById(R.id.toolbar_tv_title);
        mTvMenu = findViewById(R.id.toolbar_tv_menu);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolbarLayout);
            setTitle(a.getString(R.styleable.ToolbarLayout_tl_title));
            String menu = a.getString(R.styleable.ToolbarLayout_tl_menuText);
            if (menu != null) {
                setMenuText(menu);
            }
            if (!a.getBoolean(R.styleable.ToolbarLayout_tl_showBack, true)) {
                hideBack();
            }
            a.recycle();
        }
        // Without a host listener the back icon closes the screen it sits on.
        mIvBack.setOnClickListener(v -> {
            if (getContext() instanceof android.app.Activity) {
                ((android.app.Activity) getContext()).onBackPressed();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content bar is 48dp high.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * Shows the menu with this text; an empty text hides it.
     */
    public void setMenuText(CharSequence text) {
        mTvMenu.setText(text);
        mTvMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mTvMenu.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * Shows the menu as an icon in place of text, so the same menu click handles it.
     */
    public void setMenuIcon(int resId) {
        mTvMenu.setText("");
        mTvMenu.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mTvMenu.setVisibility(VISIBLE);
    }

    public TextView getTvMenu() {
        return mTvMenu;
    }

    public ImageView getIvBack() {
        return mIvBack;
    }

    public void showBack() {
        mIvBack.setVisibility(VISIBLE);
    }

    public void hideBack() {
        mIvBack.setVisibility(GONE);
    }
}
