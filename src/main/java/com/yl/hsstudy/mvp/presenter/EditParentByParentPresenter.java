/*
 * Edits a parent's profile from the parent's side. The head image path picked in setHeadImage is
 * kept in mHeadPath and sent with submit; the sex and relation option lists are fetched once,
 * cached and shown in dialogs. submit checks required fields in a fixed order and stops at the
 * first empty or invalid one, so only a complete form reaches the server.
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
import com.yl.hsstudy.mvp.contract.EditParentByParentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName EditParentByParentPresenter
 */
public class EditParentByParentPresenter extends EditParentByParentContract.Presenter {

    /**
     * Stays null until an image is picked, and is then passed as is to the edit request.
     */
    private String mHeadPath;//头像地址
    private List<Option> mSexList = new ArrayList<>();
    private List<Option> mIsmasterlList = new ArrayList<>();


    public EditParentByParentPresenter(EditParentByParentContract.View view) {
        super(view);
    }

    @Override
    public void setHeadImage(Intent intent) {
        // Only the first selected item is used, and its compressed path rather than the original;
        // an empty selection keeps the previous path.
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
        // An empty cache triggers a fetch and the dialog opens when the reply arrives; if the
        // server returns an empty list the cache stays empty and the next call fetches again.
        if (mSexList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getSexType()){
                @Override
                protected void _onNext(List<Option> optionList) {
                    mSexList.clear();
                    mSexList.addAll(optionList);
                    mView.showSexDialog(mSexList);
                }
            });
        } else {
            mView.showSexDialog(mSexList);
        }
    }

    @Override
    public void getIsmasterlList() {
        if (mIsmasterlList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getRelation()){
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

        mView.showDialog("正在提交...");
        // On success an EventRefresh built with 4 is sent on the RxBus before the screen closes,
        // so listeners can reload.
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
