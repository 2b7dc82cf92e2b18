/*
 * Builds the fixed menu for the work management screen: six entries, each a WorkManageMenuBean
 * holding a display name and a mipmap icon, added to the list in the order they are shown. No
 * request or stored state is involved.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.WorkManageMenuBean;
import com.yl.hsstudy.mvp.contract.WorkManageContract;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 工作管理
 */

public class WorkManagePresenter extends WorkManageContract.Presenter {

    public WorkManagePresenter(WorkManageContract.View view) {
        super(view);
    }

    @Override
    public List<WorkManageMenuBean> getDataList() {
        // A new list and new beans are created on every call, so a caller can change the result
        // without affecting later calls.
        List<WorkManageMenuBean> list = new ArrayList<>();
        WorkManageMenuBean teachPlan = new WorkManageMenuBean();
        teachPlan.setName("教学计划");
        teachPlan.setPic(R.mipmap.ic_teachorder);
        list.add(teachPlan);
        WorkManageMenuBean lessonPlanManage = new WorkManageMenuBean();
        lessonPlanManage.setName("教案管理");
        // The first two entries share the ic_teachorder icon; each of the other four uses its own
        // icon.
        lessonPlanManage.setPic(R.mipmap.ic_teachorder);
        list.add(lessonPlanManage);
        WorkManageMenuBean meetingManage = new WorkManageMenuBean();
        meetingManage.setName("会议管理");
        meetingManage.setPic(R.mipmap.ic_meetingmanage);
        list.add(meetingManage);
        WorkManageMenuBean pass = new WorkManageMenuBean();
        pass.setName("公文流转");
        pass.setPic(R.mipmap.ic_filepass);
        list.add(pass);
        WorkManageMenuBean mailList = new WorkManageMenuBean();
        mailList.setName("通讯录");
        mailList.setPic(R.mipmap.ic_maillist);
        list.add(mailList);
        WorkManageMenuBean reimbursement = new WorkManageMenuBean();
        reimbursement.setName("报销管理");
        reimbursement.setPic(R.mipmap.ic_reimbursement);
        list.add(reimbursement);
        return list;
    }
}
