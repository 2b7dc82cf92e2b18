/*
 * Shows a school section's content list and keeps the tapped row's like and comment counts
 * current. A tap records its position and opens either the short-video screen or the news detail
 * screen, depending on the content type. When a ContentList event arrives on the EventBus, the row
 * at the remembered position is updated if its id and title match. The fragment registers with the
 * bus in initMVP and unregisters in onDestroyView.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.bean.SchoolNodeContent;
import com.yl.hsstudy.mvp.activity.NewsDetailActivity;
import com.yl.hsstudy.mvp.contract.SchoolNodeListContract;
import com.yl.hsstudy.mvp.presenter.SchoolNodeListPresenter;
import com.yl.hsstudy.mvp.soonvideo.SoonVideoFragment;
import com.yl.hsstudy.widget.ItemDecorationVertical;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolNodeListFragment extends BaseQuickAdapterListFragment<SchoolNodeListContract.Presenter> implements SchoolNodeListContract.View {
    /**
     * Position of the last tapped row; it stays 0 until the first tap, so an event arriving
     * earlier is checked against the first item.
     */
    private int mClickPosition = 0;

    /**
     * The SchoolNode is stored as a Serializable under "bean" and the two strings under "String1"
     * and "String2"; the presenter receives this bundle unchanged.
     */
    public static SchoolNodeListFragment newInstance(SchoolNode param1, String param2, String param3) {
        Bundle args = new Bundle();
        args.putSerializable("bean", param1);
        args.putString("String1", param2);
        args.putString("String2", param3);
        SchoolNodeListFragment fragment = new SchoolNodeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMVP() {
        EventBus.getDefault().register(this);
        mPresenter = new SchoolNodeListPresenter(this, getArguments());
    }

    @Override
    protected void initView() {
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_xl);
        // Divider one pixel thick in the divider colour, with the margin_xl pixel size passed for
        // both spacing arguments.
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(requireContext(), R.color.devide_line), 1, spacing, spacing));
        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mClickPosition = position;
                SchoolNodeContent content = mPresenter.getData().get(position);
                // Items whose type equals the literal here open SoonVideoFragment with the tapped
                // view; every other type opens NewsDetailActivity by id.
                if ("全屏视频".equals(content.getType())) {
                    SoonVideoFragment.startSoonVideo(getActivity(), view, content.getId());
                } else {
                    NewsDetailActivity.launch(getActivity(), content.getId());
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentList content) {
        // The list may have changed since the tap, so a remembered position past the end makes the
        // event be dropped.
        if (mClickPosition >= mPresenter.getData().size()) {
            return;
        }
        SchoolNodeContent data = mPresenter.getData().get(mClickPosition);
        if (content.getId().equals(data.getId())&&content.getTitle().equals(data.getTitle())){
            // The comment count arrives as a string and is parsed to int for the model, while the
            // like count goes the other way; the visible TextViews are then set directly instead
            // of rebinding the row.
            data.setCommentNum(Integer.parseInt(content.getCommentNum()));
            data.setLikeNum(String.valueOf(content.getLikeNum()));
            TextView tv_like_num = (TextView) mPresenter.getAdapter().getViewByPosition(mClickPosition,R.id.tv_like_num);
            TextView tv_comment_num = (TextView) mPresenter.getAdapter().getViewByPosition(mClickPosition,R.id.tv_comment_num);
            tv_comment_num.setText(content.getCommentNum());
            tv_like_num.setText(content.getLikeNum()+"");
        }

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
