/*
 * Binds Child items to item_child rows showing the student name, a "school-class" line and a head
 * picture.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyChildrenListAdapter extends CommonAdapter<Child> {
    public MyChildrenListAdapter(Context context, List<Child> datas) {
        super(context, R.layout.item_child, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Child child, int position) {
        holder.setText(R.id.tv_student_name, child.getS_name());

        // The two names are joined with a hyphen, so school "A" and class "3" give "A-3"; a null
        // part becomes the text "null" through string concatenation.
        holder.setText(R.id.school_class, child.getSchool_name() + "-" + child.getClass_name());

        // A picture path that is present is prefixed with the base URL and drawn round. Without
        // one, the default icon is loaded through loadImage rather than the circle variant.
        if (!TextUtils.isEmpty(child.getS_pic())) {
            ImageView iv = holder.getView(R.id.tv_student_head);
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() +
                    child.getS_pic(), iv);
        } else {
            ImageView iv = holder.getView(R.id.tv_student_head);
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, iv);
        }
    }
}
