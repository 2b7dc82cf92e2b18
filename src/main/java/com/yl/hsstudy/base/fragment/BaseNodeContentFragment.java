/*
 * Fills a BaseListFragment with NodeContent rows from an adapter built on the presenter's data
 * list. A tap goes to the presenter's itemClick, and a long tap is not consumed. The presenter can
 * ask it to open an activity for a result under one fixed request code, and to redraw the liked
 * item.
 */
package com.yl.hsstudy.base.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.App;
import com.yl.hsstudy.adapter.NodeContentAdapter;
import com.yl.hsstudy.base.mvp.BaseNodeContentPresenter;
import com.yl.hsstudy.base.mvp.INodeContentView;
import com.yl.hsstudy.bean.NodeContent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * List fragment of NodeContent items (the fragment form of BaseNodeContentActivity): clicks go to
 * the presenter.
 */
public abstract class BaseNodeContentFragment<P extends BaseNodeContentPresenter> extends BaseListFragment<P>
        implements INodeContentView {

    /**
     * The request code for every activity started through startActivityForResult(Class).
     */
    private static final int NODE_CONTENT_REQUEST_CODE = 110;

    @Override
    protected MultiItemTypeAdapter<NodeContent> getAdapter() {
        // getAdapter runs from initUI after initMVP, so mPresenter is already set here.
        NodeContentAdapter adapter = new NodeContentAdapter(mActivity, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mPresenter != null) {
                    mPresenter.itemClick(view, position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return adapter;
    }

    /**
     * Refreshes the item equal to the app's current NodeContent with the "like" action.
     */
    @Override
    public void setLickIconAndCount() {
        List<NodeContent> list = mPresenter.getDataList();
        // indexOf lets equals decide the match; -1 means this list does not hold the item, and
        // then nothing is redrawn.
        int position = list.indexOf(App.getInstance().getNodeContent());
        if (position > -1) {
            changeItem(position, "like");
        }
    }

    @Override
    public void startActivityForResult(Class clazz) {
        startActivityForResult(new Intent(mActivity, clazz), NODE_CONTENT_REQUEST_CODE);
    }
}
