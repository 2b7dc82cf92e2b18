/*
 * Lists the users the current user follows as a vertical list with load-more turned off. Tapping a
 * row opens that user's profile. Each row's buttons start a chat, add the user to the blacklist or
 * cancel the follow. After a successful blacklist, and in cancelScuess after an unfollow, the
 * fragment calls mPresenter.getPageData(true) to load the list again.
 */
package com.yl.hsstudy.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.nim.yl.session.SessionHelper;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.MyFollowListAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.bean.FollowBean;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.OtherUserInfoActivity;
import com.yl.hsstudy.mvp.contract.MyFollowContract;
import com.yl.hsstudy.mvp.presenter.MyFollowPresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 *
 * 我的关注
 */
public class MyFollowFragment extends BaseListFragment<MyFollowContract.Presenter> implements MyFollowContract.View {


    public static MyFollowFragment instance(boolean refresh) {
        Bundle bundle = new Bundle();
        // The refresh flag is stored under the key "boolean1".
        bundle.putBoolean("boolean1", refresh);
        MyFollowFragment fragment = new MyFollowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initMVP() {
        mPresenter = new MyFollowPresenter(this);
    }

    @Override
    protected void initView() {
        // 8dp is converted to pixels for the divider height, drawn in the white_2 color.
        setItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(mActivity, R.color.white_2), DisplayUtils.dip2px(mActivity, 8), 0, 0));
        mEmptyView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        setLoadMoreEnabled(false);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        MyFollowListAdapter adapter = new MyFollowListAdapter(mActivity, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The adapter position indexes the presenter's list directly.
                FollowBean followBean = mPresenter.getDataList().get(position);
                User user = new User();
                user.setUuid(followBean.getUuid());

                user.setname(followBean.getName());
                user.setPhoto(followBean.getPic_url());
                // Every row here is a followed user, so the profile opens already marked as
                // followed.
                user.setHasFollow(true);

                OtherUserInfoActivity.launch(requireContext(), user);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        adapter.setOnMyFollowClickListener(new MyFollowListAdapter.OnMyFollowClickListener() {
            @Override
            public void onEmailClick(View view, RecyclerView.ViewHolder holder, int position) {
                FollowBean bean = mPresenter.getDataList().get(position);
                String account_nei_rong_id = bean.getUuid();
                // An empty or null uuid shows a toast and starts no chat session.
                if(TextUtils.isEmpty(account_nei_rong_id)) {
                    Toast.makeText(getActivity(),"该用户不存在！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // 启动聊天界面
                SessionHelper.startP2PSession(getActivity(), account_nei_rong_id);
            }

            @Override
            public void onPushBlackClick(View view, RecyclerView.ViewHolder holder, int position) {
                FollowBean bean = mPresenter.getDataList().get(position);
                mPresenter.blacklisted(bean.getUuid(), new ICallBack<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Toast.makeText(getContext(),"拉黑成功!",Toast.LENGTH_SHORT).show();
                        // Loads the list again with the same call that cancelScuess makes after an
                        // unfollow.
                        mPresenter.getPageData(true);
                    }

                    @Override
                    public void onFailed() {
                        Toast.makeText(getContext(),"拉黑失败!",Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onCancleFollowClick(View view, RecyclerView.ViewHolder holder, int position) {
                FollowBean bean = mPresenter.getDataList().get(position);
                // No result is handled here; on success the presenter calls back cancelScuess.
                mPresenter.cancelFollow(bean.getUuid());
            }
        });
        return adapter;
    }


    @Override
    public void cancelScuess() {
        mPresenter.getPageData(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected boolean autoRefresh() {
        // Returns false to the base class's autoRefresh hook.
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
