/*
 * Shows the presenter's live-room list in a vertical RecyclerView and sends each tap to the
 * presenter by position. The presenter calls back updateLiveRoom when the room data changes, and
 * anchorChoose to open a small dialog with enter-room and watch-replay options. initView reads
 * mPresenter, so initMVP must have set it first. mRvLive is filled in by the companion binding
 * class.
 */
package com.yl.hsstudy.mvp.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.LiveManagerAdapter;
import com.yl.hsstudy.base.fragment.BaseNodeContentFragment;
import com.yl.hsstudy.mvp.contract.CampusRoomContract;
import com.yl.hsstudy.mvp.presenter.CampusRoomPresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 微课堂
 */
public class CampusRoomFragment extends BaseNodeContentFragment<CampusRoomContract.Presenter>
        implements CampusRoomContract.View {
    protected RecyclerView mRvLive;

    //对话框
    private AppCompatDialog mAnchorChooseDialog;
    private LiveManagerAdapter mLiveAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classroom;
    }

    @Override
    protected void initMVP() {
        mPresenter = new CampusRoomPresenter(this);
    }

    @Override
    protected void initView() {
        mRvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over whatever list getLiveRoomList returns at this moment.
        // updateLiveRoom only calls notifyDataSetChanged, so the presenter's later changes must
        // show up in that same list.
        mLiveAdapter = new LiveManagerAdapter(getActivity(), R.layout.item_live_room2, mPresenter.getLiveRoomList());
        mLiveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is the adapter position, and the presenter uses it to index its own
                // room list, so both must keep the same order.
                mPresenter.inToRoom(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they have no effect here.
                return false;
            }
        });
        mRvLive.setAdapter(mLiveAdapter);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // When the dialog is cancelled, the presenter's outstanding request is cancelled as well,
        // after the parent class has handled the cancel.
        mPresenter.cancelRequest();
    }

    @Override
    public void updateLiveRoom() {
        mLiveAdapter.notifyDataSetChanged();
    }

    /**
     * One listener serves all three dialog buttons. tv_cancel matches no case, so it only reaches
     * the dismiss below.
     */
    private View.OnClickListener mDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_into_room:
                    //主播直接进入自己的房间
                    mPresenter.anchorIntoRoom();
                    break;
                case R.id.tv_watch_record:
                    //主播去观看自己的回放
                    mPresenter.anchorGoToWatchRecord();
                    break;
            }

            // Every button, including cancel, closes the dialog after its action has been handed
            // to the presenter.
            mAnchorChooseDialog.dismiss();
        }
    };

    /**
     * 主播的二级选择弹窗
     */
    @Override
    public void anchorChoose() {
        // The dialog is inflated and wired only on the first call and then reused, so later calls
        // just show it again.
        if (mAnchorChooseDialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_live_choose, null);
            view.findViewById(R.id.tv_into_room).setOnClickListener(mDialogClickListener);
            view.findViewById(R.id.tv_watch_record).setOnClickListener(mDialogClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(mDialogClickListener);

            // The dialog is half the screen width (for example, a 1080 px screen gives 540 px),
            // and its height wraps the content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(getActivity()) / 2,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mAnchorChooseDialog = new AppCompatDialog(getActivity());
            mAnchorChooseDialog.setContentView(view, params);
        }
        // The guard avoids calling show on a dialog that is already on screen.
        if (!mAnchorChooseDialog.isShowing()) {
            mAnchorChooseDialog.show();
        }
    }
}
