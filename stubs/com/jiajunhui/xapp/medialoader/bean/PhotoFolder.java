// Stand-in for MediaLoader 1.2 (bean.PhotoFolder): the photos of one media-store bucket (album).
package com.jiajunhui.xapp.medialoader.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolder {
    private final String id, name;
    private String cover;
    private final List<PhotoItem> items = new ArrayList<>();

    public PhotoFolder(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    /** Path of the folder's first (newest) photo. */
    public String getCover() { return cover; }

    public List<PhotoItem> getItems() { return items; }

    public void addItem(PhotoItem item) {
        if (items.isEmpty()) cover = item.getPath();
        items.add(item);
    }
}
