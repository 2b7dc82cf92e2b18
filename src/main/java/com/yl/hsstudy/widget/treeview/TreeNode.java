package com.yl.hsstudy.widget.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a picker tree: a value (a class, a group, a person...), its level (the root is 0 and
 * is not shown; level 1 rows come first), its children, and whether it is expanded and selected.
 */
public class TreeNode {

    private Object value;
    private int level;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value) {
        this.value = value;
    }

    /**
     * The invisible, always expanded root of a tree.
     */
    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.setLevel(0);
        root.setExpanded(true);
        return root;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public Object getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }
}
