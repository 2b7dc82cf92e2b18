/*
 * Drives the add-homework form: it keeps the images picked in the gallery, caches the subject list
 * for the picker dialog, and validates and submits the homework. submit reads the chosen subject
 * from the view's subject field, whose tag carries a code of three '@'-separated parts. It sends
 * those parts with the title, content and current images. On success it broadcasts a refresh event
 * over RxBus and closes the screen.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.bean.Subject;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.contract.AddHomeWorkContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AddHomeWorkPresenter extends AddHomeWorkContract.Presenter {
    /**
     * The view reads this same list through getImages, so its contents are replaced in place
     * rather than the field being reassigned.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    private List<Subject> mSubjectList = new ArrayList<>();

    public AddHomeWorkPresenter(AddHomeWorkContract.View view) {
        super(view);
    }

    @Override
    public List<LocalMedia> getImages() {
        return localMedias;
    }

    @Override
    public void addImage(Intent intent) {
        // Clearing first means each pick replaces the earlier selection instead of appending to
        // it.
        localMedias.clear();
        localMedias.addAll(PictureSelector.obtainMultipleResult(intent));
        mView.updateImageList();
    }

    @Override
    public void submit(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题");
            return;
        }

        YLTextViewGroup subjectTextView = mView.getSubjectTextView();
        String subject = subjectTextView.getTextRight();
        String subjectCode = (String) subjectTextView.getTag();
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(subjectCode)) {
            toast("请选择科目");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            toast("请输入内容");
            return;
        }

        // For example, a tag "a@b@c" gives three fields sent in that order; any other count
        // returns without a toast or request.
        String[] split = subjectCode.split("@");
        if (split.length != 3) {
            return;
        }

        mView.showDialog("正在保存...");
        addRx2Stop(new RxSubscriber<String>(Api.addHomeWork(title, content, split[0], split[1], split[2], localMedias), mView) {
            @Override
            protected void _onNext(String o) {
                toast("保存成功");
                RxBus.getInstance().send(new EventRefresh(1));
                mView.finishActivity();
            }
        });
    }

    @Override
    public void getSubjectList() {
        // Once fetched, the list is reused and the dialog opens without another request; an empty
        // server reply leaves the cache empty, so the next call asks again.
        if (mSubjectList != null && mSubjectList.size() != 0) {
            mView.showSubjectDialog(mSubjectList);
            return;
        }

        addRx2Stop(new RxSubscriber<List<Subject>>(Api.getSubjectList()) {
            @Override
            protected void _onNext(List<Subject> o) {
                //科目列表
                if (o != null && o.size() > 0) {
                    mSubjectList.addAll(o);
                    mView.showSubjectDialog(mSubjectList);
                }
            }

        });
    }

}
