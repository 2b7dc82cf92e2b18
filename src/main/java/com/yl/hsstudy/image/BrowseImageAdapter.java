/*
 * Binds PhotoItems into grid cells: it loads each image with Glide, draws a focus frame on the
 * cover of the selected position, and ties each checkbox to the item's checked flag. Tapping an
 * image clears every tracked cover, records the new position, highlights that cell and forwards
 * the tap to the item click listener set by the owner. mViewList gathers the cover views so the
 * old highlight can be cleared even in cells that are not being rebound.
 */
package com.yl.hsstudy.image;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.yl.hsstudy.R;

import java.util.ArrayList;
import java.util.List;

public class BrowseImageAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {
    /**
     * Each distinct cover view bound so far. Recycled holders reuse their cover, so the contains
     * check keeps duplicates out, and the list grows only with the number of holders created.
     */
    List<View> mViewList = new ArrayList<>();
    private int mSelectedPosition = 0;
    public BrowseImageAdapter(List<PhotoItem> data) {
        super(R.layout.item_browse_image,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoItem item) {
        ImageView imageView = helper.getView(R.id.iv_preview);
        View coverView = helper.getView(R.id.cover);
        // Reset first because a recycled cell may still carry the highlight from another position.
        coverView.setBackgroundColor(Color.parseColor("#00000000"));
        if(!mViewList.contains(coverView)){
            mViewList.add(coverView);
        }
        if(mSelectedPosition == helper.getAdapterPosition()){
            coverView.setBackgroundResource(R.drawable.rectangle_img_focus);
        }
        Glide.with(mContext).load(item.getPath()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View view:mViewList) {
                    view.setBackgroundColor(Color.parseColor("#00000000"));
                }
                mSelectedPosition = helper.getAdapterPosition();
                coverView.setBackgroundResource(R.drawable.rectangle_img_focus);
                // Forwards the tap with the current adapter position; in BrowseImageFragment this
                // loads the large preview.
                getOnItemClickListener().onItemClick(BrowseImageAdapter.this, v, helper.getAdapterPosition());
            }
        });
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag to match the checkbox, which has already toggled itself.
                // BrowseImageFragment's next button reads this flag.
                item.setChecked(!item.isChecked());
            }
        });
    }
}
