package com.yl.hsstudy.mvp.fragment;

import android.support.v7.app.AlertDialog;

import com.yl.hsstudy.bean.Message;
import com.yl.hsstudy.mvp.presenter.MessageListPresenter;
import com.yl.hsstudy.utils.DateUtil;

/**
 * 接收消息: messages sent to me (type "receive"); opening one marks it read and shows it.
 */
public class MessageListFragment extends BaseMessageFragment {

    @Override
    protected void initMVP() {
        mPresenter = new MessageListPresenter(this, "receive");
    }

    /**
     * getMsgReachList has no paging: every load brings the whole list.
     */
    @Override
    protected void initView() {
        super.initView();
        setLoadMoreEnabled(false);
    }

    @Override
    protected void gotoDetailActivity(Message message) {
        new AlertDialog.Builder(mActivity)
                .setTitle(String.format("%s 发布于 %s", message.getSender_name(),
                        DateUtil.str2Str(message.getCreate_time(), "yyyy-MM-dd HH:mm")))
                .setMessage(message.getContent())
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    protected boolean isMyPublish() {
        return false;
    }
}
