/*
 * Lists recommended videos through a presenter-driven quick adapter; the fragment only builds the
 * presenter from its argument bundle and turns a row tap into opening the teacher detail screen
 * for the tapped item.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.mvp.activity.FamousTeacherDetailActivity;
import com.yl.hsstudy.mvp.contract.RecommendVodContract;
import com.yl.hsstudy.mvp.presenter.RecommendVodPresenter;

public class RecommendVodFragment extends BaseQuickAdapterListFragment<RecommendVodContract.Presenter> implements RecommendVodContract.View {
    /**
     * Stores param1 under the key "String1"; the presenter is handed this bundle unchanged in
     * initMVP.
     */
    public static RecommendVodFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("String1", param1);
        RecommendVodFragment fragment = new RecommendVodFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected void initMVP() {
        mPresenter = new RecommendVodPresenter(this, getArguments());
    }

    @Override
    protected void initView() {
        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses position as an index into the presenter's data list, relying on it being
                // the same list the adapter shows.
                FamousTeacherDetailActivity.launch(getContext(), mPresenter.getData().get(position));
            }
        });
    }
}
