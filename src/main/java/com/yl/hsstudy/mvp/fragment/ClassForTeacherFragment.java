/*
 * The teacher's class page: a school and class header, a four-column grid of function shortcuts, a
 * drop-down list for switching classes, and a view pager whose titles and pages come from the
 * presenter, all under one pull-to-refresh layout. initData asks the presenter for the managed
 * classes. The presenter then calls back setClassName, refreshFragmentData and
 * selectImgVisibility. The selected class is kept in the Config singleton, where the class
 * switcher and the release pop-up both read it.
 */
package com.yl.hsstudy.mvp.fragment;

import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.GridMenuAdapter;
import com.yl.hsstudy.adapter.SwitchClassAdapter;
import com.yl.hsstudy.base.fragment.BaseListFragment;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.bean.Menu;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.AttendanceActivity;
import com.yl.hsstudy.mvp.activity.BabyInfoActivity;
import com.yl.hsstudy.mvp.activity.ClassroomActivity;
import com.yl.hsstudy.mvp.activity.PlanActivity;
import com.yl.hsstudy.mvp.activity.PlayroomStudentActivity;
import com.yl.hsstudy.mvp.activity.StuStatisticalActivity;
import com.yl.hsstudy.mvp.activity.StudentPHRListActivity;
import com.yl.hsstudy.mvp.contract.FgClassForTeacherContract;
import com.yl.hsstudy.mvp.presenter.FgClassForTeacherPresenter;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.widget.ReleasePopWindow;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

