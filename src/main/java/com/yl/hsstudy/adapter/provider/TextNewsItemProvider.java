/*
 * Text-only news under view type 100. Every field comes from BaseNewsItemProvider's convert, so
 * setData adds nothing to the item_text_news layout.
 */
package com.yl.hsstudy.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SchoolNodeContent;

public class TextNewsItemProvider extends BaseNewsItemProvider {

    @Override
    protected void setData(BaseViewHolder helper, SchoolNodeContent item) {

    }

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_text_news;
    }
}
