/*
 * Shows an image-editing grid in which empty entries become an add cell and the rest become
 * editable image cells, each drawn by its own registered provider.
 */
package com.yl.hsstudy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.yl.hsstudy.adapter.provider.image.AddImageItem;
import com.yl.hsstudy.adapter.provider.image.EditImageItem;
import com.yl.hsstudy.bean.EditImage;

import java.util.List;

public class EditImageAdapter extends MultipleItemRvAdapter<EditImage, BaseViewHolder>{

    public static int ADD = 100;

    public static int EDIT = 200;

    public EditImageAdapter(List<EditImage> data) {
        super(data);
        // finishInitialize must follow super(data): it sets up mProviderDelegate and runs
        // registerItemProvider, so the providers exist before any bind.
        finishInitialize();
    }

    @Override
    protected int getViewType(EditImage editMedia) {
        if(editMedia.isEmptyBean())return ADD;
        else return EDIT;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AddImageItem());
        mProviderDelegate.registerProvider(new EditImageItem());
    }

}
