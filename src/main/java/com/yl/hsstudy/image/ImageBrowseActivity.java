/*
 * Hosts a one-page ViewPager holding a BrowseImageFragment, attached only once four runtime
 * permissions are held. onCreate checks the permissions, requesting any missing ones on Android M
 * and later, and sets the pager adapter at once when none are missing. Otherwise
 * onRequestPermissionsResult sets the adapter when every requested permission comes back granted.
 * A denial or a cancelled request leaves the pager empty, and nothing asks again.
 */
package com.yl.hsstudy.image;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.yl.hsstudy.R;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowseActivity extends AppCompatActivity {
    private boolean bPermission = false;
    private final int  WRITE_PERMISSION_REQ_CODE = 100;
    private ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. The permission request is asynchronous, so viewPager is
        // assigned before any result arrives.
        bPermission = checkPublishPermission();
        setContentView(R.layout.activity_image_browse);
        viewPager = findViewById(R.id.viewPager);
        if (bPermission) {
            viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        }
    }
    private boolean checkPublishPermission() {
        // Below API 23, permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        // Asks only for the missing permissions and returns false, leaving the adapter for the
        // result callback to set.
        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), WRITE_PERMISSION_REQ_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_PERMISSION_REQ_CODE) {
            // an empty result means the request was cancelled
            if (grantResults.length == 0) {
                return;
            }
            // A single denied permission returns early, leaving the pager without an adapter.
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            bPermission = true;
            // The null check keeps an adapter that is already set from being replaced.
            if(viewPager.getAdapter() == null){
                viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
            }
        }
    }
    class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a new fragment each time. FragmentPagerAdapter calls this only when it holds
            // no fragment for the position, and getCount limits it to position 0.
            return BrowseImageFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
