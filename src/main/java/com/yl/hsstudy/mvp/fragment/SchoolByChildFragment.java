/*
 * Shows a school home screen whose header, shortcut panel and tabbed node lists depend on the
 * stored user's getDefaultDouble() value ("p" or otherwise). initData reads the user, fills the
 * header from the first child or from the user's own fields, asks the presenter for school nodes
 * and managed classes, then builds the shortcut pages and sets their visibility. The presenter
 * answers through updata, which rebuilds one tab per node behind a fixed first tab, and through
 * setManageClass, which stores the classes and rebuilds the dropdown list. mSelectChild and
 * teacherClassCode are shared by the header, the shortcut buttons and the tab builder.
 * Pull-to-refresh asks for the nodes again, and updata or refreshFaild end the refresh.
 */
package com.yl.hsstudy.mvp.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.Indicator;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ParentSpinnerAdapter;
import com.yl.hsstudy.adapter.SchoolViewPagerAdapter;
import com.yl.hsstudy.adapter.TeacherSpinnerAdapter;
import com.yl.hsstudy.base.fragment.BaseCleanListFragment;
import com.yl.hsstudy.base.fragment.BaseScrollViewPagerFragment;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.ManageClass;
import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.AttendanceActivity;
import com.yl.hsstudy.mvp.activity.CourseActivity;
import com.yl.hsstudy.mvp.activity.FamousTeacherListActivity;
import com.yl.hsstudy.mvp.activity.LeaveListActivity;
import com.yl.hsstudy.mvp.activity.MyClassActivity;
import com.yl.hsstudy.mvp.activity.SchoolListActivity;
import com.yl.hsstudy.mvp.activity.ScoreActivity;
import com.yl.hsstudy.mvp.activity.SignActivity;
import com.yl.hsstudy.mvp.activity.StuStatisticalActivity;
import com.yl.hsstudy.mvp.activity.TaskListActivity;
import com.yl.hsstudy.mvp.activity.VoteListActivity;
import com.yl.hsstudy.mvp.activity.WorkManageActivity;
import com.yl.hsstudy.mvp.contract.SchoolByChildContract;
import com.yl.hsstudy.mvp.presenter.SchoolByChildPresenter;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.IndicatorView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * mIndicatorViewPager, mRootView, mActivity, mPresenter and createPagerAdapter are not declared
 * here and come from the base class; the contract's View callbacks below are driven by
 * SchoolByChildPresenter.
 */
