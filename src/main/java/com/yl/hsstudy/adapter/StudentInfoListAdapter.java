/*
 * Binds each StudentInfo to a student card row showing name, class, student number, parent count,
 * enrolment time, an age worked out from the birth date, an avatar and a sex icon. The constructor
 * records the current year once, and convert uses it for every age, so ages follow the year in
 * which the adapter was built. Whether the viewer is a parent (read from Config) decides whether
 * the parent count is shown and reacts to taps. Tapping the row opens SettingStudentInfoActivity
 * and tapping the parent count opens ParentInfoManageActivity, and each receives the bound
 * StudentInfo as the "bean" extra.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.StudentInfo;
import com.yl.hsstudy.mvp.activity.ParentInfoManageActivity;
import com.yl.hsstudy.mvp.activity.SettingStudentInfoActivity;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Calendar;
import java.util.List;

public class StudentInfoListAdapter extends CommonAdapter<StudentInfo> {

    /**
     * Calendar year captured at construction; every row's age is computed against this one value.
     */
    private int mCurrentYear;

    public StudentInfoListAdapter(Context context, List<StudentInfo> datas ) {
        super(context, R.layout.item_baby_info_list, datas );
        mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final StudentInfo bean, int position ) {
        viewHolder.setText( R.id.tv_name, bean.getName() )
                .setText( R.id.tv_class, "班级：" +bean.getClass_name() +"班")
                .setText( R.id.tv_scode, "学号：" +bean.getS_code() )
                .setText( R.id.num_bind, "家长:" +bean.getNum_bind() )
                .setText( R.id.tv_enterKindergarten, "入园时间：" +bean.getCtime() )
                .setVisible( R.id.num_bind, !Config.getInstance().isParent() )
                .setOnClickListener( R.id.num_bind , v -> {
                    // The role is checked again at tap time, so a parent never reaches
                    // ParentInfoManageActivity even though the view is also hidden for them.
                    if(!Config.getInstance().isParent()) {
                        Intent intent = new Intent( mContext, ParentInfoManageActivity.class );
                        intent.putExtra( "bean", bean );
                        mContext.startActivity( intent );
                    }
                });
        String birthday = bean.getBirth_day();
        // Only the first four characters are parsed as the birth year, and they must be digits or
        // parseInt throws; a null or empty birthday, or one shorter than five characters, shows 0岁
        // instead.
        if(!TextUtils.isEmpty(birthday) && birthday.length() >= 5){
            int age = mCurrentYear - Integer.parseInt(bean.getBirth_day().substring(0,4));
             // The age counts the birth year itself: a birth year three years before mCurrentYear
             // gives 3 + 1 = 4岁.
             age += 1;
              viewHolder.setText( R.id.tv_age,  age + "岁");
        } else{
            viewHolder.setText( R.id.tv_age,  "0岁");
        }

        ImageView imageView = viewHolder.getView( R.id.img_pic );
        ImageView ivSex = viewHolder.getView( R.id.iv_sex );
        String sex = bean.getSex();
        String pic = bean.getPic();
        boolean hasPic = false;
        // hasPic records whether a remote avatar was requested, so the sex branch below falls back
        // to a default head only when there is none.
        if(!StringUtil.isEmpty(pic)) {
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + pic, imageView);
            hasPic = true;
        }
        // Only the exact value "女" picks the female icons; any other value, including null, takes
        // the male branch.
        if("女".equals(sex) ) {
            ImageManager.getInstance().loadImage( mContext, R.mipmap.set_woman_icon, ivSex);
            if(!hasPic){
                //没有头像，获取不到图片，设置默认的
                ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.icon_default_feman_head, imageView);
            }
        } else {
            ImageManager.getInstance().loadImage( mContext, R.mipmap.set_men_icon, ivSex);
            if(!hasPic){
                //没有头像，获取不到图片，设置默认的
                ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.icon_default_man_head, imageView);
            }
        }
        viewHolder.getConvertView().setOnClickListener( v -> {
            Intent intent = new Intent( mContext, SettingStudentInfoActivity.class );
            intent.putExtra( "bean", bean );
            mContext.startActivity( intent );
        } );
    }

}
