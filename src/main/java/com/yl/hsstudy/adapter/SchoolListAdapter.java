/*
 * Lists School entries with a name, an icon and a binding status. A bound school shows bind_layout
 * with the bound label, and an unbound one shows the bind button with the unbound label. Only the
 * bind button reports clicks, which it passes to the item click listener with the holder and the
 * position from bind time.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SchoolListAdapter extends CommonAdapter<School> {

    public SchoolListAdapter(Context context, List<School> data) {
        super(context, R.layout.item_schoollist, data);
    }

    @Override
    protected void convert(final ViewHolder holder, School data, final int position) {
        holder.setText(R.id.title,data.getName());
        // Each branch sets both views explicitly, so a recycled row never keeps the visibility
        // left by the other state.
        if(data.isBindSchool()){
            holder.getView(R.id.bind_btn).setVisibility(View.GONE);
            holder.getView(R.id.bind_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.status,"已绑定信息");
        }else {
            holder.getView(R.id.bind_btn).setVisibility(View.VISIBLE);
            holder.getView(R.id.bind_layout).setVisibility(View.GONE);
            holder.setText(R.id.status,"未绑定信息");
        }
        // getIcon must not return null. An empty icon uses the bundled default; any other value is
        // appended to the base URL.
        if(!data.getIcon().isEmpty()){
            ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl()+ data.getIcon(), holder.getView(R.id.iv_pic));
        }else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.iv_pic));
        }
        holder.getView(R.id.bind_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

}
