package com.yl.hsstudy.image.common.model;

/**
 * A sticker: the drawable resource id of its art, which is shown as the thumbnail and drawn on the
 * photo.
 */
public class Addon {
    private int id;

    public Addon(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
