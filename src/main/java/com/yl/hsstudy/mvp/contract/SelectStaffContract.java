/*
 * Loads a staff tree and filters it by text; the view can remove its tree view and take a new
 * TreeNode root.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.widget.treeview.TreeNode;

public interface SelectStaffContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void getTreeNode();

    public abstract void fuzzyQueryTreeNode(String filter);

  }

  interface View extends IView {

    void removeTreeView();

    void setTreeRoot(TreeNode root);

  }
}
