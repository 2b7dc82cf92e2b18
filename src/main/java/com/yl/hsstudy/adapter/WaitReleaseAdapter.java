/*
 * Reuses NodeContentAdapter's rows for content waiting to be released. The bottom bar is replaced
 * with the author name plus a friendly time, and the menu, the operation bar and the like list are
 * hidden. setListener is overridden with an empty body, so this class adds no click handling to
 * these rows.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.utils.DateUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WaitReleaseAdapter extends NodeContentAdapter {

    public WaitReleaseAdapter(Context context, List<NodeContent> data) {
        super(context, data);
        addItemType();
    }

    @Override
    protected void drawBottom(ViewHolder holder, NodeContent item) {
        holder.setText(R.id.tv_author, item.getZhname()  +"　　"+ DateUtil.getFriendlyTime(item.getOperate_time()))
                .setVisible(R.id.iv_menu,false)
                .setVisible(R.id.ll_operation,false)
                .setVisible(R.id.tv_like_people,false);
    }


    @Override
    protected void setListener(final ViewHolder holder, final int position) {

    }
}
