/*
 * Registers view type 0 with the item_class_activity_going layout for class activities. convert
 * binds nothing, so these rows show only what the layout itself contains.
 */
package com.yl.hsstudy.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ClassActivity;

public class ClassActivityGoingItemProvider extends BaseItemProvider<ClassActivity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_class_activity_going;
    }

    @Override
    public void convert(BaseViewHolder helper, ClassActivity item, int position) {

    }
}
