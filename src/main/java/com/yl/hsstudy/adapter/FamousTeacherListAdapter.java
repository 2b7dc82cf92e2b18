/*
 * Binds TeacherLectures into item_fameous_teacher_list rows. Each row shows the title, teacher
 * name, a short form of ctime from TimeUtils, a round icon and a star rating.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;
import com.yl.hsstudy.widget.RatingBarView;

import java.util.List;

public class FamousTeacherListAdapter extends BaseQuickAdapter<TeacherLectures, BaseViewHolder> {

    public FamousTeacherListAdapter(List<TeacherLectures> data) {
        super(R.layout.item_fameous_teacher_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherLectures item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author, item.getTeacher_name())
                .setText(R.id.tv_time, TimeUtils.getShortTime(item.getCtime()));
        String icon = item.getIcon_path();
        // A non-empty icon path goes through ImageFormat.formatUrl and loads as a circle.
        // Otherwise the default_item_icon mipmap is loaded, so a recycled row never keeps the
        // previous item's picture.
        if (!TextUtils.isEmpty(icon)) {
            String url = ImageFormat.formatUrl(icon);
            ImageManager.getInstance().loadGlideCircle(mContext, url, helper.getView(R.id.iv_img));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, helper.getView(R.id.iv_img));
        }
        RatingBarView ratingBar = helper.getView(R.id.ratingBar);
        // The star count comes straight from the item, and RatingBarView decides how it is drawn.
        ratingBar.setStar(item.getStars());
    }
}
