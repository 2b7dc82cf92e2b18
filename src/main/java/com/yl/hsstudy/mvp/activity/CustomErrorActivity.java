/*
 * Crash screen that shows its layout and, on each resume, reads the crash library's config from
 * the launching intent and restarts the app with it, or just finishes if the intent carries none.
 */
package com.yl.hsstudy.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.yl.hsstudy.R;

//发生崩溃时的显示界面
public class CustomErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume, so every return to the screen repeats the check and the restart.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (config == null) {
            //No config in the intent - just finish the activity.
            finish();
            return;
        }
        // 关闭应用程序并重启到启动活动
        CustomActivityOnCrash.restartApplication(this, config);
    }
}
