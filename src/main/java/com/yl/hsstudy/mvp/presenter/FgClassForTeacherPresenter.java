/*
 * Backs the teacher's class screen: four tab fragments with their titles, plus the list of classes
 * the teacher manages. getManagerClasses loads the classes and keeps the class stored in Config as
 * selected, or falls back to the first one, then shows its name on the view. getClassList returns
 * that same list instance. The fields are protected so FgClassForPresidentPresenter can build
 * different tabs.
 */
package com.yl.hsstudy.mvp.presenter;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.mvp.contract.FgClassForTeacherContract;
import com.yl.hsstudy.mvp.fragment.ClassDynamicFragment;
import com.yl.hsstudy.mvp.fragment.HomeworkFragment;
import com.yl.hsstudy.mvp.fragment.HonorFragment;
import com.yl.hsstudy.mvp.fragment.ScoreForTeacherFragment;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FgClassForTeacherPresenter extends FgClassForTeacherContract.Presenter {

    /**
     * Both arrays are built on first request and cached; each fragment index matches the title at
     * that index.
     */
    protected Fragment[] mFragments = null;
    protected String[] mStrings = null;
    /**
     * Refilled in place on each non-empty load, so anyone holding the reference from getClassList
     * sees the update.
     */
    protected List<ClassStudent> classes = new ArrayList<>();

    public FgClassForTeacherPresenter(FgClassForTeacherContract.View view) {
        super(view);
    }

    @Override
    public Fragment[] getFragments() {
        if (mFragments == null) {
            mFragments = new Fragment[4];
            mFragments[0] = ClassDynamicFragment.instance(false);
            mFragments[1] = HomeworkFragment.instance(false);
            mFragments[2] = HonorFragment.instance(false);
            mFragments[3] = ScoreForTeacherFragment.instance(false);
        }
        return mFragments;
    }

    @Override
    public String[] getFragmentTitles() {
        if (mStrings == null) {
            mStrings = new String[]{"班级动态", "作业", "荣誉榜", "成绩报告"};
        }
        return mStrings;
    }

    @Override
    public void getManagerClasses() {
        addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getClassList("")) {
            @Override
            protected void _onNext(List<ClassStudent> classStudents) {
                // An empty response leaves the earlier classes and selection as they were.
                if (classStudents.isEmpty()) return;
                classes.clear();
                classes.addAll(classStudents);

                String selectedClass = Config.getInstance().getTeacherSelectedClassId();
                ClassStudent defaultClass = null;
                for (ClassStudent clazz : classes) {
                    // When the stored id is found, only the name is refreshed in Config; the
                    // fragments already show that class, so nothing is reloaded.
                    if (clazz.getId().equals(selectedClass)) {
                        Config.getInstance().setTeacherSelectedClassName(clazz.getText());
                        defaultClass = clazz;
                        break;
                    }
                }
                // Example: stored id "12" with loaded ids "3" and "7" means class "3" becomes the
                // selection, Config is updated, and refreshFragmentData reloads the tabs for it.
                if (defaultClass == null) {
                    defaultClass = classes.get(0);
                    Config.getInstance().setTeacherSelectedClass(defaultClass.getId(), defaultClass.getText());
                    mView.refreshFragmentData();
                }
                mView.setClassName(defaultClass.getText());
            }
        });
    }

    @Override
    public List<ClassStudent> getClassList() {
        return classes;
    }
}
