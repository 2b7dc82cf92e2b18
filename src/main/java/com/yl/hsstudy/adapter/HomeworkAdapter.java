/*
 * Shows a homework feed in which each NodeContent picks one of three row layouts by asking its own
 * style predicates: no image, one large image, or up to three thumbnails. All three delegates draw
 * the shared top part through drawTop. That part fills author, time, text, subject, avatar and a
 * status area that depends on the user's role. Image rows then load their pictures. A bind that
 * carries payloads redraws only the top part, so a status change can be refreshed without
 * reloading the images.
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
 * 作业
 */
public class HomeworkAdapter extends MultiItemTypeAdapter<NodeContent> {
    public HomeworkAdapter(Context context, List<NodeContent> data) {
        super(context, data);
        // Registers the three row types once, in the constructor, before any bind can ask for a
        // view type.
        addItemType();
    }

    private void addItemType() {
        addItemViewDelegate(new NoImageItem(R.layout.item_hwork_no_image));
        addItemViewDelegate(new OneImageItem(R.layout.item_hwork_one_image));
        addItemViewDelegate(new MultipleImageItem(R.layout.item_hwork_multiple_image));
    }

    class NoImageItem extends MyItemViewDelegate<NodeContent> {

        private NoImageItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isNoImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, final NodeContent entity, int position) {
            drawTop(holder, entity);
        }

    }


    class OneImageItem extends MyItemViewDelegate<NodeContent> {

        private OneImageItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isOneImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, final NodeContent entity, int position) {
            drawTop(holder, entity);
            // Only the first picture is shown, and it is read without a check, so this layout
            // needs getPics() to hold at least one entry.
            ImageManager.getInstance().loadImage(mContext, entity.getPics().get(0), holder.getView(R.id.iv_big));

        }

    }

    class MultipleImageItem extends MyItemViewDelegate<NodeContent> {

        private MultipleImageItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isMultipleImageStyle();
        }

        @Override
        public void convert(ViewHolder holder, final NodeContent entity, int position) {
            drawTop(holder, entity);
            // dropImages reads indexes 0 and 1 unconditionally, so this layout depends on
            // isMultipleImageStyle meaning two or more pictures.
            dropImages(holder, entity.getPics());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind through the base adapter, which picks the
        // delegate and loads the images. A non-empty list only reruns drawTop on the current item
        // and leaves the loaded images as they are.
        if (payloads.size()==0){
            super.onBindViewHolder(holder,position);
        }else {
            drawTop(holder,mDatas.get(position));
        }
    }

    private void drawTop(ViewHolder holder, NodeContent entity) {
        holder.setText(R.id.tv_author, entity.getZhname())
                .setText(R.id.tv_time, DateUtil.str2Str(entity.getOperate_time(), "MM-dd HH:mm"));
        String content = entity.getShowContent();
        // Hiding the text lets a row without content collapse; both branches set visibility
        // because rows are recycled.
        if (TextUtils.isEmpty(content)) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true);
            holder.setText(R.id.tv_content, content);
        }
        holder.setText(R.id.tv_object, entity.getSubject_name());
        TextView statusText = holder.getView(R.id.tv_status);
        final ImageView statusImg = holder.getView(R.id.iv_status);

        // The listener is attached on every bind, even when the icon ends up hidden. It opens
        // SubmitHomeWorkActivity with the title, id and contents under the keys String1, String2
        // and String3, and the receiving screen reads them by those keys.
        statusImg.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SubmitHomeWorkActivity.class);
            intent.putExtra("String1", entity.getTitle());  //标题
            intent.putExtra("String2", entity.getId());
            intent.putExtra("String3", entity.getContents());
            mContext.startActivity(intent);
        });

        // Teachers see a submission ratio; students and parents see either the submit icon or a
        // review status.
        if (Config.getInstance().isTeacher()) {  //老师端
            statusImg.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);

            String submit = entity.getSum();   //所有布置作业总人数
            String unSubmit = entity.getUnsubmit(); //布置作业未提交人数

            // The submitted count is the total minus the unsubmitted count, both parsed from
            // strings, so each must be numeric or Integer.valueOf throws. For example, sum "30"
            // and unsubmit "5" show an orange 25 followed by /30 and the submitted suffix.
            statusText.setText(Html.fromHtml("<font width = 'auto' color='#FF7428'>"
                    + (Integer.valueOf(submit)-Integer.valueOf(unSubmit)) + "</font>/" + submit + "提交"));

        } else {  //学生|家长端
            int isComplete = entity.getIs_submit(); //完成状态
            String status = entity.getStatus();   //作业的点评状态 0：表示未点评，1：表示已点评

            // Any positive is_submit counts as done. Zero or below shows the submit icon and hides
            // the text. Only status "1" counts as reviewed; any other value, null included, shows
            // the waiting label.
            if (isComplete > 0) {     //学生已完成作业
                statusImg.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);

                if ("1".equals(status)) {   //作业已被评价
                    statusText.setTextColor(mContext.getResources().getColor(R.color.blue));
                    statusText.setText("查看点评");
                } else {         //作业未被评价
                    statusText.setTextColor(mContext.getResources().getColor(R.color.right));
                    statusText.setText("待点评");
                }
            } else {                  //学生未完成作业
                statusImg.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                statusText.setTextColor(mContext.getResources().getColor(R.color.theme_color));

            }
        }

        ImageView head = holder.getView(R.id.iv_avatar);
        ImageManager.getInstance().loadCircleImage(mContext, entity.getPic_url(), head);
    }

    /**
     * 显示两张及以上的图片
     *
     * @param holder
     * @param images
     */
    private void dropImages(ViewHolder holder, List<String> images) {
        // Indexes 0 and 1 are read without a check, so the list needs at least two paths.
        int count = images.size();
        ImageView left = holder.getView(R.id.iv_left);
        ImageView center = holder.getView(R.id.iv_center);
        ImageView right = holder.getView(R.id.iv_right);

        ImageManager.getInstance().loadImage(mContext, images.get(0), left);
        ImageManager.getInstance().loadImage(mContext, images.get(1), center);
        if (count == 2) {
            // INVISIBLE keeps the third slot's space in the layout, unlike GONE.
            right.setVisibility(View.INVISIBLE);
        } else {
            right.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, images.get(2), right);
        }
        // Beyond three pictures an overlay shows the total count. For example, five paths show the
        // first three thumbnails plus "5", and tapping the overlay previews the whole list from
        // index 0.
        if (count > 3) {
            holder.setVisible(R.id.ll_image_count, true).setText(R.id.tv_image_count, count + "")
                    .setOnClickListener(R.id.ll_image_count,
                            v -> JumpUtils.gotoPreviewImageActivity(mContext, images, null, 0));
        } else {
            holder.setVisible(R.id.ll_image_count, false);
        }
    }
}
