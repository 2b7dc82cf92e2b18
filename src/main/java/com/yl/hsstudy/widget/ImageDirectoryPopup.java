/*
 * Shows a popup window that lists photo folders. The caller builds an ImageDirectoryAdapter over
 * its PhotoFolder list and passes it in. The constructor binds that adapter to a vertically
 * stacked RecyclerView from the popup layout. Each row shows the folder cover, loaded through
 * Glide, and the folder name.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.yl.hsstudy.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ImageDirectoryPopup extends BasePopupWindow {

    ImageDirectoryAdapter mAdapter;

    public ImageDirectoryPopup(Context context, ImageDirectoryAdapter adapter) {
        super(context);
        mAdapter = adapter;
        setAlignBackground(true);
        // The RecyclerView is looked up in the content view from onCreateContentView, which must
        // already exist once the super constructor returns.
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter.bindToRecyclerView(rv);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_image_directory);
    }

    public static class ImageDirectoryAdapter extends BaseQuickAdapter<PhotoFolder, BaseViewHolder> {

        public ImageDirectoryAdapter(List<PhotoFolder> data) {
            // Rows use the item_popup_image_directory layout, and the list passed in becomes the
            // adapter's data.
            super(R.layout.item_popup_image_directory, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, PhotoFolder item) {
            ImageView iv = helper.getView(R.id.iv_preview);
            Glide.with(mContext).load(item.getCover()).into(iv);
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
