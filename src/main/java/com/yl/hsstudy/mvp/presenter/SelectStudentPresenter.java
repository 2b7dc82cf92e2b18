/*
 * Builds a two-level tree of classes and students, with check marks taken from students chosen
 * earlier. getSelectedStudents reads the chosen students' ids from the Intent's "bean" extra.
 * getTreeNode fetches the student list once and caches it. createTreeNode marks each student whose
 * id was chosen, and each group whose students are all chosen. getSelectedStudents must run before
 * the tree is built for the marks to appear.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.mvp.contract.SelectStudentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.widget.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentPresenter extends SelectStudentContract.Presenter {
    /**
     * Holds ids, not beans, so matching compares getId values through List.contains.
     */
    private List<String> mSelectedStudents = new ArrayList<>();
    private List<ClassStudent> mDatas = new ArrayList<>();

    public SelectStudentPresenter(SelectStudentContract.View mView) {
        super(mView);
    }

    @Override
    public void getSelectedStudents(Intent intent) {
        // Cleared first so ids from an earlier Intent do not carry over; a missing extra leaves
        // nothing selected.
        mSelectedStudents.clear();
        List<ClassStudent.ChildrenBean> selectList = (ArrayList<ClassStudent.ChildrenBean>)
                intent.getSerializableExtra("bean");
        if (selectList != null && selectList.size() != 0) {
            for (ClassStudent.ChildrenBean childrenBean : selectList) {
                mSelectedStudents.add(childrenBean.getId());
            }
        }
    }

    @Override
    public void getTreeNode(String classCode) {
        if (mDatas.size() == 0) {
            // The list is cached after the first non-empty load, so a later call with a different
            // classCode reuses the first class's data.
            addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getRecord(classCode)) {
                @Override
                protected void _onNext(List<ClassStudent> list) {
                    if (list == null || list.size() == 0) {
                        // A null or empty response leaves the cache empty, so the next call
                        // fetches again.
                        toast("获取学生列表失败");
                    } else {
                        mDatas.clear();
                        mDatas.addAll(list);
                        createTreeNode();
                    }
                }
            });
        } else {
            createTreeNode();
        }
    }

    private void createTreeNode() {
        TreeNode root = TreeNode.root();
        for (ClassStudent classStudent : mDatas) {
            TreeNode groupNode = new TreeNode(classStudent);
            groupNode.setLevel(1);
            // Starts true and turns false at the first unselected student, so a group is selected
            // only when all its students are. For example, students marked true, false, true give
            // false.
            boolean isParentSelected = true;
            List<ClassStudent.ChildrenBean> students = classStudent.getChildren();
            // 遍历学生列表
            if (students != null && students.size() != 0) {
                for (ClassStudent.ChildrenBean student : students) {
                    TreeNode memberNode = new TreeNode(student);
                    memberNode.setLevel(2);
                    boolean selected = mSelectedStudents.contains(student.getId());
                    memberNode.setSelected(selected);
                    groupNode.addChild(memberNode);
                    if (isParentSelected) {
                        isParentSelected = selected;
                    }
                }
            } else {
                // A group with no students is never shown as selected.
                isParentSelected = false;
            }
            groupNode.setSelected(isParentSelected);
            root.addChild(groupNode);
        }
        mView.setTreeRoot(root);
    }
}
