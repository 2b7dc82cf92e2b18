/*
 * Renders a feed of node content in five row layouts: text only, one image, several images, video
 * and fun answer. Each layout is picked by a delegate whose isForViewType tests one style flag of
 * the item. Every delegate's convert draws the shared top text and the bottom author and like
 * area, then its own media, then wires its listeners through setListener. Each row has an
 * operation panel (ll_operation) that slides in or out by animating translationX, and
 * mCurrentShowOperationView tracks the open panel so that touching any row closes it. Partial
 * rebinds with a String payload update only the like area or the bottom bar, leaving media alone.
 */
package com.yl.hsstudy.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yl.gvideoplayer.CoverVideo;
import com.yl.gvideoplayer.GSCallBack;
import com.yl.hsstudy.App;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.bean.VideoPath;
import com.yl.hsstudy.mvp.activity.ThumbUpActivity;
import com.yl.hsstudy.utils.AppUtils;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.utils.T;
import com.yl.hsstudy.widget.MyItemViewDelegate;
import com.yl.hsstudy.widget.ShareDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NodeContentAdapter extends MultiItemTypeAdapter<NodeContent> {

    /**
     * The operation panel that last finished sliding in. It is set when that animation ends and
     * never cleared, so the hide methods check the panel's translation rather than this field
     * being null.
     */
    private View mCurrentShowOperationView = null;
    /**
     * A single rounded dark-gray background shared by every row's operation panel; its 3 dp corner
     * radius is converted to pixels using the context.
     */
    private PaintDrawable mOperationViewBg;

    public static final String TAG = "NodeContentAdapter2";

    /**
     * One builder is reused for every video row. Each bind sets the URL, title, position and
     * callback again before calling build.
     */
    private GSYVideoOptionBuilder mGSVideoOptionBuilder;

    public NodeContentAdapter(Context context, List<NodeContent> datas) {
        super(context, datas);
        mOperationViewBg = new PaintDrawable(Color.DKGRAY);
        mOperationViewBg.setCornerRadius(DisplayUtils.dip2px(context, 3));
        mGSVideoOptionBuilder = new GSYVideoOptionBuilder();
        addItemType();
    }

    protected void addItemType() {
        addItemViewDelegate(new NoImageItem(R.layout.item_node_content_no_image));
        addItemViewDelegate(new OneImageItem(R.layout.item_node_content_one_image));
        addItemViewDelegate(new MultipleImageItem(R.layout.item_node_content_three_image));
        addItemViewDelegate(new VideoItem(R.layout.item_node_content_video));
        addItemViewDelegate(new FunAnswerItem(R.layout.item_node_content_answer));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {

        // With no payloads the row gets a full bind through its delegate. With payloads, only the
        // first entry is read, and it is cast to String.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {

            NodeContent nodeContent = mDatas.get(position);

            String payload = (String) payloads.get(0);

            // A "like" payload refreshes only the like count and the likers line, then slides the
            // currently open panel away.
            if ("like".equals(payload)) {
                holder.setText(R.id.tv_like_count, nodeContent.getLickState());

                drawLikePeople(holder, nodeContent.getLikes_list(), nodeContent);

                hideOperation(mCurrentShowOperationView);
            } else {
                // Any other payload redraws the author line and the bottom bar but does not touch
                // images or video.
                drawBottom(holder, nodeContent);
            }


        }
    }

    /**
     * An empty display text sets tv_content invisible rather than showing empty text.
     */
    protected void drawTop(ViewHolder holder, NodeContent nc) {
        String showContent = nc.getShowContent();
        if (TextUtils.isEmpty(showContent)) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true)
                    .setText(R.id.tv_content, showContent);
        }

    }

    protected void drawBottom(ViewHolder holder, NodeContent nc) {

        drawAuthor(holder, nc);

        String type = nc.getType();

        // Items of these two types get no menu button and no likers line, and the like count and
        // panel background are left unchanged.
        if ("趣味答题".equals(type) || "趣味多图".equals(type)) {

            holder
                    .setVisible(R.id.iv_menu, false)
                    .setVisible(R.id.tv_like_people, false);
        } else {
            // All other types show the menu button and the like state text, and the shared rounded
            // background is applied to the operation panel.
            holder
                    .setVisible(R.id.iv_menu, true)
                    .setText(R.id.tv_like_count, nc.getLickState())
                    .getView(R.id.ll_operation).setBackground(mOperationViewBg);

            drawLikePeople(holder, nc.getLikes_list(), nc);
        }
    }


    protected void drawAuthor(ViewHolder holder, NodeContent nc) {
        // The author name and the operate time are joined by U+2000, a wide space, and the time is
        // reformatted with the pattern MM-dd HH:mm.
        holder.setText(R.id.tv_author, nc.getZhname() + "\u2000" + DateUtil.str2Str(nc.getOperate_time(), "MM-dd HH:mm"));
        String uuid = Config.getInstance().getUser().getUuid();
        String authorUuid = nc.getUuid();

        // Delete is shown only when the signed-in user's uuid is non-empty and equal to the
        // author's uuid. Otherwise it is GONE and takes no space.
        if (!TextUtils.isEmpty(uuid) && uuid.equals(authorUuid)) {
            holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        }
    }

    protected void drawLikePeople(ViewHolder holder, String likes, NodeContent nodeContent) {
        TextView view = holder.getView(R.id.tv_like_people);
        // An empty likes string hides the line; otherwise the names are shown after a heart.
        if (TextUtils.isEmpty(likes)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText("♥ " + likes);
            view.setOnClickListener(v -> {
                // The tapped item reaches ThumbUpActivity through the App instance; the Intent
                // itself carries no extras.
                App.getInstance().setNodeContent(nodeContent);
                Intent intent = new Intent(mContext, ThumbUpActivity.class);
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Expects at least two pictures, because the left and center views are always loaded from
     * indexes 0 and 1.
     */
    protected void dropImages(ViewHolder holder, List<String> allPics) {
        int picsCount = allPics.size();
        ImageView ivLeft = holder.getView(R.id.iv_left);
        ImageView ivCenter = holder.getView(R.id.iv_center);
        ImageView ivRight = holder.getView(R.id.iv_right);

        ImageManager.getInstance().loadImage(mContext, allPics.get(0), ivLeft);
        ImageManager.getInstance().loadImage(mContext, allPics.get(1), ivCenter);

        // With exactly two pictures the right slot is made INVISIBLE, so it still keeps its layout
        // space.
        if (picsCount == 2) {
            ivRight.setVisibility(View.INVISIBLE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, allPics.get(2), ivRight);
        }

        // With more than three pictures a count badge appears. For example, five pictures show the
        // first three plus a badge reading 5 that opens a preview of all five from index 0.
        // Otherwise the badge listener is cleared, so a reused row does not keep an earlier item's
        // preview.
        if (picsCount > 3) {
            holder.setVisible(R.id.ll_image_count, true)
                    .setText(R.id.tv_image_count, picsCount + "")
                    .setOnClickListener(R.id.ll_image_count,
                            v -> JumpUtils.gotoPreviewImageActivity(mContext, allPics, null, 0));
        } else {
            holder.setVisible(R.id.ll_image_count, false)
                    .setOnClickListener(R.id.ll_image_count, null);
        }
    }

    protected void setListener(ViewHolder holder, int position) {

        // Touching any row starts hiding the open panel. The touch listener returns
        // hideOperation's result, so the touch that closes a fully shown panel is consumed.
        holder.itemView.setOnTouchListener((v, event) -> hideOperation(mCurrentShowOperationView));

        // Video rows get no row click, which leaves taps to the player. Other rows report the
        // click and then snap the panel shut without animation.
        if (!mDatas.get(position).isVideoStyle()) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getConvertView(), holder, position);
                }
                fastHideOperation(mCurrentShowOperationView);
            });
        }

        // The menu button toggles this row's own panel, which need not be the one held in
        // mCurrentShowOperationView.
        holder.setOnClickListener(R.id.iv_menu, v -> operationViewToggle(holder.getView(R.id.ll_operation)));
        // Comment, like and delete share one listener that passes the tapped child view to
        // mOnItemClickListener, so the host tells them apart by view id. Only comment also snaps
        // the panel shut here.
        View.OnClickListener onClickListener = v -> {

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }

            switch (v.getId()) {
                case R.id.ll_comment:
                    fastHideOperation(mCurrentShowOperationView);
                    break;
            }
        };

        holder.setOnClickListener(R.id.ll_comment, onClickListener);
        holder.setOnClickListener(R.id.ll_like, onClickListener);
        holder.setOnClickListener(R.id.tv_delete, onClickListener);
    }

    /**
     * The panel counts as shown only when translationX is exactly 0. Any other value, including
     * one in the middle of an animation, is treated as hidden and calls showOperation.
     */
    protected void operationViewToggle(final View view) {
        if (view == null) {
            return;
        }
        if (view.getTranslationX() == 0) {
            hideOperation(view);
        } else {
            showOperation(view);
        }
    }

    protected void showOperation(final View view) {
        // Any other open panel is closed first, so only one panel slides in at a time.
        hideOperation(mCurrentShowOperationView);
        view.animate()
                .translationX(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mCurrentShowOperationView = view;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Slides the panel right by its own width and sets it GONE when the animation ends. Returns
     * true only if the panel was fully shown when called; returns false for null, hidden or
     * still-moving panels.
     */
    protected boolean hideOperation(final View view) {
        if (view == null) {
            return false;
        }
        if (view.getTranslationX() == 0) {
            view.animate().translationX(view.getWidth())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Uses the same test as hideOperation but jumps straight to the hidden translation and GONE,
     * so the panel is closed before the click handler returns.
     */
    protected boolean fastHideOperation(final View view) {
        if (view == null) {
            return false;
        }
        if (view.getTranslationX() == 0) {
            view.setTranslationX(view.getWidth());
            view.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Layouts without iv_big or iv_thumbnail give null here. For the others, Glide requests
        // are cleared so a recycled view does not receive an earlier row's image.
        ImageView iv = holder.getView(R.id.iv_big);
        ImageView iv_thumbnail = holder.getView(R.id.iv_thumbnail);

        if (iv != null) {
            Glide.with(mContext).clear(iv);
        }
        if (iv_thumbnail != null) {
            Glide.with(mContext).clear(iv_thumbnail);
        }


    }

    class VideoItem extends MyItemViewDelegate<NodeContent> {
        public VideoItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(NodeContent nc, int position) {
            return nc.isVideoStyle();
        }

        @Override
        public void convert(final ViewHolder holder, final NodeContent nc, int position) {

            drawTop(holder, nc);

            drawBottom(holder, nc);

            setListener(holder, position);

            // Both URLs stay empty when the item has no video path.
            String videoPath = "";
            String coverPath = "";
            VideoPath vp = nc.getVideo_path();
            if (vp != null) {
                videoPath = vp.getPlayUrl();
                coverPath = vp.getSnapshotUrl();
            }

            final CoverVideo gsyVideoPlayer = holder.getView(R.id.video_item_player);
            gsyVideoPlayer.loadCoverImage(coverPath, R.mipmap.new_banner_3);

            // The builder sets the play tag and row position for this player. Touch control inside
            // the inline player is turned off, and lazy setup and cache-while-playing are turned
            // on.
            mGSVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setUrl(videoPath)
                    .setSetUpLazy(true)
                    .setVideoTitle(nc.getShowContent())
                    .setCacheWithPlay(true)
                    .setAutoFullWithSize(true)
                    .setPlayTag(TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSCallBack() {
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            gsyVideoPlayer.getBackButton().setVisibility(View.VISIBLE);

                            gsyVideoPlayer.setShareViewVisibility(View.VISIBLE);

                            if (nc.isSupportExceptional()){
                                gsyVideoPlayer.setExceptionalViewVisibility(View.VISIBLE);
                            }else {
                                gsyVideoPlayer.setExceptionalViewVisibility(View.GONE);
                            }

                            gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            // Leaving fullscreen hides the back, share and exceptional controls
                            // again.
                            super.onQuitFullscreen(url, objects);
                            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                            gsyVideoPlayer.setShareViewVisibility(View.GONE);

                            gsyVideoPlayer.setExceptionalViewVisibility(View.GONE);
                        }

                        @Override
                        public void onShareClicked() {
                            // The share dialog needs an Activity; if the context resolves to none,
                            // the tap is ignored.
                            Activity activity = AppUtils.getActivity(mContext);

                            if (activity == null) {
                                return;
                            }

                            String id = nc.getId();
                            String title = nc.getTitle();
                            // Without a video path, the share image URL is an empty string.
                            String imageUrl = nc.getVideo_path() == null ? "" : nc.getVideo_path().getSnapshotUrl();
                            String contents = nc.getContents();

                            ShareDialog shareDialog = new ShareDialog(activity);
                            shareDialog.setShareContent(id, title, contents, imageUrl);
                            shareDialog.show();
                        }

                        @Override
                        public void onExceptionalClicked() {
                            // Items that don't support it show a long toast instead of opening the
                            // exceptional screen.
                            if (nc.isSupportExceptional()) {
                                JumpUtils.gotoExceptionalActivity(mContext,nc);
                            }else {
                                T.showLong(mContext,"此视频不支持打赏功能!");
                            }
                        }
                    })
                    .build(gsyVideoPlayer);

            // Inline rows start with share, exceptional, title and back hidden; only the
            // fullscreen callback turns them on.
            gsyVideoPlayer.setShareViewVisibility(View.GONE);
            gsyVideoPlayer.setExceptionalViewVisibility(View.GONE);
            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            // The fullscreen button is rebound to startWindowFullscreen using this adapter's
            // context.
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(v ->
                    gsyVideoPlayer.startWindowFullscreen(mContext, true, true)
            );
        }
    }

    class FunAnswerItem extends MyItemViewDelegate<NodeContent> {
        public FunAnswerItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(NodeContent nc, int position) {
            return nc.isFunAnswer();
        }

        @Override
        public void convert(final ViewHolder holder, final NodeContent nc, int position) {

            drawTop(holder, nc);

            drawBottom(holder, nc);

            // A non-empty top_icon is appended to Constant.getBaseUrl(); otherwise new_banner_3 is
            // shown.
            String top_icon = nc.getTop_icon();
            if (TextUtils.isEmpty(top_icon)) {
                //默认缩略图
                ImageManager.getInstance().loadImage(mContext, R.mipmap.new_banner_3, holder.getView(R.id.iv_thumbnail));
            } else {
                ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + top_icon, holder.getView(R.id.iv_thumbnail));
            }

            setListener(holder, position);
        }
    }

    class MultipleImageItem extends MyItemViewDelegate<NodeContent> {
        public MultipleImageItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(NodeContent nc, int position) {
            return nc.isMultipleImageStyle();
        }

        @Override
        public void convert(final ViewHolder holder, final NodeContent nc, int position) {

            drawTop(holder, nc);
            drawBottom(holder, nc);


            // getPics() must hold at least two entries for dropImages.
            dropImages(holder, nc.getPics());


            setListener(holder, position);
        }
    }

    class OneImageItem extends MyItemViewDelegate<NodeContent> {
        public OneImageItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(NodeContent nc, int position) {
            return nc.isOneImageStyle();
        }

        @Override
        public void convert(final ViewHolder holder, final NodeContent nc, int position) {

            drawTop(holder, nc);
            drawBottom(holder, nc);

            // Only the first picture is shown, so the list must not be empty.
            ImageManager.getInstance().loadImage(mContext, nc.getPics().get(0), holder.getView(R.id.iv_big));

            setListener(holder, position);
        }
    }

    class NoImageItem extends MyItemViewDelegate<NodeContent> {
        public NoImageItem(int layoutId) {
            super(layoutId);
        }

        @Override
        public boolean isForViewType(NodeContent nc, int position) {
            return nc.isNoImageStyle();
        }

        @Override
        public void convert(final ViewHolder holder, final NodeContent nc, int position) {

            drawTop(holder, nc);
            drawBottom(holder, nc);

            setListener(holder, position);
        }
    }

}
