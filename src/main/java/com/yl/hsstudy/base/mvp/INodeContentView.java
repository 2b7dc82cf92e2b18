/*
 * Adds the like-redraw and activity-start calls that BaseNodeContentPresenter makes on its view.
 */
package com.yl.hsstudy.base.mvp;

public interface INodeContentView extends IListView {

    void setLickIconAndCount();

    void startActivityForResult(Class clazz);

}
