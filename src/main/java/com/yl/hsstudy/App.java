package com.yl.hsstudy;

import android.app.Application;

import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.image.AppDelegate;
import com.yl.hsstudy.mvp.activity.CustomErrorActivity;
import com.yl.hsstudy.mvp.activity.WelcomeActivity;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The application: a process-wide instance for code without a Context (also handed to the photo
 * editor's AppDelegate), the content handed from a list to its detail screen, and the crash screen
 * (CustomErrorActivity restarts into WelcomeActivity).
 */
public class App extends Application {

    private static App sInstance;

    private NodeContent mNodeContent;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppDelegate.getInstance().setContext(this);
        CaocConfig.Builder.create()
                .errorActivity(CustomErrorActivity.class)
                .restartActivity(WelcomeActivity.class)
                .apply();
    }

    public NodeContent getNodeContent() {
        return mNodeContent;
    }

    public void setNodeContent(NodeContent nodeContent) {
        mNodeContent = nodeContent;
    }
}
