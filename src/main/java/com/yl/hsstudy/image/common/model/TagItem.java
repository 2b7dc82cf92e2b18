package com.yl.hsstudy.image.common.model;

/**
 * The content of a label on a photo: its kind (1 = address) and its text.
 */
public class TagItem {
    public static final int TYPE_ADDRESS = 1;

    private int type;
    private String name;

    public TagItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
