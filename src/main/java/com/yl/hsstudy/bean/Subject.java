/*
 * Class subject that doubles as a picker row. getPickerViewText returns subject_name, and toString
 * delegates to it, so anything printing the object shows the same label.
 */
package com.yl.hsstudy.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * A subject of a class.
 */
public class Subject implements IPickerViewData, Serializable {
    private String class_code;
    private String subject_code;
    private String subject_name;

    public String getClass_code() {
        return class_code;
    }

    public String getSubject_code() {
        return subject_code;
    }

    public String getSubject_name() {
        return subject_name;
    }

    @Override
    public String getPickerViewText() {
        return subject_name;
    }

    /**
     * Returns null when subject_name is unset, since there is no fallback.
     */
    @Override
    public String toString() {
        return getPickerViewText();
    }
}
