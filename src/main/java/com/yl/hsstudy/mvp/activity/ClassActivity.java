/*
 * Paged screen for one child's class. It is launched with a Child in the "bean" extra; initData
 * reads the Child back, titles the screen with its class name and adds three tab labels.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.activity.BaseScrollViewPagerActivity;
import com.yl.hsstudy.bean.Child;

import java.util.ArrayList;
import java.util.List;

public class ClassActivity extends BaseScrollViewPagerActivity {

    private Child mSelectChild;

    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static void launch(Context context, Child child) {
        Intent intent = new Intent(context, ClassActivity.class);
        // The Child goes in under "bean", the same key initData reads back with
        // getSerializableExtra.
        intent.putExtra("bean", child);
        context.startActivity(intent);
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSelectChild = (Child) intent.getSerializableExtra("bean");
            setTitle(mSelectChild.getClass_name());
            // The three tab titles are added only when the activity has an intent.
            mTabList.add("动态");
            mTabList.add("活动");
            mTabList.add("荣誉");
        }
    }

}
