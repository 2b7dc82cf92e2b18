/*
 * Shows campus activities in a two-column staggered grid. It keeps a tapped card's like count and
 * icon in step with ContentList events posted on the default EventBus. The fragment registers in
 * initView and unregisters in onDestroyView. getAdapter keeps the adapter it builds, so the event
 * handler can ask which row was clicked and find that row's views.
 */
package com.yl.hsstudy.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.CampusActivitiesAdapter;
import com.yl.hsstudy.base.fragment.BaseStaggeredGridFragment;
import com.yl.hsstudy.bean.Activities;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.ActivityContract;
import com.yl.hsstudy.mvp.presenter.ActivityPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFragment extends BaseStaggeredGridFragment<ActivityContract.Presenter> implements ActivityContract.View{

    public static ActivityFragment instance(boolean isUpdate) {

        Bundle arguments = new Bundle();
        arguments.putBoolean("boolean1",isUpdate);
        ActivityFragment fragmentContainer = new ActivityFragment();
        fragmentContainer.setArguments(arguments);
        return fragmentContainer;

    }

    @Override
    protected void initMVP() {
        mPresenter = new ActivityPresenter(this);
    }

    @Override
    protected void initView() {
        // Must be paired with the unregister in onDestroyView, because registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mEmptyView.setBackgroundColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    /**
     * Null until getAdapter runs, which is why onMessageEvent checks it before use.
     */
    CampusActivitiesAdapter campusActivitiesAdapter;
    @Override
    protected MultiItemTypeAdapter getAdapter() {
        campusActivitiesAdapter = new CampusActivitiesAdapter(mActivity,
                mPresenter.getDataList());
        return campusActivitiesAdapter;
    }

    /**
     * Runs on the main thread because it changes row views. It acts only when the clicked position
     * is inside the list and the event's id and title both match that row. For example, a click
     * position of 3 in a list of 3 items fails the range check, and an event for a different item
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentList contentList) {
        if(campusActivitiesAdapter!=null) {
            List<Activities> activities = mPresenter.getDataList();
            int clickPosition = campusActivitiesAdapter.getClickPosition();
            if(clickPosition>=0&&clickPosition<activities.size()){
                Activities activity = activities.get(clickPosition);
                if(activity.getId().equals(contentList.getId())&&activity.getTitle().equals(contentList.getTitle())){
                    TextView view = (TextView) campusActivitiesAdapter.getViewByPosition(mRecyclerView, clickPosition, R.id.like_num);
                    // When the lookup finds no like_num view for that position, the handler
                    // returns before touching the icon.
                    if(view==null){
                        return;
                    }
                    view.setText(String.valueOf(contentList.getLikeNum()));
                    ImageView iv_like = (ImageView) campusActivitiesAdapter.getViewByPosition(mRecyclerView, clickPosition, R.id.iv_like);
                    // Shows the filled thumb when hasLike is true and the outline thumb otherwise.
                    iv_like.setImageResource(contentList.isHasLike()? R.mipmap.icon_thumb_like_on2x:R.mipmap.icon_thumb_like2x);
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }


}
