/*
 * Draws one calendar day as a small inflated view rendered straight onto a shared Canvas. drawDay
 * stores the Day and calls refreshContent to pick the text, background and colour. It then
 * measures and lays out the view and translates it into its cell of a 7-column grid before
 * drawing. Sign-in marks come from Utils.loadMarkData(), and copy gives a new instance with its
 * own inflated layout.
 */
package com.yl.hsstudy.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.widget.calendar.Utils;
import com.yl.hsstudy.widget.calendar.component.State;
import com.yl.hsstudy.widget.calendar.interf.IDayRenderer;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;

/**
 * 日期视图，显示日期文字及签到标记
 */
public class DayView extends LinearLayout implements IDayRenderer {
    protected Context context;
    /**
     * Created once per view, and every cell's date is compared to it by toString, so the "today"
     * match rests on the CalendarDate.toString format.
     */
    private final CalendarDate today = new CalendarDate();
    private TextView mTextView;     //显示的数字
    protected Day day;

    public DayView(Context context) {
        super(context);
        setupLayoutResource(R.layout.item_calendar_day);
        this.context = context;
    }

    private void setupLayoutResource(int layoutResource) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(layoutResource, this, true);
        mTextView = view.findViewById(R.id.tv_day);

        mTextView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mTextView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void refreshContent() {
        if (day == null) return;
        CalendarDate calendarDate = day.getDate();
        if (calendarDate != null) {
            if (calendarDate.toString().equals(today.toString())) {
                mTextView.setText("今");
            } else
                mTextView.setText(calendarDate.day + "");
        }

        // Styles are chosen in priority order: today, then a date with a sign-in mark (even one
        // from an adjacent month), then other-month days, then everything else. The last branch
        // covers CURRENT_MONTH, SELECT and a null state.
        State state = day.getState();
        if (calendarDate.toString().equals(today.toString())) {
            mTextView.setBackgroundResource(R.drawable.shape_circle_blue);
            mTextView.setTextColor(Color.parseColor("#ffffff"));
        } else if (Utils.loadMarkData().containsKey(calendarDate.toString())) {
            String status = Utils.loadMarkData().get(calendarDate.getStr_YMD());
            // 正常 uses the normal circle; 迟到 and 请假 share the late circle; 签到异常 uses the exception
            // circle. Any other status keeps the previous background but still gets white text.
            if ("正常".equals(status))
                mTextView.setBackgroundResource(R.drawable.shape_circle_sign_normal);
            else if ("迟到".equals(status))
                mTextView.setBackgroundResource(R.drawable.shape_circle_sign_late);
            else if ("请假".equals(status))
                mTextView.setBackgroundResource(R.drawable.shape_circle_sign_late);
            else if ("签到异常".equals(status)) {
                mTextView.setBackgroundResource(R.drawable.shape_circle_sign_exception);
            }
            mTextView.setTextColor(Color.parseColor("#ffffff"));
        } else if (state != null && (state == State.NEXT_MONTH || state == State.PAST_MONTH)) {
            mTextView.setBackground(null);
            mTextView.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            mTextView.setBackgroundResource(R.drawable.shape_circle_gray);
            mTextView.setTextColor(Color.parseColor("#111111"));
        }
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Saving and restoring around the translate stops each cell's offset from carrying into
        // the next cell drawn on the same canvas.
        int count = canvas.save();
        // Rows are stacked at the view's own measured height, with no gap between them.
        canvas.translate(getTranslateX(canvas, day), day.getPosRow() * getMeasuredHeight());
        draw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public IDayRenderer copy() {
        return new DayView(context);
    }

    /**
     * Splits the canvas width into 7 columns and centres the view in its column. For example, a
     * 700-wide canvas and a measured width of 60 give a column width of 100 and an offset of 20,
     * so column 3 starts at x 320.
     */
    private int getTranslateX(Canvas canvas, Day item) {
        int width = canvas.getWidth() / 7;
        int offset = (width - getMeasuredWidth()) / 2;
        return item.getPosCol() * width + offset;
    }
}
