/*
 * Binds student rows: name, class, student code, number of bound parents, entry time, an age
 * worked out from the birth year, a photo and a sex icon. Tapping a row opens VoteInfoActivity
 * with the student as the "bean" extra. The parent count is visible only when Config says the user
 * is not a parent, and tapping it then opens ParentInfoManageActivity. The current year is read
 * once, in the constructor, and used for every age.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.StudentInfo;
import com.yl.hsstudy.mvp.activity.ParentInfoManageActivity;
import com.yl.hsstudy.mvp.activity.VoteInfoActivity;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Calendar;
import java.util.List;

public class VoteListAdapter extends CommonAdapter<StudentInfo> {
    /**
     * This is read only once, so an adapter kept alive into a new year keeps using the old year to
     * compute ages.
     */
    private int mCurrentYear;

    public VoteListAdapter(Context context, List<StudentInfo> datas) {
        super(context, R.layout.item_vote_list, datas);
        mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    protected void convert(ViewHolder holder, final StudentInfo o, int position) {
        holder.setText(R.id.tv_name, o.getName())
                .setText(R.id.tv_class, "班级：" + o.getClass_name() + "班")
                .setText(R.id.tv_scode, "学号：" + o.getS_code())
                .setText(R.id.num_bind, "家长:" + o.getNum_bind())
                .setText(R.id.tv_enterKindergarten, "入园时间：" + o.getCtime())
                .setVisible(R.id.num_bind, !Config.getInstance().isParent())
                .setOnClickListener(R.id.num_bind, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The role is checked again at click time, in case it differs from the
                        // role at bind time.
                        if (!Config.getInstance().isParent()){
                            Intent intent = new Intent(mContext, ParentInfoManageActivity.class);
                            intent.putExtra("bean", o);
                            mContext.startActivity(intent);
                        }
                    }
                });

        String birth_day = o.getBirth_day();
        // A null or empty value, or one shorter than five characters, shows 0 years instead of
        // being parsed. A longer value must start with a four-digit year, or parseInt throws.
        if (TextUtils.isEmpty(birth_day) || birth_day.length()<5) {
            holder.setText(R.id.tv_age, "0岁");
        }else{
            // Counts calendar years inclusively: with birth year Y and current year C the age is
            // C-Y+1, so a child born in the current year shows 1.
            int age = mCurrentYear- Integer.parseInt(o.getBirth_day().substring(0, 4))+1;
            holder.setText(R.id.tv_age, age + "岁");
        }

        ImageView img_pic = holder.getView(R.id.img_pic);
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        // Records whether a photo URL was loaded, so the sex-based default head is used only when
        // there is no photo.
        boolean hasImg = false;
        String sex = o.getSex();
        String imgUrl = o.getPic();
        if (!StringUtil.isEmpty(imgUrl)) {
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + imgUrl, img_pic);
            hasImg = true;
        }
        // Any value other than the exact female string, null included, gets the male icon and the
        // male default head.
        if ("女".equals(sex)) {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.set_woman_icon, iv_sex);
            if (!hasImg)
                ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.icon_default_feman_head, img_pic);
        } else {
            ImageManager.getInstance().loadImage(mContext, R.mipmap.set_men_icon, iv_sex);
            if (!hasImg)
                ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.icon_default_man_head, img_pic);
        }
        // The listener is set again on each bind and captures this row's student, so a recycled
        // view opens the right item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VoteInfoActivity.class);
                intent.putExtra("bean", o);
                mContext.startActivity(intent);
            }
        });


    }
}
