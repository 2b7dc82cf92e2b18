/*
 * Binds SimpleStudent items into rows that show the student's name and an avatar. The avatar URL
 * is the server base URL from Constant with the student's pic_url appended.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SimpleStudent;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PlayroomStudentAdapter extends CommonAdapter<SimpleStudent> {
  public PlayroomStudentAdapter(Context context, List<SimpleStudent> datas) {
    super(context, R.layout.item_playroom_student, datas);
  }

  @Override
  protected void convert(ViewHolder holder, SimpleStudent data, int position) {
    // pic_url is appended directly after Constant.getBaseUrl() with no separator added, so it must
    // be a path relative to that base.
    ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl()+data.getPic_url(),
            holder.getView(R.id.iv_student_avatar));
    holder.setText(R.id.tv_student_name, data.getName());
  }
}
