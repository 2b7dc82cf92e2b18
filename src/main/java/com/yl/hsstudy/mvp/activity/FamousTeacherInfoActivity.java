/*
 * Shows four tabbed fragments for a single teacher in full-screen mode. Only users for whom Config
 * reports director or main teacher get the menu item. Tapping that item shows a publish pop-up,
 * which is created on first use and destroyed with the activity.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseViewPagerActivity;
import com.yl.hsstudy.mvp.fragment.ActivityFragment;
import com.yl.hsstudy.mvp.fragment.DynamicFragment;
import com.yl.hsstudy.mvp.fragment.MessageListMyFragment;
import com.yl.hsstudy.widget.PublishPopWindow;

/**
 * 名师-单人信息
 */

public class FamousTeacherInfoActivity extends BaseViewPagerActivity {

    /**
     * Created on the first menu tap and reused after that; null until then.
     */
    private PublishPopWindow mPopWindow;

    @Override
    protected void initMVP() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_famousteacherinfo;
    }

    @Override
    protected void initView() {
        // Other users get no menu text, so the publish pop-up cannot be reached.
        if (Config.getInstance().isDirector() || Config.getInstance().isMainTeacher()) {
            setMenuText("发布消息");
        }
    }

    @Override
    public void onMenuClicked() {
        // Creating the pop-up lazily avoids building it for users who never tap the menu.
        if (mPopWindow == null) {
            mPopWindow = new PublishPopWindow(this);
        }
        // Anchors the pop-up to the toolbar's menu text view.
        mPopWindow.show(mToolbarLayout.getTvMenu());
    }

    @Override
    public void onDestroy() {
        // Released before the base teardown, and only if it was ever created.
        if (mPopWindow != null) {
            mPopWindow.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String[] getTitles() {
        // The titles line up by index with getFragments, and both arrays hold four entries.
        return new String[]{"提问室", "直播录像", "课后习题", "教师评价"};
    }

    @Override
    public Fragment[] getFragments() {
        return new Fragment[]{new DynamicFragment(), new ActivityFragment(),
                new MessageListMyFragment(), new DynamicFragment()};
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }
}
