/*
 * Shows each CourseType as a card built from the first CourseCategory in its list: its name,
 * intro, tag and a thumbnail.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.CourseCategory;
import com.yl.hsstudy.bean.CourseType;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CourseCategoryAdapter extends CommonAdapter<CourseType> {

    /**
     * Each row inflates item_course_category; the items are CourseType, and each card takes its
     * content from a CourseCategory inside it.
     */
    public CourseCategoryAdapter(Context context, List<CourseType> datas) {
        super(context, R.layout.item_course_category, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CourseType courseType, int position) {
        // The list must be non-null and non-empty, because get(0) throws on an empty list;
        // categories after the first are not shown.
        List<CourseCategory> categoryList = courseType.getList();
        CourseCategory category = categoryList.get(0);

        holder.setText(R.id.tv_name, category.getName());
        holder.setText(R.id.tv_content,category.getIntro());
        holder.setText(R.id.tv_tag,category.getTag());

        String url = category.getPics();
        // pics is relative and gets the base URL in front. With an empty value the default icon is
        // shown.
        if(!TextUtils.isEmpty(url)) {
            ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl()+url, holder.getView(R.id.iv_thumbnail));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.iv_thumbnail));
        }
    }
}
