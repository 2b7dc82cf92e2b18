/*
 * Shows only each AddressBookInfo's name in an item_address_book row; no click handling is set
 * here.
 */
package com.yl.hsstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.AddressBookInfo;

import java.util.List;

/**
 * 通讯录列表
 */

public class AddressBookListAdapter extends BaseQuickAdapter<AddressBookInfo, BaseViewHolder> {

    public AddressBookListAdapter(List<AddressBookInfo> list) {
        super(R.layout.item_address_book, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookInfo item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
