/*
 * Binds each TaskComment to a row with the commenter's name, a short time, the text, an avatar, an
 * allow-transmit marker, a nested image grid and an optional video player. The image paths are
 * split from one string and given to a new TaskCommentImageAdapter attached to the row's own
 * RecyclerView, and the column count comes from the number of images. A video gets a lazily set up
 * GSY player tagged with this adapter's TAG and the row position.
 */
package com.yl.hsstudy.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.TaskComment;
import com.yl.hsstudy.bean.VideoInfo;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;
import com.yl.hsstudy.widget.video.SampleCoverVideo;

import java.util.List;

public class TaskCommentAdapter extends BaseQuickAdapter<TaskComment, BaseViewHolder> {

    public TaskCommentAdapter(List<TaskComment> data) {
        super(R.layout.item_task_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskComment item) {
        holder.setText(R.id.tv_name, item.getOperator_name())
                .setText(R.id.tv_time, TimeUtils.getShortTime(item.getCreate_time()))
                .setText(R.id.tv_content, item.getContent());

        String operatorPic = item.getOperator_pic();
        if (!TextUtils.isEmpty(operatorPic)) {
            ImageManager.getInstance().loadCircleImage(mContext,
                    ImageFormat.formatUrl(operatorPic),
                    holder.getView(R.id.iv_avatar));
        } else {
            // Without an avatar, default_item_icon replaces whatever image the recycled view held.
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.iv_avatar));
        }
        // tv_allow is shown only when allow_transmit is exactly "1".
        holder.setVisible(R.id.tv_allow, "1".equals(item.getAllow_transmit()));

        // image
        RecyclerView rvImage = holder.getView(R.id.rv_image);
        String path = item.getPath();
        if (TextUtils.isEmpty(path)) {
            rvImage.setVisibility(View.GONE);
        } else {
            // A non-empty path can still split into no images, and that case is handled like an
            // empty path.
            List<String> imageList = ImageFormat.split(path);
            int size = imageList.size();
            if (size == 0) {
                rvImage.setVisibility(View.GONE);
            } else {
                rvImage.setVisibility(View.VISIBLE);
                // One image uses a single column; 2 or 4 images use a 2-column grid, so 4 becomes
                // 2x2; every other count uses 3 columns, so 5 images fill a row of 3 and then a
                // row of 2.
                if (size == 1) {
                    rvImage.setLayoutManager(new LinearLayoutManager(mContext));
                } else if (size == 2 || size == 4) {
                    rvImage.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                // A new nested adapter and layout manager are created on every bind, replacing
                // whatever the recycled row held.
                TaskCommentImageAdapter adapter = new TaskCommentImageAdapter(imageList);
                adapter.bindToRecyclerView(rvImage);
            }
        }

        // video
        SampleCoverVideo videoView = holder.getView(R.id.video);
        VideoInfo videoInfo = item.getVideo_path();
        if (videoInfo == null) {
            videoView.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.VISIBLE);
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Lazy setup defers preparing the player; the play tag and play position tie a playing
            // video to this adapter and row, and touch gestures on the inline player are turned
            // off.
            gsyVideoOption
                    .setIsTouchWiget(false)
                    .setUrl(videoInfo.getOrigUrl())
                    .setSetUpLazy(true)
                    .setVideoTitle(videoInfo.getVideoName())
                    .setCacheWithPlay(true)
                    .setAutoFullWithSize(true)
                    .setPlayTag(TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(holder.getAdapterPosition())
                    .build(videoView);

        }
    }
}
