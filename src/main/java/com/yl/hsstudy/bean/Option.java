/*
 * Id/text pair that also serves as a picker row: getPickerViewText returns text, so the picker
 * shows the label while callers read getId for the chosen value.
 */
package com.yl.hsstudy.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * An id/text choice shown in pickers (sex, relation, nation...).
 */
public class Option implements IPickerViewData, Serializable {
    private String id;
    private String text;

    public Option() {
    }

    /**
     * Leaves id null, so an Option built this way shows in a picker but carries no id.
     */
    public Option(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
