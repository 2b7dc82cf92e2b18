/*
 * Runs an evaluation of one student: getStudent loads the student's room and time ids, loadData
 * loads the questions into mDateList, and submitEvaluateData posts the answers as JSON. The submit
 * depends on state left by the other two, so getStudent and loadData must finish first; errors
 * from getStudent are stored and block submission.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yl.hsstudy.bean.Evaluate;
import com.yl.hsstudy.bean.SimpleStudent;
import com.yl.hsstudy.mvp.contract.EvaluateContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EvaluatePresenter extends EvaluateContract.Presenter {

    private String studId;
    private String mRoomId;
    private String mStudentError;
    private String timeId;
    private List<Evaluate> mDateList = new ArrayList<>();
    public EvaluatePresenter(EvaluateContract.View view, Intent intent) {
        super(view);
        if (intent == null) return;
        // studId starts as the "String2" extra and is replaced by the id the server returns in
        // getStudent.
        studId = intent.getStringExtra("String2");
    }


    @Override
    public List<Evaluate> getDataList() {
        return mDateList;
    }

    /**
     * Room id, student id and time id are filled only when this succeeds. Errors are kept in
     * mStudentError and shown, so mRoomId can stay empty.
     */
    @Override
    public void getStudent() {
        // Cleared before each request so an earlier error does not block a later successful load.
        mStudentError = null;
        addRx2Destroy(new RxSubscriber<SimpleStudent>(Api.getStudInfo(studId)) {
            @Override
            protected void _onNext(SimpleStudent simpleStudent) {
                if (simpleStudent != null) {
                    mRoomId = simpleStudent.getRoomid();
                    studId = simpleStudent.getId();
                    timeId = simpleStudent.getTimeid();
                    mView.updateStudentView(simpleStudent);
                }

            }

            @Override
            protected void _onError(String message) {
                mStudentError = message;
                toast("获取学生信息失败:" + message);
            }
        });
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<List<Evaluate>>(Api.getEvaluateList()) {
            @Override
            protected void _onNext(List<Evaluate> evaluateList) {
                // An empty reply keeps any list already shown and only reports no data when
                // nothing was loaded before.
                if ((evaluateList == null || evaluateList.size() == 0)) {
                    if (mDateList.size() == 0)
                        mView.noData();
                    return;
                }
                mDateList.clear();
                mDateList.addAll(evaluateList);
                mView.updateList();
            }

            @Override
            protected void _onError(String message) {
                mView.loadError();
            }
        });
    }

    @Override
    public void submitEvaluateData(List<Map> answerList) {
        // Checks run in order: a stored student error, then a missing room id, then unanswered
        // questions.
        if (mStudentError != null) {
            toast("获取学生信息失败:" + mStudentError);
            return;
        }
        if (TextUtils.isEmpty(mRoomId)) {
            toast("今天小孩还没有参加游戏机房活动！");
            return;
        }
        // Only the count is compared: with 5 questions and 3 answers the toast asks for question
        // 4.
        if (answerList.size() < mDateList.size()) {
            toast("第" + (answerList.size() + 1) + "题还没有选择答案,请选择!");
            return;
        }

        Gson gson = new Gson();
        // Gson turns the list of answer maps into the JSON string sent along with the room,
        // student and time ids.
        String answerStr = gson.toJson(answerList);

        mView.showDialog("正在提交数据中.......");
        addRx2Destroy(new RxSubscriber<String>(Api.submitEvaluateData(mRoomId, studId, timeId, answerStr),mView) {
            @Override
            protected void _onNext(String str) {
                toast("评价成功！");
                mView.finishActivity();
            }

            @Override
            protected void _onError(String message) {
                toast("评价失败:" + message);
            }
        });

    }
}
