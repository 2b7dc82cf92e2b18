/*
 * Shows a ranking list in a window sized to the full screen width and 70% of the screen height.
 * The presenter owns the data list and the adapter is built over that same list. The presenter
 * loads data, fills the list, then calls updateList, noDate or loadError to switch between the
 * list and the empty view. Tapping the empty view starts another load.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.RankingAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.RankingContract;
import com.yl.hsstudy.mvp.presenter.RankingPresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.widget.EmptyView;

public class RankingActivity extends BaseActivity<RankingContract.Presenter>
        implements RankingContract.View {

    protected RecyclerView mRvRanking;
    protected EmptyView mEmptyView;

    private RankingAdapter mAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new RankingPresenter(this);
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(this);
        // Worked number: on a 1920-pixel-tall screen the height becomes (int)(1920 * 0.7) = 1344
        // pixels; the cast drops any fraction.
        lp.height = (int) (DisplayUtils.getScreenHeight(this) * 0.7);
        window.setAttributes(lp);
        mRvRanking.setLayoutManager(new LinearLayoutManager(this));
        // mPresenter must already be set by initMVP because getDataList is read here, and the
        // adapter keeps that list for every later refresh.
        mAdapter = new RankingAdapter(this, R.layout.item_ranking,
                mPresenter.getDataList());
        mRvRanking.setAdapter(mAdapter);
        mEmptyView.setOnClickListener(view -> mPresenter.loadDate());
    }

    @Override
    protected void initData() {
        mPresenter.loadDate();
    }

    @Override
    public void updateList() {
        // The list may have been hidden with GONE by noDate or loadError, so a later successful
        // load must show it again.
        if (mRvRanking.getVisibility() != View.VISIBLE)
            mRvRanking.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noDate() {
        mRvRanking.setVisibility(View.GONE);
        mEmptyView.noData();
    }

    @Override
    public void loadError() {
        mRvRanking.setVisibility(View.GONE);
        mEmptyView.loadError();
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    public void onIvBackClicked() {
        finish();
    }
}
