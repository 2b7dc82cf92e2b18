/*
 * Lets the user pick a school from a list filtered by city and search text. On start it asks for
 * location permission and, if it is granted, takes one location fix to fill in the city; a city
 * chosen elsewhere arrives later as a String event on EventBus. The screen switches between a
 * browse mode, showing the search label and the results, and a search mode, showing the edit box
 * and a grid of recent terms. Recent terms are read from device storage in initView and written
 * back in onStop.
 */
package com.yl.hsstudy.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SearchSchoolHistoryAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.SchoolListContract;
import com.yl.hsstudy.mvp.presenter.SchoolListPresenter;
import com.yl.hsstudy.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolListActivity extends BaseQuickAdapterListActivity<SchoolListContract.Presenter>
        implements SchoolListContract.View {
    RecyclerView mRvHistory;
    private SearchSchoolHistoryAdapter mSearchSchoolHistoryAdapter;
    /**
     * Storage key shared by the load in initView and the save in onStop.
     */
    private String KEY_SEARCH_SCHOOL_HISTORY = "search_school_history";
    /**
     * Shared by reference with the history adapter, so edits to this list show after
     * notifyDataSetChanged.
     */
    private ArrayList<String> mSearchHistoryList = new ArrayList<>();
    TextView mTvCity;
    TextView tvSearch;
    EditText mEtSearch;
    TextView tvHistory;

    public AMapLocationClient mLocationClient = null;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // An error code of 0 marks a successful fix; any other code puts the failure text
                // in the city label.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    String city = aMapLocation.getCity();
                    mTvCity.setText(city);
                    // The presenter gets the located city only once both the presenter and the
                    // refresh layout exist, while the label is set either way; no refresh is
                    // started here.
                    if (mPresenter != null && mRefreshLayout !=null) {
                        mPresenter.setCityName(city);
                    }
                    aMapLocation.getAddress();//地址
                } else {
                    mTvCity.setText("定位失败");
                }
            }
        }
    };

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void initMVP() {
        mPresenter = new SchoolListPresenter(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setTitle("切换学校");
        RxPermissions rxPermissions = new RxPermissions(this);
        // The request emits one result, which is true only when both location permissions are
        // granted; only then is the locator started.
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        mTvCity.setText("正在定位");
                        initMap();
                    } else {
                        Toast.makeText(SchoolListActivity.this, "定位权限未开启", Toast.LENGTH_SHORT).show();
                    }
                });
        // Schools not bound to the user open the public school screen and stop there. For bound
        // schools the result depends on the user's role value: "t" stores the school as the
        // default, and "p" replaces the children list; both post the updated User on EventBus and
        // close this screen. Any other role value makes the click do nothing.
        mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                User user = User.get();
                String type = user.getDefaultDouble();
                School school = mPresenter.getData().get(position);
                String code = school.getCode();
                if (!school.isBindSchool()) {
                    PublicSchoolActivity.luanch(mContext, code, school.getName());
                    return;
                }
                if ("t".equals(type)) {
                    user.setDef_school_code(school.getCode());
                    user.setSchool_name(school.getName());
                    EventBus.getDefault().post(user);
                    finishActivity();
                } else if ("p".equals(type)) {
                    List<Child> bindStuList = school.getBindStuList();
                    if (bindStuList != null && bindStuList.size() > 0) {
                        user.setChilds(bindStuList);
                    } else {
                        // With no bound students, one placeholder child marked empty and carrying
                        // the school's name and code stands in, so the children list is not left
                        // empty.
                        Child child = new Child();
                        child.setEmptyChild(true);
                        child.setSchool_name(school.getName());
                        child.setSchool_code(school.getCode());
                        List<Child> childList = new ArrayList<>();
                        childList.add(child);
                        user.setChilds(childList);
                    }
                    EventBus.getDefault().post(user);
                    finishActivity();
                }
            }
        });
        // The stored value is cast to ArrayList; when nothing is stored, the in-memory history
        // stays empty.
        ArrayList<String> list = (ArrayList<String>) DataHelper.getDeviceData(this, KEY_SEARCH_SCHOOL_HISTORY);
        if (list != null) {
            mSearchHistoryList.clear();
            mSearchHistoryList.addAll(list);
        }
        mToolbarLayout.setMenuText("申请记录");
        mToolbarLayout.getTvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SchoolListActivity.this, ApplyListActivity.class);
                intent.putExtra("type", "school");
                startActivity(intent);
            }
        });
        // The screen opens in browse mode: results and search label visible, edit box and history
        // hidden.
        initHistoryRv();
        mEtSearch.setVisibility(View.INVISIBLE);
        mRvHistory.setVisibility(View.INVISIBLE);
        tvHistory.setVisibility(View.INVISIBLE);
        tvSearch.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Enters search mode: it preloads the edit box with the current search label, puts the cursor
     * at the end and raises the keyboard.
     */
    public void onTvSearchClicked() {
        tvSearch.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        String oldText = tvSearch.getText().toString().trim();
        // An empty label leaves the edit box's existing text as it is.
        if (!TextUtils.isEmpty(oldText)) {
            mEtSearch.setText(oldText);
            mEtSearch.setSelection(mEtSearch.getText().length());
        }
        mEtSearch.setVisibility(View.VISIBLE);
        mRvHistory.setVisibility(View.VISIBLE);
        tvHistory.setVisibility(View.VISIBLE);
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mEtSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mEtSearch, 0);
    }

    private void initHistoryRv() {
        mSearchSchoolHistoryAdapter = new SearchSchoolHistoryAdapter(mSearchHistoryList);
        // History terms are laid out in three vertical staggered columns.
        mRvHistory.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mSearchSchoolHistoryAdapter.bindToRecyclerView(mRvHistory);
        mSearchSchoolHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a term copies it into the edit box and then runs the same path as the
                // search button.
                String name = mSearchHistoryList.get(position);
                mEtSearch.setText(name);
                mPresenter.setCondition(name);
                onIVSearchClicked();
            }
        });
    }

    private boolean saveHistory(ArrayList<String> str) {
        return DataHelper.saveDeviceData(this, KEY_SEARCH_SCHOOL_HISTORY, str);
    }

    /**
     * Runs a search with the trimmed edit text. It records the term at the front of the history,
     * shows it in the search label, passes it to the presenter, returns to browse mode and
     * refreshes.
     */
    public void onIVSearchClicked() {
        String s = mEtSearch.getText().toString().trim();
        // A new term on a list of 21 drops the last entry first, leaving 21 entries after the
        // insert. A term already present is moved to the front instead, so the same term is never
        // stored twice.
        if (mSearchHistoryList.size() > 20 && !mSearchHistoryList.contains(s)) {
            mSearchHistoryList.remove(mSearchHistoryList.size() - 1);
        }
        if (mSearchHistoryList.contains(s)) {
            mSearchHistoryList.remove(s);
        }
        mSearchHistoryList.add(0, s);
        mSearchSchoolHistoryAdapter.notifyDataSetChanged();
        tvSearch.setText(s);
        mPresenter.setCondition(s);
        tvSearch.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the edit box is made invisible.
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        mEtSearch.setVisibility(View.INVISIBLE);
        mRvHistory.setVisibility(View.INVISIBLE);
        tvHistory.setVisibility(View.INVISIBLE);
        mPresenter.onRefresh();
    }

    public void onCityClicked() {
        gotoActivity(SelectCityListActivity.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // An empty history is not written, so a stored list is never replaced by an empty one.
        if (mSearchHistoryList != null && mSearchHistoryList.size() > 0) {
            saveHistory(mSearchHistoryList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_list;
    }

    /**
     * Sets up one high-accuracy fix that waits for the latest result, with a request timeout of
     * 20000 ms (20 s); results arrive in mLocationListener.
     */
    private void initMap() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //是否单次定位是否必须等待WiFi刷新成功
        mLocationOption.setOnceLocationLatest(true);
        //设置定位请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位间隔
        mLocationOption.setInterval(1000);
        //开启定位缓存
        mLocationOption.setLocationCacheEnable(true);
        mLocationClient.stopLocation();
        //开始定位
        mLocationClient.startLocation();
    }


    /**
     * Receives every String posted on EventBus, on the main thread, and treats it as the chosen
     * city: it updates the label and the presenter and then triggers a refresh. Events that arrive
     * before the presenter and refresh layout exist are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (mPresenter != null && mRefreshLayout !=null) {
            mTvCity.setText(event);
            mPresenter.setCityName(event);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the EventBus subscription made in initView and releases the location client if one
        // was started.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackClicked() {
        // A visible results list means browse mode, where back leaves as usual; otherwise back
        // returns from search mode to browse mode without leaving the screen.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            super.onBackClicked();
        } else {
            tvSearch.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEtSearch.setVisibility(View.INVISIBLE);
            mRvHistory.setVisibility(View.INVISIBLE);
            tvHistory.setVisibility(View.INVISIBLE);
        }
    }

}
