/*
 * Shows one school as swipeable tabs. luanch passes the school code and name as intent extras, and
 * initMVP hands that intent to the presenter. initData asks the presenter for the school's nodes
 * and shows the school name. The presenter later calls updata, which rebuilds the tab titles and
 * fragments as two parallel lists and creates the pager. Clicking the tab that is already open
 * refreshes that tab's list.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseScrollViewPagerActivity;
import com.yl.hsstudy.base.fragment.BaseCleanListFragment;
import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.mvp.contract.PublicSchoolContract;
import com.yl.hsstudy.mvp.fragment.FamousTeacherListFragment;
import com.yl.hsstudy.mvp.fragment.LiveRoomListFragment;
import com.yl.hsstudy.mvp.fragment.SchoolNodeListFragment;
import com.yl.hsstudy.mvp.presenter.PublicSchoolPresenter;

import java.util.ArrayList;
import java.util.List;

public class PublicSchoolActivity extends BaseScrollViewPagerActivity<PublicSchoolContract.Presenter> implements PublicSchoolContract.View {

    TextView mTvSchoolName;
    /**
     * Tab titles; entry i labels mFragmentList entry i.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Keys "String1" and "String2" carry the school code and name into the intent the presenter
     * receives.
     */
    public static void luanch(Context context,String schoolcode,String schoolname){
        context.startActivity(new Intent(context,PublicSchoolActivity.class)
        .putExtra("String1",schoolcode)
        .putExtra("String2",schoolname));
    }

    @Override
    protected void initMVP() {
        mPresenter=new PublicSchoolPresenter(this,getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_school;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initData() {
        // Nodes come back later through updata.
        mPresenter.getSchoolNode(mPresenter.getSchoolCode());
        mTvSchoolName.setText(mPresenter.getSchoolName());
    }

    @Override
    public void updata(List<SchoolNode> list) {
        // Both lists are emptied together so they stay the same length and order when updata runs
        // again.
        mTabList.clear();
        mFragmentList.clear();

        mTabList.add("最新");
        // A made-up first node with an empty id feeds the leading tab built from the same literal
        // title.
        SchoolNode temp=new SchoolNode();
        temp.setId("");
        temp.setTitle("最新");
        mFragmentList.add(SchoolNodeListFragment.newInstance(temp,mPresenter.getSchoolCode(),""));

        // The title decides the fragment. One literal gets the teacher list, two others get the
        // live-room list, and any other title gets a node list. For example, two nodes give three
        // tabs, with index 0 the made-up one.
        for (SchoolNode schoolNode:list){
            String name=schoolNode.getTitle();
            mTabList.add(name);
            if("名师讲堂".equals(name)){
                mFragmentList.add(FamousTeacherListFragment.newInstance(mPresenter.getSchoolCode()));
            }else if("远程教室".equals(name) ||"直播课堂".equals(name)){
                mFragmentList.add(LiveRoomListFragment.newInstance(mPresenter.getSchoolCode()));
            }else {
                mFragmentList.add(SchoolNodeListFragment.newInstance(schoolNode, mPresenter.getSchoolCode(),""));
            }
        }

        createPagerAdapter(mTabList,mFragmentList);

        if(mFragmentList.size()>0){
            mIndicatorViewPager.setCurrentItem(0, false);
            // Tapping the tab already shown refreshes a BaseCleanListFragment and returns true.
            // Any other tap returns false.
            mIndicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
                @Override
                public boolean onItemClick(View clickItemView, int position) {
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


    public void onApplySchoolClicked() {
        // This screen sends the code under the key "schoolcode", not "String1".
        mContext.startActivity(new Intent(mContext,BindSchoolActivity.class)
        .putExtra("schoolcode",mPresenter.getSchoolCode()));
    }

    /**
     * Both click methods are wired up by the view binding, not by this class.
     */
    public void onIvBackClicked() {finishActivity();}
}
