/*
 * Shows the monitor list in a pull-to-refresh layout with sticky section headers, and lets the
 * user switch each monitor on or off. The presenter loads data and calls back updateList, noDate
 * or switchReset, while this view forwards row actions from the adapter to the presenter. A bus
 * event only sets a flag, and the actual reload waits until the next onResume.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.MonitorManagerAdapter;
import com.yl.hsstudy.base.fragment.BaseFragment;
import com.yl.hsstudy.bean.MonitorItem;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.FgMonitorManagerContract;
import com.yl.hsstudy.mvp.presenter.FgMonitorManagerPresenter;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.widget.EmptyView;

/**
 * 监控管理
 */
public class MonitorManagerFragment extends BaseFragment<FgMonitorManagerContract.Presenter> implements FgMonitorManagerContract.View, MonitorManagerAdapter.MonitorListener {

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected EmptyView mEmptyView;

    private MonitorManagerAdapter mAdapter;
    /**
     * Set by the RxBus subscriber in initData and cleared in onResume, so one event causes at most
     * one automatic refresh.
     */
    private boolean mIsRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor_manager;
    }

    @Override
    public void onResume() {
        super.onResume();

        //收到刷新事件后，回到页面时自动刷新
        if (mIsRefresh) {
            // autoRefresh fires the listener set in initView, which calls
            // mPresenter.refreshData().
            mRefreshLayout.autoRefresh();
            mIsRefresh = false;
        }
    }

    @Override
    protected void initMVP() {
        mPresenter = new FgMonitorManagerPresenter(this);
    }

    @Override
    protected void initView() {
        // Load-more is disabled, so only pull-down refreshes reach the presenter.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refreshData());

        // Rows come from the presenter's list; setOnOff reads the same list, so adapter positions
        // index it directly.
        mAdapter = new MonitorManagerAdapter(mActivity, mPresenter.getDataList(), this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
    }

    @Override
    protected void initData() {
        mPresenter.refreshData();

        // The subscription is added to the presenter's getRxManager2Destroy() container, and the
        // error handler does nothing.
        mPresenter.getRxManager2Destroy().add(RxBus.getInstance().register(EventRefresh.class).subscribe(event -> mIsRefresh = event.isRefresh(9), throwable -> { }));
    }

    @Override
    public void noDate(boolean noData) {
        mEmptyView.show();
        // A delay of 0 stops the refresh animation at once, on failure as well as on success.
        mRefreshLayout.finishRefresh(0);

        if (noData)
            mEmptyView.noData();
        else
            mEmptyView.loadError();
    }

    @Override
    public void updateList() {
        mEmptyView.hide();
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void switchReset(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void open(int position) {
        mPresenter.openMonitor(position);
    }

    @Override
    public void setOnOff(final int position) {
        // Out-of-range positions show no dialog.
        if (position >= mPresenter.getDataList().size() || position < 0)
            return;

        final MonitorItem item = mPresenter.getDataList().get(position);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The verb follows the current state, so an item that is on asks whether to switch it off.
        builder.setTitle(String.format("是否%s监控", item.isOn() ? "关闭" : "打开"));
        builder.setPositiveButton("确认", (di, which) -> {
            di.dismiss();
            mPresenter.monitorOnOff(position);
        });
        builder.setNegativeButton("取消", (di, which) -> {
            di.dismiss();
            // Redrawing the row puts the switch back to the item's stored state, undoing the tap
            // the user made before confirming.
            switchReset(position);
        });
        // Dismissing with back or an outside touch also resets the switch, the same as the cancel
        // button.
        builder.setOnCancelListener(dialog -> switchReset(position));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
