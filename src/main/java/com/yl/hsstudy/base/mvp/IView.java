/*
 * Base view contract: progress dialog, toasts by resource id or text, and activity navigation and
 * finishing.
 */
package com.yl.hsstudy.base.mvp;

import android.content.Intent;

public interface IView {
    void showDialog(String tip);

    void showDialog();

    void dismissDialog();

    void toast(int msgRes);

    void toast(String msg);

    void gotoActivity(Intent intent);

    void gotoActivityAndFinish(Intent intent);

    void finishActivity();
}
