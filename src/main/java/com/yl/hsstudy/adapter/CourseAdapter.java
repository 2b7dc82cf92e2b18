/*
 * Fills one timetable cell per Course with its subject name, adding the class name on a second
 * line when the user's getDefaultDouble value is "t".
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Course;
import com.yl.hsstudy.bean.User;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CourseAdapter extends CommonAdapter<Course> {

    public CourseAdapter(Context context, List<Course> datas) {
        super(context, R.layout.item_course_noon, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Course course, int position) {
        TextView tvText = holder.getView(R.id.tv_text);
        // A null course or empty subject name shows blank text.
        tvText.setText("");
        if(course != null){
            String subName = course.getSubject_name();
            if(!TextUtils.isEmpty(subName)){
                String className = course.getClass_name();
                // For example, subject "Math" and class "3" with the value "t" give "Math\n(3)".
                // With any other value, or with an empty class name, only "Math" is shown.
                if("t".equals(User.get().getDefaultDouble()) && !TextUtils.isEmpty(className)){
                    tvText.setText(subName + "\n(" + className + ")");
                }else{
                    tvText.setText(subName);
                }
            }
        }
    }
}
