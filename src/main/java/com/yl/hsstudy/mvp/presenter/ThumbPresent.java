/*
 * Pages the thumbs-up list of the node content held by the App. When there is no such content,
 * each page request fails at once without a request.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.App;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.ThumbContract;
import com.yl.hsstudy.rx.Api;

public class ThumbPresent extends ThumbContract.Presenter {
    private NodeContent mNodeContent;
    public ThumbPresent(ThumbContract.View view) {
        super(view);
        // Read once at construction, so content set on the App later is not picked up.
        mNodeContent = App.getInstance().getNodeContent();
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if(mNodeContent == null) {
            // Reports failure to the paging base instead of sending a request without an id.
            loadFailed();
            return;
        }
        setDataSource(Api.getThumbUpList(mNodeContent.getId(), getPage()));
    }

}
