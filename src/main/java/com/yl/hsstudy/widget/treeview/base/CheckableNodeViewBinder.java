package com.yl.hsstudy.widget.treeview.base;

import android.view.View;

/**
 * A row with a check box (getCheckableViewId, a CompoundButton in the layout) that selects the
 * node; the TreeView keeps the box and the node's selection in step.
 */
public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();
}
