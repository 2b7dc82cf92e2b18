/*
 * Builds a student tree for one class and reads selected students from an Intent; the view is
 * given the tree's TreeNode root to display.
 */
package com.yl.hsstudy.mvp.contract;

import android.content.Intent;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.widget.treeview.TreeNode;

public interface SelectStudentContract {

  abstract class Presenter extends APresenter<View> {

    public Presenter(View iView) {
      super(iView);
    }

    public abstract void getTreeNode(String classId);

    public abstract void getSelectedStudents(Intent intent);

  }

  interface View extends IView {

    void setTreeRoot(TreeNode root);

  }
}
