/*
 * Pages through the school search results for the switch-school screen. onRefresh and onLoadMore
 * both call getSchoolList with the base presenter's current condition and page, differing only in
 * the isRefresh flag. That flag decides whether results replace or extend the list in handleData,
 * and which error callback the view gets.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.mvp.contract.SwitchSchoolContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class SwitchSchoolPresenter extends SwitchSchoolContract.Presenter {
    public SwitchSchoolPresenter(SwitchSchoolContract.View view) {
        super(view);
    }

    @Override
    public void getSchoolList(String condition, int page, final boolean isRefresh) {

        RxSubscriber<List<School>> rxSubscriber = new RxSubscriber<List<School>>(
                Api.getSchoolList(page, TextUtils.isEmpty(condition) ? "" : condition)) {
            @Override
            protected void _onNext(List<School> entity) {
                handleData(entity, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                if (isRefresh) {
                    mView.refreshError();
                } else {
                    mView.loadMoreError();
                }
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    @Override
    public void onRefresh() {
        // super runs before getPage() is read, so any page change the base makes for a refresh is
        // included in this request.
        super.onRefresh();
        getSchoolList(getCondition(), getPage(), true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getSchoolList(getCondition(), getPage(), false);
    }

}
