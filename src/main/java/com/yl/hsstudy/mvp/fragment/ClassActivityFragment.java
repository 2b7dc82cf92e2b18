/*
 * Lists class activities through an adapter that the presenter owns, and opens the detail screen
 * for the tapped item. The child and the class list travel in the fragment arguments, which the
 * presenter receives in initMVP.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseQuickAdapterListFragment;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.ManageClass;
import com.yl.hsstudy.mvp.activity.ClassActivityDetailActivity;
import com.yl.hsstudy.mvp.contract.ClassActivityContract;
import com.yl.hsstudy.mvp.presenter.ClassActivityPresenter;

import java.io.Serializable;
import java.util.List;

public class ClassActivityFragment extends BaseQuickAdapterListFragment<ClassActivityContract.Presenter>
        implements ClassActivityContract.View {
    /**
     * The child goes under "bean" and the list under "bean2". The list is cast to Serializable, so
     * a list type that does not implement it fails here with ClassCastException.
     */
    public static ClassActivityFragment newInstance(Child child, List<ManageClass> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", child);
        bundle.putSerializable("bean2", (Serializable) list);
        ClassActivityFragment fragment = new ClassActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_activity;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ClassActivityPresenter(this, getArguments());
    }

    @Override
    protected void initView() {
        // The listener is attached to the presenter's adapter, so this fragment does not keep its
        // own adapter reference.
        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getData, which must be the same list the adapter displays;
                // otherwise the wrong activity would open.
                ClassActivityDetailActivity.launch(getActivity(), mPresenter.getData().get(position));
            }
        });
    }
}
