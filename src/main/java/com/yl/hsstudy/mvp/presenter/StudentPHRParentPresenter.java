/*
 * Turns one student's health record into a temperature line chart plus a summary card. loadData
 * fetches the record, and arrangerDate fills in missing height or weight from the first sorted
 * measurement. It then builds one chart Entry per distinct day and derives the visible x range and
 * a scale factor. A failed request sends an empty chart with 0,0,0 and skips showEnrolPHR, while a
 * successful one always ends with showEnrolPHR.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.yl.hsstudy.bean.StudentPHRParent;
import com.yl.hsstudy.mvp.contract.StudentPHRParentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StudentPHRParentPresenter extends StudentPHRParentContract.Presenter {


    public StudentPHRParentPresenter(StudentPHRParentContract.View view) {
        super(view);
    }


    @Override
    public void loadData(String id) {
        RxSubscriber<StudentPHRParent> rxSubscriber = new RxSubscriber<StudentPHRParent>(Api.getPHRData(id)) {
            @Override
            protected void _onNext(StudentPHRParent entity) {
                arrangerDate(entity);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.setChartData(new ArrayList<Entry>(), 0, 0, 0);
            }
        };
        addRx2Destroy(rxSubscriber);
    }

    /**
     * A null info is replaced by an empty Info, so showEnrolPHR never receives null on this path.
     */
    private void arrangerDate(StudentPHRParent entity) {

        StudentPHRParent.Info info = entity.getInfo();
        if (info == null) {
            info = new StudentPHRParent.Info();
        }

        List<StudentPHRParent.Ext> temps = entity.getExt();


        // No measurements: the view gets an empty list with -1 as both range ends, while info is
        // still shown below.
        if (temps == null || temps.size() == 0) {
            mView.setChartData(new ArrayList<Entry>(), -1, -1, 0);
        } else {
            // Sorts with Ext's own compareTo, which mutates the list from getExt. Element 0 in
            // that order is then the source of fallback weight and height.
            Collections.sort(temps);
            StudentPHRParent.Ext last = temps.get(0);
            if (TextUtils.isEmpty(info.getWeight())) {
                info.setWeight(last.getWeight());
            }

            if (TextUtils.isEmpty(info.getHeight())) {
                info.setHeight(last.getStature());
            }

            List<Entry> list = new ArrayList<>();
            Set<String> hasDate = new HashSet<>();
            for (StudentPHRParent.Ext temp : temps) {

                try {

                    // A temperature of ".0" is skipped before parsing, so it never becomes a
                    // point.
                    if (".0".equals(temp.getTemperature())) {
                        continue;
                    }
                    // For a ctime laid out as yyyy-MM-dd, characters 8–9 are the day of month,
                    // which becomes x. A shorter ctime or a non-numeric day or temperature throws,
                    // and the catch drops just that record.
                    String date = temp.getCtime().substring(8, 10);
                    float x = Float.parseFloat(date);
                    float y = Float.parseFloat(temp.getTemperature());

                    // Keeps only the first measurement per day in sorted order. Later ones with
                    // the same two-character day are ignored, even across different months.
                    if (hasDate.contains(date)) {
                        continue;
                    } else {
                        hasDate.add(date);
                    }

                    list.add(new Entry(x, y, temp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            int size = list.size();

            if (size == 0) {
                mView.setChartData(list, -1, -1, 0);
            } else if (size == 1) {
                // With one point both range ends equal its x, and the scale factor is 0.
                float value = list.get(0).getX();
                mView.setChartData(list, value, value, 0);
            } else {
                float startIndex = list.get(0).getX();
                float endIndex = list.get(size - 1).getX();
                // The range runs from the first to the last entry in list order, which follows the
                // sort rather than min or max x. Example: x from 2 to 26 gives (26−2)/31×3 ≈ 2.32.
                mView.setChartData(list, startIndex, endIndex, (endIndex - startIndex) / (31f) * 3.0f);
            }
        }
        mView.showEnrolPHR(info);
    }
}
