package com.yl.hsstudy.widget.treeview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yl.hsstudy.widget.treeview.TreeNode;

/**
 * The row of one tree level: its layout, how a node is shown in it, and what it does when the row
 * is tapped (onNodeToggled, after the node has been expanded or collapsed).
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}
