/*
 * Shows the current user's profile header from Config, with a ViewPager of tabs whose titles and
 * fragments come from the presenter. Users whose getDoubles() is "d" get a button that switches
 * between the "p" and "t" roles. The presenter reports the new user through tpRoleChangeLogins,
 * which stores the user and token in Config and asks MainActivity to change its school fragment.
 * The public click methods are entry points for the layout's buttons and take no part in the
 * view's setup.
 */
package com.yl.hsstudy.mvp.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.FansListActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.activity.SettingActivity;
import com.yl.hsstudy.mvp.activity.TvLoginByQrScanActivity;
import com.yl.hsstudy.mvp.activity.UserManagerActivity;
import com.yl.hsstudy.mvp.contract.MyContract;
import com.yl.hsstudy.mvp.presenter.MyPresenter;
import com.yl.hsstudy.utils.ImageManager;

public class MyFragment extends BaseViewPagerFragment<MyContract.Presenter> implements MyContract.View {

    ImageView picHead;
    TextView name;
    TextView content;
    TextView fenNum;
    protected SmartRefreshLayout refreshLayout;
    Button changeDouble;
    ImageButton mIvScan;

    Unbinder unbinder;

    private Intent intent;
    protected RxPermissions mRxPermissions = null;

    @Override
    protected void initMVP() {

        mPresenter = new MyPresenter(this);

        // Built from the host activity here so that onViewClicked can request the camera
        // permission later.
        mRxPermissions = new RxPermissions(getActivity());
    }

    @Override
    protected void initView() {

        User bean = Config.getInstance().getUser();
        // The role button stays hidden unless getDoubles() is "d".
        changeDouble.setVisibility(View.INVISIBLE);
        if ("d".equals(bean.getDoubles())) {
            // The label names the role the user will switch to: a "p" user sees the teacher
            // option, and any other user sees the parent option.
            if ("p".equals(bean.getDefaultDouble())) {
                changeDouble.setText("切换教师端");
                mIvScan.setVisibility(View.VISIBLE);
            } else {
                changeDouble.setText("切换家长端");
                mIvScan.setVisibility(View.VISIBLE);
            }
            changeDouble.setVisibility(View.VISIBLE);
        }
        name.setText(bean.getname());
        content.setText(bean.getSign());
        ImageManager.getInstance().loadCircleImage(mActivity, bean.getPhoto(), picHead);

        setPageLimit(3);

        // With pull-to-refresh disabled, the listener below does not run from a pull gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout ->
        {//下拉刷新
            // Only a tab that is a BaseListFragment is refreshed, and the current ViewPager index
            // picks that tab from the presenter's fragment array.
            Fragment fragment = getFragments()[mViewPager.getCurrentItem()];
            if (fragment instanceof BaseListFragment) {
                ((BaseListFragment) fragment).refresh();
            }
        });

        // The fan count comes back through setFanNum.
        mPresenter.getFansList("");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public String[] getTitles() {
        return mPresenter.getFragmentTitles();
    }

    @Override
    public Fragment[] getFragments() {
        return mPresenter.getFragments();
    }

    public void finishRefresh() {
        // The null check covers calls made before the layout is bound or after it is released.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scan:
                // The scan screen opens only if the camera permission is granted; a refusal shows
                // a toast.
                mRxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                TvLoginByQrScanActivity.launch(getActivity());
                            } else {
                                // 未获取权限
                                Toast.makeText(getActivity(), "相机权限未开启", Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
            case R.id.btn_setting:
                intent = new Intent(mActivity, SettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void onIvHeadClicked() {
        gotoActivity(UserManagerActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    public void setFanNum(int count) {
        // A count of 12 is shown as "粉丝 12".
        fenNum.setText("粉丝 " + count);
    }

    @Override
    public void tpRoleChangeLogins(User item) {
        // The new user and token go into Config before the label update, so later reads in
        // onChangeDoubleClicked and switchSchool see the new role.
        User.save(item);
        Config.getInstance().setToken(item.getToken());
        Config.getInstance().setUser(item);
        if ("p".equals(item.getDefaultDouble())) {
            changeDouble.setText("切换教师端");
            mIvScan.setVisibility(View.VISIBLE);
        } else {
            changeDouble.setText("切换家长端");
            mIvScan.setVisibility(View.VISIBLE);
        }

        FragmentActivity activity = getActivity();
        // Only a MainActivity host is told to switch its school fragment.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.changeSchoolFragment();
        }
    }


    public void onChangeDoubleClicked()
    {
        User user = Config.getInstance().getUser();
        // The request asks for the other role: "p" asks for "t", and any other value asks for "p".
        if ("p".equals(user.getDefaultDouble())) {
            mPresenter.tpRoleChangeLogin("t");
        } else {
            mPresenter.tpRoleChangeLogin("p");
        }
    }

    public void switchSchool() {
        // Returns early before the root view exists, because the views used below are not set yet.
        if (mRootView == null) return;
        User bean = Config.getInstance().getUser();
        if ("d".equals(bean.getDoubles())) {
            if ("p".equals(bean.getDefaultDouble())) {
                changeDouble.setText("切换教师端");
            } else {
                changeDouble.setText("切换家长端");
            }
            changeDouble.setVisibility(View.VISIBLE);
        }
        name.setText(bean.getname());
        content.setText(bean.getSign());
        ImageManager.getInstance().loadCircleImage(mActivity, bean.getPhoto(), picHead);
    }

    public void onFansClicked() {
        FansListActivity.launch(getActivity(), "");
    }
}
