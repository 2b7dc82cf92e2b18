/*
 * Post form data for editing. On top of AddContentParams it adds the existing item's id, a list of
 * EditImage entries that can mix local and network pictures, and a delIndex string.
 */
package com.yl.hsstudy.bean;

import java.util.List;

public class EditContentParams extends AddContentParams {
    private List<EditImage> editImageList;
    private String id;
    private String delIndex;

    public String getDelIndex() {
        return delIndex;
    }

    public void setDelIndex(String delIndex) {
        this.delIndex = delIndex;
    }

    public List<EditImage> getEditImageList() {
        return editImageList;
    }

    public void setEditImageList(List<EditImage> editImageList) {
        this.editImageList = editImageList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
