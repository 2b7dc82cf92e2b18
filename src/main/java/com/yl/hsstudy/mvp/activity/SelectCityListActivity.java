/*
 * Lets the user pick a city, either from the device's current location or from a grouped list read
 * from the bundled "city" asset. initView asks for location permissions and, only if they are
 * granted, initMap starts a single AMap fix whose listener writes the city name into mTvCity.
 * Tapping that label posts the city as a String on the default EventBus and closes the screen.
 * initData parses the asset into City groups, keeps a master copy in mCityList and shows them
 * through CityHeadAdapter, with the side bar jumping to a group. onSearchClicked rebuilds the
 * adapter's list from mCityList using the search box text.
 */
package com.yl.hsstudy.mvp.activity;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.sidebar.ISideBarSelectCallBack;
import com.allenliu.sidebar.SideBar;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.CityHeadAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.City;
import com.yl.hsstudy.bean.CityList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class SelectCityListActivity extends BaseActivity {

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.bar)
    SideBar mSideBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    CityHeadAdapter mCityHeadAdapter;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    /**
     * Receives the fix from mLocationClient. An error code of 0 means success, so the city name is
     * shown; any other code shows the failure text. A null location leaves the label unchanged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    String city = location.getCity();
                    mTvCity.setText(city);
                    location.getAddress();
                } else {
                    mTvCity.setText("定位失败");
                }
            }
        }
    };
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Master list of every group, filled once in initData; searches read from it and never change
     * it.
     */
    private List<City> mCityList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city_list;
    }

    @Override
    protected void initView() {
        setTitle("选择城市");

        mTvCity.setText("正在定位");
        // The subscriber gets true only when both permissions are granted; otherwise no location
        // client is created and the label shows the failure text.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        mTvCity.setText("正在定位");
                        initMap();
                    } else {
                        mTvCity.setText("定位失败");
                        Toast.makeText(this, "定位权限未开启", Toast.LENGTH_SHORT).show();
                    }
                });

        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String city = mTvCity.getText().toString();
                // The label doubles as state: while it still shows the "locating" or "failed" text
                // there is no city to return, so the tap does nothing.
                if ("定位失败".equals(city) || "正在定位".equals(city)) {
                    return;
                }
                // The chosen city goes back as a plain String event on the default bus, not
                // through an activity result.
                EventBus.getDefault().post(city);
                finishActivity();
            }
        });
    }

    /**
     * Called only after permission is granted, so mLocationClient stays null when it is refused.
     * The client uses the application context and is set up for one battery-saving fix with a
     * 20000 ms HTTP timeout; the result arrives in mLocationListener.
     */
    private void initMap() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置超时时间
        mLocationOption.setHttpTimeOut(20000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //先停止再重新启动定位
        mLocationClient.stopLocation();
        mLocationClient.startLocation();

    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where permission was refused and initMap never ran.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void initData() {
        StringBuilder sb = new StringBuilder();
        // Joins the asset's lines into one string, dropping the line breaks. On IOException the
        // trace is printed and whatever was read so far is used.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open("city")))) {
            String str;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If the asset is empty or unreadable, the list, adapter and side bar are all left unset.
        if (!TextUtils.isEmpty(sb.toString())) {
            String json = sb.toString();
            Gson gson = new Gson();
            CityList cityList = gson.fromJson(json, CityList.class);
            List<City> data = cityList.getCity();

            // A separate copy is kept so that clearing the adapter's list during a search leaves
            // the master groups intact.
            mCityList.addAll(data);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mCityHeadAdapter = new CityHeadAdapter(data);

            mCityHeadAdapter.bindToRecyclerView(mRecyclerView);

            mSideBar.setOnStrSelectCallBack(new ISideBarSelectCallBack() {
                @Override
                public void onSelectStr(int index, String selectStr) {
                    // Scans the adapter's current list, so after a search only the groups still
                    // shown can be reached. Titles are compared ignoring case, e.g. selecting "b"
                    // matches a group titled "B", and the list scrolls to the first match; if
                    // nothing matches, the position does not change.
                    List<City> datas = mCityHeadAdapter.getData();

                    for (City city : datas) {
                        if (selectStr.equalsIgnoreCase(city.getTitle())) {
                            mRecyclerView.scrollToPosition(datas.indexOf(city));
                            break;
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_search)
    public void onSearchClicked() {
        // Rebuilds the adapter's list in place from mCityList. An empty query restores every
        // group. Otherwise each group keeps only the names that contain the query as a
        // case-sensitive substring, and empty groups are dropped. E.g. a group "A" holding
        // "Anqing" and "Anshan" with the query "qing" keeps "A" with just "Anqing".
        final String content = mEtSearch.getText().toString().trim();
        List<City> cityList = mCityHeadAdapter.getData();
        cityList.clear();
        if (TextUtils.isEmpty(content)) {
            cityList.addAll(mCityList);
        } else {
            for (City city : this.mCityList) {
                // Fresh City copies are built so the groups in mCityList are never trimmed.
                City c = new City();
                c.setTitle(city.getTitle());
                c.setLists(new ArrayList<String>());
                for (String str : city.getLists()) {
                    if (str.contains(content)) {
                        c.getLists().add(str);
                    }
                }
                if (c.getLists().size() > 0) {
                    cityList.add(c);
                }
            }
        }
        // A full refresh is needed because both the number of groups and their contents may have
        // changed.
        mCityHeadAdapter.notifyDataSetChanged();
    }

}
