/*
 * Collects a family member's details, validates them and sends an invite. The relation and ID-type
 * option lists are fetched once, kept in fields and reused for later dialogs. A preset relation
 * name and id from the intent are pushed to the view during construction.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.mvp.contract.InviteFamilyMemberContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteFamilyMemberPresenter extends InviteFamilyMemberContract.Presenter {
    private String ismaster;
    private String ismaster_id;
    private List<Option> mIsmasterlList = new ArrayList<>();
    private List<Option> mCardIdTypeList = new ArrayList<>();

    public InviteFamilyMemberPresenter(InviteFamilyMemberContract.View view, Intent i) {
        super(view);
        ismaster = i.getStringExtra("String1");
        ismaster_id = i.getStringExtra("String2");
        // Both extras must be present; if either is empty, nothing is preset.
        if (!TextUtils.isEmpty(ismaster) && !TextUtils.isEmpty(ismaster_id)) {
            mView.updataIsmaster(ismaster, ismaster_id);
        }
    }

    @Override
    public void getIsmasterlList() {
        // An empty list means the options are not loaded yet, so an empty server reply makes the
        // next call fetch again.
        if (mIsmasterlList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getRelation()) {
                @Override
                protected void _onNext(List<Option> options) {
                    mIsmasterlList.clear();
                    mIsmasterlList.addAll(options);
                    mView.showIsmasterDialog(mIsmasterlList);
                }
            });
        } else {
            mView.showIsmasterDialog(mIsmasterlList);
        }
    }

    @Override
    public void getCardIdTypeList() {
        if (mCardIdTypeList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getCardType()) {
                @Override
                protected void _onNext(List<Option> options) {
                    mCardIdTypeList.clear();
                    mCardIdTypeList.addAll(options);
                    mView.showCardIdTypeDialog(mCardIdTypeList);
                }
            });
        } else {
            mView.showCardIdTypeDialog(mCardIdTypeList);
        }
    }

    @Override
    public void sendInvite(String userName, String cardIdType, String userCardId, String userPhone, String relation) {
        // Checks run in order and stop at the first failure, so only one toast appears: name, ID
        // type, relation, ID number, empty phone, then phone format.
        if (TextUtils.isEmpty(userName)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cardIdType)) {
            toast("请选择证件类型");
            return;
        }
        if (TextUtils.isEmpty(relation)) {
            toast("请输入与孩子的关系");
            return;
        }
        // The ID number goes through isIdCardPwd whatever cardIdType was chosen.
        if (!RegexUtils.isIdCardPwd(userCardId)) {
            toast("请输入正确的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(userPhone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(userPhone)) {
            toast(R.string.t_phone_format_error);
            return;
        }

        // The request takes name, phone, card type, card id and relation, which differs from this
        // method's parameter order.
        addRx2Destroy(new RxSubscriber<String>(Api.addMemberParent(userName, userPhone, cardIdType, userCardId, relation)) {
            @Override
            protected void _onNext(String s) {
                mView.inviteSucceed();
            }
        });

    }

}
