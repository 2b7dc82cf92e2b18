/*
 * Loads a student's score history for a chosen subject, plots it as chart points and fills a list
 * that starts with a header row. loadData fetches the subjects, hands them to the view and chains
 * a score request for the first one. The view can later call getHistoryScoreBySubject for another
 * subject. The progress dialog opened in loadData is closed by whichever callback ends the chain.
 * rvData is handed to the view through getRvList, so it is cleared and refilled in place rather
 * than replaced.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.github.mikephil.charting.data.Entry;
import com.yl.hsstudy.bean.Subject;
import com.yl.hsstudy.bean.SubjectScore;
import com.yl.hsstudy.mvp.contract.HistoryScoreContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class HistoryScorePresenter extends HistoryScoreContract.Presenter {

    private List<SubjectScore> rvData = new ArrayList<>();
    /**
     * Student id read from the launching intent's "String1" extra and sent with every score
     * request.
     */
    private String studentUuid;

    public HistoryScorePresenter(HistoryScoreContract.View view, Intent intent) {
        super(view);
        studentUuid = intent.getStringExtra("String1");
    }

    @Override
    public List<SubjectScore> getRvList() {
        return rvData;
    }

    @Override
    public void loadData() {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<List<Subject>>(Api.getSubjectInfo()) {
            @Override
            protected void _onNext(List<Subject> subjects) {
                if (!subjects.isEmpty()) {
                    mView.setSubjectInfo(subjects);
                    // The dialog stays open here; the score request's callbacks close it.
                    getHistoryScoreBySubject(subjects.get(0));
                } else {
                    mView.dismissDialog();
                }

            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                mView.dismissDialog();
            }
        });
    }

    @Override
    public void getHistoryScoreBySubject(Subject subject) {
        addRx2Destroy(new RxSubscriber<List<SubjectScore>>(Api.getMyAnalysis(subject.getSubject_code(), studentUuid)) {
            @Override
            protected void _onNext(List<SubjectScore> subjectScores) {
                handleData(subjectScores);
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
                // On failure the chart gets null data instead of keeping the previous subject's
                // points.
                mView.setChartData(null);
                mView.dismissDialog();
            }
        });
    }

    private void handleData(List<SubjectScore> list) {
        boolean showLevel = showLevel(list);
        int size = list.size();
        rvData.clear();
        // One level-graded score hides the chart, and so does an empty list; only a non-empty list
        // of plain scores is plotted.
        if(showLevel){
            mView.showChart(false);
        }else if (size == 0) {
            mView.showChart(false);
        } else {
            List<Entry> chartDatas = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                SubjectScore chapter = list.get(i);
                // X is the list index, so points are evenly spaced in list order, and the
                // SubjectScore is attached as entry data. Each score must parse as a float;
                // level-graded lists never reach this loop.
                Entry entry = new Entry(i, Float.parseFloat(chapter.getScore()), chapter);
                chartDatas.add(entry);
            }
            mView.showChart(true);
            mView.setChartData(chartDatas);
        }
        // Rows are filled even when the chart is hidden, so level grades still appear. For three
        // scores rvData holds four items, header first.
        if (size != 0) {
            rvData.add(getHeader());
            rvData.addAll(list);
        }
        mView.updateRvData();
    }


    private SubjectScore HEADER;

    /**
     * One header object is reused across loads, and its labels are reset on every call.
     */
    private SubjectScore getHeader() {
        if (HEADER == null) {
            HEADER = new SubjectScore();
        }
        HEADER.setExam_name("考试");
        HEADER.setScore("分数");

        return HEADER;
    }

    /**
     * 判断所有成绩中是否有等级表示的成绩，只要有一条是，就不显示图表
     */
    private boolean showLevel(List<SubjectScore> list) {
        boolean showLevel = false;
        for (SubjectScore subjectScore : list) {
            if ("1".equals(subjectScore.getHas_level())) {
                showLevel = true;
                break;
            }
        }
        return showLevel;
    }

}
