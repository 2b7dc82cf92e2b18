/*
 * Pages the family member list: after the base getPageData runs, the memberParentList request is
 * handed to setDataSource.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.FamilyMemberContract;
import com.yl.hsstudy.rx.Api;

public class FamilyMemberPresenter extends FamilyMemberContract.Presenter {

    public FamilyMemberPresenter(FamilyMemberContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isLoadmore) {
        super.getPageData(isLoadmore);
        setDataSource(Api.memberParentList());
    }
}
