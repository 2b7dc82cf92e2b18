/*
 * A QR-code sign-in form showing the address, the current time, a text reason and at most one
 * photo. The presenter owns the image list. The adapter shows that list, and updateImageList
 * redraws it after the presenter changes it. Picking a photo goes out to the picture picker, and
 * onActivityResult passes the first chosen item to the presenter. The menu's submit action calls
 * the presenter's sign, which can read the reason through getSignReason.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.QrSignContract;
import com.yl.hsstudy.mvp.presenter.QrSignPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class QrCodeSignActivity extends BaseActivity<QrSignContract.Presenter> implements QrSignContract.View {

    /**
     * onActivityResult matches on this code to know the result came from the picker.
     */
    private static final int REQUEST_SELECT_IMAGE = 188;

    protected RecyclerView mRvImage;
    protected TextView mTvAddress;
    protected TextView mTvTime;
    protected EditText mTvDesc;

    private ImageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_sign;
    }

    @Override
    protected void initMVP() {
        mPresenter = new QrSignPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setTitle("扫码签到");
        setMenuText("提交");

        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter shares the presenter's list, so addImage shows up after updateImageList.
        mAdapter = new ImageAdapter(this, mPresenter.getImages());
        // The adapter limits the grid to one image.
        mAdapter.setMax(1);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only taps on the image view open the picker; other taps in the cell are ignored.
                if (R.id.iv_image == view.getId()) {
                    PictureSelectorUtils.getImageSingleOption(mContext, REQUEST_SELECT_IMAGE);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvImage.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMenuClicked() {
        mPresenter.sign();
    }

    @Override
    public void initTimeAndAddressData(String address) {
        mTvAddress.setText(address);
        mTvTime.setText(DateUtil.getTimeStr("HH:mm"));
    }

    @Override
    public String getSignReason() {
        // Returns whatever is typed, which may be empty.
        return mTvDesc.getText().toString();
    }

    @Override
    public void updateImageList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_SELECT_IMAGE && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, to match the one-image limit.
            if (selectList != null && selectList.size() != 0) {
                mPresenter.addImage(selectList.get(0));
            }
        }
    }
}
