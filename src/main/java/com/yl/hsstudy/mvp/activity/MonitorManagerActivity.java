/*
 * Shows MonitorManagerFragment in the R.id.fl container of an empty layout under the title 监控管理;
 * the activity has no presenter or data of its own.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.fragment.MonitorManagerFragment;

public class MonitorManagerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        setTitle("监控管理");
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when the container is empty, which avoids stacking two copies.
        if (getSupportFragmentManager().findFragmentById(R.id.fl) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl,new MonitorManagerFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }
}
