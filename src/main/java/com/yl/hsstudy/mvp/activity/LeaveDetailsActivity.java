/*
 * Displays one leave request passed in the intent under "bean": the header, times, type, duration
 * and reason, plus three optional sections for attached images, approvers and copied people. The
 * int extra "int1" picks which action controls show: the agree/disagree row, the cancel button or
 * the resubmit button. Those controls send the leave id to the presenter to handle or cancel it,
 * or reopen the leave in an edit screen chosen by the user's role. All filling happens in
 * initData, which returns early when the intent or its bean is missing and leaves the views as the
 * layout defines them.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ApprovePeopleDetailRvAdapter;
import com.yl.hsstudy.adapter.CopyPeopleDetailRvAdapter;
import com.yl.hsstudy.adapter.ImageStringAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.mvp.contract.LeaveDetailsContract;
import com.yl.hsstudy.mvp.presenter.LeaveDetailsPresenter;
import com.yl.hsstudy.utils.AppUtils;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.List;

public class LeaveDetailsActivity extends BaseActivity<LeaveDetailsContract.Presenter> implements LeaveDetailsContract.View {
    protected ImageView mIvHead;
    protected TextView mTvName;
    protected TextView mTvStatus;
    protected YLTextViewGroup mTvStartTime;
    protected YLTextViewGroup mTvEndTime;
    protected YLTextViewGroup mTvLeaveType;
    protected YLTextViewGroup mTvDuration;
    protected YLTextViewGroup mTvReason;
    protected RecyclerView mRvImage;
    protected TextView mLine;
    protected LinearLayout mLlHandle;
    protected TextView mTvCancel;
    protected TextView mTvAfresh;
    protected RecyclerView mRvApprover;
    protected RecyclerView mRvCopyPeople;
    protected LinearLayout mLLImageLoad;
    protected LinearLayout mLLCopy;
    protected LinearLayout mLLApprover;


    /**
     * Assigned only in initData; the agree, disagree and cancel handlers check it for null because
     * initData can return before setting it.
     */
    private Leave mLeave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_details;
    }

    @Override
    protected void initMVP() {
        mPresenter = new LeaveDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("请假详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mLeave = (Leave) intent.getSerializableExtra("bean");
        if (mLeave == null) {
            return;
        }
        // Mode 1 shows the agree/disagree row, 2 the cancel button and 3 the resubmit button. Any
        // other value, including the default 0 when the extra is absent, hides all three and the
        // separator line.
        int editMode = intent.getIntExtra("int1", 0);
        switch (editMode) {
            case 1:
                mLine.setVisibility(View.VISIBLE);
                mLlHandle.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.GONE);
                mTvAfresh.setVisibility(View.GONE);
                break;
            case 2:
                mLine.setVisibility(View.VISIBLE);
                mLlHandle.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvAfresh.setVisibility(View.GONE);
                break;
            case 3:
                mLine.setVisibility(View.VISIBLE);
                mLlHandle.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvAfresh.setVisibility(View.VISIBLE);
                break;
            default:
                mLine.setVisibility(View.GONE);
                mLlHandle.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvAfresh.setVisibility(View.GONE);
                break;
        }

        String type = mLeave.getType();
        // A "parent" type hides the leave-type row; any other type, null included, shows it.
        if ("parent".equals(type)) {
            mTvLeaveType.setVisibility(View.GONE);
        } else {
            mTvLeaveType.setVisibility(View.VISIBLE);

        }

        //头像
        ImageManager.getInstance().loadCircleImage(mContext, mLeave.getPhoto_url(), R.mipmap.icon_default_man_head, mIvHead);


        mTvStartTime.setTextRight(mLeave.getStart_time());
        mTvEndTime.setTextRight(mLeave.getEnd_time());

        mTvLeaveType.setTextRight(mLeave.getOff_type());
        mTvDuration.setTextRight(mLeave.getDuration_time());
        mTvReason.setTextRight(mLeave.getOff_desc());

        mTvName.setText(mLeave.getZhname());
        mTvStatus.setText(mLeave.getCheck_status());
        // Each loader shows or hides only its own section, so none of them depends on the others
        // or on the mode switch above.
        loadImage();
        loadHandlePeople();
        loadCopyPeople();

    }

    public void onTvAgreeClicked() {
        if (mLeave != null) {
            // Sends the leave id with the fixed agree string; onTvDisagreeClicked sends the same
            // id with the disagree string.
            mPresenter.handle(mLeave.getId(), "同意");
        }
    }

    public void onTvDisagreeClicked() {
        if (mLeave != null) {
            mPresenter.handle(mLeave.getId(), "不同意");
        }
    }

    public void onTvCancelClicked() {
        if (mLeave != null) {
            // Cancel needs only the id; the presenter decides what happens next.
            mPresenter.cancel(mLeave.getId());
        }
    }

    public void onTvAfreshClicked() {
        // Parents are sent to AskLeaveActivity and everyone else to NewLeaveActivity, each with
        // the same leave under "bean"; finish then removes this details screen from the back
        // stack.
        if (Config.getInstance().isParent()) {
            Intent intent = new Intent(this, AskLeaveActivity.class);
            intent.putExtra("bean", mLeave);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, NewLeaveActivity.class);
            intent.putExtra("bean", mLeave);
            startActivity(intent);
            finish();
        }
    }


    private void loadImage() {
        String off_pic = mLeave.getOff_pic();
        // A null or empty off_pic hides the image section. Otherwise it is split on commas, so
        // "a.jpg,b.jpg" gives two paths shown in a four-column grid; if the split returns nothing,
        // the section stays visible with no adapter set.
        if (!TextUtils.isEmpty(off_pic)) {
            mLLImageLoad.setVisibility(View.VISIBLE);
            List<String> path = AppUtils.splitPath(off_pic, ",");
            if (path != null && path.size() != 0) {
                mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
                mRvImage.setAdapter(new ImageStringAdapter(this, path));
            }
        } else {
            mLLImageLoad.setVisibility(View.GONE);
        }
    }


    private void loadHandlePeople() {
        List<Leave.HandleInfo> handle_info = mLeave.getHandle_info();
        // A null or empty approver list hides the section; otherwise the approvers are listed
        // vertically.
        if (handle_info == null || handle_info.size() == 0) {
            mLLApprover.setVisibility(View.GONE);
        } else {
            mLLApprover.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            ApprovePeopleDetailRvAdapter adapter = new ApprovePeopleDetailRvAdapter(this, mLeave.getHandle_info());
            mRvApprover.setLayoutManager(manager);
            mRvApprover.setAdapter(adapter);

        }
    }

    private void loadCopyPeople() {
        List<Leave.CopyInfo> copy_info = mLeave.getCopy_info();
        // Copied people follow the same null-or-empty rule, but they are laid out in a five-column
        // grid.
        if (copy_info == null || copy_info.size() == 0) {
            mLLCopy.setVisibility(View.GONE);
        } else {
            mLLCopy.setVisibility(View.VISIBLE);
            CopyPeopleDetailRvAdapter adapter = new CopyPeopleDetailRvAdapter(this, mLeave.getCopy_info());
            mRvCopyPeople.setLayoutManager(new GridLayoutManager(this, 5));
            mRvCopyPeople.setAdapter(adapter);
        }
    }
}
