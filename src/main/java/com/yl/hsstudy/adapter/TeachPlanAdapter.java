/*
 * Binds TeachingPlanInfo items to one of three row layouts: text only, one large image, or a row
 * of up to three thumbnails. Each item's own style flags pick the layout through the delegates
 * registered on MultiItemTypeAdapter. Every delegate's convert fills the shared text through
 * drawText and loads pictures. Picture taps open the preview screen at the tapped index, while the
 * whole row forwards taps and long presses through setListener. The delegates are inner classes,
 * so they use the enclosing adapter's mContext and mOnItemClickListener directly.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.TeachingPlanInfo;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.widget.MyItemViewDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeachPlanAdapter extends MultiItemTypeAdapter<TeachingPlanInfo> {

    public TeachPlanAdapter(Context context, List<TeachingPlanInfo> datas) {
        super(context, datas);
        // Each item is drawn by a delegate whose isForViewType accepts it, so every item needs one
        // of the three style flags to be true.
        addItemViewDelegate(new NoImageItem());
        addItemViewDelegate(new OneImageItem());
        addItemViewDelegate(new MultipleImageItem());
    }

    /** 无图片样式*/
    class NoImageItem extends MyItemViewDelegate<TeachingPlanInfo> {

        public NoImageItem() {
            super(R.layout.item_plan_no_image);
        }

        @Override
        public boolean isForViewType(TeachingPlanInfo item, int position) {
            return item.isNoImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, TeachingPlanInfo item, int position) {
            drawText(holder, item);
            setListener(holder, position);
        }
    }

    /** 一张图片*/
    class OneImageItem extends MyItemViewDelegate<TeachingPlanInfo> {

        public OneImageItem() {
            super(R.layout.item_plan_one_image);
        }

        @Override
        public boolean isForViewType(TeachingPlanInfo item, int position) {
            return item.isOneImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, final TeachingPlanInfo item, int position) {
            drawText(holder, item);
            ImageView ivBig = holder.getView(R.id.iv_big);
            // Index 0 is read without a size check, so isOneImageStyle must only be true when
            // getPics() holds at least one URL.
            ImageManager.getInstance().loadImage(mContext, item.getPics().get(0), ivBig);

            // Opens the preview with the whole picture list, starting at the first and only shown
            // picture.
            ivBig.setOnClickListener((view) -> {
                JumpUtils.gotoPreviewImageActivity(mContext, item.getPics(), null, 0);
            });

            setListener(holder, position);
        }
    }

    /** 三张图片*/
    class MultipleImageItem extends MyItemViewDelegate<TeachingPlanInfo> {

        public MultipleImageItem() {
            super(R.layout.item_plan_three_image);
        }

        @Override
        public boolean isForViewType(TeachingPlanInfo item, int position) {
            return item.isMultipleImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, TeachingPlanInfo item, int position) {
            drawText(holder, item);
            // drawImages reads indexes 0 and 1 unconditionally, so the multiple style needs at
            // least two pictures.
            drawImages(holder, item.getPics());
            setListener(holder, position);
        }
    }

    /** 绘制文本内容*/
    private void drawText(ViewHolder holder, TeachingPlanInfo item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_author, item.getZhname() + '\u2000' + DateUtil.str2Str(item.getCreate_time(), "yyyy-MM-dd"))
                .setText(R.id.tv_type, item.getS_type());

    }

    /** 绘制多张图片*/
    protected void drawImages(ViewHolder holder, List<String> pics) {

        // picsSize decides the third slot and the count badge. With 2 pictures the right slot is
        // hidden and there is no badge. With 3, all slots are filled and there is no badge. With
        // 5, three thumbnails are shown plus a badge reading 5.
        int picsSize = pics.size();

        ImageView ivLeft = holder.getView(R.id.iv_left);
        ImageView ivCenter = holder.getView(R.id.iv_center);
        ImageView ivRight = holder.getView(R.id.iv_right);
        LinearLayout llImageCount = holder.getView(R.id.ll_image_count);
        ImageManager.getInstance().loadImage(mContext, pics.get(0), ivLeft);

        ivLeft.setOnClickListener((view) -> {
            previewImages(pics, 0);
        });

        ImageManager.getInstance().loadImage(mContext, pics.get(1), ivCenter);

        ivCenter.setOnClickListener((view) -> {
            previewImages(pics, 1);
        });

        if (picsSize == 2) {
            // INVISIBLE keeps the slot's space in the layout. The listener is cleared because
            // holders are recycled, and a row that earlier showed three pictures would otherwise
            // keep opening the old third picture.
            ivRight.setVisibility(View.INVISIBLE);
            ivRight.setOnClickListener(null);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, pics.get(2), ivRight);
            ivRight.setOnClickListener((view) -> {
                previewImages(pics, 2);
            });
        }

        if (picsSize > 3) {
            llImageCount.setVisibility(View.VISIBLE);
            llImageCount.setOnClickListener((view) -> {
                previewImages(pics, 0);
            });
            // Shows the total number of pictures, not the number left hidden beyond the three
            // thumbnails.
            holder.setText(R.id.tv_image_count, "" + picsSize);
        } else {
            llImageCount.setVisibility(View.GONE);
            // Cleared for the same recycling reason as the right thumbnail.
            llImageCount.setOnClickListener(null);
        }
    }

    /** 预览图片*/
    private void previewImages(List<String> pics, int currentPosition) {
        // The third argument is always null here; only the list and the start index vary.
        JumpUtils.gotoPreviewImageActivity(mContext, pics, null, currentPosition);
    }

    /**
     * The item listener gets null for both the view and the holder, so it can rely only on the
     * position. The long press is reported as consumed (true) only when a listener exists.
     * Otherwise false lets the event go on to normal handling.
     */
    private void setListener(ViewHolder holder, final int position) {
        holder.getConvertView().setOnClickListener((view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, null, position);
            }
        });
        holder.getConvertView().setOnLongClickListener((view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(null, null, position);
                return true;
            } else {
                return false;
            }
        });
    }
}
