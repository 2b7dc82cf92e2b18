/*
 * Shows notices and messages as pager tabs. A third tab and a publish menu appear only for users
 * whose Config role is director or main teacher. getTitles and getFragments apply the same role
 * check, so their arrays stay the same length and pair up by index. The publish menu opens a popup
 * window that is built on the first tap and reused after that.
 */
package com.yl.hsstudy.mvp.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.base.activity.BaseViewPagerActivity;
import com.yl.hsstudy.mvp.fragment.MessageListFragment;
import com.yl.hsstudy.mvp.fragment.MessageListMyFragment;
import com.yl.hsstudy.mvp.fragment.NoticeFragment;
import com.yl.hsstudy.widget.PublishPopWindow;

public class NoticeActivity extends BaseViewPagerActivity {
    private PublishPopWindow mPopWindow;

    @Override
    protected void initView() {
        setTitle("通知消息");
        mTabLayout.setBackgroundColor(Color.WHITE);
        if (Config.getInstance().isDirector() || Config.getInstance().isMainTeacher()) {
            setMenuText("发布消息");
        }
    }

    @Override
    protected void initMVP() {

    }

    @Override
    public void onMenuClicked() {
        if (mPopWindow == null) {
            mPopWindow = new PublishPopWindow(this);
        }
        mPopWindow.show(mToolbarLayout.getTvMenu());
    }

    @Override
    public void onDestroy() {
        // The popup is created only after a menu tap, so it may still be null here. It is released
        // before the base class tears down.
        if (mPopWindow != null) {
            mPopWindow.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String[] getTitles() {
        if (Config.getInstance().isDirector() || Config.getInstance().isMainTeacher()) {
            return new String[]{"通知公告", "接收消息", "发送消息"};
        }
        return new String[]{"通知公告", "接收消息"};
    }

    @Override
    public Fragment[] getFragments() {
        if (Config.getInstance().isDirector() || Config.getInstance().isMainTeacher()) {
            return new Fragment[]{new NoticeFragment(), new MessageListFragment(), new MessageListMyFragment()};
        }
        return new Fragment[]{new NoticeFragment(), new MessageListFragment()};
    }
}
