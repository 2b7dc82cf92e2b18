/*
 * Models a tree of columns: each node carries its id, name and type, and children holds nodes of
 * this same class, so the tree can nest to any depth.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A column (node) of the app, possibly holding child columns.
 */
public class AppNodes implements Serializable {
    private String id;
    private String name;
    private String type;
    /**
     * May be null or empty for a leaf; nothing here fills it with an empty list.
     */
    private List<AppNodes> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<AppNodes> getChildren() {
        return children;
    }
}
