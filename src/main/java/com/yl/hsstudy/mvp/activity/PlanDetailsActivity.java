/*
 * Shows one TeachingPlanInfo from the "bean" extra in the base web view activity, using its title
 * and HTML. With no intent or no extra the screen is left empty; no presenter is created and
 * initData loads nothing.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;

import com.yl.hsstudy.base.activity.BaseWebViewActivity;
import com.yl.hsstudy.bean.TeachingPlanInfo;

public class PlanDetailsActivity
    extends BaseWebViewActivity {

    @Override
    protected void    initMVP() { }

    @Override
    protected void    initView() {
        Intent intent = getIntent();
        if (intent == null) { return; }

        TeachingPlanInfo teachingPlanInfo = (TeachingPlanInfo) intent.getSerializableExtra("bean");
        if (teachingPlanInfo == null) { return; }

        setTitle(teachingPlanInfo.getTitle());
        setHtml(teachingPlanInfo.getHtml());
    }

    @Override
    protected void    initData() {  }

}
