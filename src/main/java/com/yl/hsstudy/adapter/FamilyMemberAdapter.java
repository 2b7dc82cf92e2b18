/*
 * Lists family members with name, phone, relation and avatar. When built for the parent list, the
 * name label is hidden and long presses go to the inherited item listener. Members without a
 * picture get a stock head icon chosen from their relation text.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ParentInfoNew;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.IconView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @Description: 家庭成员列表 adapter
 */
public class FamilyMemberAdapter extends CommonAdapter<ParentInfoNew> {

    /**
     * Fixed at construction; it selects the long-press behaviour for every row.
     */
    private boolean isParentList;

    public FamilyMemberAdapter(Context ctx, List list, boolean isParentList) {
        super(ctx, R.layout.item_family_member, list);
        this.isParentList = isParentList;
    }

    @Override
    protected void convert(ViewHolder holder, ParentInfoNew par, int position) {
        if (isParentList) {
            holder.setVisible(R.id.tv_name, false);
            holder.setVisible(R.id.iv_right, true);
            // The long press is consumed only when a listener is set; otherwise the view's default
            // handling still runs.
            holder.getConvertView().setOnLongClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, holder, position);
                    return true;
                }
                return false;
            });
        }

        IconView iv = holder.getView(R.id.icon);
        iv.getTvName().setVisibility(View.GONE);
        iv.setIvLabelImage(R.drawable.icon_my_invite_manage);
        holder.setText(R.id.tv_relation, par.getName())  // 姓名
                .setText(R.id.tv_phone, par.getPhone())  // 手机号
                .setText(R.id.tv_right, par.getIsmaster());  // 关系
        holder.setVisible(R.id.iv_right, false).setVisible(R.id.tv_right, true);

        // 显示头像
        String picUrl = par.getPic_url();
        if (TextUtils.isEmpty(picUrl)) {
            setIcon(par.getIsmaster(), iv);
        } else {
            // The stored picture path is appended to Constant's base URL.
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + picUrl, iv.getIvIcon());
        }
    }

    // 设置关系头像
    private void setIcon(String ismaster, IconView iv) {
        // Maps the relation text to an index, then the index to a drawable; paternal and maternal
        // grandparents share the same old-man and old-woman icons. The relation must be non-null,
        // since switching on a null String throws NullPointerException.
        int type = -1;
        switch (ismaster) {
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
            case 0: // 爸爸
                iv.setIvIconImage(R.drawable.icon_my_invite_manhead);
                break;
            case 1: // 妈妈
                iv.setIvIconImage(R.drawable.icon_my_invite_womanhead);
                break;
            case 2: // 爷爷
                iv.setIvIconImage(R.drawable.icon_my_invite_oldmanhead);
                break;
            case 3: // 奶奶
                iv.setIvIconImage(R.drawable.icon_my_invite_oldwomanhead);
                break;
            case 4: // 外公
                iv.setIvIconImage(R.drawable.icon_my_invite_oldmanhead);
                break;
            case 5: // 外婆
                iv.setIvIconImage(R.drawable.icon_my_invite_oldwomanhead);
                break;
            // Any other relation keeps -1 and lands here: the Glide request is cleared and the
            // image emptied, so a recycled row does not keep a previous member's avatar.
            default:
                Glide.with(mContext).clear(iv.getIvIcon());
                iv.getIvIcon().setImageDrawable(null);
                break;
        }
    }

}
