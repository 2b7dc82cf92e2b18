/*
 * Rows for recorded-lesson applications. The name and avatar come from User.get() rather than from
 * the item, so every row shows the same person. The creation time is shortened with TimeUtils, and
 * the theme appears in a LabelTextView whose corner label text and color follow getStatusResult
 * through getLabelTextColor.
 */
package com.yl.hsstudy.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lid.lib.LabelTextView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ApplyLive;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.TimeUtils;

import java.util.List;

/**
 * 申请实录适配器
 */

public class ApplyLiveAdapter extends BaseQuickAdapter<ApplyLive, BaseViewHolder> {

    public ApplyLiveAdapter(List<ApplyLive> list) {
        super(R.layout.item_apply_live, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyLive item) {
        User user = User.get();
        helper.setText(R.id.tv_name, user.getname())
                .setText(R.id.tv_time, TimeUtils.getShortTime(item.getCreate_time()))
                .setText(R.id.text, item.getTheme() + "");
        ImageManager.getInstance().loadCircleImage(mContext, user.getPic_url(), helper.getView(R.id.iv_head));
        LabelTextView lablText = helper.getView(R.id.text);
        String statusResult = item.getStatusResult();
        lablText.setLabelBackgroundColor(getLabelTextColor(statusResult));
        lablText.setLabelText(statusResult);
    }

    /**
     * Starts from the red default, so 驳回 and any label not listed both come out red. A switch on a
     * null String throws a NullPointerException.
     */
    private int getLabelTextColor(String statusResult) {
        int color = Color.parseColor("#ea613d");
        switch (statusResult) {
            case "已撤销":
                color = Color.parseColor("#999999");
                break;
            case "待审核":
                color = Color.parseColor("#5d9ff8");
                break;
            case "已审核":
                color = Color.parseColor("#61ba6f");
                break;
            case "驳回":
                color = Color.parseColor("#ea613d");
                break;
        }
        return color;
    }
}
