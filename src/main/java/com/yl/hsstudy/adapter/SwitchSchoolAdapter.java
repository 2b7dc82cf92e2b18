/*
 * Binds each School to a row showing its name, its icon and a bind state, which decides between a
 * panel with the current user's name and photo or an apply button. A row tap opens
 * SchoolDetailActivity for that school. The apply button, wired only for unbound schools, opens
 * BindSchoolActivity with the school code as "schoolcode". The School's bind status code picks the
 * label and colour of tv_bind_status.
 */
package com.yl.hsstudy.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.BindSchoolActivity;
import com.yl.hsstudy.mvp.activity.SchoolDetailActivity;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

public class SwitchSchoolAdapter extends BaseQuickAdapter<School, BaseViewHolder> {

    public SwitchSchoolAdapter(List<School> list) {
        super(R.layout.item_switch_school, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, School item) {
        helper.setText(R.id.tv_school_name, item.getName());
        RelativeLayout rlBind = helper.getView(R.id.rl_bind);
        final Button btApplyBind = helper.getView(R.id.bt_apply_bind);
        boolean bindSchool = item.isBindSchool();
        // Set on every bind, so a recycled row always points at the school it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SchoolDetailActivity.launch(mContext,item);
            }
        });
        if (bindSchool){
            rlBind.setVisibility(View.VISIBLE);
            btApplyBind.setVisibility(View.GONE);
            // The panel shows the signed-in user from User.get(), not data from the School; when
            // that is null, the name and photo keep whatever the recycled view had.
            User user = User.get();
            if(user != null){
                helper.setText(R.id.tv_name,user.getname());
                ImageManager.getInstance().loadCircleImage(mContext, user.getPhoto(),helper.getView(R.id.iv_head));
            }
        }else {
            rlBind.setVisibility(View.GONE);
            btApplyBind.setVisibility(View.VISIBLE);
            // Only unbound rows get a listener; bound rows hide the button instead of clearing its
            // listener.
            btApplyBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, BindSchoolActivity.class).putExtra("schoolcode", item.getCode()));
                }
            });
        }
        if (item.isBindSchool()) {
            // Status "0" shows 待审核 (pending review), "1" shows 已通过 (approved) and "2" shows 已驳回
            // (rejected); any other code leaves the label and colour as the view's previous bind
            // set them.
            if ("0".equals(item.getBindSchoolStatus())) {
                helper.setText(R.id.tv_bind_status,"待审核");
                helper.setTextColor(R.id.tv_bind_status,Color.parseColor("#FF7428"));
            } else if ("1".equals(item.getBindSchoolStatus())) {
                helper.setText(R.id.tv_bind_status,"已通过");
                helper.setTextColor(R.id.tv_bind_status,Color.parseColor("#7C9FDD"));
            } else if ("2".equals(item.getBindSchoolStatus())) {
                helper.setText(R.id.tv_bind_status,"已驳回");
                helper.setTextColor(R.id.tv_bind_status,Color.parseColor("#999999"));
            }
        } else {
            // Unbound schools show 未绑定 (not bound) in the same colour as the pending state.
            helper.setText(R.id.tv_bind_status,"未绑定");
            helper.setTextColor(R.id.tv_bind_status,Color.parseColor("#FF7428"));
        }

        String icon = item.getIcon();
        String url;
        // A non-empty icon is turned into a full URL by ImageFormat.formatUrl and loaded as a
        // circle; a null or empty icon goes through loadImage with an empty path.
        if (!TextUtils.isEmpty(icon)) {
            url = ImageFormat.formatUrl(icon);
            ImageManager.getInstance().loadGlideCircle(mContext, url, helper.getView(R.id.iv_school));
        } else {
            ImageManager.getInstance().loadImage(mContext, "", helper.getView(R.id.iv_school));
        }

    }
}
