/*
 * Shows a teacher the class results for one exam: an average-score table, a subject picker and a
 * ranked student list. initData reads the exam code, exam name and level flag, starts
 * presenter.loadData, then builds the ranking list over the presenter's sort list. The presenter
 * answers through setAverageScore, setSubjects and refreshSortList. Choosing a subject calls
 * switchSubject, and tapping a ranked row opens that student's score history.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ScoreSortAdapter;
import com.yl.hsstudy.adapter.ScoreTableAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.SubjectScore;
import com.yl.hsstudy.mvp.contract.ScoreDetailsForTeacherContract;
import com.yl.hsstudy.mvp.presenter.ScoreDetailsForTeacherPresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ScoreDetailsForTeacherActivity extends BaseActivity<ScoreDetailsForTeacherContract.Presenter>
        implements ScoreDetailsForTeacherContract.View {

    /**
     * The extra keys and their order must match the reads in initData.
     */
    public static void start(Context context, String examCode, String examName, boolean showLevel) {
        Intent intent = new Intent(context, ScoreDetailsForTeacherActivity.class);
        intent.putExtra("String1", examCode);
        intent.putExtra("String2", examName);
        intent.putExtra("boolean1", showLevel);
        context.startActivity(intent);
    }

    protected TextView tvSchoolName;
    protected TextView tvClassName;
    protected TextView tvExamName;
    protected ConstraintLayout clAverage;
    protected RecyclerView rvDetail;
    protected RecyclerView rvSort;
    protected Spinner spinner;

    private String examCode;
    private ScoreSortAdapter sortAdapter;
    /**
     * The level flag from the intent is kept and passed to ScoreSortAdapter.
     */
    private boolean showLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_details_for_teacher;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ScoreDetailsForTeacherPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("成绩详情");
        tvSchoolName.setText("");
        tvClassName.setText("");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        examCode = intent.getStringExtra("String1");
        String examName = intent.getStringExtra("String2");
        showLevel = intent.getBooleanExtra("boolean1", false);
        tvExamName.setText(examName);

        mPresenter.loadData(examCode);

        rvSort.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the list object returned by getSortList, and refreshSortList only
        // calls notifyDataSetChanged. New rankings therefore appear only if they are written into
        // this same list object.
        sortAdapter = new ScoreSortAdapter(this, mPresenter.getSortList(), showLevel);
        sortAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The list is fetched again at click time, and the position is checked against its
                // current size, so a click at a position past the end does nothing.
                List<SubjectScore> sortList = mPresenter.getSortList();
                if (position < sortList.size()) {
                    SubjectScore subjectScore = sortList.get(position);
                    HistoryScoreActivity.start(ScoreDetailsForTeacherActivity.this, subjectScore.getStudent_uuid());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvSort.setAdapter(sortAdapter);
    }

    @Override
    public void setAverageScore(List<String> dataList) {
        viewVisible(clAverage);

        // A three-column grid is used, and the adapter is given the same count of 3 so the two
        // stay aligned.
        rvDetail.setLayoutManager(new GridLayoutManager(this, 3));
        ScoreTableAdapter adapter = new ScoreTableAdapter(this, dataList, 3);
        rvDetail.setAdapter(adapter);
    }

    @Override
    public void setSubjects(List<String> subjects) {
        // The item_spinner layout is used both for the closed spinner and for each dropdown row.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, subjects);
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner);
        spinner.setDropDownWidth(DisplayUtils.dip2px(this, 80));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ((TextView) view).setText(spinnerAdapter.getItem(position) + "▼");
                mPresenter.switchSubject(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The listener is set before the adapter. Android's Spinner reports its initial selection
        // through onItemSelected after layout, so the first subject is shown and switched to
        // without a tap.
        spinner.setAdapter(spinnerAdapter);
    }

    @Override
    public void refreshSortList() {
        // This only redraws the rows from the list the adapter already holds.
        sortAdapter.notifyDataSetChanged();
    }
}
