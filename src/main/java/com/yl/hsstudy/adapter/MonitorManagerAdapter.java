/*
 * Shows monitor items grouped under sticky category headers. onBindViewHolder fills in the
 * location, the opening time and a camera thumbnail, then shows either a switch or a status label
 * depending on the role reported by Config. Taps are not handled here; they are forwarded as
 * positions to the MonitorListener given to the constructor. A row tap calls open, and a
 * director's switch toggle calls setOnOff. Grouping comes from getHeaderId, so items of one
 * category must sit next to each other in the list to share a header.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.MonitorItem;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

public class MonitorManagerAdapter extends RecyclerView.Adapter<MonitorManagerAdapter.VH> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public interface MonitorListener {
        /**
         * 设置监控开关
         */
        void setOnOff(int position);

        /**
         * 打开监控
         */
        void open(int position);
    }

    private Context mContext;

    /**
     * The caller's list is stored without copying. getItemCount and every bind method read it
     * directly, so a change to the list needs a notify call before it shows.
     */
    private List<MonitorItem> mDataList;

    private MonitorListener mMonitorListener;

    public MonitorManagerAdapter(Context context, List<MonitorItem> dataList, MonitorListener monitorListener) {
        mContext = context;
        mDataList = dataList;
        mMonitorListener = monitorListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        MonitorItem monitorItem = mDataList.get(position);

        String location = monitorItem.getTitle();
        // An empty title or opening time hides its TextView with GONE instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(location)) {
            holder.mTvLocation.setVisibility(View.GONE);
        } else {
            holder.mTvLocation.setVisibility(View.VISIBLE);
            holder.mTvLocation.setText(location);
        }

        String openTimeStr = monitorItem.getOpenTimeStr();
        if (TextUtils.isEmpty(openTimeStr)) {
            holder.mTvOpenTime.setVisibility(View.GONE);
        } else {
            holder.mTvOpenTime.setVisibility(View.VISIBLE);
            holder.mTvOpenTime.setText("开放时间：" + openTimeStr);
        }

        // 加载缩略图
        ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + monitorItem.getCamera_pic(), R.mipmap.monitor_bg, holder.mIvThumbnail);

        if (Config.getInstance().isDirector()) {
            // 园长角色，显示开关按钮，不显示状态
            holder.mSwitchButton.setVisibility(View.VISIBLE);
            holder.mTvStatus.setVisibility(View.GONE);

            // The listener is replaced before setChecked so that a recycled switch never keeps
            // another row's listener. If setChecked reports the model's own value, isChecked
            // equals isOn and setOnOff is skipped, so only a real change away from the model is
            // forwarded.
            holder.mSwitchButton.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked != monitorItem.isOn()) {
                    mMonitorListener.setOnOff(position);
                }
            });
            holder.mSwitchButton.setChecked(monitorItem.isOn());
        } else {
            // 园长之外，不显示开关按钮，显示状态
            holder.mSwitchButton.setVisibility(View.GONE);
            holder.mTvStatus.setVisibility(View.VISIBLE);

            String status = monitorItem.getStatus();
            // Only "正常" (shown as is) and "停用" (shown as "关闭") set the label.
            if ("正常".equals(status)) {
                holder.mTvStatus.setText(status);
            } else {
                if ("停用".equals(status)) {
                    holder.mTvStatus.setText("关闭");
                }
            }
        }

        // The position captured at bind time is passed straight to open.
        holder.itemView.setOnClickListener(v -> mMonitorListener.open(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose categories have equal hash codes get the same header id. The header library
        // draws one header for each run of adjacent equal ids, so categories A, A, B give two
        // headers.
        return mDataList.get(position).getCategory().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header layout's root must be a TextView, because onBindHeaderViewHolder casts
        // itemView to one. The empty anonymous subclass exists because RecyclerView.ViewHolder is
        // abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor_header, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDataList.get(position).getCategory());
    }

    static class VH extends RecyclerView.ViewHolder {

        ImageView mIvThumbnail;
        SwitchButton mSwitchButton;
        TextView mTvLocation;
        TextView mTvStatus;
        TextView mTvOpenTime;

        private VH(View itemView) {
            super(itemView);
            // Fills the five view fields through MonitorManagerAdapter$VH_ViewBinding, which
            // throws if any of them is missing from item_monitor.
            ButterKnife.bind(this, itemView);
        }
    }
}
