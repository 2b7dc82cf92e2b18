/*
 * Shows live rooms in a two-column staggered grid built on the presenter's room list, and passes
 * taps back to the presenter. A boolean given to instance() is read in initMVP and decides whether
 * pull-to-refresh and auto refresh are on, or whether data loads lazily instead. The presenter
 * calls updateLiveRoom to redraw the grid and anchorChoose to open a small dialog whose buttons
 * call back into the presenter. When a refresh finishes, it is also finished on a teacher or
 * president class parent fragment.
 */
package com.yl.hsstudy.mvp.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.LiveManagerAdapter;
import com.yl.hsstudy.base.fragment.BaseNodeContentFragment;
import com.yl.hsstudy.mvp.contract.ClassroomContract;
import com.yl.hsstudy.mvp.presenter.ClassroomPresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ClassroomFragment extends BaseNodeContentFragment<ClassroomContract.Presenter> implements ClassroomContract.View {

    private LiveManagerAdapter mLiveAdapter;
    RecyclerView mRvLive;
    /**
     * Stays true when there are no arguments or no matching key. It feeds both autoRefresh and its
     * inverse isLazyData, so exactly one of those two returns true.
     */
    private boolean enableRefresh = true;
    private AppCompatDialog mAnchorChooseDialog;

    /**
     * The key written here must match the one read in initMVP; otherwise the default of true is
     * used.
     */
    public static ClassroomFragment instance(boolean autoRefresh) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("boolean1", autoRefresh);
        ClassroomFragment fragment = new ClassroomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMVP() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            enableRefresh = bundle.getBoolean("boolean1", true);
        }
        // initView reads mPresenter, so this method has to run before initView.
        mPresenter = new ClassroomPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classroom;
    }

    @Override
    protected void initView() {
        // Two columns, scrolling vertically.
        mRvLive.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // With refresh off, both pull-to-refresh and overscroll drag are disabled, so the list
        // cannot be pulled at all.
        if (!enableRefresh) {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableOverScrollDrag(false);
        }

        mLiveAdapter = new LiveManagerAdapter(getContext(), R.layout.item_live_room2, mPresenter.getLiveRoomList());
        mLiveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the adapter position is passed on; the presenter looks up the room itself.
                mPresenter.inToRoom(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRvLive.setAdapter(mLiveAdapter);
    }

    @Override
    public void onCancel(DialogInterface di) {
        // Cancelling a dialog also aborts the presenter's pending request.
        super.onCancel(di);
        mPresenter.cancelRequest();
    }

    @Override
    public void updateLiveRoom() {
        mLiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void anchorChoose() {
        // The dialog is built once, lazily, and then reused. Its width is half the screen width,
        // for example 540 px on a 1080 px wide screen.
        if (mAnchorChooseDialog == null) {
            View view = View.inflate(getContext(), R.layout.dialog_live_choose, null);
            view.findViewById(R.id.tv_into_room).setOnClickListener(mDialogClickListener);
            view.findViewById(R.id.tv_watch_record).setOnClickListener(mDialogClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(mDialogClickListener);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(this.getContext()) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            mAnchorChooseDialog = new AppCompatDialog(getContext());
            mAnchorChooseDialog.setContentView(view, params);
        }
        // The isShowing check stops repeated calls from showing the dialog a second time.
        if (!mAnchorChooseDialog.isShowing()) {
            mAnchorChooseDialog.show();
        }
    }

    private View.OnClickListener mDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog is dismissed after every click. Cancel has no case of its own, so it only
            // dismisses.
            switch (view.getId()) {
                case R.id.tv_into_room://进入主播间
                    mPresenter.anchorIntoRoom();
                    break;
                case R.id.tv_watch_record://观看历史视频
                    mPresenter.anchorGoToWatchRecord();
                    break;
            }
            mAnchorChooseDialog.dismiss();
        }
    };

    @Override
    protected boolean autoRefresh() {
        return enableRefresh;
    }

    @Override
    protected boolean isLazyData() {
        // Lazy loading is used only when auto refresh is off.
        return !enableRefresh;
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // After the base refresh ends, a ClassForTeacherFragment or ClassForPresidentFragment
        // parent is told to finish its own refresh. Any other parent, including SchoolFragment,
        // gets no call.
        Fragment parent = getParentFragment();
        if (parent instanceof SchoolFragment) {

        } else if (parent instanceof ClassForTeacherFragment) {
            ((ClassForTeacherFragment)parent).finishRefresh();
        } else if (parent instanceof ClassForPresidentFragment) {
            ((ClassForPresidentFragment)parent).finishRefresh();
        }
    }
}
