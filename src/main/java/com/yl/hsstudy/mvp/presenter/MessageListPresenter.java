/*
 * Loads and manages the message list for one message type fixed at construction: each page load
 * requests that type, deleting a message reloads from the first page, and the unread count is
 * computed from the loaded rows.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.Message;
import com.yl.hsstudy.bean.MsgResult;
import com.yl.hsstudy.mvp.contract.MessageListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class MessageListPresenter extends MessageListContract.Presenter {

    private String mType;//消息类型

    public MessageListPresenter(MessageListContract.View view, String type) {
        super(view);
        mType = type;
    }

    @Override
    public void delMessage(String id) {
        addRx2Destroy(new RxSubscriber<String>(Api.delMessage(id)) {
            @Override
            protected void _onNext(String t) {
                // After a successful delete the list is reloaded as a refresh rather than having
                // the row removed locally.
                getPageData(true);
                toast("操作成功");
            }
        });
    }

    /**
     * 更新消息接收状态
     **/
    @Override
    public void updateMsgReachStatus(String id) {
        // Both callbacks are empty, so the result is ignored and the inherited error handling is
        // replaced with nothing.
        addRx2Destroy(new RxSubscriber<Object>(Api.updateMsgReachStatus(id)) {
            @Override
            protected void _onNext(Object o) {

            }

            @Override
            protected void _onError(String msg) {
            }
        });
    }

    /**
     * 按消息类型获取消息列表
     **/
    @Override
    public void getMsgReachList(String type) {
        addRx2Destroy(new RxSubscriber<MsgResult>(Api.getMsgReachList(type)) {
            @Override
            protected void _onNext(MsgResult t) {
                // A null result or null rows leaves the list as it was.
                if (t != null) {
                    if (t.getRows() != null) {
                        loadSuccessful(t.getRows());//更新页面
                    }
                }
            }
        });
    }

    @Override
    public void getPageData(boolean isRefresh) {
        // The base class handles the refresh state first; the request always uses the type given
        // at construction.
        super.getPageData(isRefresh);
        getMsgReachList(mType);
    }

    @Override
    public String getUnreadCount() {
        // Counts loaded messages whose read status is the string "0" and returns the number as
        // text, e.g. three unread gives "3"; a null or empty list gives "0".
        int count = 0;
        List<Message> datas = getDataList();
        if (datas != null && getDataList().size() > 0) {
            for (Message item : getDataList()) {
                if ("0".equals(item.getRead_status())) {
                    count++;
                }
            }
        }
        return count + "";
    }


}
