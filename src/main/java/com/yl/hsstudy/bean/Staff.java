/*
 * Groups a typeName with its list of DealPeople. getList returns the held list itself, not a copy,
 * so changes through it affect this object.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A department (type) and its staff.
 */
public class Staff implements Serializable {
    private String typeName;
    private List<DealPeople> list;

    public String getTypeName() {
        return typeName;
    }

    public List<DealPeople> getList() {
        return list;
    }
}
