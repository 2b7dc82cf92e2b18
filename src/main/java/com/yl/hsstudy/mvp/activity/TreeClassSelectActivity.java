/*
 * Shows a list of classes loaded through the presenter and returns the user's selection to the
 * caller. initData asks the presenter for data, and its setClassSelect callback hands any
 * non-empty list to initAdapter, which puts a TreeListViewAdapter on mListView. The menu button
 * then reads the adapter's selection and, if it has any entries, returns them as the "bean" extra
 * with RESULT_OK.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.TreeListViewAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ClassSelect;
import com.yl.hsstudy.mvp.contract.TreeClassSelectContract;
import com.yl.hsstudy.mvp.presenter.TreeClassSelectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree Class Select Activity
 *
 */
public class TreeClassSelectActivity extends BaseActivity<TreeClassSelectPresenter> implements TreeClassSelectContract.View, View.OnClickListener {


    private TreeListViewAdapter mAdapter;

    ListView mListView;

    private List<ClassSelect> mDatas = new ArrayList<>();

    private boolean isMultiSelect;


    /**
     * Copies the incoming list into mDatas and builds a fresh adapter on each call, so a repeated
     * load replaces the old list. isMultiSelect is not assigned in this class, so the adapter
     * receives false.
     */
    public void initAdapter(List<ClassSelect> mDatas){

        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        mAdapter = new TreeListViewAdapter(TreeClassSelectActivity.this, this.mDatas, isMultiSelect);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        requestNetData();


    }

    public void requestNetData() {
        mPresenter.getClassSelect();
    }

    @Override
    protected void initMVP() {
        mPresenter = new TreeClassSelectPresenter(this);
    }
    @Override
    protected void initView() {
        setTitle( "选择班级");
        setMenuText("确定");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classselect_tree;
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * With an empty selection nothing happens and the activity stays open. The toast appears only
     * before any data has arrived, because mAdapter is set only by initAdapter.
     */
    public void getSelectPeople() {
        if(mAdapter!=null) {
            ArrayList retour = mAdapter.getMultiSelectPeople();

            if(retour != null && retour.size() >0) {
                Intent intent = new Intent();
                intent.putExtra("bean", retour);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else toast("数据获取失败!");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar home item is handled, but every item, unknown ones included, is
        // reported as consumed by returning true.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }


        return true;
    }

    @Override
    public void setClassSelect(List<ClassSelect> classSelects) {
        // Null or empty results are ignored, which leaves any earlier list on screen.
        if(classSelects !=null && classSelects.size() > 0)
            initAdapter(classSelects);
    }

    @Override
    public void onMenuClicked() {
        getSelectPeople();
    }
}
