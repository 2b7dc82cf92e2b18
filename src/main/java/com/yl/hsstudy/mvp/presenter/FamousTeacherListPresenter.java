/*
 * Loads a school's teacher lectures page by page. onRefresh and onLoadMore let the base class
 * update its paging state first, then request the current page for the current school code.
 * Results go to handleData with the refresh flag. A failure calls refreshError or loadMoreError by
 * that same flag, so the view stops the right indicator.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.mvp.contract.FamousTeacherListContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class FamousTeacherListPresenter extends FamousTeacherListContract.Presenter {

    public FamousTeacherListPresenter(FamousTeacherListContract.View view) {
        super(view);
    }

    @Override
    public void getTeacherLectures(String schoolCode, String page, boolean isRefresh) {
        addRx2Destroy(new RxSubscriber<List<TeacherLectures>>(Api.getTeacherLectures(schoolCode, page)) {

            @Override
            protected void _onNext(List<TeacherLectures> list) {
                handleData(list, isRefresh);
            }

            @Override
            protected void _onError(String msg) {
                // The base error handling runs before the view is told which kind of load failed.
                super._onError(msg);
                if (isRefresh) {
                    mView.refreshError();
                } else {
                    mView.loadMoreError();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page number is turned into a String because getTeacherLectures takes it as text.
        getTeacherLectures(getSchoolCode(), String.valueOf(getPage()), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getTeacherLectures(getSchoolCode(), String.valueOf(getPage()), false);
    }
}
