/*
 * Fetches page 1 of node content for node "87", with an empty type and a null class id, and shows
 * only the contents of the last item returned.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.FgSchoolProfileContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

public class FgSchoolProfilePresenter extends FgSchoolProfileContract.Presenter {

    public FgSchoolProfilePresenter(FgSchoolProfileContract.View view) {
        super(view);
    }

    @Override
    public void getNodeContent() {
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getNodeContent(1, "87","",null)) {
            @Override
            protected void _onNext(List<NodeContent> list) {
                // A null or empty result leaves the view unchanged.
                if (list == null || list.size() == 0){
                    return;
                }
                // With three items, index 2 is used.
                mView.updateView(list.get(list.size() -1).getContents());
            }
        });
    }
}
