// Stand-in for Android-PickerView 4.1 configure.PickerOptions: the settings a builder collects
// for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * No picker stub reads isCenterLabel, dividerColor or textSizeContent, but the library's wheels
 * draw with them.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public ViewGroup decorView;
    public boolean isDialog;
    public String textContentTitle = "";
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;
    public boolean isCenterLabel = true;
    public int dividerColor = 0xFFd5d5d5;
    public int textSizeContent = 18;
}
