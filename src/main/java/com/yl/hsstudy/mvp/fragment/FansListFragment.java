/*
 * Shows a user's fans, using the uuid from the arguments, and handles taps on each row's child
 * views. The follow button toggles following through the presenter: while the request runs it
 * shows a spinner and blocks taps, then on success it flips the bean's follow flag and restyles
 * the button, and on failure it restores the old label. The private-message and blacklist views
 * open a chat or blacklist the fan and drop the row. Any other child view opens that user's
 * profile. Row data comes from the presenter's data list, indexed by click position.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.yl.session.SessionHelper;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.FollowBean;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.OtherUserInfoActivity;
import com.yl.hsstudy.mvp.contract.FansListContract;
import com.yl.hsstudy.mvp.presenter.FansListPresenter;

import java.util.ArrayList;
import java.util.List;

public class FansListFragment extends BaseQuickAdapterListFragment<FansListContract.Presenter> implements FansListContract.View {


    /**
     * Reused buffer for addFollow. It is cleared and given the tapped uuid before each request, so
     * it holds one entry at a time.
     */
    private List<String> mUuidList = new ArrayList<String>();

    public static FansListFragment newInstance(String uuid) {
        Bundle bundle = new Bundle();
        bundle.putString("String1", uuid);
        FansListFragment fragment = new FansListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMVP() {
        Bundle bundle = getArguments();
        // Without arguments there is no uuid to load, so the activity is closed and no presenter
        // is created.
        if (bundle == null) {
            finishActivity();
            return;
        }

        String uuid = bundle.getString("String1");
        mPresenter = new FansListPresenter(this, uuid);
    }

    @Override
    protected void initView() {
        mPresenter.getUuid();
        mPresenter.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The child view id picks the action. Any id other than the three handled ones
                // opens the profile.
                int key = view.getId();
                final FollowBean followBean = mPresenter.getData().get(position);
                if (key == R.id.cl_follow) {//关注

                    // The button stays disabled until a callback arrives, which stops repeated
                    // taps from sending duplicate requests for this row.
                    view.setClickable(false);
                    final TextView tvFollow = view.findViewById(R.id.tv_follow);
                    // Saved so a failed request can restore the label, because the label is
                    // blanked while the spinner shows.
                    final String originalText = tvFollow.getText().toString();

                    final ProgressBar progressBar = view.findViewById(R.id.progress_bar);

                    mUuidList.clear();
                    mUuidList.add(followBean.getUuid());

                    progressBar.setVisibility(View.VISIBLE);
                    tvFollow.setText("");

                    // follow_both picks the direction. If true, the tap unfollows through
                    // cancelFollow with the single uuid; if false, it follows through addFollow
                    // with the one-entry list.
                    if (followBean.isFollow_both()) {
                        mPresenter.cancelFollow(followBean.getUuid(), new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object data) {
                                view.setClickable(true);
                                // The bean's flag is updated so the next tap on this row goes the
                                // other way.
                                followBean.setFollow_both(false);
                                tvFollow.setText("关注");
                                progressBar.setVisibility(View.INVISIBLE);
                                tvFollow.setTextColor(ContextCompat.getColor(getActivity(),R.color.white_2));
                                tvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
                            }

                            @Override
                            public void onFailed() {
                                view.setClickable(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                // On failure the bean and the button colours are left as they
                                // were; only the spinner and the label are reset.
                                tvFollow.setText(originalText);
                            }
                        });
                    } else {
                        mPresenter.addFollow(mUuidList, new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object data) {
                                view.setClickable(true);
                                followBean.setFollow_both(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                tvFollow.setText("已关注");
                                tvFollow.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray));
                                tvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
                            }

                            @Override
                            public void onFailed() {
                                view.setClickable(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                tvFollow.setText(originalText);
                            }
                        });
                    }

                } else if (key == R.id.tv_private) {// 私信
                    SessionHelper.startP2PSession(getActivity(), followBean.getUuid());
                } else if (key == R.id.tv_black) {//拉黑
                    // On success the row is removed at the bean's current position in the list.
                    mPresenter.blacklisted(followBean.getUuid(), new ICallBack<Object>() {
                        @Override
                        public void onSucceed(Object data) {
                            toast("拉黑成功！");
                            // The index is looked up again instead of reusing the click position,
                            // because rows can shift while the request runs. An index of -1,
                            // meaning the row is already gone, is skipped.
                            int index = mPresenter.getAdapter().getData().indexOf(followBean);
                            if (index >= 0) {
                                mPresenter.getAdapter().remove(index);
                            }
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(getActivity(), "拉黑失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {//点击跳转详情
                    // The profile screen gets a User built only from the fan's uuid, name and
                    // picture url.
                    User user = new User();
                    user.setUuid(followBean.getUuid());
                    user.setname(followBean.getName());
                    user.setPhoto(followBean.getPic_url());
                    OtherUserInfoActivity.launch(getActivity(), user);
                }
            }
        });
    }
}
