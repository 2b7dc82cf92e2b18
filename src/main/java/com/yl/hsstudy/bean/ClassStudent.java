/*
 * Holds a class and its students as a two-level tree: the outer object is a class with an id and
 * text, children lists ChildrenBean students, and both levels return their text from
 * getPickerViewText so either level can feed a picker.
 */
package com.yl.hsstudy.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * A class holding its students, as a tree node value and picker item.
 */
public class ClassStudent implements IPickerViewData, Serializable {
    private String id;
    private String text;
    /**
     * May be null for a class without students; no default list is made here.
     */
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }

    /**
     * A student row; class_id carries a class id on the student itself.
     */
    public static class ChildrenBean implements IPickerViewData, Serializable {
        private String id;
        private String text;
        private String class_id;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getClass_id() {
            return class_id;
        }

        @Override
        public String getPickerViewText() {
            return text;
        }
    }
}
