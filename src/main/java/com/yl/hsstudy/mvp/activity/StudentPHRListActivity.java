/*
 * Lists student health records and lets the user start a new record by picking a student. initMVP
 * passes the "String3" extra to the presenter, and the adapter shows rows from the presenter's
 * data list. The menu button asks the presenter for the students; the presenter answers through
 * showStudentList, which opens a two-level picker. Picking a child there opens
 * StudentPHREditActivity with that child's code, name and class id.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.bean.StudentPHR;
import com.yl.hsstudy.mvp.contract.StudentPHRListContract;
import com.yl.hsstudy.mvp.presenter.StudentPHRListPresenter;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生健康档案列表页面
 */

public class StudentPHRListActivity extends BaseListActivity<StudentPHRListContract.Presenter> implements StudentPHRListContract.View{

    private OptionsPickerView mOptionsPickerView;

    @Override
    protected void initMVP() {
        Intent intent = getIntent();
        // A missing intent gives a null id instead of a crash, and the presenter receives whatever
        // the extra holds, including null.
        String id = intent != null ? intent.getStringExtra("String3") : null;
        mPresenter = new StudentPHRListPresenter(StudentPHRListActivity.this, id);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Rows come from mPresenter.getDataList(), so initMVP must have set mPresenter before the
        // base class asks for the adapter.
        return new StudentPHRListAdapter(this, R.layout.item_student_phr, mPresenter.getDataList());
    }

    @Override
    protected void initData() {
        super.initData();
        registerRxBus(6);
    }

    @Override
    protected void initView() {
        setTitle("健康档案");
        setMenuText("添加");
        setDefaultItemDecoration();
    }

    @Override
    public void deleteSuccess() {
        toast("操作成功");
    }

    @Override
    public void showStudentList(List<ClassStudent> list) {
        showOptionDialog(list);
    }

    @Override
    public void onMenuClicked() {
        // Nothing is shown here yet; the student list arrives later through showStudentList.
        mPresenter.getRecord();
    }

    /**
     * 展示可以添加档案的学生列表
     */
    private void showOptionDialog(List<ClassStudent> list) {
        // The soft keyboard is closed first so it cannot cover the picker drawn into rootView.
        KeyBoardUtils.closeSoftInput(this);
        // The second level is built in the same order as list, so index i of options2Items holds
        // the children of list.get(i); the picker's linked columns and the lookup in the callback
        // both depend on this alignment.
        List<List<ClassStudent.ChildrenBean>> options2Items = new ArrayList<>();  // 选项2
        for (ClassStudent classStudent : list) {
            options2Items.add(classStudent.getChildren());
        }

        //条件选择器
        mOptionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String s_code = list.get(options1).getChildren().get(option2).getId();
            // options1 indexes list and option2 indexes that entry's children, so options1=1,
            // option2=0 gives the first child of the second entry; options3 is ignored because
            // only two levels are set.
            String stud_name = list.get(options1).getChildren().get(option2).getText();
            String classId = list.get(options1).getChildren().get(option2).getClass_id();

            Intent intent = new Intent(StudentPHRListActivity.this, StudentPHREditActivity.class);
            intent.putExtra("stud_code", s_code);
            intent.putExtra("name", stud_name);
            intent.putExtra("class_id", classId);
            startActivity(intent);
        }).isDialog(false).setDecorView(rootView).build();
        // Passing two lists gives two linked columns, where the second column follows the entry
        // chosen in the first.
        mOptionsPickerView.setPicker(list, options2Items);
        if (!mOptionsPickerView.isShowing()) {
            mOptionsPickerView.show();
        }
    }

    /**
     * Binds one StudentPHR to one item_student_phr row with an avatar, name, height, weight,
     * temperature and measuring time.
     */
    class StudentPHRListAdapter extends CommonAdapter<StudentPHR> {

        public StudentPHRListAdapter(Context context, int layoutId, List<StudentPHR> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, StudentPHR item, int position) {
            String stud_pic = item.getStud_pic();
            // The avatar is loaded when a picture path exists, else the default head; the path is
            // relative and gets the base URL in front.
            if (!StringUtil.isEmpty(stud_pic)) {
                ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + stud_pic,
                        R.drawable.icon_my_invite_manhead, holder.getView(R.id.img_pic));
            } else {
                ImageManager.getInstance().loadCircleImage(mContext, null,
                        R.drawable.icon_my_invite_manhead, (ImageView) holder.getView(R.id.img_pic));
            }

            holder.setText(R.id.tv_name_date, item.getStud_name() + "的健康档案");
            holder.setText(R.id.tv_stature, "身高: " + item.getStature() + " cm");
            holder.setText(R.id.tv_weight, "体重: " + item.getWeight() + " kg");
            holder.setText(R.id.tv_temperature, item.getTemperature());

            String time = item.getCtime();
            // A time longer than 10 characters is cut to its first 10, so a 16-character value
            // keeps characters 0 to 9. An empty value or one of 10 characters or fewer is shown
            // unchanged.
            if (!TextUtils.isEmpty(time) && time.length() > 10) {
                holder.setText(R.id.tv_time, "测量时间: " + time.substring(0, 10));
            } else {
                holder.setText(R.id.tv_time, "测量时间: " + time);
            }
        }
    }

}
