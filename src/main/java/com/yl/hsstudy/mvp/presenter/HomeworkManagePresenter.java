/*
 * Lists homework published for the teacher's selected class and deletes entries, dropping each one
 * locally once the server confirms.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.HomeworkManageContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

public class HomeworkManagePresenter extends HomeworkManageContract.Presenter {

    public HomeworkManagePresenter(HomeworkManageContract.View view) {
        super(view);
        if (Config.getInstance().isParent()) {
            type = "parent";
        }
    }

    /**
     * Field initializers run before the constructor body, so a parent account ends up with
     * "parent" and every other account keeps "teacher".
     */
    public String type = "teacher";

    @Override
    public void deleteHomeWork(final NodeContent bean) {
        addRx2Destroy(new RxSubscriber<String>(Api.delContent(bean.getId())) {
            @Override
            protected void _onNext(String o) {
                toast("操作成功");
                // The list is not refetched; removal needs the same object reference to be in the
                // list.
                getDataList().remove(bean);
                mView.updateList();
            }
        });
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPublishWork(getPage(), type, Config.getInstance().getTeacherSelectedClassId()));
    }
}
