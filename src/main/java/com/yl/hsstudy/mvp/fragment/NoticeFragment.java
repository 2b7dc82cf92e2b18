/*
 * Lists notices and lets the user delete one after confirming in a dialog. The adapter reports a
 * tapped position through its callback, and the fragment looks up that notice in the presenter's
 * list. Only a confirm in the dialog asks the presenter to delete it, by the notice's id. initData
 * asks the presenter for page data directly.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v7.app.AlertDialog;

import com.yl.hsstudy.adapter.NoticeAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.bean.Notice;
import com.yl.hsstudy.mvp.contract.NoticeContract;
import com.yl.hsstudy.mvp.presenter.NoticePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class NoticeFragment extends BaseListFragment<NoticeContract.Presenter> implements NoticeContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new NoticePresenter(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        NoticeAdapter noticeAdapter = new NoticeAdapter(mActivity, mPresenter.getDataList());
        noticeAdapter.setNoticeOnclickBack(pos->{
            // A position outside the list makes get throw; the exception is caught and printed, so
            // no dialog appears.
            try {
                Notice notice = mPresenter.getDataList().get(pos);
                showDeleteDialog(notice);
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        return noticeAdapter;
    }

    /**
     * The notice is captured when the dialog opens, so a confirm deletes that notice's id even if
     * the list changes while the dialog is shown.
     */
    private void showDeleteDialog(Notice notice){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("确定删除该通知吗?");

        builder.setPositiveButton("确定",
                (dialog, which) -> {
                    mPresenter.delMessage(notice.getId());
                }
        );
        // The cancel listener does nothing, so the dialog simply closes and nothing is deleted.
        builder.setNegativeButton("取消",( dialog, which) -> {});

        builder.show();
    }

    @Override
    protected void initView() {
        setDefaultItemDecoration(); //设置默认的分割线
    }

    @Override
    protected void initData() {
        mPresenter.getPageData(true);
    }
}
