/*
 * A form for adding a student health record: height, temperature, weight and a record time,
 * gathered into one StudentPHR and submitted through the presenter. The student comes either from
 * the launching Intent's extras or from SelectStudentActivity's result. Both paths copy the name,
 * class id and student id into the same record. Tapping the time row builds a date-time picker
 * that writes into that row. The "提交" menu reads all rows into the record and calls editPHR.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.bean.StudentPHR;
import com.yl.hsstudy.mvp.contract.StudentPHREditContract;
import com.yl.hsstudy.mvp.presenter.StudentPHREditPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.Calendar;
import java.util.List;

public class StudentPHREditActivity extends BaseActivity<StudentPHREditContract.Presenter> implements StudentPHREditContract.View {
    protected YLTextViewGroup tvgName;
    protected YLEditTextGroup etgStature;
    protected YLEditTextGroup etgTemperature;
    protected YLEditTextGroup etgWeight;
    protected YLTextViewGroup etgCtime;
    /**
     * Created once per screen and filled step by step; each submit reuses this same object.
     */
    private StudentPHR studentPHR = new StudentPHR();
    private TimePickerView pvTime;
    /**
     * When true, the name row refuses to open the student picker.
     */
    private boolean setting = false;
    /**
     * Request code that onActivityResult matches for the student picker.
     */
    private static int REQUESTCODE = 1;

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops, so it does not stay open over the
        // next screen.
        KeyBoardUtils.closeSoftInput(this);
    }

    @Override
    protected void initMVP() {
        mPresenter = new StudentPHREditPresenter(this);
    }


    @Override
    protected void initData() {
        // The student picked on StudentPHRListActivity, read as setData reads the picker's result.
        Intent intent = getIntent();
        // Without a stud_code extra nothing is copied, and the name stays empty until a student is
        // picked through the name row.
        if (intent.hasExtra("stud_code")) {
            tvgName.setTextRight(intent.getStringExtra("name"));
            studentPHR.setStud_name(intent.getStringExtra("name"));
            studentPHR.setClass_id(intent.getStringExtra("class_id"));
            studentPHR.setStud_id(intent.getStringExtra("stud_code"));
        }
    }

    @Override
    protected void initView() {
        setTitle("添加宝宝健康档案");
        setMenuText("提交");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_phr_edit;
    }

    private void setData(ClassStudent.ChildrenBean bean) {
        tvgName.setTextRight(bean.getText());
        studentPHR.setStud_name(bean.getText());
        studentPHR.setClass_id(bean.getClass_id());
        studentPHR.setStud_id(bean.getId());
    }

    private void getData() {
        // Row texts are copied as entered, with no parsing or checks in this activity.
        studentPHR.setStature(etgStature.getTextRight());
        studentPHR.setTemperature(etgTemperature.getTextRight());
        studentPHR.setWeight(etgWeight.getTextRight());
        studentPHR.setCtime(etgCtime.getTextRight());
        studentPHR.setId(studentPHR.getId());
        mPresenter.editPHR(studentPHR);
    }

    @Override
    public void onMenuClicked() {
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etg_ctime:
                initTimePicker();
                pvTime.show(etgCtime);
                break;
            case R.id.tvg_name:
                if (setting) {
                    toast("宝宝姓名无法修改");
                } else {
                    Intent intent = new Intent(this, SelectStudentActivity.class);
                    intent.putExtra("boolean1", true);
                    // The picked student comes back in onActivityResult under REQUESTCODE.
                    startActivityForResult(intent, REQUESTCODE);
                }
                break;
        }
    }


    private void initTimePicker() {
        KeyBoardUtils.closeSoftInput(this);
        Calendar startDate = Calendar.getInstance();
        // The range runs from 2017-01-01 11:00:00 (month 0 is January) to the moment the picker is
        // built; it is rebuilt on every tap, so the end tracks the current time.
        startDate.set(2017, 0, 1, 11, 0, 0);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            // v is the view passed to show(), here etgCtime, so the cast holds only while show
            // receives a YLTextViewGroup.
            YLTextViewGroup yl = (YLTextViewGroup) v;
            yl.setTextRight(DateUtil.date2Str(date));
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(14)
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isDialog(false)
                .setDecorView(rootView).build();
    }
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            List<ClassStudent.ChildrenBean> childrenBeans =
                    (List<ClassStudent.ChildrenBean>) data.getSerializableExtra("bean");
            // Only the first picked student is used; a null or empty list leaves the form
            // unchanged.
            if (null != childrenBeans && childrenBeans.size() != 0) {
                setData(childrenBeans.get(0));
            }
        }
    }

}
