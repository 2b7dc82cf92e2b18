/*
 * Fetches one exam item's score analysis and turns its per-subject scores into a chart and a flat
 * two-column table for the view. The showLevel flag decides whether the table's second column
 * holds score levels or numeric scores. The chart is set only in the numeric case.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.ScoreAnalysis;
import com.yl.hsstudy.bean.SubjectScore;
import com.yl.hsstudy.mvp.contract.ScoreAnalysisContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ScoreAnalysisPresenter extends ScoreAnalysisContract.Presenter {

    public ScoreAnalysisPresenter(ScoreAnalysisContract.View mView) {
        super(mView);
    }

    @Override
    public void loadData(String examId, String itemId, final boolean showLevel) {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<ScoreAnalysis>(Api.getExamsDetails(examId,
                itemId), mView) {
            @Override
            protected void _onNext(ScoreAnalysis scoreAnalysis) {
                List<SubjectScore> score = scoreAnalysis.getScore();
                // A null or empty score list sets neither the chart nor the table.
                if (score != null && !score.isEmpty()) {
                    if (!showLevel) {
                        mView.setChartData(score);
                    }
                    // Cells are row-major, two per row: a header pair, then a name and a value for
                    // each subject. For example, two subjects give six strings.
                    List<String> list = new ArrayList<>();
                    list.add("科目");
                    list.add("得分");
                    for (SubjectScore s : score) {
                        list.add(s.getSubject_name());
                        if (showLevel) {
                            list.add(s.getScore_level());
                        } else {
                            list.add(s.getScore());
                        }
                    }
                    mView.setTableData(list);
                }
            }
        });
    }
}
