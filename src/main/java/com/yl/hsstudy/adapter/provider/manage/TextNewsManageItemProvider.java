/*
 * Binds the view-type-100 text-only article row; it uses the text layout and adds nothing to the
 * fields the base class fills.
 */
package com.yl.hsstudy.adapter.provider.manage;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ContentList;

public class TextNewsManageItemProvider extends BaseNewsMangeItemProvider {

    @Override
    public int layout() {
        return R.layout.item_text_news;
    }

    // text-only items need nothing beyond the shared fields
    @Override
    protected void setData( BaseViewHolder helper, ContentList data) {

    }

    @Override
    public int viewType() {
        return 100;
    }
}
