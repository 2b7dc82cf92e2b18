/*
 * Shows a lecture's questions, lets the user like a question and lets them post a new one.
 * newInstance puts the lecture in the arguments, and the presenter is built from those arguments,
 * so sendAsk can take the lecture back from it. Like and ask results both return through
 * ICallBack, so the row or the input box changes only after the request reports success. Tapping
 * the root view, or any ask result, hides the keyboard.
 */
package com.yl.hsstudy.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.AskInfo;
import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.mvp.contract.AskRoomContract;
import com.yl.hsstudy.mvp.presenter.AskRoomPresenter;

public class AskRoomFragment extends BaseQuickAdapterListFragment<AskRoomContract.Presenter> implements AskRoomContract.View{
    /**
     * Callers should create the fragment here, so that the arguments carry the lecture under
     * "bean" before initMVP runs.
     */
    public static AskRoomFragment newInstance(TeacherLectures teacherLectures) {
        Bundle args = new Bundle();
        args.putSerializable("bean",teacherLectures);
        AskRoomFragment fragment = new AskRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_comment)
    EditText mEtComment;
    @Override
    protected void initMVP() {
        mPresenter = new AskRoomPresenter(this,getArguments());

    }

    @Override
    protected void initView() {
        mRootView.setOnClickListener(v -> hideSoftInput());

        // Handles only child clicks on the like icon or its count; any other child view does
        // nothing.
        mPresenter.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The callback captures this AskInfo, so the toggle after success applies to this
                // same object.
                AskInfo askInfo = mPresenter.getData().get(position);
                // The count is read when the reply arrives, and the new value is derived from it.
                // For example, 5 becomes 6 on like and 4 on unlike.
                if(viewId==R.id.iv_like||viewId==R.id.tv_like_count){
                    mPresenter.likeQuestionComment(askInfo.getId(), new ICallBack<Object>() {
                        @Override
                        public void onSucceed(Object value) {
                            // The liked flag flips only on success; a failed request leaves the
                            // flag, the count and the icon unchanged and only shows a toast.
                            askInfo.setHasLikeComment(!askInfo.isHasLikeComment());
                            boolean hasLikeComment = askInfo.isHasLikeComment();
                            ImageView likeView = (ImageView) adapter.getViewByPosition(position,R.id.iv_like);
                            TextView tvLikeCount = (TextView) adapter.getViewByPosition(position,R.id.tv_like_count);
                            if(hasLikeComment){
                                askInfo.setLike_num(askInfo.getLike_num()+1);
                                likeView.setImageResource(R.mipmap.common_like);
                            }else{
                                askInfo.setLike_num(askInfo.getLike_num()-1);
                                likeView.setImageResource(R.mipmap.common_like_unfocus);
                            }
                             tvLikeCount.setText(String.valueOf(askInfo.getLike_num()));

                        }

                        @Override
                        public void onFailed() {
                            toast("点赞失败");
                        }
                    });
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_room;
    }

    @OnClick(R.id.tv_send)
    public void sendAsk(){

        // Trimming means input made only of spaces counts as empty and is rejected before any
        // request.
        String trim = mEtComment.getText().toString().trim();
        if(TextUtils.isEmpty(trim)){
            toast("请填写内容！");
            return;
        }

        TeacherLectures teacherLectures = mPresenter.getTeacherLectures();

        // The input is cleared only on success, so a failed ask keeps the typed text for another
        // try; the keyboard is hidden in both cases.
        mPresenter.askQuestion(teacherLectures.getId(), trim, new ICallBack<Object>() {
                    @Override
                    public void onSucceed(Object value) {
                        mEtComment.setText("");
                        toast("提问成功！");
                        hideSoftInput();
                    }

                    @Override
                    public void onFailed() {
                        toast("提问失败！");
                        hideSoftInput();
                    }
                });

    }

    private void hideSoftInput() {
        // Uses the root view's window token, which belongs to the whole window, so the keyboard
        // closes whichever child has focus.
        InputMethodManager imm = (InputMethodManager)getActivity(). getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
    }

}
