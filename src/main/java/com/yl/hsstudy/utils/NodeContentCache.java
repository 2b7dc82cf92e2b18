/*
 * Holds one NodeContent and an int position in a process-wide instance, so one screen can pass
 * them to another without an Intent; every accessor is synchronized on that instance.
 */
package com.yl.hsstudy.utils;

import com.yl.hsstudy.bean.NodeContent;

public class NodeContentCache {

    private NodeContent nodeContent = null;

    private static NodeContentCache install;
    private int position;

    public static NodeContentCache getInstance() {
        if (install == null) {
            install = new NodeContentCache();
        }
        return install;
    }


    public synchronized void setNodeContent(NodeContent nodeContent) {
        this.nodeContent = nodeContent;
    }

    public synchronized NodeContent getNodeContent() {
        return nodeContent;
    }

    /**
     * Clears only the content; position keeps its last value, which is 0 until first set.
     */
    public synchronized void remove() {
        nodeContent = null;
    }

    public synchronized void setPosition(int position) {
        this.position = position;
    }

    public synchronized int getPosition() {
        return position;
    }
}
