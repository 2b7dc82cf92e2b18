// Stand-in for Android-PickerView 4.1 view.TimePickerView: year/month/day/hour/minute/second
// wheels (those the type flags switch on) within a date range; confirm reports the picked Date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the year wheel follows startDate and endDate. The other wheels span their full
        // range, and a date outside the range is clamped on confirm. The library narrows every
        // wheel to the range instead.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            NumberPicker p = wheels[i] = addWheel();
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            final String label = options.labels[i] == null ? "" : options.labels[i];
            p.setFormatter(v -> v + label);
            if (i < 2) p.setOnValueChangedListener((picker, o, n) -> updateDays());
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Selects this date on the wheels. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) wheels[i].setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        updateDays();
    }

    private void updateDays() {
        if (wheels[2] == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private int value(int i) {
        return wheels[i] != null ? wheels[i].getValue() : selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mOptions.startDate != null && c.before(mOptions.startDate)) c.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        if (mOptions.endDate != null && c.after(mOptions.endDate)) c.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
