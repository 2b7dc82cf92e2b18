/*
 * Binds each School to a row the same way as SwitchSchoolAdapter does on item_switch_school_list:
 * school name, bind panel or apply button, and bind status label, but without a row click. The
 * school icon is loaded directly through Glide as a bitmap with a GlideCircleTransform, and an
 * empty icon falls back to the school_top image.
 */
package com.yl.hsstudy.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.BindSchoolActivity;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.GlideCircleTransform;

import java.util.List;

public class SwitchSchoolListAdapter extends BaseQuickAdapter<School, BaseViewHolder> {

    public SwitchSchoolListAdapter(List<School> list) {
        super(R.layout.item_switch_school_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, School item) {
        helper.setText(R.id.tv_school_name, item.getName());
        RelativeLayout rlBind = helper.getView(R.id.rl_bind);
        final Button btApplyBind = helper.getView(R.id.bt_apply_bind);
        boolean bindSchool = item.isBindSchool();
        if (bindSchool){
            rlBind.setVisibility(View.VISIBLE);
            btApplyBind.setVisibility(View.GONE);
            // Shows the signed-in user's name and photo, not the school's data; a null user leaves
            // those views untouched.
            User user = User.get();
            if(user != null){
                helper.setText(R.id.tv_name,user.getname());
                ImageManager.getInstance().loadCircleImage(mContext, user.getPhoto(),helper.getView(R.id.iv_head));
            }
        }else {
            rlBind.setVisibility(View.GONE);
            btApplyBind.setVisibility(View.VISIBLE);
            // Tapping apply opens BindSchoolActivity with the school code under "schoolcode"; this
            // listener is attached only while the row is unbound.
            btApplyBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, BindSchoolActivity.class).putExtra("schoolcode", item.getCode()));
                }
            });
        }
        if (item.isBindSchool()) {
            // Maps status "0", "1" and "2" to the pending, approved and rejected labels, each with
            // its own colour; an unknown code keeps whatever the view showed before.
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
            // Unbound schools read 未绑定 in the pending colour.
            helper.setText(R.id.tv_bind_status,"未绑定");
            helper.setTextColor(R.id.tv_bind_status,Color.parseColor("#FF7428"));
        }

        String icon = item.getIcon();
        String url;
        if (!TextUtils.isEmpty(icon)) {
            url = ImageFormat.formatUrl(icon);
            // The transform is built with the white_2 colour and the value 30, and setExceptCorner
            // receives (false, true, false, true); a new transform and RequestOptions are created
            // on every bind.
            GlideCircleTransform transformation = new GlideCircleTransform(mContext,ContextCompat.getColor(mContext,R.color.white_2),30);
            transformation.setExceptCorner(false,true,false,true);
            RequestOptions options =new RequestOptions()
                    .transforms(transformation);
            // The cast selects Glide's ImageView overload of into, because getView's return type
            // is inferred from the call site.
            Glide.with(mContext).asBitmap().load(url).apply(options).into((ImageView)helper.getView(R.id.iv_school));
        } else {
            // With no icon, the school_top image is shown through ImageManager instead of Glide.
            ImageManager.getInstance().loadImage(mContext, R.mipmap.school_top, helper.getView(R.id.iv_school));
        }

    }
}
