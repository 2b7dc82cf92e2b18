/*
 * Supplies the current user's exam list as the page data source, after the base class handles the
 * refresh flag.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.ScoreContract;
import com.yl.hsstudy.rx.Api;

/**
 * 成绩主界面 -> 学生和家长
 */
public class ScorePresenter extends ScoreContract.Presenter {
    public ScorePresenter(ScoreContract.View mView) {
        super(mView);
    }

    @Override
    public void getPageData(boolean refresh) {
        super.getPageData(refresh);
        setDataSource(Api.getMyExams());
    }
}
