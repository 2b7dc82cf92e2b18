/*
 * Shows each Child's s_name as a single text row and passes row taps on to the adapter's item
 * click listener.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Child;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParentSpinnerAdapter extends CommonAdapter<Child> {
  public ParentSpinnerAdapter(Context context, List<Child> datas) {
    super(context, R.layout.item_string, datas);
  }

  @Override
  protected void convert(ViewHolder holder, final Child child,final int position) {
    holder.setText(R.id.txt, child.getS_name());
    // The listener covers the whole row and passes a null holder with the position from bind time,
    // so receivers can rely only on the position argument.
    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnItemClickListener != null)
          mOnItemClickListener.onItemClick(v, null, position);
      }
    });
  }
}
