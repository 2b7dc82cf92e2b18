/*
 * Lists node contents with a NodeContentAdapter over the presenter's data list, sending taps to
 * the presenter and long presses to an optional listener. It starts child screens with one fixed
 * request code and passes every activity result to the Tencent SDK. It can also refresh one row by
 * locating the node content held by App in the list.
 */
package com.yl.hsstudy.base.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.tauth.Tencent;
import com.yl.hsstudy.App;
import com.yl.hsstudy.adapter.NodeContentAdapter;
import com.yl.hsstudy.base.mvp.BaseNodeContentPresenter;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.utils.TencentUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public abstract class BaseNodeContentActivity<P extends BaseNodeContentPresenter>
    extends BaseListActivity<P> {

    private static final int NODE_CONTENT_REQUEST_CODE = 110;
    private LongClickListener mLongClickListener;

    @Override
    protected MultiItemTypeAdapter<NodeContent> getAdapter() {
        NodeContentAdapter adapter = new NodeContentAdapter(this, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mPresenter != null) {
                    mPresenter.itemClick(view, position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
                                           int position) {
                // Without a listener, returning false leaves the long press unconsumed.
                if (mLongClickListener == null) return false;
                mLongClickListener.longClick(view, holder, position);
                return true;
            }
        });
        return adapter;
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        mLongClickListener = longClickListener;
    }

    /**
     * Refreshes the row of the node content held by App with the "like" action.
     */
    public void setLickIconAndCount() {
        notifyItem("like");
    }

    public void startActivityForResult(Class clazz) {
        startActivityForResult(new Intent(this, clazz), NODE_CONTENT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode,resultCode,data,null);
        // Only this listed request and result code combination is handed to the share listener for
        // further handling.
        if (requestCode == 10100
                && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, TencentUtils.getInstance().getShareQQListener());
        }
    }

    public interface LongClickListener {
        void longClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private void notifyItem(String action) {
        List<NodeContent> list = mPresenter.getDataList();

        // indexOf compares by equals and returns -1 when the item is absent, in which case no row
        // is changed.
        int position = list.indexOf(App.getInstance().getNodeContent());
        if (position > -1) {
            changeItem(position, action);
        }
    }

}
