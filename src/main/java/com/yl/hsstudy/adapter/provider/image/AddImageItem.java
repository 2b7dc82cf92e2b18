/*
 * Supplies the adapter row for the add-image slot: it reports the ADD view type and inflates its
 * own layout. Its only binding is to register the add button's click, so the adapter's child-click
 * listener handles it.
 */
package com.yl.hsstudy.adapter.provider.image;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.EditImageAdapter;
import com.yl.hsstudy.bean.EditImage;

public class AddImageItem extends BaseItemProvider<EditImage, BaseViewHolder> {



    @Override
    public int viewType() {
        return EditImageAdapter.ADD;
    }

    @Override
    public void convert(BaseViewHolder helper, EditImage data, int position) {
        helper.addOnClickListener(R.id.iv_add);
    }

    @Override
    public int layout() {
        return R.layout.item_add_image;
    }



}
