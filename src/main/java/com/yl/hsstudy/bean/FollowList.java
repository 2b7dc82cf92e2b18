package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of follow/fan users and their total.
 */
public class FollowList implements Serializable {
    private int total;
    private List<FollowBean> info;

    public int getTotal() {
        return total;
    }

    public List<FollowBean> getInfo() {
        return info;
    }
}
