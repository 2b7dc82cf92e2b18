/*
 * Edits a student's profile, covering field checks and saving, and supplies the option lists the
 * edit form needs. getStudentInfo loads the record shown in the form, and setHeadImage stores the
 * chosen picture's path. confirm later sends that path to the server together with the record. The
 * nationality, sex and people-type lists are cached in fields after their first successful fetch,
 * so later requests are answered from memory.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.StudentInfo;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.SettingStudentInfoContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class SettingStudentInfoPresenter extends SettingStudentInfoContract.Presenter {

    private List<Option> nationallist = new ArrayList<>();
    private List<Option> sex = new ArrayList<>();
    private List<Option> peopleType = new ArrayList<>();
    /**
     * Remains null until setHeadImage receives a selection; confirm passes it to the save request
     * as it stands.
     */
    private String headImgPath;

    public SettingStudentInfoPresenter(SettingStudentInfoContract.View view) {
        super(view);

    }

    @Override
    public void getStudentInfo() {
        addRx2Destroy(new RxSubscriber<List<StudentInfo>>(Api.getStudentList()) {
            @Override
            protected void _onNext(List<StudentInfo> studentInfos) {
                // Only the first student in the response fills the form; a null or empty response
                // leaves the form unchanged.
                if (studentInfos == null || studentInfos.size() == 0) {
                    return;
                }
                mView.parentSetStudentData(studentInfos.get(0));
            }
        });
    }

    @Override
    public void confirm(StudentInfo studentInfo) {
        // Checks run in field order and stop at the first missing field, so one message shows
        // per attempt.
        if (TextUtils.isEmpty(studentInfo.getId_type_id())) {
            toast("证件类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(studentInfo.getCardid())) {
            toast(R.string.t_id_card_is_empty);
            return;
        }
        if (TextUtils.isEmpty(studentInfo.getName())) {
            toast("名字不能为空");
            return;
        }
        if (TextUtils.isEmpty(studentInfo.getSex_id())) {
            toast("性别不能为空");
            return;
        }
        if (TextUtils.isEmpty(studentInfo.getS_code())) {
            toast("学号不能为空");
            return;
        }
        if (TextUtils.isEmpty(studentInfo.getBirth_day())) {
            toast("生日不能为空");
            return;
        }
        // Reached only when every required field above is non-empty. On success, a refresh event
        // is broadcast on RxBus before the screen closes.
        addRx2Destroy(new RxSubscriber<String>(Api.editStudent(studentInfo, headImgPath)) {
            @Override
            protected void _onNext(String ss) {
                toast("保存成功");
                RxBus.getInstance().send(new EventRefresh(3));
                mView.finishActivity();
            }
        });
    }


    @Override
    public void getNationalName() {
        // The field is initialised and never reassigned, so in practice only the size check
        // decides. The first call fetches from the server and later calls reuse the cached list.
        // Two calls made before the first response arrives both fetch, and clear() keeps the list
        // from holding both results.
        if (nationallist == null || nationallist.size() == 0) {

            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getNationalName()) {
                @Override
                protected void _onNext(List<Option> options) {
                    nationallist.clear();
                    nationallist.addAll(options);
                    mView.setnationalList(nationallist);
                }
            });
        } else {
            mView.setnationalList(nationallist);
        }
    }

    @Override
    public void getSex() {
        // Same fetch-once caching as getNationalName.
        if (sex == null || sex.size() == 0) {

            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getSexType()) {
                @Override
                protected void _onNext(List<Option> options) {
                    sex.clear();
                    sex.addAll(options);
                    mView.getSex(sex);
                }
            });
        } else {
            mView.getSex(sex);
        }
    }


    @Override
    public void getPeopleType() {
        // Same fetch-once caching as getNationalName.
        if (peopleType == null || peopleType.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getPeopleType()) {
                @Override
                protected void _onNext(List<Option> strings) {
                    peopleType.clear();
                    peopleType.addAll(strings);
                    mView.getPeopleType(peopleType);
                }
            });
        } else {
            mView.getPeopleType(peopleType);
        }
    }


    @Override
    public void setHeadImage(Intent data) {
        // Uses the compressed path of the first selected item. An empty selection returns early
        // and keeps any previously chosen path.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        LocalMedia localMedia = selectList.get(0);
        headImgPath = localMedia.getCompressPath();
        mView.setHeadImage(headImgPath);
    }

}
