/*
 * Generic result callback: onSucceed receives the value produced, while onFailed carries no error
 * detail.
 */
package com.yl.hsstudy.base;

public interface ICallBack<T> {
     void onSucceed(T data);
     void onFailed();
}
