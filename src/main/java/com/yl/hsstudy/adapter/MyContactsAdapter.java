/*
 * Supplies one item_my_contacts row for each MyContacts entry through BaseQuickAdapter. convert
 * leaves every row as inflated, with no data or click handling bound.
 */
package com.yl.hsstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.MyContacts;

import java.util.List;

/**
 * 功能: 我的联系人
 */

public class MyContactsAdapter extends BaseQuickAdapter<MyContacts, BaseViewHolder> {
    public MyContactsAdapter(List<MyContacts> data) {
        super(R.layout.item_my_contacts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContacts item) {

    }
}
