package com.yl.hsstudy.widget;

import android.app.Activity;

/**
 * 发布动态 popup of the class page: the class publish popup fixed to one class, shown under the
 * title bar's menu. "图文" opens AddImageContentActivity, "视频" the video picker on the way to
 * AddVideoContentActivity.
 */
public class ClassPublishPopWindow extends ReleasePopWindow {

    public ClassPublishPopWindow(Activity activity, String classId) {
        super(activity, "class", false);
        setClassId(classId);
    }
}
