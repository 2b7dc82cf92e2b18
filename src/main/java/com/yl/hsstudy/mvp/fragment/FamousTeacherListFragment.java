/*
 * Lists teachers for one school. newInstance stores the school code in the arguments, and initMVP
 * reads it back and hands it to the presenter, whose adapter supplies the rows. With no arguments,
 * the hosting activity is finished before any presenter exists. Tapping a row opens the detail
 * screen for the presenter's item at that position.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.mvp.activity.FamousTeacherDetailActivity;
import com.yl.hsstudy.mvp.contract.FamousTeacherListContract;
import com.yl.hsstudy.mvp.presenter.FamousTeacherListPresenter;
import com.yl.hsstudy.widget.ItemDecorationVertical;

public class FamousTeacherListFragment extends BaseQuickAdapterListFragment<FamousTeacherListContract.Presenter> implements FamousTeacherListContract.View {

    private String mSchoolCode;

    public static FamousTeacherListFragment newInstance(String schoolCode) {
        Bundle bundle = new Bundle();
        bundle.putString("String1", schoolCode);
        FamousTeacherListFragment fragment = new FamousTeacherListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMVP() {
        Bundle bundle = this.getArguments();
        // With no arguments there is no school code, so the activity is closed and mPresenter
        // stays unset.
        if (bundle == null) {
            finishActivity();
            return;
        }

        mSchoolCode = bundle.getString("String1");

        mPresenter = new FamousTeacherListPresenter(this);
        mPresenter.setSchoolCode(mSchoolCode);
    }

    @Override
    protected void initView() {
        // margin_xl is converted to pixels once and passed twice, as both padding values of the
        // divider.
        int paddingH = getResources().getDimensionPixelSize(R.dimen.margin_xl);
        ItemDecorationVertical itemDecoration = new ItemDecorationVertical(ContextCompat.getColor(getActivity(), R.color.devide_line), 1,paddingH,paddingH);
        mRecyclerView.addItemDecoration(itemDecoration);

        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the presenter's data list, which must line up with the
                // adapter's rows.
                FamousTeacherDetailActivity.launch(getActivity(),mPresenter.getData().get(position));
            }
        });
    }
}
