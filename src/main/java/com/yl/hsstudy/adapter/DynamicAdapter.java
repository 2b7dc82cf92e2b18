/*
 * Lists homework posts with a layout that depends on how many pictures a post has: none, one, or
 * several. Each row's delegate is chosen by the matching style test on NodeContent, and every
 * delegate first draws the shared top area through drawTop, then adds its pictures. A bind with
 * payloads redraws only that top area, without reloading images. The top area differs by role:
 * teachers see a submitted count, while others see a review status or a button that opens the
 * submission screen.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.activity.SubmitHomeWorkActivity;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.widget.MyItemViewDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 动态 adapter
 */
public class DynamicAdapter extends MultiItemTypeAdapter<NodeContent> {
    public DynamicAdapter(Context context, List<NodeContent> data) {
        super(context, data);
        // The three delegates are registered in the constructor, so they exist before the first
        // bind.
        addItemType();
    }

    private void addItemType() {
        addItemViewDelegate(new NoImageItem(R.layout.item_hwork_no_image));
        addItemViewDelegate(new OneImageItem(R.layout.item_hwork_one_image));
        addItemViewDelegate(new MultipleImageItem(R.layout.item_hwork_multiple_image));
    }


    // 有 payload 时只刷新顶部信息
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, handed to the delegate chosen for the row; any
        // payload, whatever it holds, triggers only drawTop.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            drawTop(holder, mDatas.get(position));
        }
    }


    private void drawTop(ViewHolder holder, final NodeContent node) {
        holder.setText(R.id.tv_author, node.getZhname())
                .setText(R.id.tv_time, DateUtil.str2Str(node.getOperate_time(), "MM-dd HH:mm"));
        String content = node.getShowContent();
        if (TextUtils.isEmpty(content)) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true);
            holder.setText(R.id.tv_content, content);
        }

        holder.setText(R.id.tv_object, node.getSubject_name());

        TextView tvStatus = holder.getView(R.id.tv_status);
        ImageView imStatus = holder.getView(R.id.iv_status);
        // The listener is set on every bind, even when the button ends up hidden, and passes the
        // post's title, id and contents under the String1 to String3 extras.
        imStatus.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SubmitHomeWorkActivity.class);
            intent.putExtra("String1", node.getTitle());  // 作业标题
            intent.putExtra("String2", node.getId());  // 作业id
            intent.putExtra("String3", node.getContents());  // 作业内容
            mContext.startActivity(intent);
        });
        if (Config.getInstance().isTeacher()) {
            imStatus.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            String total = node.getSum();
            String unSubmit = node.getUnsubmit();
            // The submitted count is the total minus the unsubmitted: with sum "30" and unsubmit
            // "4" the text reads 26/30提交, with 26 in orange. Both fields must hold integer
            // strings, because Integer.valueOf throws NumberFormatException otherwise.
            int count = Integer.valueOf(total) - Integer.valueOf(unSubmit);
            String statusStr = "<font width = 'auto' color='#FF7428'>" + count + "</font>" + "/" + total + "提交";
            tvStatus.setText(Html.fromHtml(statusStr));
        } else {
            int submitCount = node.getIs_submit();
            String statusClient = node.getStatus();
            // For a non-teacher, an is_submit above zero means work was handed in, and status "1"
            // means it has been reviewed. With nothing submitted, the submit button shows instead
            // of the text.
            if (submitCount > 0) {
                imStatus.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                String statusStr;
                if ("1".equals(statusClient)) {
                    statusStr = "查看点评";
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
                } else {
                    statusStr = "待点评";
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.right));
                }
                tvStatus.setText(statusStr);
            } else {
                imStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            }
        }
        ImageManager.getInstance().loadCircleImage(mContext, node.getPic_url(), holder.getView(R.id.iv_avatar));
    }

    class NoImageItem extends MyItemViewDelegate<NodeContent> {

        private NoImageItem(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isNoImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, final NodeContent node, int position) {
            drawTop(holder, node);
        }
    }

    class OneImageItem extends MyItemViewDelegate<NodeContent> {

        private OneImageItem(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isOneImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, final NodeContent node, int position) {
            drawTop(holder, node);

            // This delegate reads the first picture, so its posts need at least one entry in
            // getPics.
            ImageManager.getInstance().loadImage(mContext, node.getPics().get(0), holder.getView(R.id.iv_big));
        }
    }

    class MultipleImageItem extends MyItemViewDelegate<NodeContent> {

        private MultipleImageItem(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isMultipleImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, final NodeContent node, int position) {
            drawTop(holder, node);
            dropImages(holder, node.getPics());
        }
    }

    /**
     * Fills up to three thumbnails from the list. It reads indexes 0 and 1 unconditionally, so the
     * list needs at least two entries.
     */
    private void dropImages(ViewHolder holder, List<String> images) {
        int size = images.size();

        ImageView ivLeft = holder.getView(R.id.iv_left);
        ImageView ivCenter = holder.getView(R.id.iv_center);
        ImageView ivRight = holder.getView(R.id.iv_right);
        ImageManager.getInstance().loadImage(mContext, images.get(0), ivLeft);
        ImageManager.getInstance().loadImage(mContext, images.get(1), ivCenter);
        if (size == 2) {
            // INVISIBLE keeps the third slot's space in the layout while showing nothing.
            ivRight.setVisibility(View.INVISIBLE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, images.get(2), ivRight);
        }
        // With more than three pictures, a badge shows the total and opens the full list in the
        // previewer from the first picture; for example, five pictures show the first three plus a
        // badge reading 5.
        if (size > 3) {
            holder.setVisible(R.id.ll_image_count, true)
                    .setText(R.id.tv_image_count, size + "")
                    .setOnClickListener(R.id.ll_image_count, v -> {
                        JumpUtils.gotoPreviewImageActivity(mContext, images, null, 0);
                    });
        } else {
            holder.setVisible(R.id.ll_image_count, false);
        }
    }
}
