/*
 * Shows one student's record as a form, lets the user edit parts of it, and sends it back through
 * the presenter. A teacher's copy of the record arrives in the launching intent under "bean". A
 * parent's copy is requested from the presenter, which calls back parentSetStudentData. setData
 * copies each field into a row's right-hand text and stores option ids in the row's view tag. The
 * option and date pickers write new text and ids into those same rows. The save menu gathers every
 * row's text and tag into the same StudentInfo object and passes it to confirm. A picked avatar
 * goes to the presenter through onActivityResult, and the presenter returns the image to load
 * through setHeadImage.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.config.PictureConfig;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.StudentInfo;
import com.yl.hsstudy.mvp.contract.SettingStudentInfoContract;
import com.yl.hsstudy.mvp.presenter.SettingStudentInfoPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the view contract, so the presenter answers each request by calling one of the
 * set/get methods below.
 */
public class SettingStudentInfoActivity extends BaseActivity<SettingStudentInfoContract.Presenter> implements SettingStudentInfoContract.View {

    @BindView(R.id.iv_head)
    protected ImageView mIvHead;
    @BindView(R.id.edit_name)
    protected YLEditTextGroup editName;
    @BindView(R.id.edit_old_name)
    protected YLEditTextGroup editOldName;
    @BindView(R.id.tv_sex)
    protected YLTextViewGroup tvSex;
    @BindView(R.id.chose_birthday)
    protected YLTextViewGroup choseBirthday;
    @BindView(R.id.edit_nationality)
    protected YLEditTextGroup editNationality;
    @BindView(R.id.chose_national)
    protected YLTextViewGroup choseNational;
    @BindView(R.id.edit_s_code)
    protected YLEditTextGroup editSCode;
    @BindView(R.id.edit_class_id)
    protected YLEditTextGroup editClassId;
    @BindView(R.id.id_type_spinner)
    protected YLTextViewGroup idTypeSpinner;
    @BindView(R.id.edit_cardid)
    protected YLEditTextGroup editCardid;
    @BindView(R.id.edit_people_type)
    protected YLTextViewGroup editPeopleType;
    @BindView(R.id.edit_residence_addr)
    protected YLEditTextGroup editResidenceAddr;
    @BindView(R.id.edit_inhabited_area)
    protected YLEditTextGroup editInhabitedArea;
    @BindView(R.id.edit_birth_place)
    protected YLEditTextGroup editBirthPlace;
    @BindView(R.id.edit_height)
    protected YLEditTextGroup editHeight;
    @BindView(R.id.edit_weight)
    protected YLEditTextGroup editWeight;
    @BindView(R.id.edit_blood_type)
    protected YLEditTextGroup editBloodType;
    @BindView(R.id.edit_allergy)
    protected YLEditTextGroup editAllergy;
    @BindView(R.id.edit_avoid)
    protected YLEditTextGroup editAvoid;
    @BindView(R.id.edit_anamnesis)
    protected YLEditTextGroup editAnamnesis;
    @BindView(R.id.edit_interests)
    protected YLEditTextGroup editInterests;

    /**
     * The record being shown and edited; it stays null until setData has a record to show. While
     * it is null, submitData returns early and Save does nothing.
     */
    private StudentInfo studentInfo;


    /**
     * Replaced by a new picker each time an option list arrives.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * Rebuilt by initTimePicker on every birthday click, so the end date is always the current
     * day.
     */
    private TimePickerView pvTime;

    @Override
    protected void initMVP() {
        // The presenter keeps this view so it can deliver lists, the record and the avatar back to
        // the methods below.
        mPresenter = new SettingStudentInfoPresenter(this);
    }

    @Override
    protected void initView() {
        setMenuText("保存");
        // Teachers may edit most rows. Parents may edit only the old name, height, weight,
        // allergy, avoid, anamnesis and interests rows; every other row is locked in the else
        // branch.
        if (Config.getInstance().isTeacher()) {
            setTitle("学生信息");
            editNationality.setEnableEidt(false);
            choseNational.setEnabled(false);
            editSCode.setEnableEidt(false);
            editClassId.setEnableEidt(false);
        } else {
            setTitle("宝宝信息");
            // Only the parent branch calls showTextMenu.
            showTextMenu();

            editName.setEnableEidt(false);
            tvSex.setEnabled(false);
            choseBirthday.setEnabled(false);
            editNationality.setEnableEidt(false);
            choseNational.setEnabled(false);
            editSCode.setEnableEidt(false);
            idTypeSpinner.setEnabled(false);
            editCardid.setEnableEidt(false);
            editPeopleType.setEnabled(false);
            editResidenceAddr.setEnableEidt(false);
            editInhabitedArea.setEnableEidt(false);
            editBirthPlace.setEnableEidt(false);
            editBloodType.setEnableEidt(false);
            editClassId.setEnableEidt(false);
        }
    }

