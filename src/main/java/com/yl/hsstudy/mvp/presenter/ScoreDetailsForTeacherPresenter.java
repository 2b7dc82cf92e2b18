/*
 * Loads an exam's marks for a teacher and feeds the view a summary table and a per-subject ranking
 * list. handleData first sends a flat table of each subject's full score and average. It then
 * stores the per-subject details, shows subject 0 through switchSubject and sends the subject
 * names. switchSubject refills the shared list that getSortList returns, so the view reads the
 * same list object after each refresh call.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.ScoreDetails;
import com.yl.hsstudy.bean.ScoreItem;
import com.yl.hsstudy.bean.SubjectScore;
import com.yl.hsstudy.mvp.contract.ScoreDetailsForTeacherContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailsForTeacherPresenter extends ScoreDetailsForTeacherContract.Presenter {
    /**
     * getSortList returns this list by reference, and it is cleared and refilled in place rather
     * than replaced.
     */
    private List<SubjectScore> list = new ArrayList<>();
    /**
     * -1 means no subject is shown yet, so the first switchSubject call always rebuilds the list.
     */
    private int currentShowPosition = -1;
    private List<ScoreDetails.Subject> details;

    public ScoreDetailsForTeacherPresenter(ScoreDetailsForTeacherContract.View view) {
        super(view);
    }

    @Override
    public void loadData(String examId) {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<ScoreDetails>(Api.getExamsMark(examId), mView) {
            @Override
            protected void _onNext(ScoreDetails scoreDetails) {
                handleData(scoreDetails);
            }
        });
    }

    @Override
    public List<SubjectScore> getSortList() {
        return list;
    }

    @Override
    public void switchSubject(int position) {
        // Passing the position already shown does nothing. details must already be loaded, because
        // it is indexed directly.
        if (currentShowPosition != position) {
            list.clear();
            // A header row, built as a SubjectScore, comes before the chosen subject's entries.
            list.add(new SubjectScore("姓名", "得分"));
            list.addAll(details.get(position).getDetails());
            mView.refreshSortList();
            currentShowPosition = position;
        }
    }

    private void handleData(ScoreDetails scoreDetails) {
        // 设置总成绩
        List<ScoreItem> total = scoreDetails.getTotal();
        if (total != null && !total.isEmpty()) {
            // Each row has three cells: the header row, then name, full score and average per
            // subject. This local list shadows the field of the same name.
            List<String> list = new ArrayList<>();
            list.add("科目");
            list.add("满分");
            list.add("平均分");
            for (ScoreItem item : total) {
                list.add(item.getSubject_name());
                list.add(item.getFull_score());
                list.add(item.getAverage());
            }
            mView.setAverageScore(list);
        }

        // 设置科目列表
        details = scoreDetails.getDetails();
        if (details != null && !details.isEmpty()) {
            // 默认显示第一科目成绩
            switchSubject(0);
            List<String> subjects = new ArrayList<>();
            for (ScoreDetails.Subject s : details) {
                subjects.add(s.getSubject_name());
            }
            mView.setSubjects(subjects);
        }
    }
}
