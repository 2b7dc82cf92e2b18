/*
 * Shows an invite code image that the presenter supplies either as a URL to load or as a ready
 * bitmap, and reveals the hint text once it arrives. A long press saves a snapshot of the whole
 * content layout as an image file. The save runs on an IO thread, while the result toast and
 * re-enabling of the image run on the main thread.
 */
package com.yl.hsstudy.mvp.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.InviteCodeContract;
import com.yl.hsstudy.mvp.presenter.InviteCodePresenter;
import com.yl.hsstudy.utils.ImageManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：邀请码界面
 */
public class InviteCodeActivity extends BaseActivity<InviteCodeContract.Presenter> implements InviteCodeContract.View {
    private static final String TAG = "InviteCodeActivity";
    protected RelativeLayout mRlContent;
    protected TextView mTvRemind;
    protected ImageView mIvCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }


    @Override
    protected void initMVP() {
        mPresenter = new InviteCodePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("邀请码");
    }

    @Override
    protected void initData() {
        // The presenter answers through one of the setInviteCode overloads.
        mPresenter.createInviteCode();
    }

    @Override
    public void setInviteCode(String url) {
        mTvRemind.setVisibility(View.VISIBLE);
        ImageManager.getInstance().loadImage(this, url, mIvCode);
    }

    @Override
    public void setInviteCode(Bitmap bitmap) {
        mTvRemind.setVisibility(View.VISIBLE);
        mIvCode.setImageBitmap(bitmap);
    }

    /**
     * Returns false when no snapshot can be made, so the long press is not consumed, and true once
     * the save has started.
     */
    public boolean onIvCodeClicked() {
        // The drawing cache of the content layout holds the snapshot, which includes the code
        // image and the views around it.
        mRlContent.setDrawingCacheEnabled(true);
        mRlContent.buildDrawingCache();
        //保存图片
        Bitmap bitmap = Bitmap.createBitmap(mRlContent.getDrawingCache());
        if (bitmap == null) {
            return false;
        }
        // The image is disabled until the save reports back, so further long presses cannot start
        // overlapping saves.
        mIvCode.setEnabled(false);
        // Emits exactly one message, chosen by whether saveBitmap returned true, and then
        // completes.
        Observable<String> observable = Observable.create(e -> {
            boolean bool = ImageManager.getInstance().saveBitmap(InviteCodeActivity.this, bitmap, "InviteCode.png");
            e.onNext(bool ? "保存成功" : "保存失败");
            e.onComplete();
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            toast(s);
            mIvCode.setEnabled(true);
        }, throwable -> {
            toast("保存失败");
            mIvCode.setEnabled(true);
        });
        return true;
    }
}
