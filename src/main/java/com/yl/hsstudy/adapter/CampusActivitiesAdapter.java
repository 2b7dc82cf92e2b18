/*
 * Renders activity cards for a staggered grid: a cover image whose height alternates by position,
 * the author's avatar and name, the title and the like count. Tapping a card opens either a video
 * screen or the news detail page, depending on the item's type, and records the tapped index in
 * mClickPosition. Callers read that index through getClickPosition and can pass it to
 * getViewByPosition to reach a child view of that row.
 */
package com.yl.hsstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Activities;
import com.yl.hsstudy.mvp.activity.NewsDetailActivity;
import com.yl.hsstudy.mvp.soonvideo.SoonVideoFragment;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TDevice;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CampusActivitiesAdapter extends CommonAdapter<Activities> {

    /**
     * Adapter position of the last tapped card; it is -1 until a tap happens. It is set only in
     * the click handler and is never reset.
     */
    private int mClickPosition = -1;

    public CampusActivitiesAdapter(Context context, List<Activities> data) {
        super(context, R.layout.layout_staggere_grid_item, data);
    }

    public int getClickPosition() {
        return mClickPosition;
    }

    @Override
    protected void convert(ViewHolder holder, Activities activities, final int position) {

        ImageView imageView = holder.getView(R.id.iv);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        // Even positions get 120dp covers and odd positions 160dp, which staggers the columns:
        // position 4 gives 120dp and position 5 gives 160dp. The height is set on every bind
        // because holders are reused across positions.
        if (position % 2 == 0) {
            params.height = (int) TDevice.dpToPixel(120);
        } else {
            params.height = (int) TDevice.dpToPixel(160);
        }
        imageView.setLayoutParams(params);

        String iconPath = activities.getIcon_path();

        // With an icon path, the view is made visible and the path is completed by
        // ImageFormat.formatUrl before loading. With no path, the default icon is loaded.
        if (!TextUtils.isEmpty(iconPath)) {
            imageView.setVisibility(View.VISIBLE);
            String fullPath = ImageFormat.formatUrl(iconPath);
            ImageManager.getInstance().loadImage(mContext, fullPath, imageView);
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, imageView);
        }

        String url = activities.getAuthorPic();
        // With no author picture, the photo view shows the default icon.
        if (!TextUtils.isEmpty(url))
            ImageManager.getInstance().loadCircleImage(mContext, ImageFormat.formatUrl(url), holder.getView(R.id.photo));
        else
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.photo));

        ImageView likeIv = holder.getView(R.id.iv_like);
        likeIv.setImageResource(activities.isHasLike()? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);

        holder.setText(R.id.name, activities.getAuthorName());
        holder.setText(R.id.title, activities.getTitle());
        holder.setText(R.id.like_num, String.valueOf(activities.getLikeNum()));

        holder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // full-screen videos open in the video player, everything else in the news detail page
                if("全屏视频".equals(activities.getType())){
                    // The video screen needs an Activity and the row's itemView. With a
                    // non-Activity context the tap does nothing, and mClickPosition is left
                    // unchanged.
                    if(mContext instanceof Activity){
                        mClickPosition = position;
                        SoonVideoFragment.startSoonVideo((Activity) mContext, holder.itemView, activities.getId());
                    }
                } else {
                    mClickPosition = position;
                    NewsDetailActivity.launch(mContext, activities.getId());
                }

            }
        });

    }

    /**
     * Returns the child view with itemChildViewId in the row at that layout position. It returns
     * null when the RecyclerView is null, when no holder is laid out for that position (for
     * instance after it scrolled away), or when the holder is not this library's ViewHolder.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position,
                                  int itemChildViewId) {
        if (recyclerView == null) {
            return null;
        }

        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return null;
        } else {
            if (holder instanceof ViewHolder) {
                return ((ViewHolder) holder).getView(itemChildViewId);
            } else {
                return null;
            }
        }

    }
}
