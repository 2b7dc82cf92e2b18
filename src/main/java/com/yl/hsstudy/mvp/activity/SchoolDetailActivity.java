/*
 * Shows one school's detail screen: a collapsing header with the school's name and image, and a
 * tab pager whose tabs come from the school's node list. launch passes the School as a
 * serializable extra, and initData reads it back, fills the header and asks the presenter for the
 * nodes by school code. The presenter answers through updata, which builds the tabs and hands them
 * to the base class's pager adapter, so mSchool must be set before updata runs.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseScrollViewPagerActivity;
import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.mvp.contract.SchoolDetailContract;
import com.yl.hsstudy.mvp.fragment.FamousTeacherListFragment;
import com.yl.hsstudy.mvp.fragment.LiveRoomListFragment;
import com.yl.hsstudy.mvp.fragment.SchoolNodeListFragment;
import com.yl.hsstudy.mvp.presenter.SchoolDetailPresenter;
import com.yl.hsstudy.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailActivity extends BaseScrollViewPagerActivity<SchoolDetailContract.Presenter> implements SchoolDetailContract.View {
    private School mSchool;
    /**
     * Kept index-aligned with mFragmentList: the title at position i labels the fragment at
     * position i.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    ImageView mIvBackdrop;
    Toolbar mToolbar;
    CollapsingToolbarLayout mCollapsingToolbar;
    TextView mTvTitle;
    AppBarLayout mAppBar;

    /**
     * The extra key "bean" must match the one initData reads back.
     */
    public static void launch(Context context, School school) {
        context.startActivity(new Intent(context, SchoolDetailActivity.class).putExtra("bean", school));
    }


    @Override
    protected void initMVP() {
        mPresenter = new SchoolDetailPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a launching intent there is no school to show, so the screen closes before any
        // view is filled.
        if (intent == null) {
            finishActivity();
            return;
        }
        mSchool = (School) intent.getSerializableExtra("bean");
        mTvTitle.setText(mSchool.getName());
        String icon = mSchool.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            ImageManager.getInstance().loadImage(this,
                    icon, mIvBackdrop);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        // 标题颜色随折叠状态切换：完全展开为白色，完全折叠为黑色
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of zero means the bar is fully expanded, and an absolute offset at or
                // past the total scroll range means it is fully collapsed. In between, for example
                // offset -150 with a range of 300, neither branch runs and the title keeps its
                // last color.
                if (verticalOffset == 0) {
                    mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

            }
        });
        mPresenter.getSchoolNode(mSchool.getCode());
    }

    @Override
    public void updata(List<SchoolNode> list) {
        // Both lists are cleared first so a repeated update rebuilds the tabs instead of appending
        // to them.
        mTabList.clear();
        mFragmentList.clear();
        mTabList.add("最新");
        // The leading tab uses a placeholder node with an empty id, so there is always one more
        // tab than there are nodes: two nodes produce three tabs.
        SchoolNode item = new SchoolNode();
        item.setId("");
        item.setTitle("最新");
        mFragmentList.add(SchoolNodeListFragment.newInstance(item, mSchool.getCode(), ""));
        for (SchoolNode node : list) {
            String title = node.getTitle();
            mTabList.add(title);
            // Tabs are routed by exact title: these two titles get dedicated list fragments keyed
            // by school code, and every other title gets a node list for its own node.
            if ("名师讲堂".equals(title)) {
                mFragmentList.add(FamousTeacherListFragment.newInstance(mSchool.getCode()));
            } else if ("远程教室".equals(title) || "直播课堂".equals(title)) {
                mFragmentList.add(LiveRoomListFragment.newInstance(mSchool.getCode()));
            } else {
                mFragmentList.add(SchoolNodeListFragment.newInstance(node, mSchool.getCode(), ""));
            }
        }
        createPagerAdapter(mTabList, mFragmentList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scholl_detail;
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }
}
