/*
 * Shows a lecture's teacher, with name and round avatar, above a comment list, and lets the user
 * rate the lecture in a dialog. newInstance stores the lecture as a Serializable under "bean".
 * initMVP passes the arguments to the presenter, and the other methods read the lecture back
 * through getTeacherLectures. The rating dialog is created on first use and reused; each
 * submission sends the score and text through the presenter, then toasts and dismisses.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.mvp.contract.VideoCommentContract;
import com.yl.hsstudy.mvp.presenter.VideoCommentPresenter;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.CommentVideoDialog;

public class VideoCommentFragment extends BaseQuickAdapterListFragment<VideoCommentContract.Preseenter>
        implements VideoCommentContract.View {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    private CommentVideoDialog mCommentVideoDialog;

    public static VideoCommentFragment newInstance(TeacherLectures lectures) {

        Bundle args = new Bundle();
        args.putSerializable("bean", lectures);
        VideoCommentFragment fragment = new VideoCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new VideoCommentPresenter(this, getArguments());
    }

    @Override
    protected void initView() {
        // Relies on initMVP having built the presenter from the arguments before initView runs.
        TeacherLectures lectures = mPresenter.getTeacherLectures();
        mTvName.setText(lectures.getTeacher_name());
        String teacher_pic = lectures.getTeacher_pic();
        // The avatar loads only for a non-empty path, which goes through ImageFormat.formatUrl
        // first. Otherwise the ImageView is left untouched.
        if (!TextUtils.isEmpty(teacher_pic)) {
            String headUrl = ImageFormat.formatUrl(teacher_pic);
            ImageManager.getInstance().loadCircleImage(getContext(), headUrl, mIvHead);
        }
    }

    @OnClick(R.id.comment)
    public void onComment() {
        // Built on the first tap only; later taps show the same dialog instance.
        if (mCommentVideoDialog == null) {
            mCommentVideoDialog = new CommentVideoDialog(getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected star count is sent as text, so 4 stars becomes "4".
                    int sub_score = mCommentVideoDialog.getRatingBarView().getSelectedStar();
                    mPresenter.commentVideo(mPresenter.getTeacherLectures().getId(),
                            String.valueOf(sub_score), mCommentVideoDialog.getEtContent(),
                            new ICallBack<Object>() {
                                @Override
                                public void onSucceed(Object result) {
                                    // Both success and failure dismiss the dialog, so it closes
                                    // whatever the outcome.
                                    toast("评价成功！");
                                    mCommentVideoDialog.dismiss();
                                }

                                @Override
                                public void onFailed() {
                                    toast("评价失败！");
                                    mCommentVideoDialog.dismiss();
                                }
                            });
                }
            });
        }
        mCommentVideoDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_comment;
    }
}
