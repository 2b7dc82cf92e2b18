/*
 * Loads the kindergarten teachers' sign records for a chosen date as a paged list. After each
 * successful load it counts how many records are late or left early and passes both counts to the
 * view. setDate must be called before a page is requested, because mDate is sent as is.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.mvp.contract.TeacherStatisticalContract;
import com.yl.hsstudy.rx.Api;

import java.util.List;

public class TeacherStatisticalPresenter extends TeacherStatisticalContract.Presenter {
    /**
     * Query date set by the view. It stays null until setDate is called.
     */
    private String mDate;

    public TeacherStatisticalPresenter(TeacherStatisticalContract.View view) {
        super(view);
    }

    @Override
    public void setDate(String date) {
        mDate = date;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getKindergartenTeacherSign(mDate));
    }

    @Override
    public void loadSuccessful(List<SchoolRecord> datas) {
        // The base class handles the list first, and the summary counts are then computed from the
        // same batch.
        super.loadSuccessful(datas);
        initStatisticsNumData(datas);
    }

    private void initStatisticsNumData(List<SchoolRecord> schoolRecordList) {
        // With no records the counters are reset to zero.
        if (schoolRecordList == null || schoolRecordList.isEmpty()) {
            mView.updateStatisticalNumberData(0, 0);
            return;
        }
        // For example, three records where one is late and one is both late and left early give a
        // total of 3 and an error count of 2. A record flagged both ways is counted once.
        int totalNum = schoolRecordList.size();//总人数
        int errorNum = 0;//迟到跟早退人数
        for (SchoolRecord schoolRecord : schoolRecordList) {
            boolean isError = schoolRecord.isLate() || schoolRecord.isLeave();
            if (isError) {
                errorNum++;
            }
        }
        mView.updateStatisticalNumberData(totalNum, errorNum);
    }

}
