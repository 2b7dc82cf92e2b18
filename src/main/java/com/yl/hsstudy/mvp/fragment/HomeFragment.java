/*
 * Home tab that hosts a view pager whose titles and child fragments come from FgHomePresenter. It
 * also handles two header actions: opening the follow search, and opening the QR-scan TV login
 * screen once camera permission is granted. initMVP creates both the presenter and the
 * RxPermissions helper, and the pager getters and the scan handler need them set.
 */
package com.yl.hsstudy.mvp.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment;
import com.yl.hsstudy.mvp.activity.SearchFollowActivity;
import com.yl.hsstudy.mvp.activity.TvLoginByQrScanActivity;
import com.yl.hsstudy.mvp.contract.FgHomeContract;
import com.yl.hsstudy.mvp.presenter.FgHomePresenter;

public class HomeFragment extends BaseViewPagerFragment<FgHomeContract.Presenter> implements
        FgHomeContract.View {
    private Intent intent;
    protected RxPermissions mRxPermissions = null;

    @Override
    protected void initMVP() {
        mPresenter = new FgHomePresenter(this);

        // The helper is bound to this fragment and stays null until initMVP runs.
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        setPageLimit(3);
    }

    @Override
    public String[] getTitles() {
        return mPresenter.getFragmentTitles();
    }

    @Override
    public Fragment[] getFragments() {
        return mPresenter.getFragments();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public void finishRefresh() {

    }

    @OnClick({R.id.layout_addfollow})
    public void onViewClicked() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        SearchFollowActivity.launch(requireContext());
    }

    @OnClick({R.id.iv_scan_qr_code})
    public void onScanQrCodeClicked() {
        // The single-permission request emits one boolean. A denial shows a short toast saying
        // camera permission is not enabled.
        mRxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        TvLoginByQrScanActivity.launch(getActivity());
                    } else {
                        Toast.makeText(getActivity(), "相机权限未开启", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
