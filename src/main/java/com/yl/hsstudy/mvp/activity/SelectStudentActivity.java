/*
 * Lets the user pick students from a class tree and returns them. initData reads the launch
 * Intent: "boolean1" sets single selection and "String1" gives the class id. The presenter gets
 * the Intent to restore earlier selections and is then asked for the tree. setTreeRoot builds the
 * TreeView under mLlRoot, and scrolling keeps the title on the class of the first visible row. The
 * "确定" menu button returns the selected level-2 nodes as ChildrenBean items under "bean".
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SelectStudentAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.mvp.contract.SelectStudentContract;
import com.yl.hsstudy.mvp.presenter.SelectStudentPresenter;
import com.yl.hsstudy.widget.treeview.TreeNode;
import com.yl.hsstudy.widget.treeview.TreeView;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentActivity extends BaseActivity<SelectStudentContract.Presenter> implements SelectStudentContract.View {

    protected LinearLayout mLlRoot;

    private TreeView mTreeView;
    /**
     * Set in initData before the tree is requested, so setTreeRoot uses the value the caller
     * passed.
     */
    private boolean mIsSingleSelection = false;

    private String mTitle = "";
    private int mFirstVisibleItemPosition = -1;
    private TreeNode mFirstVisibleTreeNode;
    private Object mFirstVisibleTreeNodeValue;

    @Override
    protected void initMVP() {
        mPresenter = new SelectStudentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_student;
    }

    @Override
    protected void initView() {
        setTitle("选择学生");
        setMenuText("确定");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String classId = null;
        if (intent != null) {
            mIsSingleSelection = intent.getBooleanExtra("boolean1", false);
            mPresenter.getSelectedStudents(intent);
            classId = intent.getStringExtra("String1");
        }
        // A missing Intent or class id becomes an empty string, so the presenter never receives
        // null.
        mPresenter.getTreeNode(classId == null ? "" : classId);
    }

    @Override
    public void onMenuClicked() {
        // If the tree has not arrived yet, the screen still returns RESULT_OK but with no data, so
        // callers must cope with a missing "bean" extra.
        if (mTreeView == null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        List<TreeNode> selectedNodes = mTreeView.getSelectedNodes();
        // An empty selection is returned the same way: RESULT_OK with no Intent.
        if (selectedNodes == null || selectedNodes.size() == 0) {
            setResult(RESULT_OK);
            finish();
        } else {
            ArrayList<ClassStudent.ChildrenBean> beans = new ArrayList<>();
            // Only level-2 nodes are kept. E.g. a selection holding one level-1 class node and two
            // students yields a list of two beans.
            for (TreeNode node : selectedNodes) {
                // 第 2 层节点为学生
                if (node != null && 2 == node.getLevel()) {
                    beans.add((ClassStudent.ChildrenBean) node.getValue());
                }
            }

            Intent intent = new Intent();
            intent.putExtra("bean", beans);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setTreeRoot(TreeNode root) {
        // The same single-selection flag goes to both the adapter and the tree.
        mTreeView = new TreeView(root,
                this,
                new SelectStudentAdapter(mIsSingleSelection),
                mIsSingleSelection);
        RecyclerView view = mTreeView.getView();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 计算第一个可见的view的位置
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when no row is visible; in that case the title is left alone.
                mFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Past the top, a class row shows its own text and a student row shows its parent
                // class's text. Row 0 restores "选择学生".
                if (mFirstVisibleItemPosition > 0) {
                    mFirstVisibleTreeNode = mTreeView.getItemData(mFirstVisibleItemPosition);
                    if (mFirstVisibleTreeNode == null || mFirstVisibleTreeNode.getValue() == null) {
                        return;
                    }
                    mFirstVisibleTreeNodeValue = mFirstVisibleTreeNode.getValue();
                    if (mFirstVisibleTreeNodeValue instanceof ClassStudent) {
                        setTitle(((ClassStudent) mFirstVisibleTreeNodeValue).getText());
                    } else if (mFirstVisibleTreeNodeValue instanceof ClassStudent.ChildrenBean) {
                        ClassStudent parent = (ClassStudent) mFirstVisibleTreeNode.getParent().getValue();
                        // Expects a student node's parent to hold a ClassStudent; any other type
                        // makes this cast throw.
                        setTitle(((ClassStudent) mFirstVisibleTreeNode.getParent().getValue()).getText());
                    }
                } else if (mFirstVisibleItemPosition == 0) {
                    setTitle("选择学生");
                }
            }
        });
        // The tree fills the whole container before it is added.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        mLlRoot.addView(view);

        dismissDialog();
    }


    @Override
    public void setTitle(String title) {
        // Skips repeated titles, because scroll events call this again and again with the same
        // class name.
        if (!mTitle.equals(title)) {
            mTitle = title;
            super.setTitle(mTitle);
        }
    }
}
