/*
 * Shows local videos after a fixed add tile, so adapter position p shows data item p - 1 and
 * position 0 is the add tile. onBindViewHolder replaces CommonAdapter's binding completely, which
 * is why convert is empty. mCurrentPosition marks the highlighted adapter position, and clicks
 * reach mOnItemClickListener with the data index.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.LocalVideo;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VideoAdapter extends CommonAdapter<LocalVideo> {

    @Override
    public int getItemCount() {
        // The extra slot is the add tile, so an empty list still shows one item.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) { // 两个类型 相同返回 0
        // One view type for every position, because the add tile and the video tiles share
        // item_video.
        return 0;
    }

    /**
     * An adapter position, not a data index: 1 means the first video. selectFirst resets it there
     * and rebinds all rows.
     */
    private int mCurrentPosition = 1;

    public void selectFirst() {
        mCurrentPosition = 1;
        notifyDataSetChanged();
    }

    public VideoAdapter(Context context, List<LocalVideo> datas) {
        super(context, R.layout.item_video, datas);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TextView tvDuration = holder.getView(R.id.tv_duration);
        if (position == 0) {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.add_media, holder.getView(R.id.iv_thumbnail));
            tvDuration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    // The add tile reports index -1, which tells listeners apart a request to add
                    // from a chosen video.
                    mOnItemClickListener.onItemClick(view, null, position-1);
                }
            });
        } else {
            // For example, adapter position 3 reads mDatas.get(2).
            final LocalVideo item = mDatas.get(position - 1);
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(DateUtil.millis2time(item.getDuration()));
            // The selected state on the duration label is what marks the highlighted video.
            tvDuration.setSelected(mCurrentPosition == position);
            ImageManager.getInstance().loadImage(mContext, item.getPath(), holder.getView(R.id.iv_thumbnail));
            holder.itemView.setOnClickListener(view -> {
                // Both the clicked row and the previous one are queued for rebinding before
                // mCurrentPosition changes. When they rebind, the old row clears its highlight and
                // the new one gains it. For example, with 1 selected, tapping 3 rebinds rows 3 and
                // 1.
                notifyItemChanged(position);
                notifyItemChanged(mCurrentPosition);
                mCurrentPosition = position;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, null, position-1);
                }
            });
        }
    }

    /**
     * Left empty because onBindViewHolder above does all the binding.
     */
    @Override
    protected void convert(ViewHolder holder, LocalVideo wrapLocalVideo, int position) {}
}
