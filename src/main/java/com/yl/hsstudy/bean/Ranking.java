/*
 * Read-only ranking row. points is kept as text, so any numeric comparison must parse it first.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A red flower ranking row.
 */
public class Ranking implements Serializable {
    private String name;
    private String pic_url;
    private String points;

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPoints() {
        return points;
    }
}
