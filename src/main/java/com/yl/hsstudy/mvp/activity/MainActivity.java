/*
 * Builds the four tab fragments from the user's role, and shows one at a time by hiding the
 * others. initView builds the tabs and shows tab 0. initData then subscribes to EventBus and to
 * the four RxBus switch events, all of which lead to switchSchool. After that it asks the
 * presenter for children or schools, the group and, unless returning from a share, an update
 * check. changeSchoolFragment rebuilds only the class slot when the role changes.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.event.EventGetMoreChild;
import com.yl.hsstudy.event.EventGetMoreSchool;
import com.yl.hsstudy.event.EventSwitchChild;
import com.yl.hsstudy.event.EventSwitchSchool;
import com.yl.hsstudy.mvp.contract.MainContract;
import com.yl.hsstudy.mvp.fragment.ClassForPresidentFragment;
import com.yl.hsstudy.mvp.fragment.ClassForTeacherFragment;
import com.yl.hsstudy.mvp.fragment.HomeFragment;
import com.yl.hsstudy.mvp.fragment.MyFragment;
import com.yl.hsstudy.mvp.fragment.SchoolByChildFragment;
import com.yl.hsstudy.mvp.presenter.MainPresenter;
import com.yl.hsstudy.rx.RxBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: tabs 首页, 班级 (teachers and principals only), 校园 and 我的, chosen by the
 * user's role. The school and my tabs reload when MainPresenter reports a child or school switch,
 * and when a changed User is posted on EventBus (profile edit, school picked in SchoolListActivity).
 * "boolean1" (back from sharing a file) skips the start-up update check and file clean-up.
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    /**
     * The slots are indexed like mTabs: 0 home, 1 class, 2 school, 3 my. Slot 1 is null for
     * parents.
     */
    private final Fragment[] mFragments = new Fragment[4];
    private TextView[] mTabs;
    /**
     * It starts at -1, so the first showTab(0) is not skipped by its same-tab check.
     */
    private int mCurrent = -1;

    @Override
    protected void initMVP() {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mTabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_class),
                findViewById(R.id.tab_school), findViewById(R.id.tab_my)};
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(v -> showTab(index));
        }
        // This must run before showTab, which reads mFragments and mTabs.
        buildFragments();
        showTab(0);
    }

    @Override
    protected void initData() {
        // Needed for onUserChanged; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Errors are swallowed by the empty consumer. The subscriptions are kept in the
        // presenter's getRxManager2Destroy list.
        mPresenter.getRxManager2Destroy().add(RxBus.getInstance().register(EventGetMoreChild.class).subscribe(e -> switchSchool(), t -> { }));
        mPresenter.getRxManager2Destroy().add(RxBus.getInstance().register(EventSwitchChild.class).subscribe(e -> switchSchool(), t -> { }));
        mPresenter.getRxManager2Destroy().add(RxBus.getInstance().register(EventGetMoreSchool.class).subscribe(e -> switchSchool(), t -> { }));
        mPresenter.getRxManager2Destroy().add(RxBus.getInstance().register(EventSwitchSchool.class).subscribe(e -> switchSchool(), t -> { }));
        if (!getIntent().getBooleanExtra("boolean1", false)) {
            mPresenter.checkUpdate();
            mPresenter.deleteFile();
        }
        // Parents load their children; every other role loads schools.
        if (Config.getInstance().isParent()) {
            mPresenter.getChildList();
        } else {
            mPresenter.getSchoolList();
        }
        mPresenter.getGroup();
    }

    /**
     * The class tab is the principal's or the teacher's class page; parents have none.
     */
    private void buildFragments() {
        mFragments[0] = new HomeFragment();
        // isDirector is checked first, so a user for whom both checks hold gets the principal
        // page.
        if (Config.getInstance().isDirector()) {
            mFragments[1] = new ClassForPresidentFragment();
        } else if (!Config.getInstance().isParent()) {
            mFragments[1] = new ClassForTeacherFragment();
        } else {
            mFragments[1] = null;
        }
        mFragments[2] = new SchoolByChildFragment();
        mFragments[3] = new MyFragment();
        mTabs[1].setVisibility(mFragments[1] == null ? View.GONE : View.VISIBLE);
    }

    private void showTab(int index) {
        // A null slot (a parent's class tab) or the tab already shown is ignored, so tapping the
        // active tab rebuilds nothing.
        if (mFragments[index] == null || index == mCurrent) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment f = mFragments[i];
            if (f == null) continue;
            if (i == index) {
                // A fragment is added on its first show; after that it is only hidden and shown,
                // which keeps its state.
                if (f.isAdded()) ft.show(f); else ft.add(R.id.fl_content, f);
            } else if (f.isAdded()) {
                ft.hide(f);
            }
            // Only slots with a fragment update their highlight; a parent's class tab is GONE
            // anyway.
            mTabs[i].setSelected(i == index);
        }
        // A tab switch after the state has been saved is not rejected, but it can be lost if the
        // activity is recreated.
        ft.commitAllowingStateLoss();
        mCurrent = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChanged(User user) {
        // The user is stored before the reload, so the fragments read the new user.
        Config.getInstance().setUser(user);
        switchSchool();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void switchSchool() {
        ((SchoolByChildFragment) mFragments[2]).switchSchool();
        ((MyFragment) mFragments[3]).switchSchool();
    }

    /**
     * After a parent/teacher switch: rebuilds the school tab and swaps the class tab for the new role.
     */
    public void changeSchoolFragment() {
        ((SchoolByChildFragment) mFragments[2]).changeSchoolFragment();
        // The old class fragment is removed in a transaction of its own, before the slot is
        // refilled.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mFragments[1] != null && mFragments[1].isAdded()) ft.remove(mFragments[1]);
        ft.commitAllowingStateLoss();
        // This makes the same role choice as buildFragments.
        if (Config.getInstance().isDirector()) {
            mFragments[1] = new ClassForPresidentFragment();
        } else if (!Config.getInstance().isParent()) {
            mFragments[1] = new ClassForTeacherFragment();
        } else {
            mFragments[1] = null;
        }
        mTabs[1].setVisibility(mFragments[1] == null ? View.GONE : View.VISIBLE);
        // If the class tab was showing, mCurrent is reset so showTab does not skip the index.
        // Parents fall back to home. Otherwise the new fragment is added on the next tap.
        if (mCurrent == 1) {
            mCurrent = -1;
            showTab(mFragments[1] == null ? 0 : 1);
        }
    }

    @Override
    public void showUpdateDialog(boolean isForce, String info, String apkUrl) {
        // A forced update cannot be dismissed by back or by an outside touch and gets no cancel
        // button. "更新" opens apkUrl with ACTION_VIEW.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage(info)
                .setCancelable(!isForce)
                .setPositiveButton("更新", (d, w) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl))));
        if (!isForce) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
