package com.yl.hsstudy.widget.treeview.base;

import android.view.View;

/**
 * Makes the row binder of a tree level: viewType is the node's level.
 */
public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);
}
