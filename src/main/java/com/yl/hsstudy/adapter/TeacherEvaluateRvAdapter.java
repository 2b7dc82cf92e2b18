/*
 * Renders PlayRoom entries as rows showing the room name, creation time and an opening window
 * written as "start ~ end". The background image comes from the server base URL joined with the
 * room's icon path. If the path is empty, a bundled default icon is used instead.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.PlayRoom;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeacherEvaluateRvAdapter extends CommonAdapter<PlayRoom> {

    public TeacherEvaluateRvAdapter(Context context, List<PlayRoom> datas) {
        super(context, R.layout.list_cell_playroom, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PlayRoom playRoom, int position) {
        holder.setText(R.id.tv_roomName, playRoom.getRoom_name())
        .setText(R.id.tv_date, playRoom.getCtime())
        .setText(R.id.tv_desc, "开放时间：" + playRoom.getStart_time() + " ~ " + playRoom.getEnd_time());
        String icon = playRoom.getIcon();
        // TextUtils.isEmpty treats null and "" alike. Loading the default explicitly keeps a
        // recycled row from showing the previous room's picture.
        if (!TextUtils.isEmpty(icon)) {
            String url = Constant.getBaseUrl() + icon;
            ImageView view = holder.getView(R.id.iv_roomBg);
            ImageManager.getInstance().loadImage(mContext, url, view);
        } else {
            ImageView view = holder.getView(R.id.iv_roomBg);
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, view);
        }
    }
}
