/*
 * Reuses the teacher class screen but swaps the second tab: the tabs are class dynamics,
 * classroom, honor list and score report, with classroom in place of homework. Both arrays are the
 * fields inherited from FgClassForTeacherPresenter and are built once on first call. Class loading
 * and getClassList are inherited unchanged.
 */
package com.yl.hsstudy.mvp.presenter;

import android.support.v4.app.Fragment;

import com.yl.hsstudy.mvp.contract.FgClassForTeacherContract;
import com.yl.hsstudy.mvp.fragment.ClassDynamicFragment;
import com.yl.hsstudy.mvp.fragment.ClassroomFragment;
import com.yl.hsstudy.mvp.fragment.HonorFragment;
import com.yl.hsstudy.mvp.fragment.ScoreForTeacherFragment;

public class FgClassForPresidentPresenter extends FgClassForTeacherPresenter {

    public FgClassForPresidentPresenter(FgClassForTeacherContract.View view) {
        super(view);
    }

    @Override
    public Fragment[] getFragments() {
        if (mFragments == null) {
            // Each index must line up with the title at the same index in getFragmentTitles.
            mFragments = new Fragment[4];
            mFragments[0] = ClassDynamicFragment.instance(false);
            mFragments[1] = ClassroomFragment.instance(false);
            mFragments[2] = HonorFragment.instance(false);
            mFragments[3] = ScoreForTeacherFragment.instance(false);
        }
        return mFragments;
    }

    @Override
    public String[] getFragmentTitles() {
        if (mStrings == null) {
            mStrings = new String[]{"班级动态", "班级课堂", "荣誉榜", "成绩报告"};
        }
        return mStrings;
    }
}
