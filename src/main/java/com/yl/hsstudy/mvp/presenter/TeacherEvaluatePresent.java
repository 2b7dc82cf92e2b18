/*
 * Fetches a paged list of game comments: the base presenter updates its paging state first, then
 * the request for the current page becomes the data source.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.TeacherEvaluateContract;
import com.yl.hsstudy.rx.Api;

public class TeacherEvaluatePresent extends TeacherEvaluateContract.Presenter {

    public TeacherEvaluatePresent(TeacherEvaluateContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getGameCommentList(getPage()));
    }

}
