/*
 * Backs the screen that creates or edits a message and chooses its receivers. The selected
 * receivers live in one internal list: it can be filled from the view, rebuilt from the edited
 * message's read records, and joined into the id string that editMessageReach submits. Editing is
 * allowed only while no receiver has read the message.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.hsstudy.bean.Message;
import com.yl.hsstudy.bean.MessageReceiverEntity;
import com.yl.hsstudy.mvp.contract.MessagePublishContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MessagePublishPresenter extends MessagePublishContract.Presenter {

    private List<MessageReceiverEntity> mSelectedReceiversList = new ArrayList<>();
    private Message mMessage;

    public MessagePublishPresenter(MessagePublishContract.View view, Message message) {
        super(view);
        mMessage = message;
    }

    @Override
    public void editMessageReach(String id, String content, String receiver_ids) {
        // Both checks run before any dialog or request, so missing content or receivers only shows
        // a toast.
        if (TextUtils.isEmpty(content)) {
            toast("请填写消息内容");
            return;
        }
        if (TextUtils.isEmpty(receiver_ids)) {
            toast("请选择消息接收人");
            return;
        }
        mView.showDialog("正在提交数据，请稍候..");
        addRx2Destroy(new RxSubscriber<Object>(Api.editMessageReach(id, content, receiver_ids)) {
            @Override
            protected void _onNext(Object t) {
                // The progress dialog is dismissed on both success and error, and the screen
                // closes only after success.
                mView.dismissDialog();
                toast("操作成功");
                mView.finishActivity();
            }

            @Override
            protected void _onError(String msg) {
                mView.dismissDialog();
                super._onError(msg);
            }
        });
    }

    @Override
    public Message getMessage() {
        return mMessage;
    }

    @Override
    public void setSelectedReceivers(List<MessageReceiverEntity> list) {
        // A null list is ignored and the previous selection kept; otherwise the entries are
        // copied, so later changes to the caller's list do not alter the selection.
        if (list != null) {
            mSelectedReceiversList.clear();
            mSelectedReceiversList.addAll(list);
        }
    }

    @Override
    public List<MessageReceiverEntity> getSelectedReceivers() {
        // Returns the internal list itself, so changes made by the caller alter the selection that
        // getSelectedReceiverIds joins.
        return mSelectedReceiversList;
    }


    @Override
    public List<MessageReceiverEntity> getDefaultSelectedReceivers() {
        // Any current selection is discarded and rebuilt from the message's read records, with
        // each record's read status stored in the entity's s_name field.
        mSelectedReceiversList.clear();
        if (mMessage != null && mMessage.getReadInfo() != null) {
            for (Message.ReadInfo item : mMessage.getReadInfo()) {
                MessageReceiverEntity entity = new MessageReceiverEntity();
                entity.setUuid(item.getReceive_uuid());
                entity.setName(item.getReceiver_name());
                entity.setS_name(item.getRead_status());
                mSelectedReceiversList.add(entity);
            }
        }
        return mSelectedReceiversList;
    }

    @Override
    public String getSelectedReceiverIds() {
        // Every uuid is followed by a comma, e.g. receivers "a" and "b" give "a,b,"; no receivers
        // give an empty string, which editMessageReach rejects.
        StringBuilder builder = new StringBuilder();
        if (mSelectedReceiversList != null && mSelectedReceiversList.size() > 0) {
            for (MessageReceiverEntity entity : mSelectedReceiversList) {
                builder.append(entity.getUuid());
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public boolean isEditable() {
        if (mMessage != null && mMessage.getReadInfo() != null) {
            for (Message.ReadInfo item : mMessage.getReadInfo()) {
                // One receiver with read status "1" is enough to lock editing; a message with no
                // read records stays editable.
                if (item.getRead_status().equals("1")) {
                    return false;
                }
            }
        }
        return true;
    }


}
