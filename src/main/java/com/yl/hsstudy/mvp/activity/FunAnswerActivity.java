/*
 * Quiz screen with a header (title, text and background image) and a list of entries, both
 * supplied by the presenter built from the launch intent. initData asks the presenter to push the
 * header through updateBaseFunAnswerInfo and then sets up the RecyclerView over the presenter's
 * data list. Item taps go back to the presenter as list positions.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FunAnswerRvAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.FunAnswerContract;
import com.yl.hsstudy.mvp.presenter.FunAnswerPresenter;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class FunAnswerActivity extends BaseActivity<FunAnswerContract.Presenter> implements FunAnswerContract.View {
    protected TextView       mTvNewTitle;
    protected ImageView      mIvBg;
    protected TextView       mTVContent;
    protected RecyclerView   mRv;

    private FunAnswerRvAdapter mAdapter;

    @Override
    protected void initData() {
        mPresenter.updateBaseFunAnswerInfo();

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the presenter's list, so a tapped position is handed back as
        // an index into that same list.
        mAdapter = new FunAnswerRvAdapter(mContext, mPresenter.getDataList());
        mRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // All handling of a tap, including what it opens, is left to the presenter.
                mPresenter.onItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void initMVP() {
        mPresenter = new FunAnswerPresenter(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_answer;
    }

    @Override
    protected void initView() {
        setTitle("趣味答题");
    }

    @Override
    public void updateBaseFunAnswerInfo(NodeContent nodeContent) {
        mTvNewTitle.setText(nodeContent.getTitle());
        mTVContent.setText(nodeContent.getContents());

        // top_icon is a relative path that is appended to Constant.getBaseUrl(); a null or empty
        // value skips loading and leaves mIvBg as it is.
        String top_icon = nodeContent.getTop_icon();
        if (!TextUtils.isEmpty(top_icon)) {
            ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + top_icon, mIvBg);
        }
    }

}