    @Override
    protected void initData() {
        if (Config.getInstance().isTeacher()) {
            Intent intent = getIntent();
            if (intent != null) {
                //老师,点击查看
                studentInfo = (StudentInfo) intent.getSerializableExtra("bean");
                if (studentInfo != null) {
                    setData(studentInfo);
                }
            }
        } else {
            //家长
            mPresenter.getStudentInfo();
        }
    }

    /**
     * Sex, nation and people type each ask the presenter for a list, which returns through getSex,
     * setnationalList or getPeopleType into showOptionDialog. The id-type and card-id rows only
     * show a toast that certificate information cannot be changed.
     */
    @OnClick({R.id.tv_sex, R.id.chose_birthday, R.id.chose_national, R.id.id_type_spinner, R.id.edit_people_type, R.id.edit_cardid, R.id.rl_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pic:
                // The chosen image comes back to onActivityResult with this same request code.
                PictureSelectorUtils.getImageSingleOption(this, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_sex:
                mPresenter.getSex();
                break;
            case R.id.chose_birthday:
                initTimePicker();
                // The row passed to show is the view the time listener receives as v, so it must
                // be a YLTextViewGroup for the cast in onTimeSelect.
                pvTime.show(choseBirthday);
                break;
            case R.id.chose_national:
                mPresenter.getNationalName();
                break;
            case R.id.id_type_spinner:
                toast("证件信息不可修改!");
                break;
            case R.id.edit_cardid:
                toast("证件信息不可修改!");
                break;
            case R.id.edit_people_type:
                mPresenter.getPeopleType();

                break;

        }
    }

    @Override
    public void onMenuClicked() {
        submitData();
    }


    @Override
    public void setrelation(List list) {

    }

    @Override
    public void setnationalList(List list) {
        showOptionDialog(list, choseNational);
    }


    @Override
    public void setcardtype(List list) {
        showOptionDialog(list, idTypeSpinner);
    }

    @Override
    public void getSex(List<Option> list) {
        showOptionDialog(list, tvSex);
    }

    @Override
    public void getPeopleType(List<Option> list) {
        showOptionDialog(list, editPeopleType);
    }

    @Override
    public void setHeadImage(String result) {
        // The result is loaded as given, whereas setData prefixes the base URL to a stored path.
        ImageManager.getInstance().loadCircleImage(this, result, mIvHead);
    }

    @Override
    public void parentSetStudentData(StudentInfo studentInfo) {
        // Keeping this reference makes submitData update and submit the same object that filled
        // the form.
        this.studentInfo = studentInfo;
        setData(studentInfo);
    }

    /**
     * 生日选择器
     */
    private void initTimePicker() {
        // The selectable range runs from 1900-01-01 to the current day, and the current day is
        // also preselected.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                YLTextViewGroup yl = (YLTextViewGroup) v;
                // Only the date part is kept; for example, March 7, 2015 becomes "2015-03-07".
                yl.setTextRight(DateUtil.date2Str(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")//可单独设置每个的单位，此处若不设置，则显示上面设置的全局单位。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)//分割线颜色
                .setContentTextSize(14)
                .setDate(endDate)//设置选中时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .setDecorView(rootView)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
    }


    /**
     * Closes the soft keyboard, then attaches a fresh picker to rootView, because isDialog is
     * false. When the user confirms, the callback takes the first-column index into objectList;
     * picking the third entry uses objectList.get(2). That entry's text goes to the row's right
     * side and its id to the row's tag.
     */
    private void showOptionDialog(List<Option> objectList, YLTextViewGroup textView) {
        KeyBoardUtils.closeSoftInput(this);
        optionsPickerView = new OptionsPickerBuilder(this, (options, option2, option3, v) -> {
            Option object = objectList.get(options);
            String id = object.getId();
            String desc = object.getText();
            textView.setTextRight(desc);
            // submitData reads this tag as the option's id, so a new pick replaces the id that
            // setData stored.
            textView.setTag(id);
        }).isDialog(false)
                .setDecorView(rootView)
                .build();
        optionsPickerView.setPicker(objectList);
        if (!optionsPickerView.isShowing()) {
            optionsPickerView.show();
        }
    }

    private void setData(StudentInfo studentInfo) {
        // An empty path keeps the layout's default avatar. A non-empty path is relative and is
        // joined to Constant.getBaseUrl() before loading.
        String pic = studentInfo.getPic();
        //没有图片时,用默认头像
        if (!StringUtil.isEmpty(pic)) {
            ImageManager.getInstance().loadCircleImage(this, Constant.getBaseUrl() + pic, mIvHead);
        }
        //name
        editName.setTextRight(studentInfo.getName());
        //old_name
        editOldName.setTextRight(studentInfo.getOld_name());
        //sex
        tvSex.setTextRight(studentInfo.getSex());
        // Each option row keeps its display text and its id separately; the id lives in the view
        // tag until submitData reads it back.
        tvSex.setTag(studentInfo.getSex_id());
        //birth_day
        choseBirthday.setTextRight(studentInfo.getBirth_day());
        //country_name
        editNationality.setTextRight(studentInfo.getCountry());
        editNationality.setTag(studentInfo.getCountry_id());
        //national_name
        choseNational.setTextRight(studentInfo.getNational());
        choseNational.setTag(studentInfo.getNational_id());
        //s_code
        editSCode.setTextRight(studentInfo.getS_code());
        //class_name
        editClassId.setTextRight(studentInfo.getClass_name());
        //idtype_name
        idTypeSpinner.setTextRight(studentInfo.getId_type());
        idTypeSpinner.setTag(studentInfo.getId_type_id());
        //cardid
        editCardid.setTextRight(studentInfo.getCardid());
        // Once a card number exists, its row is locked for both roles.
        if (!TextUtils.isEmpty(studentInfo.getCardid())) {
            editCardid.setEnableEidt(false);
        }
        //peopletype_name
        editPeopleType.setTextRight(studentInfo.getPeople_type());
        editPeopleType.setTag(studentInfo.getPeople_type_id());
        //residence_addr
        editResidenceAddr.setTextRight(studentInfo.getResidence_addr());
        //inhabited_area
        editInhabitedArea.setTextRight(studentInfo.getInhabited_area());
        //birth_place
        editBirthPlace.setTextRight(studentInfo.getBirth_place());
        //height
        editHeight.setTextRight(studentInfo.getHeight());
        //weight
        editWeight.setTextRight(studentInfo.getWeight());
        //blood_type
        editBloodType.setTextRight(studentInfo.getBlood_type());
        //allergy
        editAllergy.setTextRight(studentInfo.getAllergy());
        //avoid
        editAvoid.setTextRight(studentInfo.getAvoid());
        //anamnesis
        editAnamnesis.setTextRight(studentInfo.getAnamnesis());
        //interests
        editInterests.setTextRight(studentInfo.getInterests());
    }

    private void submitData() {
        if (studentInfo == null) {
            return;
        }
        // Every row is read back, including locked ones, so locked values are sent unchanged
        // alongside the edited ones.
        studentInfo.setName(editName.getTextRight());
        studentInfo.setSex(tvSex.getTextRight());
        studentInfo.setBirth_day(choseBirthday.getTextRight());
        studentInfo.setNational(choseNational.getTextRight());
        studentInfo.setS_code(editSCode.getTextRight());
        studentInfo.setId_type(idTypeSpinner.getTextRight());
        studentInfo.setCardid(editCardid.getTextRight());
        studentInfo.setPeople_type(editPeopleType.getTextRight());

        studentInfo.setOld_name(editOldName.getTextRight());
        studentInfo.setCountry(editNationality.getTextRight());
        studentInfo.setClass_name(editClassId.getTextRight());

        studentInfo.setResidence_addr(editResidenceAddr.getTextRight());
        studentInfo.setInhabited_area(editInhabitedArea.getTextRight());
        studentInfo.setBirth_place(editBirthPlace.getTextRight());

        studentInfo.setHeight(editHeight.getTextRight());
        studentInfo.setWeight(editWeight.getTextRight());
        studentInfo.setBlood_type(editBloodType.getTextRight());
        studentInfo.setAllergy(editAllergy.getTextRight());

        studentInfo.setAvoid(editAvoid.getTextRight());
        studentInfo.setAnamnesis(editAnamnesis.getTextRight());
        studentInfo.setInterests(editInterests.getTextRight());
        //  -	学生id
        studentInfo.setMan_id("");
        //  -	证件类型id
        studentInfo.setId_type_id((String) idTypeSpinner.getTag());
        //民族id
        studentInfo.setNational_id((String) choseNational.getTag());

        studentInfo.setSex_id((String) tvSex.getTag());

        studentInfo.setPeople_type_id((String) editPeopleType.getTag());
        //国籍id
        studentInfo.setCountry_id((String) editNationality.getTag());

        // The presenter handles sending the updated record.
        mPresenter.confirm(studentInfo);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果为RESULT_OK,request为188
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        // Other request codes with a result are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            mPresenter.setHeadImage(data);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_studentinfo;
    }
}
