/*
 * Keeps a flat list of monitor cameras built from categories fetched from the server, and drives
 * opening and switching them. refreshData flattens the cameras of each category into mDataList,
 * stamping each one with its category's name and URL. openMonitor and monitorOnOff then index into
 * that list by position. Directors open a camera at once, while others first ask the server for
 * its status and open only if that succeeds.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.MonitorCategory;
import com.yl.hsstudy.bean.MonitorItem;
import com.yl.hsstudy.mvp.contract.FgMonitorManagerContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.MonitorUtils;

import java.util.ArrayList;
import java.util.List;

public class FgMonitorManagerPresenter extends FgMonitorManagerContract.Presenter {

    /**
     * The same instance is returned by getDataList, so the view reads the list that refreshData
     * refills.
     */
    private List<MonitorItem> mDataList = new ArrayList<>();

    public FgMonitorManagerPresenter(FgMonitorManagerContract.View view) {
        super(view);
    }


    @Override
    public List<MonitorItem> getDataList() {
        return mDataList;
    }

    @Override
    public void refreshData(){
        addRx2Stop(new RxSubscriber<List<MonitorCategory>>(Api.getMonitorList()) {
            @Override
            protected void _onNext(List<MonitorCategory> list) {
                // Cleared before refilling, so repeated refreshes never duplicate cameras. A null
                // or empty category list leaves it empty.
                mDataList.clear();
                if (list != null && list.size() != 0) {
                    for (MonitorCategory monitorCategory : list) {
                        List<MonitorItem> cameras = monitorCategory.getCameras();
                        if (cameras != null && cameras.size() != 0) {
                            for (MonitorItem camera : cameras) {
                                // A category with no cameras adds nothing; each camera it does
                                // have takes the category's name and URL.
                                camera.setCategory(monitorCategory.getName());
                                camera.setUrl(monitorCategory.getUrl());
                                mDataList.add(camera);
                            }
                        }
                    }
                }
                mView.updateList();
                // An empty result after success calls noDate(true). On error the list keeps its
                // previous contents and noDate(false) is called.
                if (mDataList.size() == 0) {
                    mView.noDate(true);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.noDate(false);
            }
        });
    }

    @Override
    public void openMonitor(int position) {
        // A position outside 0..size-1 is ignored.
        if (position >= mDataList.size() || position < 0) {
            return;
        }
        MonitorItem monitorItem = mDataList.get(position);
        if (Config.getInstance().isDirector()) {
            doOpen(monitorItem);
        } else {
            // A non-director opens the camera only when the status request succeeds.
            addRx2Stop(new RxSubscriber<String>(Api.getMonitorStatus(monitorItem.getId())) {
                @Override
                protected void _onNext(String s) {
                    doOpen(monitorItem);
                }
            });
        }
    }

    private void doOpen(MonitorItem item) {
        MonitorUtils.getInstance().doOpen(mContext, mView, item);
    }

    @Override
    public void monitorOnOff(int position) {
        // position must be within mDataList; there is no range check here.
        final MonitorItem monitorItem = mDataList.get(position);
        // The target status is the opposite of the current one: an on camera is sent "停用", any
        // other is sent "正常".
        final String afterStatus =  monitorItem.isOn() ? "停用" : "正常";
        addRx2Destroy(new RxSubscriber<String>(Api.monitorOnOff(monitorItem.getId(), afterStatus)) {
            @Override
            protected void _onNext(String s) {
                // 修改状态成功
                if ("正常".equals(afterStatus)) {
                    toast(R.string.t_monitor_on_success);
                } else {
                    toast(R.string.t_monitor_off_success);
                }
                // The local status changes only after the server confirms it.
                monitorItem.setStatus(afterStatus);
            }

            @Override
            protected void _onError(String message) {
                // 修改状态失败
                if ("正常".equals(afterStatus)) {
                    toast(R.string.t_monitor_on_fail);
                } else {
                    toast(R.string.t_monitor_off_fail);
                }
                // On failure the switch is reset, so the UI matches the status that did not
                // change.
                mView.switchReset(position);
            }
        });
    }
}
