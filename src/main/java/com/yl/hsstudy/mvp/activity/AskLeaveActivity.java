/*
 * Collects a leave request: the user picks a start and an end time in one shared time picker,
 * types a reason, attaches images, and onBtSaveBtnClicked hands it all to AskLeavePresenter. When
 * the launching intent carries a Leave under "bean", the form is pre-filled for resubmission and
 * the menu is hidden; otherwise parents get a menu that opens LeaveListActivity. Every time pick
 * flows through check, which keeps the start from passing the end before writing the text. Picked
 * images come back in onActivityResult, go to mPresenter.addImage, and updateImageList refreshes
 * the grid.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.config.PictureConfig;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.mvp.contract.AskLeaveContract;
import com.yl.hsstudy.mvp.presenter.AskLeavePresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Date;

public class AskLeaveActivity extends BaseActivity<AskLeaveContract.Presenter>
        implements AskLeaveContract.View{

    /**
     * Cleared in initData when a Leave is pre-filled, so the first start pick after that skips the
     * comparison; check sets it back to true right after.
     */
    private boolean mFlag = true;//false时，下次选择开始时间不与结束时间比较

    //开始时间
    protected YLTextViewGroup mTvgStartTime;
    //结束时间
    protected YLTextViewGroup mTvgEndTime;
    protected EditText mEvgLeaveFor;
    protected RecyclerView mRvImage;

    private ImageAdapter mAdapter;
    private TimePickerView mTimePickerView;
    private Leave mLeave;

    @Override
    protected void initMVP() {
        mPresenter = new AskLeavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_leave;
    }

    @Override
    protected void initView() {
        setTitle("请假");
        mRvImage.setLayoutManager(new GridLayoutManager(this,5));
        // The adapter reads mPresenter.getImages(); updateImageList later only calls
        // notifyDataSetChanged and never hands it a new list.
        mAdapter = new ImageAdapter(this,mPresenter.getImages());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(R.id.iv_image==view.getId()){//添加图片
                    // The current images and the value 8 are passed along with CHOOSE_REQUEST, the
                    // request code onActivityResult matches to route the result to
                    // mPresenter.addImage.
                    PictureSelectorUtils.getImageMultipleOption(AskLeaveActivity.this,
                            mPresenter.getImages(),8, PictureConfig.CHOOSE_REQUEST);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvImage.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent!=null) {
            // A null extra means a new request; a non-null Leave switches the screen to
            // resubmission.
            mLeave = (Leave) intent.getSerializableExtra("bean");
            if(mLeave!=null){
                setTitle("请假重新提交");
                hideTextMenu();
                mTvgStartTime.setTextRight(mLeave.getStart_time());
                mTvgEndTime.setTextRight(mLeave.getEnd_time());
                mEvgLeaveFor.setText(mLeave.getOff_desc());
                // Lets the first start pick replace the pre-filled start without checking it
                // against the pre-filled end.
                mFlag = false;
            }else if(Config.getInstance().isParent()){
                setMenuText("申请记录");//右上角文字
            }
        }
    }

    //右上角文字按钮
    @Override
    public void onMenuClicked() {
        // Does nothing while a Leave is being resubmitted.
        if(mLeave==null){
            startActivity(new Intent(this,LeaveListActivity.class));
        }
    }

    //开始时间
    public void onTvgStartTimeClicked(){
        showTimePicker(mTvgStartTime);
    }

    //结束时间
    public void onTvgEndTimeClicked(){
        showTimePicker(mTvgEndTime);
    }

    //提交
    public void onBtSaveBtnClicked(){
        // mLeave is null for a new request; the field texts go over as shown, and checking them is
        // left to the presenter.
        mPresenter.submit(mLeave,mTvgStartTime.getTextRight(),mTvgEndTime.getTextRight(),
                mEvgLeaveFor.getText().toString());
    }

    /**
     * 图片选择
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored; only CHOOSE_REQUEST with RESULT_OK reaches the
        // presenter.
        if(null!=data) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:// 结果回调
                        mPresenter.addImage(data);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void showTimePicker(View v){
        KeyBoardUtils.closeSoftInput(AskLeaveActivity.this);//先关闭输入框
        // Built once on first use and reused for both fields; the view given to show(v) is handed
        // back to the select callback, which is how check knows whether the start or the end was
        // tapped.
        if(null==mTimePickerView) {
            // Year, month, day, hour and minute columns with no seconds, matching the yyyy-MM-dd
            // HH:mm text that check writes; it is embedded in rootView rather than shown as a
            // dialog.
            mTimePickerView = new TimePickerBuilder(this,(date,view)
                    -> check(date,view))
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(0xFF444444)
                    .setContentTextSize(14)
                    .isDialog(false).setDecorView(rootView).build();
        }
        // Skips a second show while the picker is already open.
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.show(v);
        }
    }

    /**
     * 判断
     */
    public void check(Date date,View v){
        // A pick for any view other than the two time groups is dropped.
        if(!(v instanceof YLTextViewGroup))return;
        String startTime,endTime;
        if (v == mTvgStartTime) {//开始
            startTime = DateUtil.date2Str(date,"yyyy-MM-dd HH:mm");
            // With mFlag false the start is written unchecked once, then normal checking resumes.
            if(!mFlag){//无效
                mTvgStartTime.setTextRight(startTime);
                mFlag = true;
                return;
            }
            endTime = mTvgEndTime.getTextRight();
            // The start is accepted when no end is chosen yet (empty or still the "请选择"
            // placeholder) or when DateUtil.timeCompare returns true for start against end;
            // otherwise the old start stays and a toast is shown.
            if(TextUtils.isEmpty(endTime)||"请选择".equals(endTime)
                    ||DateUtil.timeCompare("yyyy-MM-dd HH:mm",startTime,endTime)){
                mTvgStartTime.setTextRight(startTime);
            }else{
                toast(R.string.t_start_time_more);
            }
        } else if (v == mTvgEndTime) {//结束
            startTime = mTvgStartTime.getTextRight();
            endTime = DateUtil.date2Str(date,"yyyy-MM-dd HH:mm");
            // Mirrors the start case with the roles swapped, and mFlag gives no bypass here, so a
            // pre-filled start is still enforced against a new end.
            if(TextUtils.isEmpty(startTime)||"请选择".equals(startTime)
                    ||DateUtil.timeCompare("yyyy-MM-dd HH:mm",startTime,endTime)){
                mTvgEndTime.setTextRight(endTime);
            }else{
                toast(R.string.t_end_time_less);
            }
        }
    }

    @Override
    public void updateImageList() {
        // Redraws the image grid after the presenter reports a change.
        mAdapter.notifyDataSetChanged();
    }
}
