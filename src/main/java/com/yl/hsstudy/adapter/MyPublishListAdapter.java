/*
 * Binds Activities items to rows of the item_my_follow layout. convert sets nothing, so rows
 * appear exactly as inflated and only the list size affects what is shown.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Activities;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyPublishListAdapter extends CommonAdapter<Activities> {

    public MyPublishListAdapter(Context context, List<Activities> datas) {
        super(context, R.layout.item_my_follow, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Activities s, int position) {

    }
}
