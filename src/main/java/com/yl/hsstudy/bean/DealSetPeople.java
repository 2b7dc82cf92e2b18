/*
 * Serializable holder for two DealPeople lists, a default check list and a default copy list. Each
 * is null until set and is returned as stored.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;
import java.util.List;

public class DealSetPeople implements Serializable {
    private List<DealPeople> default_check_list;

    private List<DealPeople> default_copy_list;

    public List<DealPeople> getDefault_check_list() {
        return default_check_list;
    }

    public void setDefault_check_list(List<DealPeople> default_check_list) {
        this.default_check_list = default_check_list;
    }

    public List<DealPeople> getDefault_copy_list() {
        return default_copy_list;
    }

    public void setDefault_copy_list(List<DealPeople> default_copy_list) {
        this.default_copy_list = default_copy_list;
    }
}
