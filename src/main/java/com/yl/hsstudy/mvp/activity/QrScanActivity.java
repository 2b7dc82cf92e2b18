/*
 * A QR scanner screen. The camera runs while the activity is visible, and a picked gallery image
 * can be decoded instead. Both paths report through the delegate callbacks. A successful scan and
 * a camera failure each finish with RESULT_OK and a bundle holding a type and a string, so callers
 * must check the type. Back finishes with no result set.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.utils.T;

import java.util.List;

public class QrScanActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private static final int REQUEST_SELECT_IMAGE = 188;
    /**
     * Bundle keys the caller reads from the result intent.
     */
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_TYPE_CAMERA_ERROR = 2;

    private ZXingView mZXingView;
    private ImageView mBtnBack;
    private TextView mTvMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        setSupportActionBar(findViewById(R.id.toolbar));

        mZXingView = findViewById(R.id.zxingview);
        mBtnBack = findViewById(R.id.iv_back);
        mTvMenu = findViewById(R.id.tv_right);
        mZXingView.setDelegate(this);
        // Back goes through onBackPressed, which just finishes.
        mBtnBack.setOnClickListener(v -> onBackPressed());
        // The menu text opens the picker for a single image from the gallery.
        mTvMenu.setOnClickListener(v -> PictureSelectorUtils.getImageSingleOption(QrScanActivity.this,
                REQUEST_SELECT_IMAGE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别图片中的二维码
        if (data != null && resultCode == RESULT_OK && requestCode == REQUEST_SELECT_IMAGE) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty pick shows a toast and leaves the scanner open.
                if (selectList == null || selectList.size() == 0) {
                    T.showShort(this, "获取图片失败");
                    return;
                }
                String imgPath = selectList.get(0).getPath();
                // The decoded text, if any, is reported to the delegate set in onCreate.
                mZXingView.decodeQRCode(imgPath);
            } catch (Exception e) {
                T.showShort(this, "扫描二维码图片失败");
            }
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);
    }

    @Override
    public void onBackPressed() {
        // Because no result is set, the caller gets the platform's default cancelled result.
        finish();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // Success uses type 1, and a camera error uses RESULT_TYPE_CAMERA_ERROR (2).
        bundle.putInt(RESULT_TYPE, 1);
        bundle.putString(RESULT_STRING, result);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The warning is appended only once, so repeated dark reports do not stack copies.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // The text is cut at the warning, which removes it along with anything after it.
                // For example, "Align code" plus the warning returns to "Align code".
                tipText = tipText.substring(0,tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, RESULT_TYPE_CAMERA_ERROR);
        // Even on a camera error the result code is RESULT_OK. The type field marks the error, and
        // the string is empty.
        bundle.putString(RESULT_STRING, "");
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and the scan box start in onStart and stop in onStop, so scanning runs only
        // while the screen is visible.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

     @Override
     protected void onDestroy() {
         // Releases the scanner view before the activity is destroyed.
         mZXingView.onDestroy();
         super.onDestroy();
     }
}
