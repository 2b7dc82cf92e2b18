/*
 * Shows previously searched school names, one plain string per row, written into a tab-style text
 * view with no other state or clicks.
 */
package com.yl.hsstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;

import java.util.List;

public class SearchSchoolHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchSchoolHistoryAdapter(List<String> data) {
        super(R.layout.item_search_school_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tab,item);
    }
}
