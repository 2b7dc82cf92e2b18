/*
 * Offers four fixed report reasons, checks whether a release has already been reported, and
 * submits a report. The list that getReportReason returns is the same object that report later
 * scans, so the selection the view marks on those Category objects is what report reads. Until
 * getReportReason is called, the list is empty and only the free-text reason can satisfy the check
 * in report.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;

import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.mvp.contract.ReportContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportPresenter extends ReportContract.Presenter {

    /**
     * Shared with the view through getReportReason, and read back by report.
     */
    private List<Category> mReportReasons = new ArrayList<>();

    public ReportPresenter(ReportContract.View view) {
        super(view);
    }

    @Override
    public List<Category> getReportReason() {
        // Clearing the list and adding new objects keeps repeated calls from making duplicates,
        // and it also drops any earlier selection.
        mReportReasons.clear();
        Collections.addAll(mReportReasons, new Category("内容低俗"), new Category("标题夸张"), new Category("广告软文"), new Category("内容质量差"));
        return mReportReasons;
    }

    @Override
    public void getReportStatus(String releaseId) {
        // Sends an empty reason as a status query. Any non-empty response marks the release as
        // already reported, and errors are silently ignored.
        addRx2Destroy(new RxSubscriber<String>(Api.report(releaseId, "")) {
            @Override
            protected void _onNext(String s) {
                if (!TextUtils.isEmpty(s)){
                    mView.alreadyReport();//显示已经举报
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void report(String releaseId, String otherReason) {
        // The loop stops at the first selected reason, so hasSelected is true if any reason is
        // selected.
        boolean hasSelected = false;
        for (Category category : mReportReasons) {
            hasSelected = category.isSelected();
            if (hasSelected) {
                break;
            }
        }
        if (!hasSelected && TextUtils.isEmpty(otherReason)) {
            toast("请至少选择或填写一个举报类型");
            return;
        }
        // Each part gets a leading "##", and substring(2) removes the first one. For example, two
        // selected reasons A and B plus other text x give "##A##B##x", which is sent as "A##B##x".
        // The check above guarantees at least one part.
        StringBuilder reason = new StringBuilder();
        for (Category category : mReportReasons) {
            if (category.isSelected()) {
                reason.append("##").append(category.getName());
            }
        }
        if (!TextUtils.isEmpty(otherReason)) {
            reason.append("##").append(otherReason);
        }
        addRx2Destroy(new RxSubscriber<String>(Api.report(releaseId, reason.substring(2))) {
            @Override
            protected void _onNext(String s) {
                mView.reportSuccess();
            }
        });
    }
}
