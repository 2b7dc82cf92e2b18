/*
 * Flattens a TreeNode tree into RecyclerView rows. mVisible holds the root's descendants in
 * depth-first order and descends only into expanded nodes; refresh rebuilds it and notifies the
 * adapter after every toggle or selection change. Rows come from the factory with the node's level
 * as view type, and binding wires clicks to toggle and select, which change node state and then
 * call refresh. Selection lives in the nodes, so getSelectedNodes walks the whole tree, collapsed
 * branches included.
 */
package com.yl.hsstudy.widget.treeview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.yl.hsstudy.widget.treeview.base.BaseNodeViewBinder;
import com.yl.hsstudy.widget.treeview.base.BaseNodeViewFactory;
import com.yl.hsstudy.widget.treeview.base.CheckableNodeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree picker in a RecyclerView (getView): the root's children are listed collapsed; a tap on a
 * row expands or collapses it and tells its binder (onNodeToggled). A check box selects a node:
 * with several allowed, its whole subtree follows it and a parent is selected when all its
 * children are; with singleSelection, selecting a node clears every other one. A tap on a leaf
 * row toggles its check box too.
 */
public class TreeView {

    private final TreeNode mRoot;
    private final Context mContext;
    private final BaseNodeViewFactory mFactory;
    private final boolean mSingleSelection;
    private final List<TreeNode> mVisible = new ArrayList<>();
    /**
     * Layout id per level, filled the first time a level is created; SparseIntArray.get returns 0
     * for a missing key, which onCreateViewHolder reads as not yet known.
     */
    private final SparseIntArray mLayoutIds = new SparseIntArray();
    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter<BaseNodeViewBinder> mAdapter;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory, boolean singleSelection) {
        mRoot = root;
        mContext = context;
        mFactory = factory;
        mSingleSelection = singleSelection;
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TreeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Runs last because refresh notifies mAdapter, which must exist by then.
        refresh();
    }

    public RecyclerView getView() {
        return mRecyclerView;
    }

    /**
     * The node of the row at position, or null.
     */
    public TreeNode getItemData(int position) {
        return position >= 0 && position < mVisible.size() ? mVisible.get(position) : null;
    }

    /**
     * Every selected node, parents before their children.
     */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        collect(mRoot, selected, true);
        return selected;
    }

    /**
     * Pre-order walk: each child is added before its own children, which gives getSelectedNodes
     * its parent-first order. The node passed in is never added, so the root never appears.
     */
    private void collect(TreeNode node, List<TreeNode> out, boolean selectedOnly) {
        for (TreeNode child : node.getChildren()) {
            if (!selectedOnly || child.isSelected()) {
                out.add(child);
            }
            collect(child, out, selectedOnly);
        }
    }

    private void refresh() {
        mVisible.clear();
        addVisible(mRoot);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A collapsed node is listed but its children are skipped; root -> A (expanded) -> A1, plus a
     * sibling B, gives the rows A, A1, B.
     */
    private void addVisible(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            mVisible.add(child);
            if (child.isExpanded()) {
                addVisible(child);
            }
        }
    }

    private void toggle(BaseNodeViewBinder binder, TreeNode node) {
        node.setExpanded(!node.isExpanded());
        // Rows are rebuilt before onNodeToggled, so the binder is told after the list already
        // shows the new state.
        refresh();
        binder.onNodeToggled(node, node.isExpanded());
    }

    private void select(TreeNode node, boolean selected) {
        // Every node in the tree is cleared first, then only this one is set; unchecking a node
        // therefore leaves nothing selected.
        if (mSingleSelection) {
            List<TreeNode> all = new ArrayList<>();
            collect(mRoot, all, false);
            for (TreeNode n : all) {
                n.setSelected(false);
            }
            node.setSelected(selected);
        } else {
            setSubtree(node, selected);
            // Ancestors are recomputed bottom-up, each from its children, so a higher one reads
            // already-updated lower ones. Unchecking any node clears every ancestor, while
            // checking the last unchecked child can select the parent and its parents in turn; the
            // loop stops below the root.
            for (TreeNode p = node.getParent(); p != null && p != mRoot; p = p.getParent()) {
                boolean all = true;
                for (TreeNode c : p.getChildren()) {
                    all &= c.isSelected();
                }
                p.setSelected(all);
            }
        }
        refresh();
    }

    private void setSubtree(TreeNode node, boolean selected) {
        node.setSelected(selected);
        for (TreeNode child : node.getChildren()) {
            setSubtree(child, selected);
        }
    }

    private class TreeAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        @Override
        public int getItemViewType(int position) {
            // The view type is the node's level, so each level gets its own binder and layout.
            return mVisible.get(position).getLevel();
        }

        @Override
        public BaseNodeViewBinder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = mLayoutIds.get(viewType);
            if (layoutId == 0) {
                // The layout is the binder's; a binder over an empty view tells which one.
                layoutId = mFactory.getNodeViewBinder(new FrameLayout(mContext), viewType).getLayoutId();
                mLayoutIds.put(viewType, layoutId);
            }
            View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            return mFactory.getNodeViewBinder(view, viewType);
        }

        @Override
        public void onBindViewHolder(BaseNodeViewBinder binder, int position) {
            TreeNode node = mVisible.get(position);
            binder.bindView(node);
            CompoundButton checkable = null;
            if (binder instanceof CheckableNodeViewBinder) {
                View v = binder.itemView.findViewById(((CheckableNodeViewBinder) binder).getCheckableViewId());
                if (v instanceof CompoundButton) {
                    checkable = (CompoundButton) v;
                    // A checked-change listener left on a recycled box would otherwise fire when
                    // setChecked restores this node's state.
                    checkable.setOnCheckedChangeListener(null);
                    checkable.setChecked(node.isSelected());
                    // A CompoundButton flips its state before running the click listener, so
                    // isChecked is already the value the user chose.
                    checkable.setOnClickListener(c -> select(node, ((CompoundButton) c).isChecked()));
                }
            }
            final CompoundButton box = checkable;
            binder.itemView.setOnClickListener(v -> {
                // Only a leaf with a visible box changes its selection on a row tap; toggle runs
                // for every row and flips expanded even on a leaf, which adds no rows because a
                // leaf has no children.
                if (node.isLeaf() && box != null && box.getVisibility() == View.VISIBLE) {
                    select(node, !node.isSelected());
                }
                toggle(binder, node);
            });
        }

        @Override
        public int getItemCount() {
            return mVisible.size();
        }
    }
}
