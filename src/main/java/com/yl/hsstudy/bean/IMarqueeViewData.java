/*
 * Contract for items that supply the text shown in a marquee view.
 */
package com.yl.hsstudy.bean;

public interface IMarqueeViewData {

    String getText();
}
