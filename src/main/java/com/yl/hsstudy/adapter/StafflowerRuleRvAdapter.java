/*
 * Lists point rules, each with a name, a "+ num" award and a "points / max" progress text. A rule
 * is styled green while points and max differ, and switches to the "right" style once they match.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SafflowerRules;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StafflowerRuleRvAdapter extends CommonAdapter<SafflowerRules> {
    public StafflowerRuleRvAdapter(Context mContext, List<SafflowerRules> datas) {
        super(mContext, R.layout.list_cell_red_rule, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SafflowerRules safflowerRules, int position) {

        String max = safflowerRules.getMax();
        String points = safflowerRules.getPoints();

        // The values are concatenated as strings, so null fields appear literally in the text.
        holder.setText(R.id.tv_name, safflowerRules.getPoint_name())
                .setText(R.id.tv_num, "+ " + safflowerRules.getNum())
                .setText(R.id.tv_status, points + " / " + max);


        //根据max和points是否相等设置状态样式
        if (TextUtils.isEmpty(max) || !max.equals(points)) {
            holder.getView(R.id.ll_status).setBackgroundResource(R.drawable.shape_circle_glide_green);

            TextView tvStatus = holder.getView(R.id.tv_status);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.green_light));
        } else {
            holder.getView(R.id.ll_status).setBackgroundResource(R.drawable.shape_circle_glide_right);

            TextView tvStatus = holder.getView(R.id.tv_status);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.right));
        }
    }
}
