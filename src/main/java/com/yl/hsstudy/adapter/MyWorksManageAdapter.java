/*
 * Fills a list of a user's works: each row gets a thumbnail whose height alternates with position,
 * a like icon, the author's avatar, the title, the author's name and the like count. Tapping a row
 * stores its position in mClickPosition, then opens either the full-screen video screen or the
 * news detail screen, depending on the item's type. The host reads that position back through
 * getClickPosition. Taps on iv_operate go to the adapter's child-click listener instead.
 */
package com.yl.hsstudy.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

public class MyWorksManageAdapter extends BaseQuickAdapter<ContentList, BaseViewHolder> {

    /**
     * Layout position of the last row tapped; it stays 0 until some row is clicked.
     */
    private int mClickPosition;

    public MyWorksManageAdapter(List<ContentList> data) {
        super(R.layout.item_my_work_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContentList item) {

        ImageView iv = helper.getView(R.id.iv);

        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();

        // The position is captured when the row is bound and reused by the click listener below.
        final int position = helper.getLayoutPosition();

        // Even positions get 120 dp and odd ones 160 dp, so positions 0, 1 and 2 give 120, 160 and
        // 120 dp.
        if (position % 2 == 0) {
            layoutParams.height = (int) TDevice.dpToPixel(120f);
        } else {
            layoutParams.height = (int) TDevice.dpToPixel(160f);
        }



        // The params are written back on every bind because a recycled view may still carry the
        // other height.
        iv.setLayoutParams(layoutParams);


        String icon_path = item.getIcon_path();

        if (TextUtils.isEmpty(icon_path)) {
            //默认缩略图
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, iv);
        } else {

            icon_path = ImageFormat.formatUrl(icon_path);

            //设置作品缩略图
            ImageManager.getInstance().loadImage(mContext, icon_path, iv);
        }


        //判断是否点过赞--缩略图下面的按钮
        helper.setImageResource(R.id.iv_like, item.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);


        String authorPic = item.getAuthorPic();
        ImageView ivHead = helper.getView(R.id.iv_head);
        if (TextUtils.isEmpty(authorPic)) {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.icon_default_man_head, ivHead);

        } else {
            // The author picture path is formatted the same way as the thumbnail path, but it is
            // shown as a circle.
            authorPic = ImageFormat.formatUrl(authorPic);
            ImageManager.getInstance().loadCircleImage(mContext, authorPic, ivHead);
        }

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, item.getAuthorName())
                .setText(R.id.tv_like_num, String.valueOf(item.getLikeNum()));


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if ("全屏视频".equals(item.getType())) {

                    // Video items record the position only when the context is an Activity.
                    // Otherwise the tap does nothing and mClickPosition keeps its previous value.
                    if (mContext instanceof Activity) {

                        mClickPosition = position;

                        SoonVideoFragment.startSoonVideo((Activity) mContext, helper.itemView, item.getId());
                    }
                    return;
                }

                mClickPosition = position;


                NewsDetailActivity.launch(mContext, item.getId());
            }
        });

        // iv_operate clicks reach the BaseQuickAdapter child-click listener, not the row listener
        // set above.
        helper.addOnClickListener(R.id.iv_operate);

    }

    public int getClickPosition() {
        return mClickPosition;
    }
}
