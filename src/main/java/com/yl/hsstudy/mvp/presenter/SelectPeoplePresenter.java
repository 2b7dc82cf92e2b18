/*
 * Loads the recipient list as page data and reports which recipients are marked as selected.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.MessageReceiverEntity;
import com.yl.hsstudy.mvp.contract.SelectPeopleContract;
import com.yl.hsstudy.rx.Api;

import java.util.ArrayList;
import java.util.List;

public class SelectPeoplePresenter extends SelectPeopleContract.Presenter {

    public SelectPeoplePresenter(SelectPeopleContract.View mView) {
        super(mView);
    }

    @Override
    public List<MessageReceiverEntity> getSelectedList() {
        // Stays null when the data list is null or empty, so callers get null, not an empty list.
        // With data but nothing selected, an empty list is returned.
        List<MessageReceiverEntity> selectList = null;
        if (getDataList() != null && getDataList().size() > 0) {
            selectList = new ArrayList<>();
            for (MessageReceiverEntity p : getDataList()) {
                if (p.isSelected()) {
                    selectList.add(p);
                }
            }
        }
        return selectList;
    }

    @Override
    public void getPageData(boolean refresh) {
        super.getPageData(refresh);
        setDataSource(Api.getRecipient());
    }
}
