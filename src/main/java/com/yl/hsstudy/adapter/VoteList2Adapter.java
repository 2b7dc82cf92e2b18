/*
 * Binds each class activity's name, status and creation time into a row. The status is joined with
 * an empty string, so a value of any type, a number included, reaches setText as text.
 */
package com.yl.hsstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ClassActivity;

import java.util.List;

public class VoteList2Adapter extends BaseQuickAdapter<ClassActivity, BaseViewHolder> {

    public VoteList2Adapter(List<ClassActivity> data) {
        super(R.layout.item_vote_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassActivity item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_status, item.getStatus()+ "")
                .setText(R.id.tv_time, item.getCtime());
    }
}
