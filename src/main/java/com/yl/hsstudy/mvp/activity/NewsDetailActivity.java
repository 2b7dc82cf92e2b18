/*
 * Shows one content item as a news-style detail page. The presenter fetches the item and its
 * comments, and loadContentDetail fills the header, the optional video player, the address row and
 * the like, collect and follow controls from the result. Click handlers send like, collect,
 * follow, comment and reply requests back through the presenter and receive ICallBack results.
 * mContentList holds the loaded item: the action handlers return early until it is set, and they
 * update its flags in place after each successful request. Leaving through the top back icon or
 * the system back key posts that item on EventBus so subscribers see the changed state.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.CommentAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseVideoDetailWithCommentActivity;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.bean.VideoInfo;
import com.yl.hsstudy.mvp.contract.NewsDetailContract;
import com.yl.hsstudy.mvp.presenter.NewsDetailPresenter;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.yl.hsstudy.widget.NewsDetailHeaderView;
import com.yl.hsstudy.widget.comment.CommentDragLayout;
import com.yl.hsstudy.widget.comment.CommentEditDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailActivity extends BaseVideoDetailWithCommentActivity<NewsDetailContract.Presenter> implements NewsDetailContract.View {
    // Bound in NewsDetailActivity_ViewBinding
    TextView tvCommentCount;
    ImageView mIvCollection;
    ImageView mIvLike;
    CommentDragLayout mReplyDragLayout;
    View mEmptyView;
    /**
     * Created lazily and shared by every comment and reply entry point; each use replaces its
     * submit listener, so the flow opened last decides what a submit sends.
     */
    CommentEditDialog mCommentDialog;
    /**
     * Set only when the item's original video URL starts with http; getGSYVideoOptionBuilder reads
     * it as both cover source and playback URL.
     */
    private String mVideoPath;
    /**
     * Null until loadContentDetail runs; the like, collect, comment and avatar handlers return
     * early while it is null.
     */
    private ContentList mContentList;
    private TextView mTvFollow;
    private ProgressBar mProgressBar;
    private View mRlFollow;
    private LinearLayout mLayoutAddress;
    private TextView mTvAddress;

    /**
     * Passes the id under the extra key "String1", which initMVP reads back to build the
     * presenter.
     */
    public static void launch(Context context, String contentId) {
        context.startActivity(new Intent(context, NewsDetailActivity.class).putExtra("String1", contentId));
    }

    @Override
    protected void initMVP() {
        // Without an intent there is no content id, so the activity closes before any presenter is
        // created.
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        String contentId = intent.getStringExtra("String1");
        mPresenter = new NewsDetailPresenter(this, contentId);
        // A tap on a comment's reply control branches on that comment's reply count: with no
        // replies it opens the edit dialog to reply directly, otherwise it opens the drag layout
        // showing the comment's reply thread.
        mPresenter.getCommentAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // The position indexes the presenter's data list, which must back the comment adapter
            // row for row.
            CommentInfo commentInfo = mPresenter.getData().get(position);
            if (id == R.id.tv_reply) {
                if (commentInfo.getReplyNum() == 0) {//回复
                    if (mCommentDialog == null) {
                        mCommentDialog = new CommentEditDialog(NewsDetailActivity.this);
                    }
                    mCommentDialog.show();
                    // Each show replaces the submit listener, so a reused dialog posts to the
                    // comment that was tapped last.
                    mCommentDialog.setOnSubmitListener(v -> {
                        String editContent = mCommentDialog.getEditText().getText().toString();
                        // Blank input only shows a prompt asking for a comment and sends nothing.
                        if (TextUtils.isEmpty(editContent)) {
                            toast("请输入评论");
                            return;
                        }
                        // Sends the comment's uuid and id with the text; success clears the draft
                        // and dismisses the dialog, while a failure leaves the text in place for
                        // another try.
                        mPresenter.addNewsDetailContentReply(commentInfo.getUuid(), editContent, commentInfo.getId(), new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object object) {
                                if (null != mCommentDialog) {
                                    mCommentDialog.getEditText().getText().clear();
                                    mCommentDialog.dismiss();
                                }

                                toast("评论成功");
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    });
                } else {//打开评论详情
                    mReplyDragLayout.setTopComment(commentInfo);
                    // The drag layout requests more data through this listener and passes its own
                    // adapter; results are appended and load-more is marked complete, or load-more
                    // is marked failed.
                    mReplyDragLayout.setOnRefreshListener(new CommentDragLayout.OnRefreshListener() {
                        @Override
                        public void onRefreshRequested(CommentAdapter commentAdapter) {
                            // Fetches the replies for this comment under the current content id.
                            mPresenter.getCommentReplyDetail(mPresenter.getContentId(), commentInfo.getId(), new ICallBack<List<CommentInfo>>() {
                                @Override
                                public void onSucceed(List<CommentInfo> data) {
                                    commentAdapter.addData(data);
                                    commentAdapter.notifyDataSetChanged();
                                    commentAdapter.loadMoreComplete();
                                }

                                @Override
                                public void onFailed() {
                                    commentAdapter.loadMoreFail();
                                }
                            });
                        }
                    });
                    // Tapping any row in the thread opens the same shared dialog, and the reply is
                    // sent with the uuid and id of the top comment captured above, not those of
                    // the tapped row.
                    mReplyDragLayout.getCommentAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (mCommentDialog == null) {
                                mCommentDialog = new CommentEditDialog(NewsDetailActivity.this);
                            }
                            mCommentDialog.show();
                            mCommentDialog.setOnSubmitListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String editContent = mCommentDialog.getEditText().getText().toString();
                                    if (TextUtils.isEmpty(editContent)) {
                                        toast("请输入评论");
                                        return;
                                    }

                                    mPresenter.addNewsDetailContentReply(commentInfo.getUuid(), editContent, commentInfo.getId(), new ICallBack<Object>() {
                                        @Override
                                        public void onSucceed(Object object) {
                                            if (null != mCommentDialog) {
                                                mCommentDialog.getEditText().getText().clear();
                                                mCommentDialog.dismiss();
                                            }

                                            toast("评论成功");
                                        }

                                        @Override
                                        public void onFailed() {

                                        }
                                    });
                                }
                            });
                        }
                    });
                    // Shown only after the top comment and both listeners are in place, so the
                    // thread opens fully wired.
                    mReplyDragLayout.open();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Bound to the top back icon; posts the loaded item, if any, before closing, so subscribers
     * receive its latest like, collect and follow flags.
     */
    public void onTopBackClicked() {
        if (null != mContentList) {
            EventBus.getDefault().post(mContentList);
        }
        finish();
    }

    /**
     * Posts the same item as the top back icon, so both exits report the state.
     */
    @Override
    public void onBackPressed() {
        if (null != mContentList) {
            EventBus.getDefault().post(mContentList);
        }
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        super.initData();
        // Adds a single divider decoration to the comment list.
        setDefaultItemDecoration();
        mToolbarLayout.setVisibility(View.GONE);
        // The detail result arrives later through loadContentDetail, which also uses the header
        // views looked up below.
        mPresenter.getContentDetail(mPresenter.getContentId());
        mPresenter.getCommentList(mPresenter.getContentId());
        // These header children are kept in fields because loadContentDetail restyles the follow
        // button, its progress spinner and the address row.
        mTvFollow = mHeaderView.findViewById(R.id.bt_follow);
        mProgressBar = mHeaderView.findViewById(R.id.progress_bar);
        // The spinner stays hidden until a follow request starts.
        mProgressBar.setVisibility(View.GONE);
        mRlFollow = mHeaderView.findViewById(R.id.rl_follow);
        // The header avatar opens the author profile, like the avatar view bound in the view
        // binding.
        mHeaderView.findViewById(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClicked();
            }
        });
        mLayoutAddress = mHeaderView.findViewById(R.id.layout_address);
        mTvAddress = mHeaderView.findViewById(R.id.tv_address);
    }

    /**
     * Reads mVideoPath and mContentList.getTitle, so it needs the detail loaded first;
     * loadContentDetail sets both before it calls initVideoBuilderMode.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A fresh ImageView serves as the thumbnail, and the image loader is given the video URL
        // as its source.
        ImageView imageView = new ImageView(this);
        loadCover(imageView, mVideoPath);

        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)//封面
                .setUrl(mVideoPath)//播放地址
                .setCacheWithPlay(false)//是否边观看边缓存
                .setRotateWithSystem(false)//根据系统旋转
                .setVideoTitle(mContentList.getTitle())//视频标题
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true);//锁屏
    }

    private void loadCover(ImageView imageView, String url) {
        ImageManager.getInstance().loadImage(this, url, imageView);
    }

    /**
     * 图文内容格式化
     */
    public String getHtml(ContentList contentList) {
        // Contents that already contain an <img tag are returned unchanged, so images are not
        // appended twice. Otherwise each entry from ImageFormat.split becomes an img tag after the
        // text. For example, contents "Hi" with a path splitting into u1 and u2 gives "Hi"
        // followed by two img tags with margin-top 6px, src u1 and then src u2.
        String contents = contentList.getContents();
        if (!TextUtils.isEmpty(contents) && contents.contains("<img")) {
            return contents;
        }
        String path = contentList.getPath();
        // Missing contents are normalised so that an item with only a path yields just the image
        // tags.
        if (TextUtils.isEmpty(contents)) {
            contents = "";
        }
        // Without a path there are no images to add, so the text alone is returned.
        if (TextUtils.isEmpty(path)) {
            return contents;
        }
        List<String> paths = ImageFormat.split(path);
        StringBuilder builder = new StringBuilder(contents);
        for (String url : paths) {
            builder.append("<img style=\"margin-top: 6px\" src=\"");
            builder.append(url);
            builder.append("\" />");
        }
        return builder.toString();
    }

    @Override
    public void loadContentDetail(ContentList contentList) {
        // Stored first so that the click handlers and both back exits see this item.
        mContentList = contentList;
        // Maps the content fields onto the header's NewsDetail model; a missing author picture
        // gives an empty avatar URL instead of being passed to ImageFormat.formatUrl.
        NewsDetailHeaderView.NewsDetail newsDetail = new NewsDetailHeaderView.NewsDetail();
        newsDetail.content = getHtml(contentList);
        newsDetail.title = contentList.getTitle();
        newsDetail.media_user = new NewsDetailHeaderView.MediaUserBean();
        newsDetail.media_user.screen_name = contentList.getAuthorName();
        String photo = contentList.getAuthorPic();
        if (!TextUtils.isEmpty(photo)) {
            newsDetail.media_user.avatar_url = ImageFormat.formatUrl(photo);
        } else {
            newsDetail.media_user.avatar_url = "";
        }
        newsDetail.publish_time = contentList.getOperate_time();

        // The header's click callback is left empty.
        mHeaderView.setDetail(newsDetail, view -> {

        });

        mHeaderView.setCommentCount(contentList.getCommentNum());
        tvCommentCount.setText(contentList.getCommentNum());
        int like = contentList.getLikeNum();
        mHeaderView.setLikeCount(String.valueOf(like));

        // media_user is always set above, so this only checks that the inherited user row exists
        // before filling its avatar, with a default head image, and the author name.
        if (null != newsDetail.media_user && null != mLlUser) {
            ImageManager.getInstance().loadCircleImage(this, newsDetail.media_user.avatar_url, R.mipmap.icon_default_man_head, mIvAvatar);
            mTvAuthor.setText(newsDetail.media_user.screen_name);
        }

        // The player is shown only when the original URL starts with http; it is then configured
        // through initVideoBuilderMode and starts playing at once, and every other case hides it.
        VideoInfo videoInfo = contentList.getVideo_path();
        if (videoInfo != null) {
            String videoUrl = videoInfo.getOrigUrl();
            if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("http")) {
                mVideoPath = videoUrl;
                mGeneralVideo.setVisibility(View.VISIBLE);
                initVideoBuilderMode();
                mGeneralVideo.startPlayLogic();
            } else {
                mGeneralVideo.setVisibility(View.GONE);
            }
        } else {
            mGeneralVideo.setVisibility(View.GONE);
        }

        // Show_address must equal the string "1" for the address row to appear.
        if ("1".equals(contentList.getShow_address())) {//显示地址
            mLayoutAddress.setVisibility(View.VISIBLE);
            mTvAddress.setText(contentList.getAddress());
        } else {
            mLayoutAddress.setVisibility(View.GONE);
        }

        // The collect and like icons are set from the stored flags here, and the click handlers
        // switch them again after each successful request.
        if (mContentList.isHasCollect()) {
            mIvCollection.setImageResource(R.mipmap.new_love_tabbar_focus2x);
        } else {
            mIvCollection.setImageResource(R.mipmap.new_love_tabbar2x);
        }

        mIvLike.setImageResource(mContentList.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);

        // The follow control appears only for a non-empty author id that differs from the
        // signed-in user's uuid, so the author's own posts never show it.
        String userId = mContentList.getOperate_user_id();
        if (!TextUtils.isEmpty(userId) && !User.get().getUuid().equals(userId)) {//非本人发布作品 显示关注
            if (mContentList.isFollowAuthor()) {
                mTvFollow.setText("已关注");
                mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                mTvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white_2));
                mTvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
            }
            mRlFollow.setVisibility(View.VISIBLE);
            // The control is made unclickable and the spinner is shown while the request runs;
            // both callbacks make it clickable again and hide the spinner.
            mRlFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setClickable(false);
                    // The current flag picks the request: when already following it cancels,
                    // otherwise it adds a one-element list holding the author id.
                    boolean isFollow = mContentList.isFollowAuthor();
                    // The label before the request is kept so that a failure can restore it.
                    String tempStr = mTvFollow.getText().toString();
                    mProgressBar.setVisibility(View.VISIBLE);
                    if (isFollow) {
                        mPresenter.cancelFollow(mContentList.getOperate_user_id(), new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object object) {
                                mRlFollow.setClickable(true);
                                // On success the stored flag flips and the button is restyled to
                                // match the new state.
                                mContentList.setFollowAuthor(false);
                                mTvFollow.setText("关注");
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setTextColor(ContextCompat.getColor(NewsDetailActivity.this, R.color.white_2));
                                mTvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
                            }

                            @Override
                            public void onFailed() {
                                mRlFollow.setClickable(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText(tempStr);
                            }
                        });
                    } else {
                        List<String> userIds = new ArrayList<>();
                        userIds.add(mContentList.getOperate_user_id());
                        mPresenter.addFollow(userIds, new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object object) {
                                mRlFollow.setClickable(true);
                                mContentList.setFollowAuthor(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText("已关注");
                                mTvFollow.setTextColor(ContextCompat.getColor(NewsDetailActivity.this, R.color.gray));
                                mTvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
                            }

                            @Override
                            public void onFailed() {
                                mRlFollow.setClickable(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText(tempStr);
                            }
                        });
                    }

                }
            });
        } else {
            mRlFollow.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the write-comment view; it does nothing until the item is loaded, then reuses the
     * shared dialog and posts a top-level comment against the item's id, clearing and dismissing
     * the dialog on success.
     */
    public void writeComment() {
        if (mContentList == null) {
            return;
        }
        if (null == mCommentDialog) {
            mCommentDialog = new CommentEditDialog(NewsDetailActivity.this);
        }
        mCommentDialog.show();
        mCommentDialog.setOnSubmitListener(v -> {
            String editContent = mCommentDialog.getEditText().getText().toString();
            if (TextUtils.isEmpty(editContent)) {
                toast("请输入评论");
                return;
            }
            mPresenter.addComment(editContent, mContentList.getId(), new ICallBack<Object>() {
                @Override
                public void onSucceed(Object object) {
                    if (null != mCommentDialog) {
                        mCommentDialog.getEditText().getText().clear();
                        mCommentDialog.dismiss();
                    }
                    toast("评论成功");
                }

                @Override
                public void onFailed() {
                }
            });
        });
    }

    protected void setDefaultItemDecoration() {
        int mGrid = getResources().getDimensionPixelSize(R.dimen.margin_xl);
        // The decoration is built from the divider colour, 1, and the margin_xl size given twice.
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.devide_line), 1, mGrid, mGrid));
    }

    public void onLikeClicked() {
        if (mContentList == null) {
            return;
        }
        // The like icon stays disabled until the request returns, so repeated taps cannot send
        // overlapping toggles.
        mIvLike.setClickable(false);
        mPresenter.recordContentLike(mPresenter.getContentId(), new ICallBack<Object>() {
            @Override
            public void onSucceed(Object object) {
                mIvLike.setClickable(true);
                // On success the local state flips and the count follows it: liked with 5 becomes
                // unliked with 4, unliked with 5 becomes liked with 6, and a liked count of 0
                // stays 0 instead of going negative.
                boolean hasLike = mContentList.isHasLike();
                int likeNum = mContentList.getLikeNum();
                if (hasLike) {
                    if (likeNum > 0) {
                        likeNum--;
                    } else {
                        likeNum = 0;
                    }
                } else {
                    likeNum++;
                }
                mContentList.setLikeNum(likeNum);
                mHeaderView.setLikeCount(String.valueOf(likeNum));
                mContentList.setHasLike(!hasLike);
                mIvLike.setImageResource(mContentList.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);
            }

            @Override
            public void onFailed() {
                mIvLike.setClickable(true);
            }
        });
    }

    public void onCollectionClicked() {
        if (mContentList == null) {
            return;
        }
        mIvCollection.setClickable(false);
        // The collect flag is read before the request, so the success path stores the opposite of
        // the value seen at tap time and switches the icon to match.
        boolean hasCollect = mContentList.isHasCollect();
        mPresenter.recordContentCollect(mPresenter.getContentId(), new ICallBack<Object>() {
            @Override
            public void onSucceed(Object object) {
                boolean hasCollectCurrent = !hasCollect;
                mContentList.setHasCollect(hasCollectCurrent);
                mIvCollection.setClickable(true);
                if (hasCollectCurrent) {
                    mIvCollection.setImageResource(R.mipmap.new_love_tabbar_focus2x);
                } else {
                    mIvCollection.setImageResource(R.mipmap.new_love_tabbar2x);
                }
            }

            @Override
            public void onFailed() {
                mIvCollection.setClickable(true);
            }
        });
    }

    /**
     * Builds a User from the item's author fields, including the follow flag, and opens that
     * profile.
     */
    public void onAvatarClicked() {
        if (mContentList == null) {
            return;
        }
        User user = new User();
        user.setUuid(mContentList.getOperate_user_id());
        user.setname(mContentList.getAuthorName());
        user.setPhoto(mContentList.getAuthorPic());
        user.setHasFollow(mContentList.isFollowAuthor());
        OtherUserInfoActivity.launch(this, user);
    }

    @Override
    public void loadSucceed() {
        // The empty-state view is hidden by loadSucceed and shown by showEmptyView.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickForFullScreen() {

    }

    /**
     * 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
     *
     * @return true, 是
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }
}
