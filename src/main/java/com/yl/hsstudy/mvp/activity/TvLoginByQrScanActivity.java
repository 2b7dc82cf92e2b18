/*
 * Logs a TV in by scanning its QR code, either live from the camera or from one picture chosen in
 * the album. Both paths end in onScanQRCodeSuccess, which parses the text as JSON into
 * TvQrCodeLogin and passes token, sl and cl to the presenter only when desc is "tvLogin". The
 * presenter answers with scanTvQrCodeSucceed, which opens ConfirmTvLoginActivity with the token,
 * or with scanTvQrCodeError, which shows a toast and finishes. The camera runs between onStart and
 * onStop, and the scan view is released in onDestroy.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.TvQrCodeLogin;
import com.yl.hsstudy.mvp.contract.TvLoginByQrScanContract;
import com.yl.hsstudy.mvp.presenter.TvLoginByQrScanPresenter;
import com.yl.hsstudy.utils.PictureSelectorUtils;

import java.util.List;

/**
 * QrCode扫码登录主页的界面
 *
 */

public class TvLoginByQrScanActivity extends BaseActivity<TvLoginByQrScanContract.Presenter> implements TvLoginByQrScanContract.View, QRCodeView.Delegate {
    public static final String TAG = "TvLoginByQrScanActivity";

    private ZBarView mZXingView;
    private ImageView mBtnBack;
    private TextView mTvMenu;

    /**
     * 跳转到本界面的公共方法
     *
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, TvLoginByQrScanActivity.class));
    }

    @Override
    protected void initMVP() {
        mPresenter = new TvLoginByQrScanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_login_by_qr_scan;
    }

    @Override
    protected boolean hasActionBar() {
        // Returns false; initView instead installs the layout's own toolbar as the support action
        // bar and wires its back icon and right-hand text.
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mZXingView = findViewById(R.id.zxingview);
        mBtnBack = findViewById(R.id.iv_back);
        mTvMenu = findViewById(R.id.tv_right);

        mZXingView.setDelegate(this);
        mBtnBack.setOnClickListener(view -> onBackPressed());
        // The right-hand text opens the single-image picker with CHOOSE_REQUEST, and its result is
        // handled in onActivityResult.
        mTvMenu.setOnClickListener(view -> {
            PictureSelectorUtils.getImageSingleOption(this, PictureConfig.CHOOSE_REQUEST);
        });
    }

    /**
     * 从相册选取图片后识别其中的二维码
     *
     * @param data 回调返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of RESULT_OK, so cancelled picks and missing data are dropped here.
        if (data == null || resultCode != -1) {
            return;
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first picked image is decoded, and its text is reported through the
            // delegate callbacks set in initView. Any exception from reading the result or
            // starting the decode shows a failure toast instead of crashing.
            try {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

                if (result == null || result.size() == 0) {
                    Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                String picturePath = result.get(0).getPath();
                mZXingView.decodeQRCode(picturePath);
            } catch (Exception e) {
                Toast.makeText(mContext, "扫描二维码图片失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 打开相机并开始识别
     */
    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    /**
     * 关闭相机
     */
    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        TvQrCodeLogin tvQrCodeLogin;
        // Text that is not valid JSON is taken as a code that is not a TV login and is ignored.
        // Gson returns null for null input, and JSON without desc "tvLogin" fails the check below.
        try {
            tvQrCodeLogin = new Gson().fromJson(result, TvQrCodeLogin.class);
        } catch (JsonSyntaxException e) {
            // 不是电视登录的二维码
            return;
        }
        if (tvQrCodeLogin != null && "tvLogin".equals(tvQrCodeLogin.getDesc())) {
            mPresenter.scanTvQrCode(tvQrCodeLogin.getToken(), tvQrCodeLogin.getSl(), tvQrCodeLogin.getCl());
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The dark hint is appended at most once and removed by cutting the tip at its first
        // occurrence. For example, the tip "Align code" gains the hint while the scene is dark and
        // returns to "Align code" when it is light.
        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                mZXingView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                int index = tipText.indexOf("\n环境过暗，请打开闪光灯");
                String newTipText = tipText.substring(0, index);
                mZXingView.getScanBoxView().setTipText(newTipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // When the camera cannot open, the activity finishes with RESULT_OK carrying result_type 2
        // and an empty result_string.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", 2);
        bundle.putString("result_string", "");
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    public void scanTvQrCodeError() {
        Toast.makeText(mContext, "扫码失败!", Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    @Override
    public void scanTvQrCodeSucceed(String token) {
        ConfirmTvLoginActivity.launch(this, token);
    }
}
