/*
 * Binds ContentList items into cards for a list, each with a cover image, an author avatar, a
 * title, the author name, a like count and a like icon. Cover height alternates by row. Tapping a
 * card stores its layout position in mClickPosition, which callers read through getClickPosition.
 * The tap then opens SoonVideoFragment or NewsDetailActivity, depending on the item's type. Server
 * paths go through ImageFormat.formatUrl before ImageManager loads them, and an empty path shows
 * the bundled default icon instead.
 */
package com.yl.hsstudy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.activity.NewsDetailActivity;
import com.yl.hsstudy.mvp.soonvideo.SoonVideoFragment;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TDevice;

import java.util.List;

public class OtherPublishAdapter extends BaseQuickAdapter<ContentList, BaseViewHolder> {
    /**
     * Holds -1 until the first card is tapped, then the layout position of the card tapped most
     * recently.
     */
    private int mClickPosition=-1;

    public OtherPublishAdapter(List<ContentList> data) {
        super(R.layout.item_other_publish, data);
    }

    public int getClickPosition() {
        return mClickPosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ContentList item) {
        ImageView imageView = helper.getView(R.id.iv);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Even rows get a 120dp cover and odd rows 160dp, so position 0 gives 120dp and position 3
        // gives 160dp. The width always fills the parent.
        if (helper.getLayoutPosition() % 2 == 0)
            layoutParams.height = (int) TDevice.dpToPixel(120);
        else
            layoutParams.height = (int) TDevice.dpToPixel(160);
        imageView.setLayoutParams(layoutParams);
        // isEmpty is called directly on the path, so getIcon_path must not return null. An empty
        // path falls back to the default icon.
        if (!item.getIcon_path().isEmpty()) {
            String url= ImageFormat.formatUrl(item.getIcon_path());
            ImageManager.getInstance().loadImage(mContext,url, imageView);
        } else
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, imageView);

        if(!item.getAuthorPic().isEmpty()){
            ImageManager.getInstance().loadCircleImage(mContext, ImageFormat.formatUrl(item.getAuthorPic()), helper.getView(R.id.photo));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, helper.getView(R.id.photo));
        }
        ((ImageView) (helper.getView(R.id.iv_like))).setImageResource(item.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);
        helper.setText(R.id.name, item.getAuthorName())
                .setText(R.id.title, item.getTitle())
                .setText(R.id.like_num, String.valueOf(item.getLikeNum()));

        helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转 是否为全屏视频
                String type=item.getType();
                // The position is read when the tap happens, not when the row is bound, so it
                // follows the holder if rows have moved since binding.
                mClickPosition=helper.getLayoutPosition();

                // Only the exact type "全屏视频" goes to the video screen, and only when the context
                // is an Activity; otherwise a tap on that type does nothing. Every other type,
                // including null, opens the news detail.
                if("全屏视频".equals(type)){
                    if(mContext instanceof Activity)
                        SoonVideoFragment.startSoonVideo((Activity) mContext,helper.itemView,item.getId());
                }else {
                    NewsDetailActivity.launch(mContext,item.getId());
                }

            }
        });
    }
}
