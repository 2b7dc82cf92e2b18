/*
 * Binds VIP package rows in a list and keeps track of one highlighted row. A full bind through
 * convert fills in the title with the price in a colored HTML span, the description, a button
 * label of "续费" or "开通" chosen by setVip, and a background color taken from mSelectedPosition.
 * Tapping a row or its button calls changeBg, which moves the selection and asks for rebinds with
 * a payload. Those rebinds only repaint backgrounds. The button also passes its position to the
 * item click listener. Call setVip before binding so that the labels match.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.VipPackage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VipPackageAdapter extends CommonAdapter<VipPackage> {
    /**
     * -1 means no row is selected yet, and changeBg then skips refreshing the old row.
     */
    private int mSelectedPosition = -1;
    private boolean isVip = false;

    public VipPackageAdapter(Context context, List<VipPackage> datas) {
        super(context, R.layout.item_vip_package, datas);
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        // A bind without payloads goes through convert as a full bind. Any payload, such as the
        // "changeBg" tag, only updates the background color.
        if (payloads == null || payloads.size() == 0 ) {
            super.onBindViewHolder(holder, position);
            return;
        }
        if (position == mSelectedPosition) {
            holder.itemView.setBackgroundColor(0xFFFBEFD9);
        }else {
            holder.itemView.setBackgroundColor(0xFFFFFFFF);
        }
    }

    @Override
    protected void convert(final ViewHolder holder, VipPackage vipPackage, final int position) {
        TextView textView = holder.getView(R.id.tv_package_price);
        textView.setText(
                Html.fromHtml(vipPackage.getGoods_title()+"<font color='#D6Ae52'>"+vipPackage.getGoods_price()+"</font>元"));
        holder.setText(R.id.tv_desc,vipPackage.getPromotion_desc());
if (isVip){
    holder.setText(R.id.btn_buy,"续费");
}else {
    holder.setText(R.id.btn_buy,"开通");
}
        if (position == mSelectedPosition) {
            holder.itemView.setBackgroundColor(0xFFFBEFD9); //选中背景色
        }else {
            holder.itemView.setBackgroundColor(0xFFFFFFFF);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBg(position);
            }
        });

        holder.setOnClickListener(R.id.btn_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBg(position);
                if (mOnItemClickListener != null) {
                    // The listener receives a null view and a null holder, so handlers can use
                    // only the position.
                    mOnItemClickListener.onItemClick(null,null,position);
                }
            }
        });

    }

    /**
     * 点击item 改变颜色
     */
    private void changeBg(int position) {
        // Example: the selection is at 2 and row 5 is tapped. Row 5 and then row 2 are refreshed
        // with the payload, so only two rows repaint. Tapping the selected row again refreshes
        // that row twice.
        int old = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(mSelectedPosition, "changeBg");
        if (old != -1) {
            notifyItemChanged(old, "changeBg");
        }
    }
}
