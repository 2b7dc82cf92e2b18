/*
 * Binds ContentList items into a staggered grid of cards, each with a cover, like icon, author
 * avatar, name, title and like count. Tapping a card records its position in mClickPosition, then
 * opens either the full-screen video fragment or the news detail screen, depending on the item's
 * type. Callers can read getClickPosition and pass it to getViewByPosition to reach a view inside
 * that card.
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
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.activity.NewsDetailActivity;
import com.yl.hsstudy.mvp.soonvideo.SoonVideoFragment;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TDevice;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FollowGridAdapter extends CommonAdapter<ContentList> {

    /**
     * Holds -1 until the first card tap. After that it is the adapter position of the last card
     * that started a screen.
     */
    private int mClickPosition = -1;

    public int getClickPosition() {
        return mClickPosition;
    }

    public FollowGridAdapter(Context context, List<ContentList> mList) {
        super(context, R.layout.layout_staggere_grid_item, mList);
    }

    @Override
    protected void convert(ViewHolder holder, final ContentList contentList, final int position) {
        final ImageView imageView = holder.getView(R.id.iv);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Alternating heights give the staggered look. Position 4 gets 120dp and position 5 gets
        // 160dp, both converted to pixels by TDevice.
        if ((position % 2) == 0) {
            layoutParams.height = (int) TDevice.dpToPixel(120);
        } else {
            layoutParams.height = (int) TDevice.dpToPixel(160);
        }
        imageView.setLayoutParams(layoutParams);

        ImageView likeIv = holder.getView(R.id.iv_like);
        // Shows the filled thumb when the item is already liked and the outline otherwise.
        int resid = contentList.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x;
        likeIv.setImageResource(resid);

        if (!TextUtils.isEmpty(contentList.getIcon_path())) {
            String url = ImageFormat.formatUrl(contentList.getIcon_path());
            ImageManager.getInstance().loadImage(mContext, url, imageView);
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, imageView);
        }
        // The author avatar loads as a circle from the formatted URL, or falls back to the default
        // icon when the string is empty.
        if (!contentList.getAuthorPic().isEmpty()) {
            ImageManager.getInstance().loadCircleImage(mContext, ImageFormat.formatUrl(contentList.getAuthorPic()), holder.getView(R.id.photo));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.photo));
        }

        holder.setText(R.id.name, contentList.getAuthorName());
        holder.setText(R.id.title, contentList.getTitle());
        holder.setText(R.id.like_num, String.valueOf(contentList.getLikeNum()));
        holder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the full-screen video type needs an Activity and the row's itemView. With a
                // non-Activity context, that tap does nothing and the click position stays
                // unchanged.
                if ("全屏视频".equals(contentList.getType())) {
                    if (mContext instanceof Activity) {
                        mClickPosition = position;
                        SoonVideoFragment.startSoonVideo((Activity) mContext, holder.itemView, contentList.getId());
                    }
                } else {
                    mClickPosition = position;
                    NewsDetailActivity.launch(mContext, contentList.getId());
                }
            }
        });
    }

    /**
     * Returns the view with resId inside the holder laid out at position. It returns null when the
     * RecyclerView is null, when nothing is laid out there, or when the holder is not this
     * library's ViewHolder.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, int resId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null) return null;
        if (holder instanceof ViewHolder) {
            return ((ViewHolder) holder).getView(resId);
        } else {
            return null;
        }
    }
}
