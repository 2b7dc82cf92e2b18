package com.yl.hsstudy.image.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.yl.hsstudy.R;
import com.yl.hsstudy.image.common.model.Addon;
import com.yl.hsstudy.image.view.LabelView;
import com.yl.hsstudy.image.view.MyHighlightView;
import com.yl.hsstudy.image.view.MyImageViewDrawableOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts stickers and labels on the photo overlay and takes them off again. addonList holds the
 * stickers the sticker dialog offers.
 */
public class EffectUtil {

    public static List<Addon> addonList = new ArrayList<>();

    static {
        addonList.add(new Addon(R.drawable.sticker_1));
        addonList.add(new Addon(R.drawable.sticker_2));
        addonList.add(new Addon(R.drawable.sticker_3));
        addonList.add(new Addon(R.drawable.sticker_4));
        addonList.add(new Addon(R.drawable.sticker_5));
        addonList.add(new Addon(R.drawable.sticker_6));
    }

    public interface StickerCallback {
        void onRemoveSticker(Addon addon);
    }

    /**
     * Places the sticker in the middle of the overlay, a third of its width wide, and selects it.
     * Its delete handle takes it off the overlay and the list and tells the callback.
     */
    public static void addStickerImage(final List<MyHighlightView> hightlistViews, final MyImageViewDrawableOverlay overlay,
                                       Context context, final Addon addon, final StickerCallback callback) {
        Drawable drawable = ContextCompat.getDrawable(context, addon.getId());
        if (drawable == null) {
            return;
        }
        int width = overlay.getWidth() > 0 ? overlay.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int height = overlay.getHeight() > 0 ? overlay.getHeight() : width;
        final MyHighlightView view = new MyHighlightView(context, drawable, width / 2f, height / 2f, width / 3f);
        view.setOnDeleteClickListener(new MyHighlightView.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                overlay.removeHightlightView(view);
                hightlistViews.remove(view);
                if (callback != null) {
                    callback.onRemoveSticker(addon);
                }
            }
        });
        hightlistViews.add(view);
        overlay.addHighlightView(view);
    }

    /** Adds the label to the drawing area (once) at (x, y) and lets the overlay report its clicks. */
    public static void addLabelEditable(MyImageViewDrawableOverlay overlay, ViewGroup container, LabelView label, int x, int y) {
        if (label.getParent() == null) {
            container.addView(label, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        label.updateLocation(x, y);
        overlay.addLabel(label);
    }

    public static void removeLabelEditable(MyImageViewDrawableOverlay overlay, ViewGroup container, LabelView label) {
        container.removeView(label);
        overlay.removeLabel(label);
    }
}
