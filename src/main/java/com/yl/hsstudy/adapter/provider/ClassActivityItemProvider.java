/*
 * Binds a class activity row under ClassActivityAdapter.DEFAULT_TYPE. It shows the title, address,
 * start time, sign-up deadline and maximum count, plus an optional cover image. The cover is
 * hidden when icon_path is empty. Otherwise the path goes through ImageFormat.formatUrl and is
 * loaded with Glide using a rounded transform.
 */
package com.yl.hsstudy.adapter.provider;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ClassActivityAdapter;
import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.widget.GlideCircleTransform;

public class ClassActivityItemProvider extends BaseItemProvider<ClassActivity, BaseViewHolder> {

    @Override
    public int viewType() {
        return ClassActivityAdapter.DEFAULT_TYPE;
    }

    @Override
    public int layout() {
        return R.layout.item_class_activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ClassActivity item, int position) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_address, "活动地址：" + item.getAddress())
                .setText(R.id.tv_start_time, "开始时间：" + item.getStart_time())
                .setText(R.id.tv_end_time, "报名截止：" + item.getEnd_time())
                .setText(R.id.tv_max_people_num, item.getMaximum());

        String imgUrl = item.getIcon_path();
        // Both branches set visibility, so a recycled row never keeps the previous item's cover
        // visibility.
        if (TextUtils.isEmpty(imgUrl)) {
            helper.setVisible(R.id.iv_cover,false);
        } else {
            helper.setVisible(R.id.iv_cover,true);
            imgUrl = ImageFormat.formatUrl(imgUrl);
            ImageView imageView = helper.getView(R.id.iv_cover);
            // The radius of 30 and the corner flags below differ from the news providers, which
            // use 10 and four false flags, so covers and news thumbnails are rounded differently.
            GlideCircleTransform circleTransform = new GlideCircleTransform(mContext, ContextCompat.getColor(mContext, R.color.white_2), 30);
            circleTransform.setExceptCorner(false, false, true, true);
            RequestOptions options = new RequestOptions().transforms(circleTransform);
            Glide.with(mContext).asBitmap().load(imgUrl).apply(options).into(imageView);
        }

    }
}
