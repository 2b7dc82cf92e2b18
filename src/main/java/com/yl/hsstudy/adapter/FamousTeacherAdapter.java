/*
 * Binds ParentInfoNew records into item_family_member rows that show name, phone and master flag,
 * plus an avatar. The avatar is loaded from the base URL plus pic_url, or, when that is empty, is
 * a built-in head picked from a relation label. Tapping a row goes to the CommonAdapter item click
 * listener with the bound holder and position.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ParentInfoNew;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.IconView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FamousTeacherAdapter extends CommonAdapter<ParentInfoNew> {

    /**
     * Set once in the constructor. When true, convert hides tv_name on every row.
     */
    private boolean isParentList;

    public FamousTeacherAdapter(Context mContext, List mDatas, boolean isParentList) {
        super(mContext, R.layout.item_family_member, mDatas);
        this.isParentList = isParentList;
    }

    @Override
    protected void convert(ViewHolder holder, ParentInfoNew item, int position) {
        // The setVisible chain further down runs after this block, so iv_right ends up hidden and
        // tv_right shown on every row either way.
        if (isParentList) {
            holder.setVisible(R.id.tv_name, false);
            holder.setVisible(R.id.iv_right, true);
        }
        IconView iconView = holder.getView(R.id.icon);
        // The IconView's own name text is always hidden, and its label badge is always the
        // invite-manage drawable, whatever the item is.
        iconView.getTvName().setVisibility(View.GONE);
        iconView.setIvLabelImage(R.drawable.icon_my_invite_manage);

        holder.setText(R.id.tv_relation, item.getName()).setText(R.id.tv_phone, item.getPhone()).setText(R.id.tv_right, item.getIsmaster());
        holder.setVisible(R.id.iv_right, false).setVisible(R.id.tv_right, true);
        String pic = item.getPic_url();
        // With no picture, the head image is chosen from the ismaster value passed to setIcon, not
        // from the name.
        if (TextUtils.isEmpty(pic)) {
            setIcon(item.getIsmaster(), iconView);
        } else {
            // pic_url is treated as a path under Constant.getBaseUrl() and is joined to it by
            // plain concatenation.
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + pic, iconView.getIvIcon());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
    }


    /**
     * Maps a relation label to one of four head drawables in two steps. The first switch turns the
     * six known labels into 0 to 5. The second switch picks the image: 2 and 4 share the older-man
     * head, and 3 and 5 share the older-woman head. Any other label leaves type at -1, so no image
     * is set and the IconView keeps what it showed before.
     */
    private void setIcon(String relation, IconView iconView) {
        int type = -1;
        switch (relation) {
            case "爸爸":
                type = 0;
                break;
            case "妈妈":
                type = 1;
                break;
            case "爷爷":
                type = 2;
                break;
            case "奶奶":
                type = 3;
                break;
            case "外公":
                type = 4;
                break;
            case "外婆":
                type = 5;
                break;
        }
        switch (type) {
            case 0:
                iconView.setIvIconImage(R.drawable.icon_my_invite_manhead);
                break;
            case 1:
                iconView.setIvIconImage(R.drawable.icon_my_invite_womanhead);
                break;
            case 2:
            case 4:
                iconView.setIvIconImage(R.drawable.icon_my_invite_oldmanhead);
                break;
            case 3:
            case 5:
                iconView.setIvIconImage(R.drawable.icon_my_invite_oldwomanhead);
                break;
        }
    }
}
