package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;

import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.mvp.contract.LiveRoomListContract;
import com.yl.hsstudy.mvp.presenter.LiveRoomListPresenter;

/**
 * A school's live rooms (node tab "远程教室" / "直播课堂"); a tap asks whether the room is live and
 * joins it as audience.
 */
public class LiveRoomListFragment extends BaseQuickAdapterListFragment<LiveRoomListContract.Presenter> implements LiveRoomListContract.View {

    /**
     * The school code goes under "String1", the key the presenter reads.
     */
    public static LiveRoomListFragment newInstance(String schoolCode) {
        Bundle bundle = new Bundle();
        bundle.putString("String1", schoolCode);
        LiveRoomListFragment fragment = new LiveRoomListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new LiveRoomListPresenter(this, getArguments());
    }

    @Override
    protected void initView() {
        mPresenter.getAdapter().setOnItemClickListener((adapter, view, position) ->
                mPresenter.getLiveState(mPresenter.getData().get(position)));
    }
}
