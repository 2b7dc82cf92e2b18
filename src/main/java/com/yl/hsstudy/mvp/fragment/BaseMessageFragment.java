/*
 * Base for message list screens. It builds a MessageAdapter over the presenter's list, wires the
 * delete and item-click handling, and calls getPageData(true) on every resume. Subclasses say
 * through isMyPublish whether the list holds the user's own posts. That flag reaches the adapter
 * and decides whether opening a message reports it as reached. Subclasses also choose the detail
 * screen.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.adapter.MessageAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.bean.Message;
import com.yl.hsstudy.mvp.contract.MessageListContract;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public abstract class BaseMessageFragment extends BaseListFragment<MessageListContract.Presenter> implements MessageListContract.View {



    @Override
    protected MultiItemTypeAdapter getAdapter() {
        MessageAdapter messageAdapter = new MessageAdapter(mActivity, mPresenter.getDataList(),isMyPublish());
        messageAdapter.setDeleteLisenter(position -> {
            // If the lookup throws, for example for a position outside the list, the error is
            // printed and no dialog appears.
            try {
                Message message = mPresenter.getDataList().get(position);
                showDeleteDialog(message);
            }catch (Exception e){
                e.printStackTrace();

            }
        });

        messageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Message message = mPresenter.getDataList().get(position);
                // Reach status is sent only for received messages, not for the user's own posts;
                // the detail screen opens in both cases.
                if(!isMyPublish()){
                    mPresenter.updateMsgReachStatus(message.getId());
                }
                gotoDetailActivity(message);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        return messageAdapter;
    }

    @Override
    protected void initView() {
        setDefaultItemDecoration();
    }

    private void showDeleteDialog(Message message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");

        builder.setMessage("确定删除该通知吗?");
        // The message is deleted only when the user confirms; the cancel button just closes the
        // dialog.
        builder.setPositiveButton("确定", (dialogInterface, i) -> mPresenter.delMessage(message.getId()));
        builder.setNegativeButton("取消", (dialogInterface, i) -> {

        });
        builder.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getPageData(true);
    }

    protected  abstract void gotoDetailActivity(Message message);

    protected abstract boolean isMyPublish();
}
