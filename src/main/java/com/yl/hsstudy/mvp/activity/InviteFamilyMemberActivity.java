/*
 * Collects a family member's name, ID type, ID number, relation and phone, validates them in a
 * fixed order, and hands them to the presenter to send an invitation. On success it returns
 * RESULT_OK and closes. The ID type and relation come from single-level pickers, whose chosen
 * option id is stored in the row's tag. ID number input is limited to 18 characters of digits and
 * X, with X allowed only as the 18th character.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.mvp.contract.InviteFamilyMemberContract;
import com.yl.hsstudy.mvp.presenter.InviteFamilyMemberPresenter;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.RegexUtils;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：邀请家庭成员界面
 */
public class InviteFamilyMemberActivity extends BaseActivity<InviteFamilyMemberPresenter> implements InviteFamilyMemberContract.View {
    protected YLEditTextGroup etName;
    protected YLTextViewGroup idCardType;
    protected YLEditTextGroup etIdCard;
    protected YLTextViewGroup relation;
    protected YLEditTextGroup etPhone;
    private OptionsPickerView mOptionsPickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_family_member;
    }

    /**
     * These are the only characters the ID number filter lets through.
     */
    String[] IDCARD = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X"};

    @Override
    protected void initMVP() {
        // The presenter is given the launching intent as well as this view.
        mPresenter = new InviteFamilyMemberPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        setTitle("邀请家庭成员");

        etIdCard.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        // The key listener limits keyboard input to these characters, and the filter below also
        // checks pasted text.
        etIdCard.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
        final List<String> list = Arrays.asList(IDCARD);
        // 只允许数字和 X，X 只能作为第 18 位输入
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = 0; i < source.toString().length(); i++) {
                if (!list.contains(String.valueOf(source.charAt(i)))) {
                    return "";
                }
                if (dstart + i - start < 17) {
                    if ("x".equals(String.valueOf(source.charAt(i))) || "X".equals(String.valueOf(source.charAt(i)))) {
                        return "";
                    }
                }
            }

            return null;
        };

        // The LengthFilter runs first and caps the field at 18 characters.
        etIdCard.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), inputFilter});
    }

    public void onRelationClick() {
        // The presenter loads the relation options and answers through showIsmasterDialog.
        mPresenter.getIsmasterlList();
    }

    @Override
    public void showIsmasterDialog(List<Option> list) {
        showOptionDialog(list, relation);
    }

    @Override
    public void showCardIdTypeDialog(List<Option> list) {
        showOptionDialog(list, idCardType);
    }

    @Override
    public void updataIsmaster(String name, String id) {
        relation.setTextRight(name);
        //保存ID用于传值
        relation.setTag(id);
    }

    @Override
    public void inviteSucceed() {
        //发送邀请成功，返回
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds a new picker on each call. Its callback writes the chosen option's text and id into
     * whichever row group was passed in, so the relation and ID type rows share this code.
     */
    private void showOptionDialog(final List<Option> list, final YLTextViewGroup ylTextViewGroup) {
        KeyBoardUtils.closeSoftInput(this);

        mOptionsPickerView = new OptionsPickerBuilder(InviteFamilyMemberActivity.this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String text = list.get(options1).getText();
            ylTextViewGroup.setTextRight(text);
            ylTextViewGroup.setTag(list.get(options1).getId());
        }).isDialog(false).setDecorView(rootView).build();
        mOptionsPickerView.setPicker(list);//一级选择器
        if (!mOptionsPickerView.isShowing()) {
            mOptionsPickerView.show();
        }
    }

    public void onSendInviteClick() {
        String name = etName.getEditText().getText().toString().trim();
        // The ID type is checked by its visible text, not by the tag the picker stores.
        String cardName = idCardType.getTextRight().toString().trim();
        String cardID = etIdCard.getEditText().getText().toString().trim();
        String phone = etPhone.getEditText().getText().toString().trim();
        // The tag stays null until a relation is picked, and TextUtils.isEmpty treats null as
        // empty.
        String relationID = (String) relation.getTag();
        // Emptiness checks run before format checks; the first failure shows a toast and stops, so
        // only one message appears per tap.
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cardName)) {
            toast("请选择证件类型");
            return;
        }

        if (TextUtils.isEmpty(cardID)) {
            toast(R.string.t_id_card_is_empty);
            return;
        }

        if (TextUtils.isEmpty(relationID)) {
            toast("请选择与子女关系");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }

        if (!RegexUtils.isIdCardPwd(cardID)) {
            toast(R.string.t_id_card_format_error);
            return;
        }

        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
            return;
        }

        mPresenter.sendInvite(name, cardName, cardID, phone, relationID);

    }

    @Override
    protected void initData() {
    }

}
