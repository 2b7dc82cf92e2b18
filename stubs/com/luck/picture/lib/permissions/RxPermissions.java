// Stand-in for PictureSelector 2.2's bundled permissions.RxPermissions: the same request(...) as
// the RxPermissions stand-in (com.tbruyelle.rxpermissions2), which it hands the work to.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final com.tbruyelle.rxpermissions2.RxPermissions mDelegate;

    /** activity must be a FragmentActivity (all of the app's activities are). */
    public RxPermissions(Activity activity) {
        mDelegate = new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity);
    }

    public Observable<Boolean> request(String... permissions) {
        return mDelegate.request(permissions);
    }
}
