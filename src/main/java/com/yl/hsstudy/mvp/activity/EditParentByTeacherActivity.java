/*
 * Lets a teacher add a parent or edit an existing one, with more fields than the parent-side
 * screen, such as country, nationality, people type, residence address and inhabited area.
 * initData fills the views from the "bean" extra and reads the "String1" extra into sCode. When a
 * bean is present it also sets type to false and locks country, nationality, phone, ID type and
 * card ID. Option rows fetch their lists through the presenter, which answers through the
 * show…Dialog methods into one shared picker that writes the option text and id into the row.
 * Saving copies all texts and ids into the bean, adds sCode when non-empty and submits with type.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.config.PictureConfig;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.ParentInfoNew;
import com.yl.hsstudy.mvp.contract.EditParentByTeacherContract;
import com.yl.hsstudy.mvp.presenter.EditParentByTeacherPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.Calendar;
import java.util.List;

public class EditParentByTeacherActivity extends BaseActivity<EditParentByTeacherContract.Presenter> implements EditParentByTeacherContract.View {


    /**
     * Filled from the "String1" extra and copied onto the bean at save time only when non-empty,
     * so an empty or absent value leaves the bean's own s_code untouched.
     */
    private String sCode = "";
    /**
     * Starts true and becomes false only when initData receives a bean, so submit gets true for a
     * new parent and false for an edit.
     */
    private boolean type = true;
    protected ImageView mIvHead;
    protected YLEditTextGroup mEditName;
    protected YLTextViewGroup mTvSex;
    protected YLTextViewGroup mTvBirthday;
    protected YLEditTextGroup mEditPhone;
    protected YLTextViewGroup mTvIsmaster;
    protected YLEditTextGroup mEditCountry;
    protected YLTextViewGroup mTvNational;
    protected YLTextViewGroup mTvIdType;
    protected YLEditTextGroup mEditCardid;
    protected YLTextViewGroup mTvPeopleType;
    protected YLEditTextGroup mEditWorkunit;
    protected YLEditTextGroup mEditResidenceAddr;
    protected YLEditTextGroup mEditInhabitedArea;
    /**
     * Built on the first birthday tap and reused, so its date range is fixed at that moment.
     */
    private TimePickerView mTimePickerView;
    /**
     * Replaced on each showOptionDialog call, because each call binds a different list and target
     * row.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * The record being edited, or null until the first save when adding.
     */
    private ParentInfoNew mParentInfoNew;

    @Override
    protected void initMVP() {
        mPresenter = new EditParentByTeacherPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_parent_by_teacher;
    }

    @Override
    protected void initView() {
        // The title is left to initData, because it depends on whether a bean was passed.
        setMenuText("保存");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no Intent the screen falls back to the add title and hides the save menu; type
        // stays true.
        if (intent == null) {
            setTitle("添加家长");
            hideTextMenu();
            return;
        }
        mParentInfoNew = (ParentInfoNew) intent.getSerializableExtra("bean");
        // Read before the bean check, so sCode is also available when adding a new parent.
        sCode = intent.getStringExtra("String1");
        if (mParentInfoNew == null) {
            setTitle("添加家长");
            return;
        }
        setTitle("编辑家长信息");
        type = false;
        String headurl = mParentInfoNew.getPic_url();
        if (!StringUtil.isEmpty(headurl)) {
            // Stored picture paths are relative, so the server base URL is prefixed before
            // loading.
            ImageManager.getInstance().loadCircleImage(this, Constant.getBaseUrl() + headurl, mIvHead);
        }
        mEditName.setTextRight(mParentInfoNew.getName());
        mTvSex.setTextRight(mParentInfoNew.getSex());
        mTvSex.setTag(mParentInfoNew.getSex_id());
        mTvBirthday.setTextRight(mParentInfoNew.getBirth_day());
        mEditPhone.setTextRight(mParentInfoNew.getShowPhone());
        mTvIsmaster.setTextRight(mParentInfoNew.getIsmaster());
        mTvIsmaster.setTag(mParentInfoNew.getIsmaster_id());
        mEditCountry.setTextRight(mParentInfoNew.getCountry());
        // The country row is a text group but also carries the country id in its tag; nothing on
        // this screen changes that tag, so a save sends back the id set here.
        mEditCountry.setTag(mParentInfoNew.getCountry_id());
        mTvNational.setTextRight(mParentInfoNew.getNational());
        mTvNational.setTag(mParentInfoNew.getNational_id());
        mTvIdType.setTextRight(mParentInfoNew.getId_type());
        mTvIdType.setTag(mParentInfoNew.getId_type_id());
        // Phone and card id come from the getShow… getters; onMenuClicked writes whatever text
        // these views hold back into phone and cardid.
        mEditCardid.setTextRight(mParentInfoNew.getShowCardId());
        mTvPeopleType.setTextRight(mParentInfoNew.getPeople_type());
        mTvPeopleType.setTag(mParentInfoNew.getPeople_type_id());
        mEditWorkunit.setTextRight(mParentInfoNew.getWorkunit());
        mEditResidenceAddr.setTextRight(mParentInfoNew.getResidence_addr());
        mEditInhabitedArea.setTextRight(mParentInfoNew.getInhabited_area());
        // When editing, these identity fields are locked: text groups through setEnableEidt and
        // option rows through setEnabled.
        mEditCountry.setEnableEidt(false);
        mTvNational.setEnabled(false);
        mEditPhone.setEnableEidt(false);
        mTvIdType.setEnabled(false);
        mEditCardid.setEnableEidt(false);
    }

    @Override
    public void onMenuClicked() {
        if (mParentInfoNew == null) {
            // When adding, the bean is created on the first save and reused on any retry.
            mParentInfoNew = new ParentInfoNew();
        }
        mParentInfoNew.setName(mEditName.getTextRight());
        mParentInfoNew.setSex(mTvSex.getTextRight());
        // The birthday text is already in yyyy-MM-dd form, as written by the date picker or loaded
        // from the bean.
        mParentInfoNew.setBirth_day(mTvBirthday.getTextRight());
        mParentInfoNew.setPhone(mEditPhone.getTextRight());
        mParentInfoNew.setIsmaster(mTvIsmaster.getTextRight());
        mParentInfoNew.setCountry(mEditCountry.getTextRight());
        mParentInfoNew.setNational(mTvNational.getTextRight());
        mParentInfoNew.setId_type(mTvIdType.getTextRight());
        mParentInfoNew.setCardid(mEditCardid.getTextRight());
        mParentInfoNew.setPeople_type(mTvPeopleType.getTextRight());
        mParentInfoNew.setWorkunit(mEditWorkunit.getTextRight());
        mParentInfoNew.setResidence_addr(mEditResidenceAddr.getTextRight());
        mParentInfoNew.setInhabited_area(mEditInhabitedArea.getTextRight());
        // Skipping an empty code keeps any s_code the bean already carries.
        if (!TextUtils.isEmpty(sCode)) {
            mParentInfoNew.setS_code(sCode);
        }
        // Ids are read from the row tags after the texts. Each tag is cast to String, and a row
        // that was never tagged by initData or a picker gives null.
        mParentInfoNew.setSex_id((String) mTvSex.getTag());
        mParentInfoNew.setIsmaster_id((String) mTvIsmaster.getTag());
        mParentInfoNew.setId_type_id((String) mTvIdType.getTag());
        mParentInfoNew.setNational_id((String) mTvNational.getTag());
        mParentInfoNew.setPeople_type_id((String) mTvPeopleType.getTag());
        mParentInfoNew.setCountry_id((String) mEditCountry.getTag());
        // type tells the presenter whether this is the new-parent case (true) or an edit (false).
        mPresenter.submit(mParentInfoNew, type);
    }

    public void onMIvHeadClicked() {
        // The chosen image comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorUtils.getImageSingleOption(this, PictureConfig.CHOOSE_REQUEST);
    }

    public void onMTvSexClicked() {
        mPresenter.getSexList();
    }

    public void onMTvBirthdayClicked() {
        // Hides the soft keyboard so it does not cover the picker.
        KeyBoardUtils.closeSoftInput(this);
        if (mTimePickerView == null) {
            Calendar startDate = Calendar.getInstance();
            // Months are zero-based, so this is 1 January 1900; the range ends, and the initial
            // selection sits, at the time of first use.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // Only year, month and day wheels are shown; picking 7 March 1985 writes "1985-03-07"
            // into the birthday row.
            mTimePickerView = new TimePickerBuilder(this, (date, v) -> mTvBirthday
                    .setTextRight(DateUtil.date2Str(date, "yyyy-MM-dd")))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .isCenterLabel(false)
                    .setContentTextSize(14)
                    .isDialog(false)
                    .setDecorView(rootView)
                    .build();
        }
        // Avoids calling show again on a picker that is already visible.
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.show();
        }
    }

    public void onMTvIsmasterClicked() {
        mPresenter.getIsmasterlList();
    }

    /**
     * The list comes back asynchronously through showNationalDialog; the row is disabled while
     * editing an existing record.
     */
    public void onMTvNationalClicked() {
        mPresenter.getNationalList();
    }

    /**
     * The list comes back through showPeopleTypeDialog.
     */
    public void onMTvPeopleTypeClicked() {
        mPresenter.getPeopleTypeList();
    }

    @Override
    public void setHeadImage(String headUrl) {
        // The string is loaded as given, without the base URL prefix that initData adds to stored
        // paths.
        ImageManager.getInstance().loadCircleImage(this, headUrl, mIvHead);
    }

    @Override
    public void showSexDialog(List<Option> optionList) {
        showOptionDialog(optionList, mTvSex);
    }

    @Override
    public void showIsmasterDialog(List<Option> optionList) {
        showOptionDialog(optionList, mTvIsmaster);
    }

    @Override
    public void showNationalDialog(List<Option> optionList) {
        showOptionDialog(optionList, mTvNational);
    }

    @Override
    public void showPeopleTypeDialog(List<Option> optionList) {
        showOptionDialog(optionList, mTvPeopleType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with returned data reaches the presenter; cancelling keeps the
        // current image.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mPresenter.setHeadImage(data);
                    break;
            }
        }
    }

    private void showOptionDialog(List<Option> optionList, YLTextViewGroup ylTextViewGroup) {
        KeyBoardUtils.closeSoftInput(this);
        // options1 indexes optionList, so choosing the third entry writes optionList.get(2)'s text
        // and id into the row passed to showOptionDialog.
        mOptionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            Option option = optionList.get(options1);
            String id = option.getId();
            ylTextViewGroup.setTextRight(option.getText());
            ylTextViewGroup.setTag(id);

        })
                .isDialog(false)
                .setDecorView(rootView)
                .build();
        // The Option list itself feeds the single picker wheel.
        mOptionsPickerView.setPicker(optionList);
        if (!mOptionsPickerView.isShowing()) {
            mOptionsPickerView.show();
        }
    }
}
