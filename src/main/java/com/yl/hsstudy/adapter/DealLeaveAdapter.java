/*
 * Shows the people chosen to handle a request as avatar rows, followed by one extra row that acts
 * as an add button. People can be removed in place, except those flagged by isBackSet, which show
 * the default marker instead of a delete button. Both the delete tap and the add tap reach the
 * inherited item click listener with a null holder, so the listener tells them apart by the
 * position it receives.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.DealPeople;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 加号处理 adapter
 */
public class DealLeaveAdapter extends CommonAdapter<DealPeople> {

    public DealLeaveAdapter(Context context, List<DealPeople> datas) {
        super(context, R.layout.item_deal_leave, datas);
    }

    @Override
    public int getItemCount() {
        // The extra row is the trailing add slot: with two people, positions 0 and 1 show them and
        // position 2 shows the add icon.
        return mDatas.size() + 1;
    }

    @Override
    protected void convert(ViewHolder holder, DealPeople dp, int position) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < mDatas.size()) {
            DealPeople dealPeople = mDatas.get(position);
            String picUrl = mDatas.get(position).getPic_url();
            boolean isDefaultOwner = dealPeople.isBackSet();
            holder.setVisible(R.id.tv_name, true);
            holder.setText(R.id.tv_name, dealPeople.getName());
            holder.setVisible(R.id.iv_default, isDefaultOwner);
            holder.setVisible(R.id.iv_right, true);
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + picUrl,
                    R.mipmap.icon_default_man_head, holder.getView(R.id.iv_image));
            // All rows share one view type, so a recycled view that last showed the add slot may
            // still carry the add click listener; clearing it here keeps avatar taps inert.
            holder.setOnClickListener(R.id.iv_image, null);

            holder.setVisible(R.id.iv_delete, isDefaultOwner == true ? false : true);
            // Removes the person at the position captured when the row was bound, redraws every
            // row, then tells the listener which index was removed.
            holder.setOnClickListener(R.id.iv_delete, v -> {
                mDatas.remove(position);
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });
        } else {
            ImageManager.getInstance().loadImage(mContext, Integer.valueOf(R.mipmap.handle_add),
                    holder.getView(R.id.iv_image));
            holder.setVisible(R.id.iv_default, false);
            holder.setVisible(R.id.iv_right, false);
            holder.setVisible(R.id.tv_name, false);
            holder.setVisible(R.id.iv_delete, false);

            holder.setOnClickListener(R.id.iv_image, v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, null, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
