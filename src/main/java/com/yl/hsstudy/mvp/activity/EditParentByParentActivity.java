/*
 * Lets a parent edit their own profile, or start a new record when the launching Intent carries no
 * "bean" extra. initData copies the serialized ParentInfoNew into the bound views. Rows filled
 * from an option list keep the option's display text on screen and its id in the view's tag. Taps
 * on the sex and ismaster rows ask the presenter for option lists, which come back through
 * showSexDialog or showIsmasterDialog and open a shared option picker. The birthday row uses a
 * date picker that is built once and reused. Saving copies every field back into the bean and
 * hands it to the presenter, and a chosen head image returns through onActivityResult to the
 * presenter.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.yl.hsstudy.mvp.contract.EditParentByParentContract;
import com.yl.hsstudy.mvp.presenter.EditParentByParentPresenter;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.Calendar;
import java.util.List;

public class EditParentByParentActivity extends BaseActivity<EditParentByParentContract.Presenter> implements EditParentByParentContract.View {


    protected ImageView mIvHead;
    protected YLEditTextGroup mEditName;
    protected YLTextViewGroup mTvSex;
    protected YLTextViewGroup mTvBirthday;
    protected YLEditTextGroup mEditPhone;
    protected YLTextViewGroup mTvIsmaster;
    protected YLTextViewGroup mTvIdType;
    protected YLEditTextGroup mEditCardid;
    protected YLEditTextGroup mEditWorkunit;
    /**
     * Built lazily on the first birthday tap and reused afterwards, so its date range is fixed at
     * that moment.
     */
    private TimePickerView mTimePickerView;
    /**
     * Rebuilt on every showOptionDialog call, because each call binds a different option list and
     * target row into the selection callback.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * Holds the record passed in for editing; it stays null when adding until onMenuClicked
     * creates one, and the same instance is then reused on later saves.
     */
    private ParentInfoNew mParentInfoNew;

    @Override
    protected void initMVP() {
        mPresenter = new EditParentByParentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_parent_by_parent;
    }

    @Override
    protected void initView() {
        setTitle("编辑家长信息");
        setMenuText("保存");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an Intent there is nothing to edit, so the save menu is hidden and no bean is
        // read.
        if (intent == null) {
            hideTextMenu();
            return;
        }
        mParentInfoNew = (ParentInfoNew) intent.getSerializableExtra("bean");
        // A missing bean means a new parent is being added: the title switches and all fields
        // start empty.
        if (mParentInfoNew == null) {
            setTitle("添加家长");
            return;
        }
        setTitle("编辑家长信息");
        String headurl = mParentInfoNew.getPic_url();
        if (!StringUtil.isEmpty(headurl)) {
            // The stored picture path is relative, so the server base URL is prefixed before
            // loading it as a circular image.
            ImageManager.getInstance().loadCircleImage(this, Constant.getBaseUrl() + headurl, mIvHead);
        }
        mEditName.setTextRight(mParentInfoNew.getName());
        mTvSex.setTextRight(mParentInfoNew.getSex());
        // The tag carries the option id that onMenuClicked reads back; the visible text alone is
        // not enough for submission.
        mTvSex.setTag(mParentInfoNew.getSex_id());
        mTvBirthday.setTextRight(mParentInfoNew.getBirth_day());
        // Phone and card id are filled from the getShow… getters, and onMenuClicked later writes
        // whatever text these views hold into the phone and cardid fields.
        mEditPhone.setTextRight(mParentInfoNew.getShowPhone());
        mTvIsmaster.setTextRight(mParentInfoNew.getIsmaster());
        mTvIsmaster.setTag(mParentInfoNew.getIsmaster_id());
        mTvIdType.setTextRight(mParentInfoNew.getId_type());
        mTvIdType.setTag(mParentInfoNew.getId_type_id());
        mEditCardid.setTextRight(mParentInfoNew.getShowCardId());
        mEditWorkunit.setTextRight(mParentInfoNew.getWorkunit());
        // The card id is read-only while editing an existing record.
        mEditCardid.setEnableEidt(false);
    }

    @Override
    public void onMenuClicked() {
        // Lazily creates the bean when adding, so a repeated save after a failed submit reuses the
        // same object.
        if (mParentInfoNew == null) {
            mParentInfoNew = new ParentInfoNew();
        }
        mParentInfoNew.setName(mEditName.getTextRight());
        mParentInfoNew.setSex(mTvSex.getTextRight());
        // The tag is cast to String; a row that neither initData nor a picker ever tagged yields
        // null here.
        mParentInfoNew.setSex_id((String) mTvSex.getTag());
        mParentInfoNew.setBirth_day(mTvBirthday.getTextRight());
        mParentInfoNew.setPhone(mEditPhone.getTextRight());
        mParentInfoNew.setIsmaster(mTvIsmaster.getTextRight());
        mParentInfoNew.setIsmaster_id((String) mTvIsmaster.getTag());
        mParentInfoNew.setCardid(mEditCardid.getTextRight());
        mParentInfoNew.setWorkunit(mEditWorkunit.getTextRight());
        // This screen always submits with false, unlike the teacher screen, which passes a
        // new-or-edit flag.
        mPresenter.submit(mParentInfoNew, false);

    }

    public void onMIvHeadClicked() {
        // The chosen image is delivered to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorUtils.getImageSingleOption(this, PictureConfig.CHOOSE_REQUEST);
    }

    public void onMTvSexClicked() {
        mPresenter.getSexList();
    }

    public void onMTvBirthdayClicked() {
        // Hides the soft keyboard first so it does not cover the picker.
        KeyBoardUtils.closeSoftInput(this);
        if (mTimePickerView == null) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900; the range runs
            // from then to the moment the picker is first built, which is also the initial
            // selection.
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
        // Guards against calling show again while the picker is already visible.
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.show();
        }
    }

    public void onMTvIsmasterClicked() {
        mPresenter.getIsmasterlList();
    }

    @Override
    public void setHeadImage(String headUrl) {
        // The given string is loaded as it is, without the Constant.getBaseUrl() prefix that
        // initData adds to stored paths.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with returned data is forwarded; a cancelled picker leaves the
        // current head image unchanged.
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
        // options1 is the index of the selected entry, so choosing the second item writes
        // optionList.get(1)'s text and id into the given row.
        mOptionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            ylTextViewGroup.setTextRight(optionList.get(options1).getText());
            ylTextViewGroup.setTag(optionList.get(options1).getId());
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
