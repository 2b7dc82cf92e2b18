/*
 * Binds NodeContent items to rows of the item_my_follow layout. convert sets nothing, so each row
 * shows the layout exactly as inflated, and the list only controls how many rows appear.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.NodeContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyCollectListAdapter extends CommonAdapter<NodeContent> {

    public MyCollectListAdapter(Context context, List<NodeContent> datas) {
        super(context, R.layout.item_my_follow, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NodeContent s, int position) {

    }
}