public class SchoolByChildFragment extends BaseScrollViewPagerFragment<SchoolByChildContract.Preseneter>
    implements SchoolByChildContract.View {

  @BindView(R.id.iv_head)
  ImageView mIvHead;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_change_school)
  TextView mTvChangeSchool;
  @BindView(R.id.tv_class_name)
  TextView mTvClassName;
  @BindView(R.id.jt_img)
  ImageView jtImg;
  @BindView(R.id.iv_top_bg)
  ImageView mIvTopBg;
  @BindView(R.id.tv_school_name)
  TextView mTvSchoolName;
  @BindView(R.id.list)
  RecyclerView spinnerRecyclerView;
  @BindView(R.id.indicator_view)
  IndicatorView mIndicatorView;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.root_refresh_layout)
  SmartRefreshLayout mRootRefreshLayout;

  /**
   * Parallel lists: the title at index i belongs to the fragment at index i, so both are always
   * cleared and refilled together before createPagerAdapter is called.
   */
  private List<String> mTabList = new ArrayList<>();
  private List<Fragment> mFragmentList = new ArrayList<>();

  /**
   * Pages of the shortcut panel ViewPager; either init*NodeViewPager method clears it and adds
   * exactly two inflated pages.
   */
  ArrayList<View> viwePagerItems = new ArrayList<View>();
  private LayoutInflater inflater;
  private View view1, view2, view3, view4;
  private User user;
  private LinearLayoutManager mLLManager;
  private List<String> spinner_date;
  private ParentSpinnerAdapter parentSpinnerAdapter;
  private TeacherSpinnerAdapter teacherSpinnerAdapter;
  /**
   * Child whose school drives node loading and the child-dependent buttons; set by initData, by
   * the refresh listener and by changeChildSucess.
   */
  private Child mSelectChild;
  private List<ManageClass> mManageClasses;
  private List<Child> childs;
  /**
   * Class code of the chosen managed class; an empty string means none is chosen, and the work and
   * vote buttons then refuse with a toast.
   */
  private String teacherClassCode = "";
  private String[] classnames;

  @Override protected int getLayoutId() {
    return R.layout.fragment_school_by_child;
  }

  @Override protected void initMVP() {
    mPresenter = new SchoolByChildPresenter(this);
  }

  @Override protected void initView() {
    super.initView();
    initRootRefreshLayout();
  }

  /**
   * Re-run by switchSchool and changeSchoolFragment, so every step here must be safe to repeat.
   */
  @Override protected void initData() {
    user = User.get();
    // Header views are made visible again first, because an earlier pass through the empty-child
    // branch may have hidden them.
    mIvHead.setVisibility(View.VISIBLE);
    mTvName.setVisibility(View.VISIBLE);
    mTvClassName.setVisibility(View.VISIBLE);
    // Only the first child in the list is used to pick the initial school, whether or not more
    // children exist.
    if ("p".equals(user.getDefaultDouble())) {
      childs = user.getChilds();
      if (childs != null && childs.size() > 0) {
        Child child = childs.get(0);
        if (child.isEmptyChild()) {
          mIvHead.setVisibility(View.GONE);
          mTvName.setVisibility(View.GONE);
          mTvClassName.setVisibility(View.GONE);
          mTvSchoolName.setText(child.getSchool_name());
          mSelectChild = child;
          String school_code = child.getSchool_code();
          // With no school code there is nothing to request, so the tabs are rebuilt empty instead
          // of waiting for updata.
          if (TextUtils.isEmpty(school_code)) {
            mTabList.clear();
            mFragmentList.clear();
            createPagerAdapter(mTabList, mFragmentList);
          } else {
            mPresenter.getSchoolNode(child.getSchool_code());
          }
        } else {
          mSelectChild = child;
          initChild(mSelectChild);
          mPresenter.getSchoolNode(mSelectChild.getSchool_code());
        }
      }
    } else {
      // In this branch the user is re-read from Config, replacing the value obtained from
      // User.get().
      user = Config.getInstance().getUser();
      initTeacher();
      mPresenter.getSchoolNode(user.getDef_school_code());
    }
    // Requested in both branches; the reply arrives in setManageClass, which persists the classes
    // and rebuilds the dropdown list.
    mPresenter.getManageClass();
    initNodeViewPager();
    // firstOnCreate reads mSelectChild in the "p" branch, so it runs only after the selection
    // above.
    firstOnCreate(user);
  }

  private void initRootRefreshLayout() {
    mRootRefreshLayout.setEnableLoadMore(false);
    mRootRefreshLayout.setEnableRefresh(true);
    // Mirrors the branches of initData but leaves the header text alone, except that it hides the
    // header views for an empty child.
    mRootRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        if ("p".equals(user.getDefaultDouble())) {
          childs = user.getChilds();
          if (childs != null && childs.size() > 0) {
            Child child = childs.get(0);
            if (child.isEmptyChild()) {
              mIvHead.setVisibility(View.GONE);
              mTvName.setVisibility(View.GONE);
              mTvClassName.setVisibility(View.GONE);
              mTvSchoolName.setText(child.getSchool_name());
              String school_code = child.getSchool_code();
              if (TextUtils.isEmpty(school_code)) {
                mTabList.clear();
                mFragmentList.clear();
                createPagerAdapter(mTabList, mFragmentList);
                // No request is sent on this path, so neither updata nor refreshFaild will arrive;
                // the refresh has to be closed here.
                mRootRefreshLayout.finishRefresh(true);
              } else {
                mPresenter.getSchoolNode(school_code);
              }
              mSelectChild = child;
            } else {
              mSelectChild = child;
              String school_code = mSelectChild.getSchool_code();
              if (TextUtils.isEmpty(school_code)) {
                mTabList.clear();
                mFragmentList.clear();
                createPagerAdapter(mTabList, mFragmentList);
                mRootRefreshLayout.finishRefresh(true);
              } else {
                mPresenter.getSchoolNode(school_code);
              }
            }
          }
        } else {
          mPresenter.getSchoolNode(user.getDef_school_code());
        }
      }
    });
  }

  /**
   * Copies the child's class, school and name into the header. The picture is loaded as a circle
   * only when the URL is non-empty; otherwise mIvHead keeps whatever image it already had.
   */
  private void initChild(Child child) {
    String class_name = child.getClass_name();
    mTvClassName.setText(class_name);
    String school_name = child.getSchool_name();
    mTvSchoolName.setText(school_name);
    mTvName.setText(child.getS_name());
    String pic_url = child.getPic_url();
    if (!TextUtils.isEmpty(pic_url)) {
      ImageManager.getInstance()
          .loadCircleImage(getContext(), ImageFormat.formatUrl(pic_url), mIvHead);
    }
  }

  /**
   * Chooses the panel pages by getDefaultDouble(). For a value other than "p" or "t",
   * viwePagerItems is not cleared, so the indicator count and adapter reuse the previous pages.
   */
  private void initNodeViewPager() {
    inflater = LayoutInflater.from(getContext());
    user = Config.getInstance().getUser();
    if ("p".equals(user.getDefaultDouble())) {
      initParentNodeViewPager();
    } else if ("t".equals(user.getDefaultDouble())) {
      initTeacherNodeViewPager();
    }
    mIndicatorView.setIndicatorCount(viwePagerItems.size());

    SchoolViewPagerAdapter adapter = new SchoolViewPagerAdapter(viwePagerItems);
    mViewPager.setAdapter(adapter);
  }

  /**
   * Rebuilds all tabs from the node list. The first tab is always "最新" and is backed by a
   * SchoolNode with an empty id. Each node then adds one tab in list order: "名师讲堂" gives
   * FamousTeacherListFragment, "远程教室" or "直播课堂" give LiveRoomListFragment, and any other title
   * gives SchoolNodeListFragment. For example, nodes titled "名师讲堂" and "X" yield three tabs, 最新,
   * 名师讲堂 and X.
   */
  @Override public void updata(List<SchoolNode> list) {
    // The pull-to-refresh is closed as a success before any tab work, so a refresh started by the
    // listener always ends here.
    mRootRefreshLayout.finishRefresh(true);
    mTabList.clear();
    mFragmentList.clear();
    mTabList.add("最新");
    SchoolNode schoolNode = new SchoolNode();
    schoolNode.setId("");
    schoolNode.setTitle("最新");
    // The school code comes from mSelectChild in the "p" branch and from the user's default school
    // code otherwise, so mSelectChild must already be set when the reply arrives.
    user = Config.getInstance().getUser();
    if ("p".equals(user.getDefaultDouble())) {
      mFragmentList.add(SchoolNodeListFragment.newInstance(schoolNode, mSelectChild.getSchool_code(),
          ""));
    } else {
      mFragmentList.add(SchoolNodeListFragment.newInstance(schoolNode, user.getDef_school_code(),
          ""));
    }
    for (int i = 0; i < list.size(); i++) {
      SchoolNode curNode = list.get(i);
      String title = curNode.getTitle();
      mTabList.add(title);
      if ("名师讲堂".equals(title)) {
        if ("p".equals(user.getDefaultDouble())) {
          mFragmentList.add(FamousTeacherListFragment.newInstance(mSelectChild.getSchool_code()));
        } else {
          mFragmentList.add(FamousTeacherListFragment.newInstance(user.getDef_school_code()));
        }
      } else if ("远程教室".equals(title) || "直播课堂".equals(title)) {
        if ("p".equals(user.getDefaultDouble())) {
          mFragmentList.add(LiveRoomListFragment.newInstance(mSelectChild.getSchool_code()));
        } else {
          mFragmentList.add(LiveRoomListFragment.newInstance(user.getDef_school_code()));
        }
      } else {
        if ("p".equals(user.getDefaultDouble())) {
          mFragmentList.add(SchoolNodeListFragment.newInstance(curNode, mSelectChild.getSchool_code(), ""));
        } else {
          mFragmentList.add(SchoolNodeListFragment.newInstance(curNode, user.getDef_school_code(), ""));
        }
      }
    }
    createPagerAdapter(mTabList, mFragmentList);
    if (mFragmentList.size() > 0) {
      mIndicatorViewPager.setCurrentItem(0, false);
      // Tapping the tab that is already selected calls autoRefresh on it when it is a
      // BaseCleanListFragment, and returns true to consume the click. Any other tap returns false
      // and leaves the click to the indicator.
      mIndicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
        @Override public boolean onItemClick(View clickItemView, int position) {
          if (mIndicatorViewPager.getCurrentItem() == position) {
            Fragment fragment = mFragmentList.get(position);
            if (fragment instanceof BaseCleanListFragment) {
              ((BaseCleanListFragment) fragment).autoRefresh();
              return true;
            }
          }
          return false;
        }
      });
    }
  }

  @Override public void refreshFaild() {
    // Ends the pull-to-refresh with the failure flag; the tabs keep their current content.
    mRootRefreshLayout.finishRefresh(false);
  }

  /**
   * The first managed class becomes the current one: it sets the user's class_name, the header
   * text and teacherClassCode. An empty list leaves those unchanged, but the list is still stored
   * on the user and saved.
   */
  @Override public void setManageClass(List<ManageClass> manageClassList) {
    mManageClasses = manageClassList;
    // This local user, taken from User.get(), shadows the field, so the field is not the object
    // saved here.
    User user = User.get();
    if (mManageClasses.size() > 0) {
      ManageClass manageClass = mManageClasses.get(0);
      user.setClass_name(manageClass.getText());
      mTvClassName.setText(manageClass.getText());
      teacherClassCode = manageClass.getClass_code();
    }
    user.setClassList(manageClassList);
    User.save(user);
    // The dropdown adapter is built only after the classes are stored, because the non-"p" branch
    // of setSpinnerDate lists mManageClasses.
    setSpinnerDate();
  }

  /**
   * Presenter callback after switchChild succeeds. It updates the default school code on the field
   * user without saving it, refills the header and requests that school's nodes.
   */
  @Override public void changeChildSucess(Child child) {
    mSelectChild = child;
    user.setDef_school_code(mSelectChild.getSchool_code());
    initChild(mSelectChild);
    mPresenter.getSchoolNode(mSelectChild.getSchool_code());
    // Toggles the dropdown, so a list that was open when a child was picked from it gets closed.
    if (spinnerRecyclerView.getVisibility() == View.VISIBLE) {
      spinnerRecyclerView.setVisibility(View.GONE);
    } else {
      spinnerRecyclerView.setVisibility(View.VISIBLE);
    }
  }


  public void changeSchoolFragment() {
    // mRootView is null before the views exist, and initData would touch unbound views.
    if (mRootView == null) return;
    spinnerRecyclerView.setVisibility(View.GONE);
    // initData runs before setSpinnerDate so that the dropdown is built from the freshly reloaded
    // user.
    initData();
    setSpinnerDate();
  }

  /**
   * 家长有绑定孩子、或老师在本校时显示功能面板；家长身份下同步默认学校。
   */
  private void firstOnCreate(User user) {
    mViewPager.setVisibility(View.GONE);
    if ("p".equals(user.getDefaultDouble())) {
      if (user.getChilds() != null && user.getChilds().size() > 0) {
        if (!mSelectChild.isEmptyChild()) {
          mViewPager.setVisibility(View.VISIBLE);
          user.setDef_school_code(user.getChilds().get(0).getSchool_code());
        } else {
          mViewPager.setVisibility(View.GONE);
          user.setDef_school_code(user.getChilds().get(0).getSchool_code());
        }
      }
    } else if ("t".equals(user.getDefaultDouble())) {
      if (user.getDef_school_code().equals(user.getSchoolCode())) {
        mViewPager.setVisibility(View.VISIBLE);
      } else {
        mViewPager.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Refills the header from the user. A comma-separated class name shows only its first part, so
   * "A,B" displays "A".
   */
  private void initTeacher() {
    user = Config.getInstance().getUser();
    String class_name = user.getClass_name();
    if (class_name.contains(",")) {
      classnames = class_name.split(",");
      mTvClassName.setText(classnames[0]);
    } else {
      mTvClassName.setText(class_name);
    }
    String school_name = user.getSchool_name();
    mTvSchoolName.setText(school_name);
    mTvName.setText(user.getname());

    ImageManager.getInstance().loadCircleImage(getContext(), user.getPhoto(), mIvHead);
  }

  /**
   * Builds the two "p" pages. Buttons that need a real child check mSelectChild at click time and
   * toast instead when it is an empty child, so they always follow the latest selection.
   */
  private void initParentNodeViewPager() {
    viwePagerItems.clear();
    view1 = inflater.inflate(R.layout.school_viewpage_view1, null);
    view2 = inflater.inflate(R.layout.school_viewpage_view2, null);
    View btn_leave = view1.findViewById(R.id.btn_leave);
    View btn_sign = view1.findViewById(R.id.btn_sign);
    View btn_work = view1.findViewById(R.id.btn_work);
    View btn_courselist = view1.findViewById(R.id.btn_courselist);
    View btn_score = view1.findViewById(R.id.btn_score);

    View btn_vote = view2.findViewById(R.id.btn_vote);
    View btn_myclass = view2.findViewById(R.id.btn_myclass);
    View btn_onlineclass = view2.findViewById(R.id.btn_onlineclass);
    View btn_educationchannel = view2.findViewById(R.id.btn_educationchannel);
    View btn_famousteacher = view2.findViewById(R.id.btn_famousteacher);
    btn_score.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ScoreActivity.class);
        startActivity(intent);
      }
    });

    btn_courselist.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), CourseActivity.class);
        startActivity(intent);
      }
    });

    btn_educationchannel.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Toast.makeText(mActivity, "功能开发中...", Toast.LENGTH_SHORT).show();
      }
    });

    btn_famousteacher.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The school code is resolved at click time from a fresh User.get(), preferring
        // mSelectChild.
        String schoolCode = getSchoolCode(User.get());
        FamousTeacherListActivity.launch(getActivity(), schoolCode);
      }
    });

    btn_onlineclass.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Toast.makeText(mActivity, "功能开发中...", Toast.LENGTH_SHORT).show();
      }
    });

    btn_work.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (!mSelectChild.isEmptyChild()) {
          // Argument order is class id first, then school code; VoteListActivity.launch below
          // takes them the other way round.
          TaskListActivity.launch(getActivity(), mSelectChild.getClass_id(),
              mSelectChild.getSchool_code());
        } else {
          toast("该学校下没有绑定学生！");
        }
      }
    });

    btn_sign.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SignActivity.class);
        startActivity(intent);
      }
    });

    btn_leave.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), LeaveListActivity.class);
        startActivity(intent);
      }
    });

    btn_myclass.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (mSelectChild.isEmptyChild()) {
          toast("该学校下没有绑定学生！");
        } else {
          Intent intent = new Intent(getActivity(), MyClassActivity.class);
          intent.putExtra("bean", mSelectChild);
          startActivity(intent);
        }
      }
    });

    btn_vote.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (!mSelectChild.isEmptyChild()) {
          VoteListActivity.launch(getActivity(), mSelectChild.getSchool_code(),
                  mSelectChild.getClass_id());
        } else {
          toast("该学校下没有绑定学生！");
        }
      }
    });

    viwePagerItems.add(view1);
    viwePagerItems.add(view2);
  }

  /**
   * Builds the two pages for the non-"p" branch. "My class" needs a non-empty mManageClasses,
   * while the work and vote buttons need teacherClassCode; the last two read the default school
   * code at click time.
   */
  private void initTeacherNodeViewPager() {
    viwePagerItems.clear();
    view3 = inflater.inflate(R.layout.school_viewpage_view3, null);
    view4 = inflater.inflate(R.layout.school_viewpage_view4, null);
    View btn_teacherstudentsignin = view3.findViewById(R.id.btn_teacherstudentsignin);
    View btn_teachersignin = view3.findViewById(R.id.btn_teachersignin);
    View btn_classscore = view3.findViewById(R.id.btn_classscore);
    View btn_workmanage = view3.findViewById(R.id.btn_workmanage);
    View btn_courselist = view3.findViewById(R.id.btn_courselist_t);
    View btn_onlineclass = view4.findViewById(R.id.btn_classmonitor);
    View btn_myclass = view4.findViewById(R.id.btn_myclass);
    View btn_teacherwork = view4.findViewById(R.id.btn_teacherwork);
    View btn_vote = view4.findViewById(R.id.btn_vote);

    btn_onlineclass.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Toast.makeText(mActivity, "功能开发中...", Toast.LENGTH_SHORT).show();
      }
    });

    btn_courselist.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), CourseActivity.class);
        startActivity(intent);
      }
    });

    btn_workmanage.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), WorkManageActivity.class);
        startActivity(intent);
      }
    });

    btn_classscore.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ScoreActivity.class);
        startActivity(intent);
      }
    });

    btn_teachersignin.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), AttendanceActivity.class);
        startActivity(intent);
      }
    });

    btn_teacherstudentsignin.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), StuStatisticalActivity.class);
        startActivity(intent);
      }
    });

    btn_myclass.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (mManageClasses == null || mManageClasses.size() == 0) {
          toast("您可能还未绑定班级！");
        } else {
          Intent intent = new Intent(getActivity(), MyClassActivity.class);
          // The cast succeeds only if the list the presenter delivered is actually Serializable at
          // runtime; otherwise it throws ClassCastException.
          intent.putExtra("bean2", (Serializable) mManageClasses);
          startActivity(intent);
        }
      }
    });

    btn_teacherwork.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (TextUtils.isEmpty(teacherClassCode)) {
          toast("您可能还未绑定班级！");
        } else {
          // Class code first, then school code, matching TaskListActivity.launch's use in the "p"
          // pages.
          TaskListActivity.launch(getActivity(), teacherClassCode, User.get().getDef_school_code());
        }
      }
    });

    btn_vote.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (TextUtils.isEmpty(teacherClassCode)) {
          toast("您可能还未绑定班级！");
        } else {
          // School code first, then class code, the reverse order of TaskListActivity.launch.
          VoteListActivity.launch(getActivity(), User.get().getDef_school_code(), teacherClassCode);
        }
      }
    });

    viwePagerItems.add(view3);
    viwePagerItems.add(view4);
  }

  @OnClick({ R.id.tv_change_school }) public void onChangeSchoolClicked() {
    gotoActivity(SchoolListActivity.class);
  }

  /**
   * Toggles the dropdown only when there is a real choice: more than one child for "p", more than
   * one managed class otherwise. With a single option the click does nothing.
   */
  @OnClick({ R.id.jt_img }) public void onJTClicked() {
    user = Config.getInstance().getUser();
    if ("p".equals(user.getDefaultDouble())) {
      if (user.getChilds() != null && user.getChilds().size() > 1) {
        if (spinnerRecyclerView.getVisibility() == View.VISIBLE) {
          spinnerRecyclerView.setVisibility(View.GONE);
        } else {
          spinnerRecyclerView.setVisibility(View.VISIBLE);
        }
      }
    } else {
      if (mManageClasses != null && mManageClasses.size() > 1) {
        if (spinnerRecyclerView.getVisibility() == View.VISIBLE) {
          spinnerRecyclerView.setVisibility(View.GONE);
        } else {
          spinnerRecyclerView.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Unlike changeSchoolFragment, this only re-runs initData; it neither hides the dropdown nor
   * rebuilds its adapter.
   */
  public void switchSchool() {
    if (mRootView == null) return;
    initData();
  }

  /**
   * Each call creates a new layout manager and adapter. For "p" the list shows the user's
   * children, and a tap goes through the presenter, with the result delivered to
   * changeChildSucess. Otherwise the list shows mManageClasses, and a tap updates the header and
   * teacherClassCode locally with no presenter call.
   */
  private void setSpinnerDate() {
    user = Config.getInstance().getUser();
    spinner_date = new ArrayList<>();
    spinnerRecyclerView.setFocusable(false);
    spinnerRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    mLLManager = new LinearLayoutManager(getContext());
    spinnerRecyclerView.setLayoutManager(mLLManager);
    if ("p".equals(user.getDefaultDouble())) {
      parentSpinnerAdapter = new ParentSpinnerAdapter(getContext(), user.getChilds());
      spinnerRecyclerView.setAdapter(parentSpinnerAdapter);
      parentSpinnerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
        @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
          // The position indexes the child list of whichever user the field holds at the moment of
          // the tap.
          mPresenter.switchChild(user.getChilds().get(position));
        }

        @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
            int position) {
          return false;
        }
      });
    } else {
      teacherSpinnerAdapter = new TeacherSpinnerAdapter(getContext(), mManageClasses);
      spinnerRecyclerView.setAdapter(teacherSpinnerAdapter);
      teacherSpinnerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
        @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
          // Picking a class changes only what is shown and teacherClassCode; the saved user's
          // class_name keeps the value set in setManageClass.
          mTvClassName.setText(mManageClasses.get(position).getText());
          teacherClassCode = mManageClasses.get(position).getClass_code();
          // Toggles the list, so a list that was open during the tap gets closed.
          if (spinnerRecyclerView.getVisibility() == View.VISIBLE) {
            spinnerRecyclerView.setVisibility(View.GONE);
          } else {
            spinnerRecyclerView.setVisibility(View.VISIBLE);
          }
        }

        @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
            int position) {
          return false;
        }
      });
    }
  }

  /**
   * For "p" it prefers mSelectChild, then the first child's school code (both branches return the
   * same value). If there are no children, or for any other value, it falls back to the default
   * school code, which is also what "t" returns.
   */
  private String getSchoolCode(User user) {
    String defaultDouble = user.getDefaultDouble();
    if ("p".equals(defaultDouble)) {
      if (mSelectChild != null) {
        return mSelectChild.getSchool_code();
      }
      childs = user.getChilds();
      if (childs != null && childs.size() > 0) {
        Child child = childs.get(0);
        if (child.isEmptyChild()) {
          return child.getSchool_code();
        } else {
          return child.getSchool_code();
        }
      }
    } else if ("t".equals(defaultDouble)) {
      return user.getDef_school_code();
    }
    return user.getDef_school_code();
  }

  @Override public void toast(String text) {
    // Uses getActivity() as the context, unlike the panel toasts, which pass mActivity.
    Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
  }
}
