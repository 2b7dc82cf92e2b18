/*
 * Builds a compound view by inflating the item_icon layout into this RelativeLayout and caching
 * its three children. It fills them from IconView XML attributes: an icon image, a label image, a
 * name text, and a tag string stored on the name view. Both attribute-aware constructors run init.
 * The setters and getters afterwards work on the same cached children.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;

/**
 * 带有图标/文字等的自定义View
 */

public class IconView extends RelativeLayout {

    ImageView ivIcon;
    TextView tvName;
    ImageView ivLabel;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.item_icon, this);
        tvName = view.findViewById(R.id.tv_name);
        ivIcon = view.findViewById(R.id.iv_icon);
        ivLabel = view.findViewById(R.id.iv_label);

        // Styleable indices 0 to 3 are read as icon, label, name and tag, so they depend on the
        // attribute order in the IconView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        if (typedArray != null) {
            Drawable icon = typedArray.getDrawable(0);
            Drawable label = typedArray.getDrawable(1);
            String name = typedArray.getString(2);
            String tag = typedArray.getString(3);
            tvName.setText(name);
            // The tag is not displayed; it stays on the name view for callers that reach it
            // through getTvName.
            tvName.setTag(tag);
            ivIcon.setImageDrawable(icon);
            ivLabel.setImageDrawable(label);
            // Recycling comes after every read, since the array cannot be used once recycled.
            typedArray.recycle();
        }
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setTvTag(String tag) {
        tvName.setTag(tag);
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public void setIvIconImage(int icon) {
        ivIcon.setImageResource(icon);
    }

    public ImageView getIvLabel() {
        return ivLabel;
    }

    public void setIvLabelImage(int label) {
        ivLabel.setImageResource(label);
    }
}
