/*
 * Shows school news of several layouts in one list. Each SchoolNodeContent is mapped to a view
 * type, and the registered item providers render that type. The type string and the number of
 * images in path choose between the text, centred single picture, right picture and three-picture
 * layouts. finishInitialize is called right after super, and in this library it sets up
 * mProviderDelegate and calls registerItemProvider.
 */
package com.yl.hsstudy.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.yl.hsstudy.adapter.provider.CenterPicNewsItemProvider;
import com.yl.hsstudy.adapter.provider.RightPicNewsItemProvider;
import com.yl.hsstudy.adapter.provider.TextNewsItemProvider;
import com.yl.hsstudy.adapter.provider.ThreePicNewsItemProvider;
import com.yl.hsstudy.bean.SchoolNodeContent;
import com.yl.hsstudy.utils.ImageFormat;

import java.util.List;

public class SchoolNodeListAdapter extends MultipleItemRvAdapter<SchoolNodeContent, BaseViewHolder> {

    public SchoolNodeListAdapter(List<SchoolNodeContent> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(SchoolNodeContent content) {
        String type=content.getType();
        String path=content.getPath();
        // Type "全屏视频" always gets the centred single-picture layout, whatever its path holds.
        if("全屏视频".equals(type))
            return CENTER_SINGLE_PIC_NEWS;
        // A "图文" item with a null or empty path falls back to text. Otherwise the split count
        // decides: three or more images give THREE_PICS_NEWS, and one or two give
        // RIGHT_PIC_VIDEO_NEWS.
        if("图文".equals(type)){
            path=content.getPath();
          if(TextUtils.isEmpty(path))
              return TEXT_NEWS;
          //根据path 判断是三图新闻 还是右图新闻
         return ImageFormat.split(path).size()>=3?THREE_PICS_NEWS:RIGHT_PIC_VIDEO_NEWS;
        }
            // Any other type, including null, is shown as text.
            return TEXT_NEWS;
    }

    @Override
    public void registerItemProvider() {
        // Registers one provider for each layout that getViewType can return.
        mProviderDelegate.registerProvider(new TextNewsItemProvider());
        mProviderDelegate.registerProvider(new CenterPicNewsItemProvider());
        mProviderDelegate.registerProvider(new RightPicNewsItemProvider());
        mProviderDelegate.registerProvider(new ThreePicNewsItemProvider());
    }

    /**
     * These ids are the keys that link the types chosen in getViewType to the providers that
     * render them.
     */
    public static final int TEXT_NEWS = 100;//文本新闻
    public static final int CENTER_SINGLE_PIC_NEWS = 200;
    public static final int RIGHT_PIC_VIDEO_NEWS = 300;
    public static final int THREE_PICS_NEWS = 400;

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public View getViewByPosition(int position, int viewId) {
        return super.getViewByPosition(position, viewId);
    }
}
