/*
 * Builds the school home tab. Four page layouts are inflated by hand, their shortcut buttons are
 * wired to start activities, and two of the pages are placed in a ViewPager chosen by the current
 * user's role value. An IndicatorView mirrors the selected page, with this fragment acting as the
 * pager's page-change listener. The pager and indicator are assigned by
 * SchoolFragment_ViewBinding, which also routes the change-school tap to onViewClicked. The
 * presenter's initData is called only once the pager is set up.
 */
package com.yl.hsstudy.mvp.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SchoolViewPagerAdapter;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment;
import com.yl.hsstudy.mvp.activity.AskLeaveActivity;
import com.yl.hsstudy.mvp.activity.ChangeSchoolActivity;
import com.yl.hsstudy.mvp.activity.ClassroomActivity;
import com.yl.hsstudy.mvp.activity.CourseActivity;
import com.yl.hsstudy.mvp.activity.EducationChannelActivity;
import com.yl.hsstudy.mvp.activity.FamousTeacherActivity;
import com.yl.hsstudy.mvp.activity.HomeworkActivity;
import com.yl.hsstudy.mvp.activity.ScoreActivity;
import com.yl.hsstudy.mvp.activity.SignActivity;
import com.yl.hsstudy.mvp.activity.TeacherClassScoreActivity;
import com.yl.hsstudy.mvp.activity.TeacherSignInActivity;
import com.yl.hsstudy.mvp.activity.TeacherStudentSignInActivity;
import com.yl.hsstudy.mvp.activity.VoteListActivity;
import com.yl.hsstudy.mvp.activity.WorkManageActivity;
import com.yl.hsstudy.mvp.contract.FgClassContract;
import com.yl.hsstudy.mvp.presenter.FgClassPresenter;
import com.yl.hsstudy.widget.IndicatorView;

import java.util.ArrayList;

/**
 * 校园
 */
public class SchoolFragment extends BaseViewPagerFragment<FgClassContract.Presenter> implements FgClassContract.View,ViewPager.OnPageChangeListener{

    /**
     * Buttons looked up in page1, except btn_vote, which is found in page2.
     */
    private LinearLayout btn_leave,btn_sign,btn_vote,btn_work,btn_courselist,btn_score;
    /**
     * Shared by every click handler and overwritten on each tap; it only ever holds the most
     * recently launched intent.
     */
    private Intent intent;
    /**
     * Buttons looked up in page3, the first page shown for the "t" role value.
     */
    private LinearLayout btn_teacherstudentsignin,btn_teachersignin,btn_classscore,btn_workmanage,btn_courselist_t;
    /**
     * Package-private so SchoolFragment_ViewBinding can assign them from the fragment layout.
     */
    ViewPager viewpager;
    IndicatorView indicatorView;
    private LinearLayout btn_myclass,btn_onlineclass,btn_educationchannel,btn_famousteacher;

    /**
     * Pages handed to SchoolViewPagerAdapter; the list size also sets the indicator count.
     */
    private ArrayList<View> viwePagerItems;


    @Override
    protected void initMVP() {
        mPresenter = new FgClassPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school;
    }



