/*
 * Lists course categories from a presenter that is built from the fragment's arguments, with 10
 * passed as the item decoration size. The adapter and the click handler both read the presenter's
 * data list, so a click position indexes the same list the adapter shows.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.adapter.CourseCategoryAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.bean.CourseCategory;
import com.yl.hsstudy.bean.CourseType;
import com.yl.hsstudy.mvp.contract.CourseCategoryContract;
import com.yl.hsstudy.mvp.presenter.CourseCategoryPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CourseCategoryFragment extends BaseListFragment<CourseCategoryContract.Presenter> implements CourseCategoryContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new CourseCategoryPresenter(this, getArguments());
    }

    @Override
    protected void initView() {
        setItemDecoration(10);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        CourseCategoryAdapter adapter = new CourseCategoryAdapter(getContext(), mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position indexes the presenter's data list. A null entry ends the
                // click early.
                CourseType courseType = mPresenter.getDataList().get(position);
                if (courseType == null) {
                    return;
                }
                CourseCategory dataBean = courseType.getList().get(0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }
}
