/*
 * Loads the class timetable and keeps it as one flat list for the view. getCourse fetches rows of
 * courses, serializableData transposes them into mCourseList, and the view reads that list through
 * getCourseList after updateViewData.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.Course;
import com.yl.hsstudy.mvp.contract.CourseContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName CoursePresenter
 * @Description 课程表
 */
public class CoursePresenter extends CourseContract.Presenter {

    /**
     * Shared with the view through getCourseList; it is cleared and refilled in place, never
     * replaced.
     */
    private List<Course> mCourseList = new ArrayList<>();

    public CoursePresenter(CourseContract.View view) {
        super(view);
    }

    /**
     * The dialog is dismissed on success and on error. An empty or null result leaves the previous list
     * and view as they were.
     */
    @Override
    public void getCourse() {
        mView.showDialog("正在获取课程表");
        addRx2Destroy(new RxSubscriber<List<List<Course>>>(Api.getClassSubject()) {
            @Override
            protected void _onNext(List<List<Course>> courseList) {
                mView.dismissDialog();
                if (courseList != null && courseList.size() > 0) {
                    serializableData(courseList);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.dismissDialog();
                super._onError(message);
            }
        });
    }

    /**
     * 将按行返回的课程数据转置后存入列表
     */
    private void serializableData( List<List<Course>> courseList) {
        try {
            int rowCount = courseList.size();
            Course[] courseTables = null;
            for (int i = 0; i < rowCount; i++) {
                List<Course> courses = courseList.get(i);
                int size = courses.size();
                if (courseTables == null) {
                    // The array is sized from the first row's length times the row count, e.g. 2
                    // rows of 3 courses give 6 slots.
                    courseTables = new Course[size * rowCount];
                }
                for (int j = 0; j < size; j++) {
                    // Transposed index: with 2 rows of 3, row 0 fills slots 0, 2, 4 and row 1
                    // fills 1, 3, 5, so the list runs column by column.
                    courseTables[j * rowCount + i] = courses.get(j);
                }
            }
            mCourseList.clear();
            mCourseList.addAll(Arrays.asList(courseTables));
            mView.updateViewData();
        } catch (Exception e) {
            // An exception in the loop is only printed, leaving the previous list and view in
            // place.
            e.printStackTrace();
        }
    }

    @Override
    public List<Course> getCourseList() {
        return mCourseList;
    }
}
