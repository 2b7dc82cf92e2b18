/*
 * Lets a teacher add or edit a parent's full record. Four option lists (sex, relation, nationality
 * and people type) are fetched on first use, cached in fields and shown in dialogs from the cache
 * afterwards, and the head image path from setHeadImage is sent with submit. submit checks ten
 * required fields in a fixed order, toasting and returning at the first gap, then calls addParent
 * or editParent depending on isAdd.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.ParentInfoNew;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.EditParentByTeacherContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName EditParentByTeacherPresenter
 */
public class EditParentByTeacherPresenter extends EditParentByTeacherContract.Presenter {

    /**
     * Null until an image is picked; then holds the compressed path of the first selected item,
     * sent with both add and edit.
     */
    private String mHeadPath;//头像地址
    /**
     * Each option list here starts empty and is filled in place only by its fetch; an empty list
     * means not yet loaded.
     */
    private List<Option> mSexList = new ArrayList<>();
    private List<Option> mPeopleTypeList = new ArrayList<>();
    private List<Option> mNationalList = new ArrayList<>();
    private List<Option> mIsmasterlList = new ArrayList<>();


    public EditParentByTeacherPresenter(EditParentByTeacherContract.View view) {
        super(view);
    }

    @Override
    public void setHeadImage(Intent intent) {
        // An empty or null selection returns without touching the current path or image.
        List<LocalMedia> selectList =PictureSelector.obtainMultipleResult(intent);
        if(selectList == null ||selectList.size() == 0){
            return;
        }
        LocalMedia localMedia = selectList.get(0);
        mHeadPath = localMedia.getCompressPath();
        mView.setHeadImage(mHeadPath);
    }

    @Override
    public void getSexList() {
        // A non-empty cache is shown at once without a request; otherwise the list is fetched and
        // the dialog opens in _onNext.
        if (mSexList != null && mSexList.size() != 0) {
            mView.showSexDialog(mSexList);
        }
        else {

            addRx2Destroy(new RxSubscriber<List<Option>>( Api.getSexType()){
                @Override
                protected void _onNext(List<Option> optionList) {
                    mSexList.clear();
                    mSexList.addAll(optionList);
                    mView.showSexDialog(mSexList);
                }
            });

        }
    }

    @Override
    public void getIsmasterlList() {
        // Same cache-or-fetch pattern; if the server sends an empty list the cache stays empty and
        // the next call requests again.
        if (mIsmasterlList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>( Api.getRelation()){
                @Override
                protected void _onNext(List<Option> optionList) {
                    mIsmasterlList.clear();
                    mIsmasterlList.addAll(optionList);
                    mView.showIsmasterDialog(mIsmasterlList);
                }
            });
        } else {
            mView.showIsmasterDialog(mIsmasterlList);
        }
    }

    @Override
    public void getNationalList() {
        if (mNationalList.size() == 0) {
            // Nationality options follow the same pattern and feed showNationalDialog.
            addRx2Destroy(new RxSubscriber<List<Option>>( Api.getNationalName()){
                @Override
                protected void _onNext(List<Option> optionList) {
                    mNationalList.clear();
                    mNationalList.addAll(optionList);
                    mView.showNationalDialog(mNationalList);
                }
            });
        } else {
            mView.showNationalDialog(mNationalList);
        }
    }

    @Override
    public void getPeopleTypeList() {
        if (mPeopleTypeList != null && mPeopleTypeList.size() != 0) {
            mView.showPeopleTypeDialog(mPeopleTypeList);
        }
        else {
            addRx2Destroy(new RxSubscriber<List<Option>>( Api.getPeopleType()){
                @Override
                protected void _onNext(List<Option> optionList) {
                    mPeopleTypeList.clear();
                    mPeopleTypeList.addAll(optionList);
                    mView.showPeopleTypeDialog(mPeopleTypeList);
                }
            });

        }
    }

    @Override
    public void submit(ParentInfoNew parentInfo,boolean isAdd) {
        //姓名
        if (TextUtils.isEmpty(parentInfo.getName())) {
            toast("姓名不能为空");
            return;
        }
        //性别
        if (TextUtils.isEmpty(parentInfo.getSex_id())) {
            toast("性别不能为空");
            return;
        }
        //出生日期
        if (TextUtils.isEmpty(parentInfo.getBirth_day())) {
            toast("出生日期不能为空");
            return;
        }
        //手机
        if (TextUtils.isEmpty(parentInfo.getPhone())) {
            toast(R.string.t_phone_is_empty);
            return;
        } else if (!RegexUtils.isMobilePhoneNumber(parentInfo.getPhone())) {
            toast(R.string.t_phone_format_error);
            return;
        }
        //和小孩关系
        if (TextUtils.isEmpty(parentInfo.getIsmaster_id())) {
            toast("与子女关系不能为空");
            return;
        }
        //民族
        if (TextUtils.isEmpty(parentInfo.getNational_id())) {
            toast("民族不能为空");
            return;
        }
        //证件类型
        if (TextUtils.isEmpty(parentInfo.getId_type_id())) {
            toast(R.string.t_id_card_type_empty);
            return;
        }
        //证件号
        if (TextUtils.isEmpty(parentInfo.getCardid())) {
            toast(R.string.t_id_card_is_empty);
            return;
        }
        //人口类型
        if (TextUtils.isEmpty(parentInfo.getPeople_type_id())) {
            toast("人口类型不能为空");
            return;
        }
        //学生编码
        if (TextUtils.isEmpty(parentInfo.getS_code())) {
            toast("学生编码不能为空");
            return;
        }
        // The dialog is shown only once every check has passed, so a failed check never leaves it
        // open.
        mView.showDialog("正在提交...");
        // isAdd picks the endpoint: addParent for a new record, editParent for an existing one;
        // both send the same data and head path and handle success the same way.
        if (isAdd){
            addRx2Destroy(new RxSubscriber<String>(Api.addParent(parentInfo,mHeadPath),mView) {
                @Override
                protected void _onNext(String str) {
                    toast("提交成功");
                    // The EventRefresh built with 4 goes out on the RxBus before the screen
                    // closes, so listeners can reload.
                    RxBus.getInstance().send(new EventRefresh(4));
                    mView.finishActivity();
                }
            });
        }
        else {
            addRx2Destroy(new RxSubscriber<String>(Api.editParent(parentInfo,mHeadPath),mView) {
                @Override
                protected void _onNext(String str) {
                    toast("提交成功");
                    RxBus.getInstance().send(new EventRefresh(4));
                    mView.finishActivity();
                }
            });
        }

    }
}
