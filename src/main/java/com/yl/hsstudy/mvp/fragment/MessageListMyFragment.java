package com.yl.hsstudy.mvp.fragment;

import com.yl.hsstudy.bean.Message;
import com.yl.hsstudy.mvp.activity.MessagePublishActivity;
import com.yl.hsstudy.mvp.presenter.MessageListPresenter;

/**
 * 发送消息: messages I sent (type "send"); one opens in MessagePublishActivity (editable until a
 * receiver has read it).
 */
public class MessageListMyFragment extends BaseMessageFragment {

    @Override
    protected void initMVP() {
        mPresenter = new MessageListPresenter(this, "send");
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
        MessagePublishActivity.start(mActivity, message);
    }

    @Override
    protected boolean isMyPublish() {
        return true;
    }
}