    @Override
    protected void initView() {
        // Pages are inflated with a null parent. Each findViewById below searches only the page it
        // names, so a button id must exist in that page's layout; otherwise the lookup returns
        // null and the setOnClickListener call on it fails.
        LayoutInflater mLi = LayoutInflater.from(mActivity);

        View page1 = mLi.inflate(R.layout.school_viewpage_view1, null);
        View page2 = mLi.inflate(R.layout.school_viewpage_view2, null);
        View page3 = mLi.inflate(R.layout.school_viewpage_view3,null);
        View page4 = mLi.inflate(R.layout.school_viewpage_view4,null);
        btn_leave = page1.findViewById(R.id.btn_leave);
        btn_sign = page1.findViewById(R.id.btn_sign);
        btn_work = page1.findViewById(R.id.btn_work);
        btn_courselist = page1.findViewById(R.id.btn_courselist);
        btn_score = page1.findViewById(R.id.btn_score);
        btn_vote = page2.findViewById(R.id.btn_vote);
        btn_myclass = page2.findViewById(R.id.btn_myclass);
        btn_onlineclass = page2.findViewById(R.id.btn_onlineclass);
        btn_educationchannel = page2.findViewById(R.id.btn_educationchannel);
        btn_famousteacher = page2.findViewById(R.id.btn_famousteacher);
        btn_teacherstudentsignin = page3.findViewById(R.id.btn_teacherstudentsignin);
        btn_teachersignin = page3.findViewById(R.id.btn_teachersignin);
        btn_classscore = page3.findViewById(R.id.btn_classscore);
        btn_workmanage = page3.findViewById(R.id.btn_workmanage);
        btn_courselist_t = page3.findViewById(R.id.btn_courselist_t);

        // Each handler builds a new intent in the shared field and starts it from this fragment.
        // Handlers are attached to buttons on every page regardless of role, including pages that
        // end up not shown.
        btn_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 成绩
                 */
                intent = new Intent(mActivity,ScoreActivity.class);
                startActivity(intent);
            }
        });

        // btn_courselist_t in page3 and btn_courselist in page1 open the same CourseActivity.
        btn_courselist_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 课程表
                 */
                intent = new Intent(mActivity,CourseActivity.class);
                startActivity(intent);
            }
        });

        btn_courselist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 课程表
                 */
                intent = new Intent(mActivity,CourseActivity.class);
                startActivity(intent);
            }
        });

        btn_workmanage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 班级作业管理
                 */
                intent = new Intent(mActivity,WorkManageActivity.class);
                startActivity(intent);
            }
        });

        btn_classscore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 班级成绩
                 */
                intent = new Intent(mActivity, TeacherClassScoreActivity.class);
                startActivity(intent);
            }
        });



        btn_teachersignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mActivity, TeacherSignInActivity.class);
                startActivity(intent);
            }
        });

        btn_teacherstudentsignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mActivity,TeacherStudentSignInActivity.class);
                startActivity(intent);
            }
        });



        btn_educationchannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mActivity,EducationChannelActivity.class);
                startActivity(intent);
            }
        });
        btn_famousteacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mActivity,FamousTeacherActivity.class);
                startActivity(intent);
            }
        });


        btn_onlineclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mActivity, ClassroomActivity.class);
                startActivity(intent);
            }
        });
        btn_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mActivity,HomeworkActivity.class);
                startActivity(intent);
            }
        });
        btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mActivity,SignActivity.class);
                startActivity(intent);
            }
        });

        btn_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 请假
                 */
                intent = new Intent(mActivity,AskLeaveActivity.class);
                startActivity(intent);
            }
        });
        btn_myclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mActivity,VoteListActivity.class);
                startActivity(intent);
            }
        });
        //将要分页显示的View装入数组中
        viwePagerItems = new ArrayList<View>();

        // Role selection: "p" shows page1 and page2, and "t" shows page3 and page4. Any other
        // value falls back to page1 and page2, including null, because equals is called on the
        // literal. For example, a user whose value is "t" gets two pages, with page3 at index 0.
        if("p".equals(Config.getInstance().getUser().getDoubles())){
            viwePagerItems.add(page1);
            viwePagerItems.add(page2);
        }else if("t".equals(Config.getInstance().getUser().getDoubles())){
            viwePagerItems.add(page3);
            viwePagerItems.add(page4);
        }else{
            viwePagerItems.add(page1);
            viwePagerItems.add(page2);
        }

        // The indicator count is set from the final list before the adapter is attached, so both
        // agree on the page count, which every branch above makes two.
        indicatorView.setIndicatorCount(viwePagerItems.size());
        SchoolViewPagerAdapter adapter = new SchoolViewPagerAdapter(viwePagerItems);
        // The listener is registered before setAdapter; onPageSelected keeps the indicator in step
        // with swipes.
        viewpager.setOnPageChangeListener(this);
        viewpager.setAdapter(adapter);

        // Presenter data loading starts only after the pager and indicator are ready.
        mPresenter.initData();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        indicatorView.setCurIndicatorIndex(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Called through SchoolFragment_ViewBinding for the change_school view; any other id falls to
     * default and is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_school:
                // 切换学校
                intent = new Intent(mActivity, ChangeSchoolActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * No titles or child fragments are supplied, because the pager here is filled with plain views
     * through SchoolViewPagerAdapter instead.
     */
    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }
}
