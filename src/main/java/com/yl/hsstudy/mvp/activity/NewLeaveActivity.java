/*
 * Runs the screen for a leave request: leave type, start and end time, reason, attached images,
 * approvers and copy recipients. The presenter supplies the image and people lists, which this
 * activity shows in three four-column grids. Taps on a grid's image start a picker screen for a
 * result, and onActivityResult passes what comes back to the presenter, which calls the update
 * methods to refresh the matching grid. Leave type and times are filled through bottom pickers,
 * and the presenter's submit reads the form back through the getters. When started with a Leave
 * under the "bean" extra, the form is prefilled for resubmission.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.config.PictureConfig;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.DealLeaveAdapter;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.DealPeople;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.mvp.contract.NewAskLeaveContract;
import com.yl.hsstudy.mvp.presenter.NewAskLeavePresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Date;
import java.util.List;

public class NewLeaveActivity extends BaseActivity<NewAskLeaveContract.Presenter> implements NewAskLeaveContract.View {

    /**
     * These codes tell onActivityResult which list a staff-picker result belongs to. The codes are
     * public and not final, so they must stay different from each other and from
     * PictureConfig.CHOOSE_REQUEST, because the first matching branch wins.
     */
    public static int HANDLE_STAFF_REQUEST_CODE = 140;
    public static int COPY_STAFF_REQUEST_CODE = 150;


    protected YLTextViewGroup mTvgLeaveType;
    protected YLTextViewGroup mTvgStartTime;
    protected YLTextViewGroup mTvgEndTime;
    protected EditText mEvgLeaveFor;
    protected RecyclerView mRvImage;
    protected RecyclerView mRvApprover;
    protected RecyclerView mRvCopyPeople;

    private ImageAdapter mImgAdapter;


    private DealLeaveAdapter mCopyDealLeaveAdapter;
    private DealLeaveAdapter mHandleDealLeaveAdapter;


    private OptionsPickerView mLeavePickerView;
    private TimePickerView mTimePickerView;
    private boolean mFlag = true;//为false时，下次选择开始时间不与结束时间比较
    /**
     * Holds the leave being resubmitted; it stays null for a new request, and getLeaveId then
     * returns "".
     */
    private Leave mLeave;

    @Override
    protected void initMVP() {
        mPresenter = new NewAskLeavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_ask_leave;
    }

    @Override
    protected void initView() {
        setTitle("请假");
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is built over the list the presenter returns, and the presenter triggers a
        // redraw through updateImageList.
        mImgAdapter = new ImageAdapter(this, mPresenter.getImages());
        mImgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (view.getId()) {
                    // Only taps on the iv_image child open the multi-picker. The call passes the
                    // current images and a limit of 8, and the result comes back under
                    // CHOOSE_REQUEST.
                    case R.id.iv_image:
                        PictureSelectorUtils.getImageMultipleOption(mContext, mPresenter.getImages(), 8, PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvImage.setAdapter(mImgAdapter);

        mRvApprover.setLayoutManager(new GridLayoutManager(this, 4));
        // Approver grid; the same pattern is used for copy recipients below, and each uses its own
        // request code so results land in the right list.
        mHandleDealLeaveAdapter = new DealLeaveAdapter(this, mPresenter.getDealPeoples());
        mHandleDealLeaveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        //添加审核人
                        jumpSelectStaffView(HANDLE_STAFF_REQUEST_CODE);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvApprover.setAdapter(mHandleDealLeaveAdapter);

        mRvCopyPeople.setLayoutManager(new GridLayoutManager(this, 4));
        mCopyDealLeaveAdapter = new DealLeaveAdapter(this, mPresenter.getCopyPeoples());
        mCopyDealLeaveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        //抄送人
                        jumpSelectStaffView(COPY_STAFF_REQUEST_CODE);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvCopyPeople.setAdapter(mCopyDealLeaveAdapter);
    }

    /**
     * The picked DealPeople returns in the "bean" extra, and requestCode alone decides which
     * presenter list receives it.
     */
    private void jumpSelectStaffView(int requestCode) {
        Intent intent = new Intent(this, SelectStaffActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // This runs before the intent checks, so it happens for both new and resubmitted requests.
        mPresenter.getLeaveBackSetPeoples();

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mLeave = (Leave) intent.getSerializableExtra("bean");
        if (mLeave == null) {
            return;
        }
        // Only reached with a Leave extra, which switches the screen into resubmission mode with
        // the saved values shown.
        setTitle("请假重新提交");
        hideTextMenu();

        mTvgStartTime.setTextRight(mLeave.getStart_time());
        mTvgEndTime.setTextRight(mLeave.getEnd_time());
        mEvgLeaveFor.setText(mLeave.getOff_desc());
        mTvgLeaveType.setTextRight(mLeave.getOff_type());

        // With the flag false, check() accepts the first start-time pick without comparing it to
        // the prefilled end time, then sets the flag back to true.
        mFlag = false;
    }

    @Override
    public void updateImageList() {
        mImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateHandleRvView() {
        mHandleDealLeaveAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCopyRvView() {
        mCopyDealLeaveAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLeaveTypeDialog(final List<Option> options) {
        showLeaveTypeDialog(options, mTvgLeaveType);
    }

    @Override
    public String getLeaveType() {
        return mTvgLeaveType.getTextRight();
    }

    @Override
    public String getStartTime() {
        return mTvgStartTime.getTextRight();
    }

    @Override
    public String getEndTime() {
        return mTvgEndTime.getTextRight();
    }

    @Override
    public String getLeaveReason() {
        return mEvgLeaveFor.getText().toString();
    }

    @Override
    public String getLeaveId() {
        // Returns "" both when no Leave was passed and when its id is null or empty, so callers
        // never receive null.
        if (mLeave == null) {
            return "";
        } else {
            String leaveId = mLeave.getId();
            if (TextUtils.isEmpty(leaveId)) {
                return "";
            } else {
                return leaveId;
            }
        }
    }

    /**
     * The picker is built on the first call and reused. Its selection callback keeps the options
     * list and target view from that first call, while setPicker loads the list passed on each
     * call.
     */
    private void showLeaveTypeDialog(final List<Option> options, final YLTextViewGroup view) {
        KeyBoardUtils.closeSoftInput(this);
        if (mLeavePickerView == null) {
            mLeavePickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {//返回的分别是三个级别的选中位置
                // options1 is the selected index in the first level, and only that level is used
                // here.
                view.setTextRight(options.get(options1).getText());
            }).isDialog(false)
                    .setDecorView(rootView)
                    .build();
        }

        mLeavePickerView.setPicker(options);
        // The isShowing check keeps a second tap from calling show on a picker that is already
        // open.
        if (!mLeavePickerView.isShowing()) {
            mLeavePickerView.show();
        }
    }


    public void onTvgStartTimeClicked() {
        showTimePicker(mTvgStartTime);
    }

    public void onTvgEndTimeClicked() {
        showTimePicker(mTvgEndTime);
    }

    public void onTvgLeaveTypeClicked() {
        mPresenter.getLeaveTypes();
    }

    public void onBtSaveBtnClicked() {
        mPresenter.submit();
    }

    /**
     * The time picker is also built once. show(v) hands v back to the callback as v1, which is how
     * check() tells a start-time pick from an end-time pick.
     */
    private void showTimePicker(final View v) {
        KeyBoardUtils.closeSoftInput(this);
        if (mTimePickerView == null) {
            mTimePickerView = new TimePickerBuilder(this, (date, v1) -> {
                // The type array shows year, month, day, hour and minute and hides seconds,
                // matching the "yyyy-MM-dd HH:mm" format used in check().
                check(date, v1);
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentTextSize(14)
                    .isDialog(false)
                    .setDecorView(rootView)
                    .build();
        }

        if (!mTimePickerView.isShowing()) {
            mTimePickerView.show(v);
        }
    }

    public void check(Date date, View v) {
        // Ignores any view other than the two time fields.
        if (!(v instanceof YLTextViewGroup)) {
            return;
        }

        if (v == mTvgStartTime) {
            String newStartTimeStr = DateUtil.date2Str(date, "yyyy-MM-dd HH:mm");
            if (!mFlag) {
                //重新提交时首次选择开始时间，不与结束时间比较
                mTvgStartTime.setTextRight(newStartTimeStr);
                mFlag = true;
                return;
            }

            String endTime = mTvgEndTime.getTextRight();

            // An empty field or the "请选择" placeholder means no end time has been chosen yet, so
            // any start time is accepted.
            if (!TextUtils.isEmpty(endTime) && !"请选择".equals(endTime)) {
                //根据结束时间来判断是否满足要求
                if (DateUtil.timeCompare("yyyy-MM-dd HH:mm", newStartTimeStr, endTime)) {
                    mTvgStartTime.setTextRight(newStartTimeStr);
                } else {
                    toast(R.string.t_start_time_more);
                }
            } else {
                mTvgStartTime.setTextRight(newStartTimeStr);
            }

        } else if (v == mTvgEndTime) {
            String startTime = mTvgStartTime.getTextRight();
            String newEndTimeStr = DateUtil.date2Str(date, "yyyy-MM-dd HH:mm");

            // Mirrors the start-time branch: the new end is stored only if timeCompare accepts the
            // existing start before it.
            if (!TextUtils.isEmpty(startTime) && !"请选择".equals(startTime)) {
                if (DateUtil.timeCompare("yyyy-MM-dd HH:mm", startTime, newEndTimeStr)) {
                    mTvgEndTime.setTextRight(newEndTimeStr);
                } else {
                    toast(R.string.t_end_time_less);
                }
            } else {
                mTvgEndTime.setTextRight(newEndTimeStr);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回传
        if (data == null || resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            //选择图片回调
            mPresenter.addImage(data);
        } else if (requestCode == HANDLE_STAFF_REQUEST_CODE) {
            // The cast assumes the staff picker put a DealPeople under "bean". A missing extra
            // gives null, which is passed on to the presenter unchanged.
            DealPeople people = (DealPeople) data.getSerializableExtra("bean");
            mPresenter.addHandlePeople(people);
        } else if (requestCode == COPY_STAFF_REQUEST_CODE) {
            DealPeople people = (DealPeople) data.getSerializableExtra("bean");
            mPresenter.addCopyPeople(people);
        }
    }
}
