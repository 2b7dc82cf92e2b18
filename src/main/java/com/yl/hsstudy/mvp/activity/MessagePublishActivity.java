/*
 * Screen for writing a message and picking its receivers, opened either blank or on an existing
 * Message passed as the serialized "bean" extra. initMVP hands that Message to the presenter.
 * initView then builds the receiver list on the list returned by getSelectedReceivers, and
 * refreshes the adapter whenever the presenter's selection changes. Tapping the time row opens
 * SelectPeopleActivity for a result, and the returned list becomes the new selection. The save
 * button passes the message id, the text and the selected receiver ids to the presenter's
 * editMessageReach.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.MessageReceiverAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Message;
import com.yl.hsstudy.mvp.contract.MessagePublishContract;
import com.yl.hsstudy.mvp.presenter.MessagePublishPresenter;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.List;

public class MessagePublishActivity extends BaseActivity<MessagePublishContract.Presenter> implements MessagePublishContract.View {

    /**
     * Request code for SelectPeopleActivity; onActivityResult compares against it to pick out the
     * receiver-picker result.
     */
    public static final int REQUEST_RECEIVER_CODE = 100;

    @BindView(R.id.ytv_time)
    protected YLTextViewGroup mYTvTime;

    @BindView(R.id.evg_leaveFor)
    protected ClearEditView evgLeaveFor;      //留言

    @BindView(R.id.recycler_view)
    protected RecyclerView mReceiverView;       //接收人员

    @BindView(R.id.bt_saveBtn)
    protected Button mBtnCommit;

    private MessageReceiverAdapter mReceiverAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MessagePublishActivity.class);
        context.startActivity(starter);
    }

    /**
     * initMVP reads the message back with getSerializableExtra under the same "bean" key, so the
     * key must match in both places.
     */
    public static void start(Context context, Message message) {
        Intent starter = new Intent(context, MessagePublishActivity.class);
        starter.putExtra("bean", message);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_message;
    }

    @Override
    protected void initMVP() {
        // This is null when the activity was started through start(Context); initView and
        // onCommitBtnClick both check getMessage() for null before using it.
        Message message = (Message) getIntent().getSerializableExtra("bean");
        mPresenter = new MessagePublishPresenter(this, message);
    }

    @Override
    protected void initView() {
        setTitle("发布消息");
        // Caps the message text at 1000 characters.
        evgLeaveFor.setMaxLength(1000);
        mReceiverView.setLayoutManager(new LinearLayoutManager(mContext));
        int dpMargin = getResources().getDimensionPixelSize(R.dimen.list_horizontal_margin);
        mReceiverView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.devide_line), 1, dpMargin, dpMargin));
        mReceiverAdapter = new MessageReceiverAdapter(mContext, mPresenter.getSelectedReceivers(), false);
        mReceiverView.setAdapter(mReceiverAdapter);
        // Only an existing message pre-fills the text, applies the presenter's editable state and
        // loads its default receivers before the list is redrawn.
        if (mPresenter.getMessage() != null) {
            evgLeaveFor.setText(mPresenter.getMessage().getContent());
            setEditable(mPresenter.isEditable());
            mPresenter.getDefaultSelectedReceivers();
            mReceiverAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * When editable is false the text field can't take focus, so it can't be typed into. The time
     * row that opens the receiver picker and the save button are also hidden, so neither the
     * picker nor save can be reached.
     */
    private void setEditable(boolean editable) {
        evgLeaveFor.getEditText().setFocusable(editable);
        evgLeaveFor.getEditText().setFocusableInTouchMode(editable);
        if (editable) {
            mYTvTime.setVisibility(View.VISIBLE);
            mBtnCommit.setVisibility(View.VISIBLE);
        } else {
            mYTvTime.setVisibility(View.GONE);
            mBtnCommit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bt_saveBtn)
    public void onCommitBtnClick() {
        // A new message has no id, so an empty string is sent in its place.
        mPresenter.editMessageReach(mPresenter.getMessage() == null ? "" : mPresenter.getMessage().getId(),
                evgLeaveFor.getText(),
                mPresenter.getSelectedReceiverIds()
        );
    }

    @OnClick(R.id.ytv_time)
    public void onClickSelectReceiver() {
        startActivityForResult(new Intent(this, SelectPeopleActivity.class), REQUEST_RECEIVER_CODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, and so is a null Intent, which
        // keeps the current selection.
        if (requestCode == REQUEST_RECEIVER_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The list is read as a raw type; the presenter decides how its elements are used.
                List receivers = (List) data.getSerializableExtra("bean");
                mPresenter.setSelectedReceivers(receivers);
                mReceiverAdapter.notifyDataSetChanged();
                mReceiverAdapter.setShowStatusEnable(false);
            }
        }
    }
}
