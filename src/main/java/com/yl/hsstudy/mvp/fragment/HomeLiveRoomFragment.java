/*
 * Lists live rooms in a two-column staggered grid and decides per tap what to do. Inside its
 * scheduled time, a room owned by the signed-in user goes to the presenter's checkLiveAuth, and
 * any other room goes to getLiveState. Outside that time, a modal dialog shows the room's start
 * and end times. Both the adapter and the data come from the presenter, so initMVP must run before
 * initView.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.HomeLiveRoom;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.HomeLiveRoomContract;
import com.yl.hsstudy.mvp.presenter.HomeLiveRoomPresenter;
import com.yl.hsstudy.widget.CancellationTipDialog;

public class HomeLiveRoomFragment extends
    BaseQuickAdapterListFragment<HomeLiveRoomContract.Presenter> implements
    HomeLiveRoomContract.View {

     /**
      * The arguments bundle is empty, but setting it still gives the fragment non-null arguments.
      */
     public static HomeLiveRoomFragment newInstance() {
        
        Bundle args = new Bundle();
        
        HomeLiveRoomFragment fragment = new HomeLiveRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMVP() {
        mPresenter = new HomeLiveRoomPresenter(this);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The listener is attached to the presenter's adapter, so the same adapter must be the one
        // shown in the list.
        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped position indexes the presenter's list, so that list must stay in
                    // the same order as the adapter rows.
                    HomeLiveRoom bean =  mPresenter.getData().get(position);
                    boolean isLive = bean.isInLiveTime();
                    if(isLive){
                        String uuid = bean.getUuid();
                        String roomid = bean.getRoomid();
                        //判断该直播是否是自己发布的
                        String myUuid = User.get().getUuid();
                        // equals is called on the signed-in user's uuid, so a room with a null
                        // uuid simply counts as not owned.
                        if(myUuid.equals(uuid)){
                            mPresenter.checkLiveAuth(bean);
                        }else{
                            mPresenter.getLiveState(bean);
                        }
                    }else{
                        final CancellationTipDialog cancellationTipDialog = new CancellationTipDialog(requireContext());
                        // With outside touch and back cancelling both off, only the OK button
                        // closes the dialog.
                        cancellationTipDialog.setCanceledOnTouchOutside(false);
                        cancellationTipDialog.setCancelable(false);
                        cancellationTipDialog.show();
                        // The hint shows a fixed label followed by start_time, a tilde and
                        // end_time.
                        cancellationTipDialog.getTvHint().setText("直播间开播时间："+bean.getStart_time()+"~"+bean.getEnd_time());
                        cancellationTipDialog.getTvOk().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancellationTipDialog.dismiss();
                            }
                        });

                    }
                }
            });
    }
}
