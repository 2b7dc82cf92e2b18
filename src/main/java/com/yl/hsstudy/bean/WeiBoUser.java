/*
 * Holds a Weibo user's name, read through getName; no setter or constructor assigns it, so it is
 * filled only by deserialization.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * Weibo user info answer.
 */
public class WeiBoUser implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
