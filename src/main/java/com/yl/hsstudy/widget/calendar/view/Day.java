package com.yl.hsstudy.widget.calendar.view;

import com.yl.hsstudy.widget.calendar.component.State;
import com.yl.hsstudy.widget.calendar.model.CalendarDate;

/**
 * One cell of a month page: its date, its state (this month, a neighbour month, selected) and its
 * row and column in the grid.
 */
public class Day {
    private State state;
    private CalendarDate date;
    private int posRow;
    private int posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
