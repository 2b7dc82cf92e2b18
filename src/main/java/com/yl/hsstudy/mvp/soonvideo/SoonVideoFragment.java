/*
 * Shows one short video's detail inside the drag activity: playback, author, like, collect, follow
 * and comments. init passes the content id from the fragment's data to the presenter. The
 * presenter answers through loadContentDetail, which stores mContentList and fills every view. It
 * also answers through loadSucceed and showEmptyView. mContentList is the state shared by all
 * handlers. Each handler returns early while it is null, and each one changes it locally only
 * after the presenter's ICallBack reports success. startSoonVideo is the entry point that sets up
 * the drag activity for a single item.
 */
package com.yl.hsstudy.mvp.soonvideo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanxuwen.dragview.DragFragment;
import com.yanxuwen.dragview.DragViewActivity;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.CommentAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.bean.VideoInfo;
import com.yl.hsstudy.mvp.activity.OtherUserInfoActivity;
import com.yl.hsstudy.mvp.contract.SoonVideoContract;
import com.yl.hsstudy.mvp.presenter.SoonVideoPresenter;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.T;
import com.yl.hsstudy.widget.comment.CommentDragLayout;
import com.yl.hsstudy.widget.comment.CommentEditDialog;
import com.yl.hsstudy.widget.video.SoonCoverVideo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SoonVideoFragment extends DragFragment implements SoonVideoContract.View {
    private SoonCoverVideo mSoonCoverVideo;
    private ImageView mIvHead;
    private TextView mTvAuthor;
    private TextView mTvTitle;
    private TextView mTvCommentCount;
    private TextView mTvDiggCount;
    private ImageView mIvLike;
    private ImageView mIvCollect;
    private TextView mTvCollectCount;
    private CommentDragLayout mReplyDragLayout;
    private CommentAdapter mReplyDragLayoutCommentAdapter;
    private LinearLayout mLayoutAddress;
    private TextView mTvAddress;
    private ContentList mContentList;
    private RelativeLayout mRlFollow;
    private TextView mTvFollow;
    private ProgressBar mProgressBar;
    private View mEmptyView;
    private boolean isVisibleToUser = false;

    protected SoonVideoPresenter mPresenter = new SoonVideoPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.common_soonvideo_fragment);
        super.onCreate(savedInstanceState);
    }

    /**
     * The base view may not be inflated yet, so this returns null until then.
     */
    @Override
    public View getDragView() {
        return view == null ? null : view.findViewById(R.id.layout_drag);
    }

    @Override
    public void initView() {
        mSoonCoverVideo = view.findViewById(R.id.layout_player);
        // The player's controls hide 1000 ms after they are last shown.
        mSoonCoverVideo.setDismissControlTime(1000);
        mIvHead = view.findViewById(R.id.iv_head);
        mTvAuthor = view.findViewById(R.id.tv_author);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvCommentCount = view.findViewById(R.id.tv_comment_count);
        mTvDiggCount = view.findViewById(R.id.tv_digg_count);
        mIvLike = view.findViewById(R.id.iv_like);
        mIvCollect = view.findViewById(R.id.iv_collection);
        mTvCollectCount = view.findViewById(R.id.tv_collect_countt);
        mReplyDragLayout = view.findViewById(R.id.common_drag_comments);
        mLayoutAddress = view.findViewById(R.id.layout_address);
        mTvAddress = view.findViewById(R.id.tv_address);
        mRlFollow = view.findViewById(R.id.rl_follow);
        mTvFollow = view.findViewById(R.id.bt_follow);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.GONE);
        mEmptyView = view.findViewById(R.id.ll_empty);

        // A tap on the overlay view is forwarded to the player's doubleClick. The null check
        // covers taps before the player field is bound.
        view.findViewById(R.id.view_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSoonCoverVideo != null) {
                    mSoonCoverVideo.doubleClick();
                }
            }
        });

        // 关闭
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        //评论
        view.findViewById(R.id.tv_write_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeComment();
            }
        });

        //评论列表
        view.findViewById(R.id.layout_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReplyDragLayout.open();
            }
        });

        //点赞
        view.findViewById(R.id.layout_like).setOnClickListener(new View.OnClickListener() {
            // The view is disabled while the request is pending, so repeated taps cannot send
            // duplicate toggles. Both callbacks re-enable it.
            @Override
            public void onClick(final View v) {
                if (mContentList == null) return;
                v.setClickable(false);
                mPresenter.recordContentLike(mContentList.getId(), new ICallBack<Object>() {
                    @Override
                    public void onSucceed(Object object) {
                        v.setClickable(true);
                        // The local state flips only on success, and the count follows the new
                        // flag. Example: likeNum 10 with hasLike false becomes hasLike true and
                        // likeNum 11. Tapping again gives false and 10. On failure nothing
                        // changes.
                        mContentList.setHasLike(!mContentList.isHasLike());
                        int likeNum = mContentList.getLikeNum();
                        if (mContentList.isHasLike()) {
                            likeNum++;
                        } else {
                            likeNum--;
                        }
                        mContentList.setLikeNum(likeNum);
                        mTvDiggCount.setText(String.valueOf(likeNum));
                        mIvLike.setImageResource(mContentList.isHasLike() ? R.mipmap.soon_video_thumb_focus : R.mipmap.soon_video_thumb);
                    }

                    @Override
                    public void onFailed() {
                        v.setClickable(true);
                    }
                });
            }
        });

        // This local `view` shadows the fragment's `view` field. Code below that needs the
        // fragment root must use `this.view`.
        View view = mReplyDragLayout.findViewById(R.id.news_detail_tool_bar);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeComment();
            }
        });

        //收藏
        this.view.findViewById(R.id.layout_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mContentList == null) return;
                v.setClickable(false);
                // The flag is captured at click time, so success toggles from the state the user
                // saw. The label and icon are then chosen from that captured value.
                final boolean hasCollect = mContentList.isHasCollect();
                mPresenter.recordContentCollect(mContentList.getId(), new ICallBack<Object>() {
                    @Override
                    public void onSucceed(Object object) {
                        mContentList.setHasCollect(!hasCollect);
                        v.setClickable(true);
                        if (!hasCollect) {
                            mTvCollectCount.setText("已收藏");
                            mIvCollect.setImageResource(R.mipmap.soon_video_collect_focus);
                        } else {
                            mTvCollectCount.setText("未收藏");
                            mIvCollect.setImageResource(R.mipmap.soon_video_collect);
                        }
                    }

                    @Override
                    public void onFailed() {
                        v.setClickable(true);
                    }
                });
            }
        });

        // Fetched comments are appended with addData, not used as a replacement. loadMoreComplete
        // or loadMoreFail then ends the adapter's loading state. Nothing is requested until the
        // content detail has loaded.
        mReplyDragLayout.setOnRefreshListener(new CommentDragLayout.OnRefreshListener() {
            @Override
            public void onRefreshRequested(final CommentAdapter commentAdapter) {
                if (mContentList == null) return;
                mPresenter.getCommentList(mContentList.getId(), new ICallBack<List<CommentInfo>>() {
                    @Override
                    public void onSucceed(List<CommentInfo> list) {
                        commentAdapter.addData(list);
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

        mReplyDragLayoutCommentAdapter = mReplyDragLayout.getCommentAdapter();
        // Tapping a comment opens the reply dialog for that comment. The comment is captured by
        // position when tapped, so the submit handler replies to it even if the list changes
        // later.
        mReplyDragLayoutCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mContentList == null) return;
                final CommentInfo replyCommentInfo = mReplyDragLayoutCommentAdapter.getData().get(position);
                // This dialog instance is shared with writeComment. Each opening calls
                // setOnSubmitListener again, so the opener decides whether submit sends a reply or
                // a top-level comment.
                if (mCommentDialog == null) {
                    mCommentDialog = new CommentEditDialog(getContext());
                }
                mCommentDialog.show();
                mCommentDialog.setOnSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = mCommentDialog.getEditText().getText().toString();
                        // Empty input only shows a toast. No request is sent and the dialog stays
                        // open.
                        if (TextUtils.isEmpty(text)) {
                            toast("请输入评论");
                            return;
                        }
                        mPresenter.addNewsDetailContentReply(replyCommentInfo.getUuid(), text,
                                mContentList.getId(), replyCommentInfo.getId(), new ICallBack<Object>() {
                                    @Override
                                    public void onSucceed(Object o) {
                                        // On success the text is cleared and the dialog closed, so
                                        // the next opening starts empty. On failure both are left
                                        // as they are.
                                        if (mCommentDialog != null) {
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
    }

    /**
     * Created lazily on the first comment or reply and then reused for the life of the fragment.
     */
    private CommentEditDialog mCommentDialog;

    /**
     * Opens the shared dialog for a top-level comment on the current content. It does nothing
     * until the detail has loaded.
     */
    private void writeComment() {
        if (mContentList == null) return;
        if (mCommentDialog == null) {
            mCommentDialog = new CommentEditDialog(getContext());
        }
        mCommentDialog.show();
        mCommentDialog.setOnSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mCommentDialog.getEditText().getText().toString();
                if (TextUtils.isEmpty(text)) {
                    toast("请输入评论");
                    return;
                }
                // Only the text and content id are sent. Unlike the reply path, no comment uuid or
                // id is included.
                mPresenter.addComment(text, mContentList.getId(), new ICallBack<Object>() {
                    @Override
                    public void onSucceed(Object o) {
                        if (mCommentDialog != null) {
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

    @Override
    public void init() {
        // The data is the content id that startSoonVideo put in its data list. A non-String value
        // would throw ClassCastException here.
        String data = (String) this.data;
        mPresenter.getContentDetail(data);
    }

    @Override
    public void onDragStatus(int status) {
        // When the drag status is 1 and the detail has loaded, the current ContentList is posted
        // on the default EventBus. Subscribers then receive the like, collect and follow state as
        // changed on this page.
        if (status == 1 && mContentList != null) {
            EventBus.getDefault().post(mContentList);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // When the page stops being visible to the user, playback pauses. Becoming visible again
        // does not resume it here.
        if (!isVisibleToUser && mSoonCoverVideo != null) {
            mSoonCoverVideo.onVideoPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards the stop to the presenter. The null check is needed because onDestroyView sets
        // mPresenter to null.
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    public void onDestroyView() {
        // The player is released before super.onDestroyView. The presenter is then destroyed and
        // dropped, so it is not used past this point.
        mSoonCoverVideo.getCurrentPlayer().release();
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void toast(String string) {
        // Null or empty messages are ignored, so presenter callbacks may pass them without a
        // check.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        T.showShort(getContext(), string);
    }

    @Override
    public void toast(int string) {
        T.showShort(getContext(), string);
    }

    @Override
    public void loadContentDetail(ContentList contentList) {
        // This must be stored first, because every click handler and onDragStatus read
        // mContentList and return early while it is null.
        mContentList = contentList;
        VideoInfo videoInfo = contentList.getVideo_path();
        if (videoInfo != null) {
            String url = videoInfo.getOrigUrl();
            // Playback starts only for a non-empty URL beginning with "htt", which covers http and
            // https. Otherwise the player stays idle while the rest of the page still fills in.
            // Playback loops.
            if (!TextUtils.isEmpty(url) && url.startsWith("htt")) {
                mSoonCoverVideo.setLooping(true);
                String title = contentList.getTitle();
                mSoonCoverVideo.setUp(url, false, title);
                mSoonCoverVideo.startPlayLogic();
            }
        }

        // The address row shows only when show_address equals "1" exactly. Any other value,
        // including null, hides it.
        if ("1".equals(contentList.getShow_address())) {
            mLayoutAddress.setVisibility(View.VISIBLE);
            mTvAddress.setText(contentList.getAddress());
        } else {
            mLayoutAddress.setVisibility(View.GONE);
        }

        String headUrl = contentList.getAuthorPic();
        // An empty avatar URL falls back to the default head resource. Otherwise the URL is passed
        // through ImageFormat.formatUrl before loading.
        if (TextUtils.isEmpty(headUrl)) {
            ImageManager.getInstance().loadCircleImage(getContext(), R.mipmap.icon_default_man_head, mIvHead);
        } else {
            headUrl = ImageFormat.formatUrl(headUrl);
            ImageManager.getInstance().loadCircleImage(getContext(), headUrl, mIvHead);
        }
        mTvAuthor.setText(contentList.getAuthorName());

        mTvTitle.setText(contentList.getTitle());
        mTvCommentCount.setText(contentList.getCommentNum());
        mTvDiggCount.setText(String.valueOf(contentList.getLikeNum()));
        mIvLike.setImageResource(contentList.isHasLike() ? R.mipmap.soon_video_thumb_focus : R.mipmap.soon_video_thumb);
        mTvCollectCount.setText(contentList.isHasCollect() ? "已收藏" : "未收藏");
        mIvCollect.setImageResource(contentList.isHasCollect() ? R.mipmap.soon_video_collect_focus : R.mipmap.soon_video_collect);

        String operateUserId = mContentList.getOperate_user_id();
        // Author links and the follow button are set up only for a non-empty author id that
        // differs from the current user's uuid. For one's own or an anonymous post the follow area
        // is hidden.
        if (!TextUtils.isEmpty(operateUserId) && !User.get().getUuid().equals(operateUserId)) {
            // Tapping the head pauses the video first, then opens the author's profile. The User
            // is built from the content's author fields, including the current follow flag.
            mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSoonCoverVideo != null) {
                        mSoonCoverVideo.onVideoPause();
                    }
                    User user = new User();
                    user.setUuid(mContentList.getOperate_user_id());
                    user.setname(mContentList.getAuthorName());
                    user.setPhoto(mContentList.getAuthorPic());
                    user.setHasFollow(mContentList.isFollowAuthor());
                    OtherUserInfoActivity.launch(requireContext(), user);
                }
            });
            // Same action as the head tap, for taps on the author name.
            mTvAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSoonCoverVideo != null) {
                        mSoonCoverVideo.onVideoPause();
                    }
                    User user = new User();
                    user.setUuid(mContentList.getOperate_user_id());
                    user.setname(mContentList.getAuthorName());
                    user.setPhoto(mContentList.getAuthorPic());
                    user.setHasFollow(mContentList.isFollowAuthor());
                    OtherUserInfoActivity.launch(requireContext(), user);
                }
            });

            // Sets the initial follow style from isFollowAuthor, using the same label, color and
            // background the follow callbacks apply later.
            if (mContentList.isFollowAuthor()) {
                mTvFollow.setText("已关注");
                mTvFollow.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
                mTvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_2));
                mTvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
            }
            mRlFollow.setVisibility(View.VISIBLE);
            mRlFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view is mRlFollow itself. It stays disabled and the progress bar
                    // stays visible until either callback runs.
                    v.setClickable(false);
                    // The old label is kept so a failed request can restore it. The follow flag is
                    // left unchanged on failure.
                    final String oldText = mTvFollow.getText().toString();
                    mProgressBar.setVisibility(View.VISIBLE);
                    // The current flag picks the request: cancelFollow when already following,
                    // otherwise addFollow.
                    if (mContentList.isFollowAuthor()) {
                        mPresenter.cancelFollow(mContentList.getOperate_user_id(), new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object o) {
                                mRlFollow.setClickable(true);
                                mContentList.setFollowAuthor(false);
                                mTvFollow.setText("关注");
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_2));
                                mTvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
                            }

                            @Override
                            public void onFailed() {
                                mRlFollow.setClickable(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText(oldText);
                            }
                        });
                    } else {
                        // addFollow takes a list of user ids. Here it always holds just this
                        // author.
                        List<String> list = new ArrayList<>();
                        list.add(mContentList.getOperate_user_id());
                        mPresenter.addFollow(list, new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object o) {
                                mRlFollow.setClickable(true);
                                mContentList.setFollowAuthor(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText("已关注");
                                mTvFollow.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
                                mTvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
                            }

                            @Override
                            public void onFailed() {
                                mRlFollow.setClickable(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText(oldText);
                            }
                        });
                    }
                }
            });
        } else {
            mRlFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadSucceed() {
        // Hides the empty-state view once the presenter reports a successful load.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Shows the empty-state view the presenter asks for.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 打开狅视频、浏览狅视频的内容详情
     */
    public static void startSoonVideo(Activity context, View view, String contentId) {
        // The three lists are parallel, and index 0 of each describes one page: the source view,
        // the content id that init later reads as data, and this fragment class. The 0 passed to
        // startActivity selects that page.
        final ArrayList<View> views = new ArrayList<>();
        final ArrayList<Object> data = new ArrayList<>();
        final ArrayList<Class> fragmentList = new ArrayList<>();
        fragmentList.add(SoonVideoFragment.class);
        data.add(contentId);
        views.add(view);
        SoonVideoDragViewActivity.startActivity(context, 0, new DragViewActivity.OnDataListener() {
            @Override
            public ArrayList<View> getListView() {
                return views;
            }

            @Override
            public ArrayList<Object> getListData() {
                return data;
            }

            @Override
            public ArrayList<Class> getListFragmentClass() {
                return fragmentList;
            }

            @Override
            public void init() {

            }

            @Override
            public boolean onBackPressed() {
                return true;
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }
}
