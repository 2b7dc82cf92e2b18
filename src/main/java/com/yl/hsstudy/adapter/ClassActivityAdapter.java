/*
 * A multi-type adapter for class activities that hands row rendering to item providers. Every item
 * reports DEFAULT_TYPE, so each row is drawn by the registered provider whose type matches 10.
 */
package com.yl.hsstudy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.yl.hsstudy.adapter.provider.ClassActivityGoingItemProvider;
import com.yl.hsstudy.adapter.provider.ClassActivityItemProvider;
import com.yl.hsstudy.bean.ClassActivity;

import java.util.List;

public class ClassActivityAdapter extends MultipleItemRvAdapter<ClassActivity, BaseViewHolder> {

    public static int DEFAULT_TYPE = 10;
    public ClassActivityAdapter(List<ClassActivity> data) {
        super(data);
        // finishInitialize must come after super(data); it is the step that makes the library call
        // registerItemProvider.
        finishInitialize();
    }

    @Override
    protected int getViewType(ClassActivity item) {
        return DEFAULT_TYPE;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ClassActivityItemProvider());
        mProviderDelegate.registerProvider(new ClassActivityGoingItemProvider());

    }
}
