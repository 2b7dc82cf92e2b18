/*
 * Shows each School's name as one text row, with no click handling of its own beyond what
 * CommonAdapter provides.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.School;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SchoolAdapter extends CommonAdapter<School> {
  public SchoolAdapter(Context context, List<School> datas) {
    super(context, R.layout.item_school, datas);
  }

  @Override
  protected void convert(ViewHolder holder, School data, int position) {
    holder.setText(R.id.tv_name, data.getName());
  }
}
