/*
 * Builds a two-level tree of staff groups and their members for the view, optionally filtered by a
 * name substring. The staff list is fetched once and kept in mData. Later getTreeNode calls and
 * every fuzzy query rebuild the tree from that cache, and the view gets a new root each time.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.hsstudy.bean.DealPeople;
import com.yl.hsstudy.bean.Staff;
import com.yl.hsstudy.mvp.contract.SelectStaffContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.widget.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class SelectStaffPresenter extends SelectStaffContract.Presenter {

    /**
     * This cache is local to the class. An empty list means nothing has loaded yet, which makes
     * getTreeNode fetch.
     */
    private List<Staff> mData = new ArrayList<>();

    public SelectStaffPresenter(SelectStaffContract.View mView) {
        super(mView);
    }

    @Override
    public void getTreeNode() {
        if (mData.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Staff>>(Api.getStaffList()) {
                @Override
                protected void _onNext(List<Staff> list) {
                    if (list == null || list.size() == 0) {
                        // A null or empty response leaves the cache empty, so the next getTreeNode
                        // call fetches again.
                        toast("获取联系人列表失败");
                    } else {
                        mData.clear();
                        mData.addAll(list);
                        createTreeNode("");
                    }
                }
            });
        } else {
            createTreeNode("");
        }
    }

    @Override
    public void fuzzyQueryTreeNode(String condition) {
        // The old tree view is removed before the new root is set.
        mView.removeTreeView();
        createTreeNode(condition);
    }

    private void createTreeNode(String condition) {
        TreeNode root = TreeNode.root();
        for (Staff staff : mData) {
            TreeNode groupNode = new TreeNode(staff);
            groupNode.setLevel(1);
            // 遍历员工列表
            List<DealPeople> dealPeoples = staff.getList();
            if (dealPeoples != null && dealPeoples.size() > 0) {
                for (DealPeople people : dealPeoples) {
                    String name = people.getName();
                    // 人员过滤
                    if (TextUtils.isEmpty(condition) || (!TextUtils.isEmpty(condition) && !TextUtils.isEmpty(name) && name.contains(condition))) {
                        TreeNode memberNode = new TreeNode(people);
                        memberNode.setLevel(2);
                        groupNode.addChild(memberNode);
                    }
                }

                // 有人员，部门添加到根节点
                if (groupNode.getChildren() != null && groupNode.getChildren().size() > 0) {
                    root.addChild(groupNode);
                }
            }
        }
        mView.setTreeRoot(root);
    }
}
