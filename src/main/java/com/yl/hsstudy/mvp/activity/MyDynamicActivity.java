/*
 * Lists the user's own posted content through the base node-content screen, and lets a long press
 * delete an item after a confirmation dialog.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.app.AlertDialog;

import com.yl.hsstudy.base.activity.BaseNodeContentActivity;
import com.yl.hsstudy.mvp.contract.MyDynamicContract;
import com.yl.hsstudy.mvp.presenter.MyDynamicPresenter;

public class MyDynamicActivity extends BaseNodeContentActivity<MyDynamicContract.Presenter> implements MyDynamicContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new MyDynamicPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("我的动态");
        setLongClickListener((view, holder, position) -> showHint(position));
    }

    /**
     * 提示弹窗
     */
    public void showHint(int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除吗?");
        // Deletion happens only on the positive button, with the position captured at long-press
        // time. The negative button just closes the dialog.
        alertDialog.setPositiveButton("确定", (dialog, which) -> mPresenter.deleteContent(position));
        alertDialog.setNegativeButton("取消", (dialog, which) -> {
        });
        alertDialog.show();
    }


}
