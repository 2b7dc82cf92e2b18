/*
 * Lets the user pick the current position as a place. initData starts a one-shot AMap location
 * request, and onLocationChanged either shows the error or builds mPoiItem from the fix. Confirm
 * posts that PoiItem on the default EventBus and closes the screen; until a fix has arrived it
 * shows a toast and stays open. onDestroy frees the location client.
 */
package com.yl.hsstudy.mvp.map;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择位置：定位到当前位置，点击确定后把它作为 PoiItem 经 EventBus 交给发布、编辑内容页面的
 * onMessageEvent(PoiItem)，然后关闭。
 */
public class NavigationAmapActivity extends BaseActivity {
    private TextView mTvLocation;
    private AMapLocationClient mLocationClient;
    private PoiItem mPoiItem;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NavigationAmapActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigation_amap;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        mTvLocation = findViewById(R.id.tv_location);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClicked());
    }

    @Override
    protected void initData() {
        setTitle("选择位置");
        // The application context keeps the client from holding this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this::onLocationChanged);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode delivers a single result and then stops, so onLocationChanged runs once
        // per screen.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    private void onLocationChanged(AMapLocation location) {
        // A nonzero error code means no fix; mPoiItem stays null and confirm keeps refusing.
        if (location.getErrorCode() != 0) {
            mTvLocation.setText(location.getErrorInfo());
            return;
        }
        // Without a network there is no place name, so the coordinates stand in as the title.
        String title = TextUtils.isEmpty(location.getPoiName())
                ? location.getLatitude() + "," + location.getLongitude() : location.getPoiName();
        // The title is the POI name, or the coordinates joined by a comma, e.g. latitude 30.5 and
        // longitude 114.3 give "30.5,114.3".
        mPoiItem = new PoiItem("", new LatLonPoint(location.getLatitude(), location.getLongitude()),
                title, location.getAddress());
        mPoiItem.setCityName(location.getCity());
        mPoiItem.setAdName(location.getDistrict());
        // The label prefers the street address and falls back to the title when the address is
        // empty.
        mTvLocation.setText(TextUtils.isEmpty(location.getAddress()) ? title : location.getAddress());
    }

    private void onConfirmClicked() {
        // Null here means no fix has arrived yet or the location failed.
        if (mPoiItem == null) {
            toast("请选择位置！");
            return;
        }
        // post is not sticky: only subscribers registered at this moment receive the place.
        EventBus.getDefault().post(mPoiItem);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The client exists only once initData has run.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
