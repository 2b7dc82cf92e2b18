/*
 * Manages the user's published works as a paged list with delete. Refresh and load-more both call
 * getPublishList, which fetches the page from getPage() and passes the result to handleData with
 * the refresh flag. Failures report refreshError or loadMoreError. Delete shows a dialog and asks
 * the server, and on success removes the item from the adapter by identity.
 */
package com.yl.hsstudy.mvp.presenter;

import android.widget.Toast;

import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.MyWorksManageContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.List;

import okhttp3.ResponseBody;

public class MyWorksManagePresenter extends MyWorksManageContract.Presenter {

    public MyWorksManagePresenter(MyWorksManageContract.View view) {
        super(view);
    }


    @Override
    public void getPublishList(int page, final boolean isRefresh) {
        // The page sent is read from getPage() at call time.
        addRx2Destroy(new RxSubscriber<List<ContentList>>(Api.getPhonePublishList(getPage())) {
            @Override
            protected void _onNext(List<ContentList> contentLists) {
                handleData(contentLists, isRefresh);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                if (isRefresh) {
                    mView.refreshError();
                } else {
                    mView.loadMoreError();
                }
            }
        });
    }

    @Override
    public void delContent(final int position) {
        // The item is captured before the request so the callback can find it again by reference.
        // position must be a valid index into mData.
        ContentList info = mData.get(position);

        mView.showDialog("删除中...");
        addRx2Destroy(new RxSubscriber(Api.deleteContent(info.getId()), mView) {
            @Override
            protected void _onNext(Object o) {
                // The row is removed only after the server accepts the delete, at the item's
                // current position, so the list may change in between.
                int index = getAdapter().getData().indexOf(info);
                if (index >= 0) {
                    getAdapter().remove(index);
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getImageData(String contentId) {
        addRx2Destroy(new RxSubscriber<ResponseBody>(Api.getImageData(contentId)) {

            @Override
            protected void _onNext(ResponseBody s) {
                s.byteStream();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, and the true flag makes a failure report refreshError.
        super.onRefresh();
        getPublishList(getPage(),true);
    }

    @Override
    public void onLoadMore() {
        // super.onLoadMore runs before getPage() is read, so the fetch sees whatever page state
        // the base has left.
        super.onLoadMore();
        getPublishList(getPage(),false);
    }
}
