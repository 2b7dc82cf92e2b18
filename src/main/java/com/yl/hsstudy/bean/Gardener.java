/*
 * Holds one teacher of the school introduction as four read-only strings: name, picture, position
 * and a text of details.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A teacher (gardener) of the school introduction.
 */
public class Gardener implements Serializable {
    private String name;
    private String pic;
    private String position;
    /**
     * infos is one String; nothing here splits it.
     */
    private String infos;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPosition() {
        return position;
    }

    public String getInfos() {
        return infos;
    }
}
