/*
 * Binds each copy recipient (a Leave.CopyInfo) to a row showing their name and a circular avatar;
 * a missing name shows as empty text.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 审批流程
 */

public class CopyPeopleDetailRvAdapter extends CommonAdapter<Leave.CopyInfo> {
    public CopyPeopleDetailRvAdapter(Context context, List<Leave.CopyInfo> datas) {
        super(context, R.layout.item_copy_people_detail, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Leave.CopyInfo copyInfo, int position) {


        // Null or empty values from getZhname and getPic_url become "", so the later emptiness
        // test on url alone decides how the avatar is shown.
        String name = copyInfo.getZhname();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        String url = copyInfo.getPic_url();
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // Unlike the approval rows, these rows have no status or time; only the name and the
        // avatar are set.
        holder.setText(R.id.tv_name, name);

        // pic_url is relative and gets the base URL in front. With an empty URL the avatar is not
        // loaded and the default icon is shown.
        if (!TextUtils.isEmpty(url)) {
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + url, holder.getView(R.id.iv_icon));
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.default_item_icon, holder.getView(R.id.iv_icon));
        }
    }
}
