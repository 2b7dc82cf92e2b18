/*
 * Loads the content categories for the current role, then publishes a post from text, picked
 * images, the selected categories and optionally chosen students. getTypes fills mCategories, and
 * submit reads each category's selection flag from those same objects. If submit runs before any
 * categories arrive, no category ids are sent.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.event.EventRefresh;
import com.yl.hsstudy.mvp.activity.RankingActivity;
import com.yl.hsstudy.mvp.contract.UploadImageContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class UploadImagePresenter extends UploadImageContract.Presenter {

    /**
     * Stays null until getTypes receives a non-empty list. An empty response leaves the earlier
     * list in place.
     */
    private List<Category> mCategories;

    public UploadImagePresenter(UploadImageContract.View view) {
        super(view);
    }

    @Override
    public void getTypes() {
        addRx2Stop(new RxSubscriber<List<Category>>( Api.getContentNode(Config.getInstance().getRoleName()) ) {
            @Override
            protected void _onNext(List<Category> categories) {
                if (categories.size() != 0) {
                    mCategories = categories;
                    mView.showTypes(mCategories);
                    mView.updateImgShowView();
                }
            }
        });
    }

    @Override
    public void submit(final String content, String label, List<LocalMedia> selectList, List<ClassStudent.ChildrenBean> studentListFlag) {
        // A post is rejected only when both the text and the image list are empty. selectList is
        // dereferenced, so it must not be null.
        if (TextUtils.isEmpty(content) && selectList.size() == 0) {
            toast("发布内容不能为空");
            return;
        }

        String studentIds = "";

        // Joins the student ids with commas and drops the trailing one. For example, ids 3 and 7
        // give "3,7," and then "3,7".
        if (studentListFlag != null && studentListFlag.size() != 0) {
            StringBuffer ids = new StringBuffer();
            for (ClassStudent.ChildrenBean bean : studentListFlag) {
                ids.append(bean.getId()).append(",");
            }
            studentIds = ids.substring(0, ids.length() - 1);
        }

        String resourceArr = "";

        // Selected ids are prefixed with commas and the first comma is cut off. For example,
        // selected 5 and 96 give ",5,96" and then "5,96". With nothing selected, the first
        // category's id is used. With no categories, the value stays empty.
        if (mCategories != null && mCategories.size() != 0) {
            StringBuffer resource = new StringBuffer();
            for (Category bean : mCategories) {
                if(bean.isSelected() ){
                    resource.append(",").append(bean.getId());
                }
            }
            if (resource.length() == 0) {
                resourceArr = mCategories.get(0).getId();
            } else {
                resourceArr = resource.substring(1);
            }
        }


        // Wrapping the list in commas makes contains match a whole id only. ",5,96," matches,
        // while ",196," does not. Teachers posting under id 96 must choose at least one student.
        if(Config.getInstance().isTeacher() && ("," + resourceArr + ",").contains(",96,") && TextUtils.isEmpty(studentIds)){
            if(mCategories == null || mCategories.isEmpty())return;
            // The toast uses the category's own name. The post is blocked even if no category with
            // that id is found in the list.
            for (Category c : mCategories){
                if("96".equals(c.getId())){
                    toast(c.getName() +"需要选择对应学生");
                    return;
                }
            }
            return;
        }

        mView.showDialog("正在发布...");
        addRx2Stop(new RxSubscriber<String>( Api.addContent(resourceArr, null, content, label, studentIds, selectList), mView ) {
            @Override
            protected void _onNext(String s) {
                toast("发布成功");
                // After a successful post, EventRefresh(5) is broadcast on RxBus. Parents are then
                // taken to RankingActivity, and everyone else just closes this screen.
                RxBus.getInstance().send(new EventRefresh(5));
                if(Config.getInstance().isParent()){
                    Intent mainIntent = new Intent(mContext, RankingActivity.class);
                    mView.gotoActivityAndFinish(mainIntent);
                }else{
                    mView.finishActivity();
                }

            }
        });
    }


}
