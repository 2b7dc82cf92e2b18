/*
 * Hosts three tabs for one class (dynamic posts, activities and honors) and a menu that opens a
 * publish popup for that class. The user's default role value decides where the class comes from.
 * With "p", the Child in the "bean" extra supplies school and class; otherwise the first
 * ManageClass of the "bean2" list does, together with the user's school code. getFragments and
 * onMenuClicked both read the user, mChild and mManageClasses fields that initView fills.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.base.activity.BaseViewPagerActivity;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.ManageClass;
import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.fragment.ClassActivityFragment;
import com.yl.hsstudy.mvp.fragment.SchoolNodeListFragment;
import com.yl.hsstudy.widget.ClassPublishPopWindow;

import java.util.List;

public class MyClassActivity extends BaseViewPagerActivity {

    /**
     * Carries the class id and name. For a non-"p" role it is built from the first managed class
     * rather than read from the intent.
     */
    private Child            mChild;
    private List<ManageClass> mManageClasses;

    private ClassPublishPopWindow mPopWindow;
    private User user;

    /**
     * Puts only the child under "bean", which is the extra the "p" branch reads.
     */
    public static void launch(Context context, Child child) {
        context.startActivity(new Intent(context, MyClassActivity.class)
                .putExtra("bean", child));
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected void initView() {
        user = Config.getInstance().getUser();
        Intent intent = getIntent();
        if (intent == null) {
            finishActivity();
            return;
        }
        if (!"p".equals(user.getDefaultDouble())) {
            // Only the first managed class is used; get(0) throws if the list is empty.
            mManageClasses = (List<ManageClass>) getIntent().getSerializableExtra("bean2");
            mChild = new Child();
            ManageClass manageClass = mManageClasses.get(0);
            mChild.setClass_id(manageClass.getClass_code());
            mChild.setClass_name(manageClass.getText());
            String className = mManageClasses.get(0).getText();
            // Keeps the default title when the first class name is null or empty.
            if (!TextUtils.isEmpty(className)) {
                setTitle(className);
            }
        } else {
            mChild = (Child) intent.getSerializableExtra("bean");
            setTitle(mChild.getClass_name());
        }

        mTabLayout.setBackgroundColor(Color.WHITE);

        setMenuText("发布动态");
    }


    @Override
    public void onMenuClicked() {
        // The popup is created once, on the first menu click, with the class id at that moment,
        // and is reused afterwards.
        if (mPopWindow == null) {
            mPopWindow = new ClassPublishPopWindow(this, mChild.getClass_id());
        }
        mPopWindow.show(mToolbarLayout.getTvMenu());
    }

    @Override
    public void onDestroy() {
        // Releases the popup only if a menu click ever created it.
        if (mPopWindow != null) {
            mPopWindow.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String[] getTitles() {
        // Titles match getFragments by index: dynamic, activity, honor.
        return new String[]{"动态", "活动", "荣誉"};
    }

    @Override
    public Fragment[] getFragments() {

        // The activity tab gets the raw "bean" extra plus the managed class list in both branches,
        // whatever the role.
        Child bean = (Child) getIntent().getSerializableExtra("bean");

        SchoolNode dynamicNode = new SchoolNode();
        dynamicNode.setTitle("动态");
        dynamicNode.setId("");
        SchoolNodeListFragment dynamicFragment;
        String dynamicRole = user.getDefaultDouble();
        // With "p", school and class come from the child; otherwise from the user's school code
        // and the first managed class's code. The honor tab below repeats the same choice.
        if ("p".equals(dynamicRole)) {
            dynamicFragment = SchoolNodeListFragment.newInstance(dynamicNode, mChild.getSchool_code(), mChild.getClass_id());
        } else {
            dynamicFragment = SchoolNodeListFragment.newInstance(dynamicNode, user.getSchoolCode(), mManageClasses.get(0).getClass_code());
        }

        SchoolNode honorNode = new SchoolNode();
        honorNode.setId("12");
        honorNode.setTitle("荣誉");
        Fragment honorFragment;
        String honorRole = user.getDefaultDouble();
        if ("p".equals(honorRole)) {
            honorFragment = SchoolNodeListFragment.newInstance(honorNode, mChild.getSchool_code(), mChild.getClass_id());
            // Both branches return the same order, so tab positions match getTitles regardless of
            // role.
            return new Fragment[]{dynamicFragment, ClassActivityFragment.newInstance(bean, mManageClasses), honorFragment};
        } else {
            honorFragment = SchoolNodeListFragment.newInstance(honorNode, user.getSchoolCode(), mManageClasses.get(0).getClass_code());
            return new Fragment[]{dynamicFragment, ClassActivityFragment.newInstance(bean, mManageClasses), honorFragment};
        }
    }
}
