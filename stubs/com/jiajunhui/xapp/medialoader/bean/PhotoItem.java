// Stand-in for MediaLoader 1.2 (bean.PhotoItem): one photo of the device's media store.
package com.jiajunhui.xapp.medialoader.bean;

public class PhotoItem {
    private final int id;
    private final String displayName;
    private final String path;
    private final long size, modified;
    private boolean checked;

    public PhotoItem(int id, String displayName, String path, long size, long modified) {
        this.id = id;
        this.displayName = displayName;
        this.path = path;
        this.size = size;
        this.modified = modified;
    }

    public int getId() { return id; }

    public String getDisplayName() { return displayName; }

    public String getPath() { return path; }

    public long getSize() { return size; }

    public long getModified() { return modified; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
