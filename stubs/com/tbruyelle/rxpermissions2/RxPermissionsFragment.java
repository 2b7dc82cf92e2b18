// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2): the headless fragment that asks
// the system for permissions and passes the answer on.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private PublishSubject<Boolean> mSubject;

    /**
     * A second request before the answer replaces the subject, so the first never emits.
     * RxPermissions tracks each permission separately.
     */
    PublishSubject<Boolean> request(String[] permissions) {
        mSubject = PublishSubject.create();
        requestPermissions(permissions, REQUEST_CODE);
        return mSubject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mSubject == null) return;
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        mSubject.onNext(granted);
        mSubject.onComplete();
    }
}
