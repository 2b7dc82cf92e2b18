/*
 * Lists the menus returned by the presenter and passes each row tap back to it by position.
 * updateItem lets the presenter redraw a single row. The cache size is requested on start.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.MyMenuAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.SettingContract;
import com.yl.hsstudy.mvp.presenter.SettingPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 设置: the presenter's menu list (rows open their screens through MyMenuAdapter; switch rows and
 * plain rows are handed back to the presenter by position) and the log-out button.
 */
public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View {

    private MyMenuAdapter mAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new SettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitle("设置");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The rows are the presenter's getMenus() list; positions passed back refer to that list.
        mAdapter = new MyMenuAdapter(this, mPresenter.getMenus());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A switch row reports with the switch itself as the view.
                if (view instanceof SwitchButton) {
                    // The switch's checked state at the moment of the tap is passed along with the
                    // row position.
                    mPresenter.switchMenuClicked(position, ((SwitchButton) view).isChecked());
                } else {
                    mPresenter.normalMenuClicked(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Log-out is left entirely to the presenter.
        findViewById(R.id.btn_logout).setOnClickListener(v -> mPresenter.logout());
    }

    @Override
    protected void initData() {
        // Asked on start, so the cache row can show its size.
        mPresenter.getCacheSize();
    }

    @Override
    public void updateItem(int position) {
        // Rebinds just that row instead of the whole list.
        mAdapter.notifyItemChanged(position);
    }
}
