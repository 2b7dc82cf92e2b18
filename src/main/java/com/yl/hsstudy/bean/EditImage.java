/*
 * Picture slot in an edit list that holds either a local path or a network URL. Whichever setter
 * is called last decides what getRealPath returns.
 */
package com.yl.hsstudy.bean;

public class EditImage {
    private static final int EMPTY = -1;
    /**
     * Shared placeholder marked by tag -1. isEmptyBean tells it apart from beans made with the
     * no-argument constructor, whose tag stays 0.
     */
    public static EditImage EMPTY_BEAN = new EditImage(EMPTY);

    private String path;
    private String url;
    private boolean isNetPic = false;
    private int tag = 0;

    public EditImage() {
    }

    // 为空的EditImage 这里和否则均为0会有冲突
    public EditImage(int tag) {
        this.tag = tag;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        setNetPic(false);
    }

    public boolean isNetPic() {
        return isNetPic;
    }

    public void setNetPic(boolean netPic) {
        isNetPic = netPic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        setNetPic(true);
    }

    /**
     * For example, setPath then setUrl returns the URL, and setUrl then setPath returns the path.
     */
    public String getRealPath() {
        if (isNetPic) {
            return getUrl();
        } else {
            return getPath();
        }
    }

    public boolean isEmptyBean() {
        return tag == EMPTY;
    }
}
