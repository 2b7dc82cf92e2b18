/*
 * Drives the leave-request form: it holds the chosen images, the approver list, the copy-to list
 * and the cached leave types, and it validates and submits the form. Default approvers and copy
 * recipients come from getLeaveBackSetPeoples, which replaces both lists. The single-person adds
 * append after a duplicate-id check. submit reads the field values from the view and joins both
 * lists into comma-separated ids. It then creates a new request, or resubmits an existing one when
 * the view has a leave id.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.DealPeople;
import com.yl.hsstudy.bean.DealSetPeople;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.activity.LeaveHandleListActivity;
import com.yl.hsstudy.mvp.contract.NewAskLeaveContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NewAskLeavePresenter extends NewAskLeaveContract.Presenter {
    /**
     * Replaced wholesale on each picker result and sent along with the submission.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    private List<DealPeople> dealPeoples = new ArrayList<>();
    private List<DealPeople> copyPeoples = new ArrayList<>();
    private List<Option> leaveTypes = new ArrayList<>();

    public NewAskLeavePresenter(NewAskLeaveContract.View view) {
        super(view);
    }

    @Override
    public void addImage(Intent data) {
        // Clearing first makes the list mirror the picker's latest selection rather than
        // accumulate.
        localMedias.clear();
        localMedias.addAll(PictureSelector.obtainMultipleResult(data));
        mView.updateImageList();
    }

    @Override
    public List<LocalMedia> getImages() {
        return localMedias;
    }

    @Override
    public List<DealPeople> getDealPeoples() {
        return dealPeoples;
    }

    @Override
    public List<DealPeople> getCopyPeoples() {
        return copyPeoples;
    }

    @Override
    public void getLeaveTypes() {
        // Leave types are fetched once and cached. An empty cache, including after a response with
        // no entries, triggers a new fetch.
        if (leaveTypes.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<String>>(Api.getLeaveType()) {
                @Override
                protected void _onNext(List<String> strings) {
                    // A null response shows no dialog.
                    if (strings == null) {
                        return;
                    }
                    for (int i = 0; i < strings.size(); i++) {
                        leaveTypes.add(new Option(strings.get(i)));
                    }
                    // 这里弹出选择框
                    mView.showLeaveTypeDialog(leaveTypes);
                }
            });
        } else {
            mView.showLeaveTypeDialog(leaveTypes);
        }
    }

    @Override
    public void getLeaveBackSetPeoples() {
        addRx2Destroy(new RxSubscriber<DealSetPeople>(Api.getLeaveBackSetPeoples()) {
            @Override
            protected void _onNext(DealSetPeople dealSetPeople) {
                if (dealSetPeople != null) {
                    // 加入默认设置的审批人
                    addHandlePeople(dealSetPeople.getDefault_check_list());
                    //加入默认设置的抄送人
                    addCopyPeople(dealSetPeople.getDefault_copy_list());
                }
            }
        });
    }

    @Override
    public void addHandlePeople(List<DealPeople> peoples) {
        // 将默认设置的审批人加入列表中
        if (peoples != null && peoples.size() > 0) {
            // A null or empty list leaves the current approvers untouched; otherwise they are
            // replaced.
            dealPeoples.clear();
            // '如果申请人是审批人则移除','如果申请人设置为审批人就把申请人去掉'
            User user = Config.getInstance().getUser();
            // With no user or no uuid, askId stays empty and every default approver is kept.
            // Otherwise the applicant's own id is dropped: defaults [u1, u2] for applicant u2
            // leave [u1].
            String askId = "";
            if (user != null) {
                askId = user.getUuid();
            }
            for (DealPeople people : peoples) {
                if (TextUtils.isEmpty(askId) || !askId.equals(people.getId())) {
                    dealPeoples.add(people);
                }
            }
            mView.updateHandleRvView();
        }
    }

    @Override
    public void addCopyPeople(List<DealPeople> peoples) {
        // 将默认设置的抄送人加入列表中
        if (peoples != null && peoples.size() > 0) {
            // As with approvers, a null or empty list keeps the current recipients. No applicant
            // filtering is done here.
            copyPeoples.clear();
            copyPeoples.addAll(peoples);
            mView.updateCopyRvView();
        }
    }

    @Override
    public void addHandlePeople(DealPeople people) {
        if (people != null) {
            boolean inList = false;
            // Duplicates are matched by id only. A repeat shows a toast and leaves the list
            // unchanged.
            for (DealPeople people1 : dealPeoples) {
                if (people1.getId().equals(people.getId())) {
                    inList = true;
                    break;
                }
            }
            if (inList) {
                mView.toast("联系人已经在审批人列表中了");
                return;
            }
            // The backSet flag is cleared on people added this way.
            people.setBackSet(false);
            dealPeoples.add(people);
            mView.updateHandleRvView();
        }
    }

    @Override
    public void addCopyPeople(DealPeople people) {
        if (people != null) {
            boolean inList = false;
            // Same id check as for approvers, applied to the copy-to list only, so one person can
            // be in both lists.
            for (DealPeople people1 : copyPeoples) {
                if (people1.getId().equals(people.getId())) {
                    inList = true;
                    break;
                }
            }
            if (inList) {
                mView.toast("联系人已经在抄送人列表中了");
                return;
            }
            people.setBackSet(false);
            copyPeoples.add(people);
            mView.updateCopyRvView();
        }
    }

    @Override
    public void submit() {
        String startTime = mView.getStartTime();
        String endTime = mView.getEndTime();
        String leaveReason = mView.getLeaveReason();
        String leaveType = mView.getLeaveType();
        // Checks run in this order and stop at the first failure. The placeholder text "请选择"
        // counts as unselected, just like an empty value.
        if (TextUtils.isEmpty(leaveType) || "请选择".equals(leaveType)) {
            toast("请选择请假类型");
            return;
        }
        if (TextUtils.isEmpty(startTime) || "请选择".equals(startTime)) {
            toast(R.string.t_start_time_empty);
            return;
        }
        if (TextUtils.isEmpty(endTime) || "请选择".equals(endTime)) {
            toast(R.string.t_end_time_empty);
            return;
        }
        // Both times use the yyyy-MM-dd HH:mm pattern. Submission stops when DateUtil.timeCompare
        // returns false for the pair.
        if (!DateUtil.timeCompare("yyyy-MM-dd HH:mm", startTime, endTime)) {
            toast(R.string.t_end_time_less);
            return;
        }
        if (TextUtils.isEmpty(leaveReason)) {
            toast(R.string.t_leave_reason_empty);
            return;
        }
        if (dealPeoples.size() == 0) {
            toast(R.string.t_leave_handler_empty);
            return;
        }
        // Seconds are appended so each HH:mm time is sent as HH:mm:00.
        final String st = startTime + ":00";
        final String et = endTime + ":00";
        String shenpiren = "";
        String chaosong = "";
        // Builds a comma-joined id string: approvers with ids a, b and c give "a,b,c". An empty
        // copy-to list leaves chaosong empty.
        for (DealPeople people : dealPeoples) {
            shenpiren = TextUtils.isEmpty(shenpiren) ? people.getId() : shenpiren + "," + people.getId();
        }
        for (DealPeople people : copyPeoples) {
            chaosong = TextUtils.isEmpty(chaosong) ? people.getId() : chaosong + "," + people.getId();
        }
        String id = mView.getLeaveId();
        mView.showDialog("正在提交...");
        // No leave id means a new request, and the activity closes on success. With an id the
        // request is resubmitted, and the handling list opens in place of this screen.
        if (TextUtils.isEmpty(id)) {
            addRx2Destroy(new RxSubscriber<String>(Api.teacherLeave(st, et, leaveReason,
                    shenpiren, chaosong, leaveType, localMedias), mView) {
                @Override
                protected void _onNext(String s) {
                    toast(R.string.t_leave_success);
                    mView.finishActivity();
                }
            });
        } else {
            addRx2Destroy(new RxSubscriber<String>(Api.teacherLeaveAfresh(id, st, et, leaveReason,
                    shenpiren, chaosong, leaveType, localMedias), mView) {
                @Override
                protected void _onNext(String s) {
                    toast(R.string.t_leave_success);
                    mView.gotoActivityAndFinish(new Intent(mContext, LeaveHandleListActivity.class));
                }
            });
        }
    }
}
