/*
 * Draws one calendar day cell onto a Canvas, refreshes its content, and creates new renderer
 * instances.
 */
package com.yl.hsstudy.widget.calendar.interf;

import android.graphics.Canvas;

import com.yl.hsstudy.widget.calendar.view.Day;

/**
 * 日期单元格的绘制者
 **/
public interface IDayRenderer {

    void refreshContent();

    void drawDay(Canvas canvas, Day day);

    /**
     * To create object
     * */
    IDayRenderer copy();

}