//教师班级页
public class ClassForTeacherFragment extends BaseViewPagerFragment<FgClassForTeacherContract.Presenter>
        implements FgClassForTeacherContract.View {
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView rvMenu;
    //选择班级的查询条件
    protected TextView mTvSchoolName;
    protected TextView mTvClassName;
    protected ImageView mImgSelectClass;//选择班级下拉箭头
    protected ImageView mImgSelectChildFace;//孩子头像
    protected RecyclerView mRvChild;
    protected LinearLayout llChild;//孩子collapse列表

    protected ImageView mImgEdit;//发布图标

    private SwitchClassAdapter classAdapter;
    private ObjectAnimator expandMoreAnimator;
    private ObjectAnimator expandLessAnimator;

    private ReleasePopWindow mReleasePopWindow;//发布

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_for_teacher;
    }

    @Override
    protected void initMVP() {
        mPresenter = new FgClassForTeacherPresenter(this);
    }

    @Override
    protected void initView() {
        setPageLimit(3);
        // This reads the logged-in user from Config, so getUser must return non-null here or the
        // next line throws.
        User user = Config.getInstance().getUser();
        mTvSchoolName.setText(user.getSchool_name());

        initMenu();

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh is handed to the current page only when that page is a BaseListFragment.
        // Child pages call finishRefresh back when done, as ClassDynamicFragment does.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // getFragments must be in the same order as the pager's pages, because the current
            // item index is used directly.
            Fragment fragment = getFragments()[mViewPager.getCurrentItem()];
            if (fragment instanceof BaseListFragment) {
                ((BaseListFragment) fragment).refresh();
            }
        });
    }

    /**
     * The menu has seven shortcuts. At four per row they fill two rows (4 + 3). The last entry
     * carries the user's default class as read when the menu is built, which is why setClassName
     * builds it again.
     */
    private void initMenu() {
        List<Menu> menuList = new ArrayList<>();
        menuList.add(new Menu(R.mipmap.ic_class_attendance, "学生考勤", StuStatisticalActivity.class));
        menuList.add(new Menu(R.mipmap.ic_class_teacher_sign, "教师考勤", AttendanceActivity.class));
        menuList.add(new Menu(R.mipmap.ic_class_teach_plan, "教学计划", PlanActivity.class));
        menuList.add(new Menu(R.mipmap.ic_class_classroom, "班级课堂", ClassroomActivity.class));
        menuList.add(new Menu(R.mipmap.ic_class_attendance, "学生档案", BabyInfoActivity.class));
        menuList.add(new Menu(R.mipmap.ic_class_teach_plan, "健康档案", StudentPHRListActivity.class));
        menuList.add(new Menu(R.mipmap.ic_class_classroom, "游戏评价", PlayroomStudentActivity.class, Config.getInstance().getUser().getDefClass()));
        rvMenu.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvMenu.setAdapter(new GridMenuAdapter(mActivity, R.layout.item_class_grid_menu, menuList));
    }

    @Override
    public String[] getTitles() {
        return mPresenter.getFragmentTitles();
    }

    @Override
    public Fragment[] getFragments() {
        return mPresenter.getFragments();
    }

    /**
     * The null check lets a child page call this after unbind has cleared refreshLayout.
     */
    public void finishRefresh(){
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The managed-class request starts after the parent's initData.
        mPresenter.getManagerClasses();
    }

    /**
     * 选择班级
     */
    public void onSelectClassClicked() {
        // The visibility of llChild is the only open/closed state of the class drop-down.
        if (llChild.getVisibility() == View.GONE) {
            //更多班级
            if (classAdapter == null) {
                // The class adapter is built over the presenter's class list the first time the
                // drop-down opens, and is reused after that.
                classAdapter = new SwitchClassAdapter(mActivity, mPresenter.getClassList());
                classAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        ClassStudent cs = mPresenter.getClassList().get(position);
                        // Tapping the class that is already selected does nothing, and the list
                        // stays open.
                        if (!cs.getId().equals(Config.getInstance().getTeacherSelectedClassId())) {
                            mTvClassName.setText(cs.getText());
                            // The new selection is stored in Config before the pages refresh, so
                            // the presenter and the release pop-up both see the new class id.
                            Config.getInstance().setTeacherSelectedClass(cs.getId(), cs.getText());
                            classAdapter.switchClass(position);

                            viewGone(llChild);
                            executeExpandLess();
                            switchClass();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                mRvChild.setLayoutManager(new LinearLayoutManager(mActivity));
                mRvChild.setAdapter(classAdapter);
            }
            executeExpandMore();

            viewVisible(llChild);
        } else {
            executeExpandLess();
            viewGone(llChild);
        }
    }

    private void executeExpandMore() {
        //更多班级
        if (expandMoreAnimator == null) {
            // The arrow rotates from 0 to -180 degrees over 400 ms when opening. The closing
            // animator reverses this from -180 to 0. Each animator is created once and restarted
            // on every use.
            expandMoreAnimator = ObjectAnimator.ofFloat(mImgSelectClass, "rotation", 0, -180);
            expandMoreAnimator.setDuration(400);
        }
        expandMoreAnimator.start();
    }

    private void executeExpandLess() {
        if (expandLessAnimator == null) {
            expandLessAnimator = ObjectAnimator.ofFloat(mImgSelectClass, "rotation", -180, 0);
            expandLessAnimator.setDuration(400);
        }
        expandLessAnimator.start();
    }

    private void switchClass() {
        for (Fragment fragment : mPresenter.getFragments()) {
            // Only pages that are currently visible are refreshed. Hidden pages are not refreshed
            // here. ScoreFragment is checked separately because it is handled apart from
            // BaseListFragment.
            if (fragment instanceof BaseListFragment && fragment.isVisible()) {
                ((BaseListFragment) fragment).refresh();
            } else if (fragment instanceof ScoreFragment && fragment.isVisible()) {
                ((ScoreFragment) fragment).refresh();
            }
        }
    }

    public void onReleaseClicked() {
        // Without a login, the release pop-up is never shown and the user is sent to the login
        // screen.
        if (Config.getInstance().isAppHasLogin()) {
            //显示发布弹窗
            if (mReleasePopWindow == null) {
                mReleasePopWindow = new ReleasePopWindow(mActivity, "class", false);
            }
            // The class id is set again on every show, because the selected class may have changed
            // since the pop-up was created.
            mReleasePopWindow.setClassId(Config.getInstance().getTeacherSelectedClassId());
            mReleasePopWindow.show(mImgEdit);
        } else {
            JumpUtils.gotoLoginActivity(mActivity, false);
        }
    }

    @Override
    public void setClassName(String className) {
        mTvClassName.setText(className);
        // The menu is rebuilt so that its last entry picks up the current default class.
        initMenu();
    }

    @Override
    public void refreshFragmentData() {
        switchClass();
    }

    @Override
    public void selectImgVisibility(int visibility) {
        mImgSelectClass.setVisibility(visibility);
    }
}
