/*
 * Fills mTvVersion with the installed package's version name.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;

/**
 * 关于我们: shows the app's version.
 */
public class AboutActivity extends BaseActivity {

    protected TextView mTvVersion;

    @Override
    protected void initMVP() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
    }

    @Override
    protected void initData() {
        try {
            // This looks up the app's own package. On NameNotFoundException the text keeps
            // whatever the layout set.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mTvVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
