/*
 * Shows a tree of staff groups and their people and returns the person tapped. initData asks the
 * presenter for the tree. The presenter answers through setTreeRoot, which builds a TreeView, adds
 * its RecyclerView under mLlRoot and then calls dismissDialog; removeTreeView takes the tree back
 * off the screen. Tapping a value puts it under "bean" with RESULT_OK and finishes, while the "取消"
 * menu button finishes without a result. While the list scrolls, the title follows the group of
 * the first visible row.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SelectStaffAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.DealPeople;
import com.yl.hsstudy.bean.Staff;
import com.yl.hsstudy.mvp.contract.SelectStaffContract;
import com.yl.hsstudy.mvp.presenter.SelectStaffPresenter;
import com.yl.hsstudy.widget.treeview.TreeNode;
import com.yl.hsstudy.widget.treeview.TreeView;

public class SelectStaffActivity extends BaseActivity<SelectStaffContract.Presenter> implements SelectStaffContract.View {

    /**
     * Container for the tree's RecyclerView, bound by SelectStaffActivity_ViewBinding.
     */
    protected LinearLayout mLlRoot;

    private TreeView mTreeView;

    /**
     * Last title applied. It starts empty, so the first real title always goes through.
     */
    private String mTitle = "";
    /**
     * Stays -1 until the first scroll event.
     */
    private int mFirstVisibleItemPosition = -1;
    private TreeNode mFirstVisibleTreeNode;
    private Object mFirstVisibleTreeNodeValue;

    @Override
    protected void initMVP() {
        mPresenter = new SelectStaffPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_student;
    }

    @Override
    protected void initView() {
        setTitle("选择联系人");
        setMenuText("取消");
    }

    @Override
    protected void initData() {
        mPresenter.getTreeNode();
    }

    @Override
    public void onMenuClicked() {
        finish();
    }


    @Override
    public void setTreeRoot(TreeNode root) {
        SelectStaffAdapter adapter = new SelectStaffAdapter();
        // Runs when a value is chosen in the adapter: the value becomes the "bean" extra and the
        // screen closes.
        adapter.setSelectStaffInterf(value -> {
            Intent intent = new Intent();
            intent.putExtra("bean", value);
            setResult(RESULT_OK, intent);
            finish();
        });
        mTreeView = new TreeView(root,
                this,
                adapter,
                true);
        RecyclerView view = mTreeView.getView();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 计算第一个可见的view的位置
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when no row is visible; then neither branch runs and the title stays
                // as it is.
                mFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Past the top, a Staff row shows its own type name and a DealPeople row shows its
                // parent's, e.g. a person under a group titled "Teachers" sets the title to
                // "Teachers". Back at row 0 the default title returns.
                if (mFirstVisibleItemPosition > 0) {
                    mFirstVisibleTreeNode = mTreeView.getItemData(mFirstVisibleItemPosition);
                    if (mFirstVisibleTreeNode == null || mFirstVisibleTreeNode.getValue() == null) {
                        return;
                    }
                    mFirstVisibleTreeNodeValue = mFirstVisibleTreeNode.getValue();
                    if (mFirstVisibleTreeNodeValue instanceof Staff) {
                        setTitle(((Staff) mFirstVisibleTreeNodeValue).getTypeName());
                    } else if (mFirstVisibleTreeNodeValue instanceof DealPeople) {
                        mFirstVisibleTreeNode.getParent().getValue();
                        // Expects a DealPeople node's parent to hold a Staff value; any other type
                        // makes this cast throw.
                        setTitle(((Staff) mFirstVisibleTreeNode.getParent().getValue()).getTypeName());
                    }
                } else if (mFirstVisibleItemPosition == 0) {
                    setTitle("选择联系人");
                }
            }
        });
        // The tree fills the whole container.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        mLlRoot.addView(view);

        dismissDialog();
    }

    @Override
    public void removeTreeView() {
        // Only the view is detached; mTreeView keeps its old reference until setTreeRoot replaces
        // it.
        if (mTreeView != null) {
            mLlRoot.removeView(mTreeView.getView());
        }
    }

    @Override
    public void setTitle(String title) {
        // Skips repeated titles, because scroll events call this many times with the same group
        // name.
        if (!mTitle.equals(title)) {
            mTitle = title;
            super.setTitle(mTitle);
        }
    }
}
