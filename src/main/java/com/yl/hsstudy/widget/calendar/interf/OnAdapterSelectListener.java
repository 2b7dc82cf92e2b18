/*
 * Callbacks that update or cancel the selected state held by an adapter.
 */
package com.yl.hsstudy.widget.calendar.interf;

/**
 * 选中状态的更新与取消
 **/
public interface OnAdapterSelectListener {
    void updateSelectState();
    void cancelSelectState();
}
