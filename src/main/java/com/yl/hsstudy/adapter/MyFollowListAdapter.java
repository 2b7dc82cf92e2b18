/*
 * Binds FollowBean items to follow-list rows with a name, a signature, a round avatar and three
 * action buttons. The adapter performs none of the actions itself: each button forwards its row's
 * convert view, holder and position to the OnMyFollowClickListener. The caller can then drop a row
 * with removeItem. The listener is looked up on every click, so registering it after the list is
 * shown still works.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.FollowBean;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 功能: 我的关注
 */

public class MyFollowListAdapter extends CommonAdapter<FollowBean> {

    /**
     * Null until setOnMyFollowClickListener is called; button taps are ignored while it is null.
     */
    protected OnMyFollowClickListener mOnMyFollowClickListener;

    public MyFollowListAdapter(Context context, List<FollowBean> datas) {
        super(context, R.layout.item_my_follow, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, FollowBean followBean, final int position) {
        holder.setText(R.id.tv_name, followBean.getName());
        holder.setText(R.id.content, followBean.getSign());

        // An empty pic_url uses the default head resource; otherwise the URL is passed through
        // ImageFormat.formatUrl before loading.
        if (!TextUtils.isEmpty(followBean.getPic_url())) {
            ImageManager.getInstance().loadCircleImage(mContext,
                    ImageFormat.formatUrl(followBean.getPic_url()),
                    holder.getView(R.id.iv_head));
        } else {
            ImageManager.getInstance().loadCircleImage(mContext,
                    R.mipmap.icon_default_man_head,
                    holder.getView(R.id.iv_head));
        }

        // Each of the three handlers reports the position captured at this bind, not the holder's
        // current adapter position.
        holder.getView(R.id.privite_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyFollowClickListener != null) {
                    mOnMyFollowClickListener.onEmailClick(holder.getConvertView(), holder, position);
                }
            }
        });
        holder.getView(R.id.push_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyFollowClickListener != null) {
                    mOnMyFollowClickListener.onPushBlackClick(holder.getConvertView(), holder, position);
                }
            }
        });
        holder.getView(R.id.cancle_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyFollowClickListener != null) {
                    mOnMyFollowClickListener.onCancleFollowClick(holder.getConvertView(), holder, position);
                }
            }
        });
    }

    public void setOnMyFollowClickListener(OnMyFollowClickListener onMyFollowClickListener) {
        this.mOnMyFollowClickListener = onMyFollowClickListener;
    }

    /**
     * Removes the item from the list that CommonAdapter shares with the caller, then rebinds every
     * row, which also refreshes the positions captured by the button handlers. An index outside
     * the list makes List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public interface OnMyFollowClickListener {
        /**
         * 私信的点击事件回调
         */
        void onEmailClick(View view, RecyclerView.ViewHolder viewHolder, int position);

        /**
         * 屏蔽的点击事件回调
         */
        void onPushBlackClick(View view, RecyclerView.ViewHolder viewHolder, int position);

        /**
         * 取消关注点击事件回调
         */
        void onCancleFollowClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }
}
