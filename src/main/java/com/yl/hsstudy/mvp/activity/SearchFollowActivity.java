/*
 * Lets the user search for other users by text and follow or unfollow each result. The search
 * icon, wired by the binding class, calls onSearchClicked, which sets the presenter's condition
 * and refreshes the list. Paging and the list itself run through BaseQuickAdapterListActivity and
 * the presenter's adapter. Each row's follow button disables itself, shows a spinner and calls
 * cancelFollow or addFollow. On success it flips the row's state and style, and on failure it
 * restores the old label.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.App;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SearchFollowAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.SearchFollowContract;
import com.yl.hsstudy.mvp.presenter.SearchFollowPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchFollowActivity extends BaseQuickAdapterListActivity<SearchFollowContract.Presenter> implements SearchFollowContract.View {

    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchFollowActivity.class);
        context.startActivity(intent);
    }

    /**
     * Package-private, so SearchFollowActivity_ViewBinding can assign it.
     */
    EditText mEtSearch;
    ImageView mIvSearch;

    /**
     * A single-element list of the tapped user's uuid, cleared and refilled on every follow click
     * because addFollow takes a list.
     */
    private List<String> mUuidList = new ArrayList<>();
    private TextView mTvEmptyTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_follow;
    }

    @Override
    protected void initMVP() {
        mPresenter = new SearchFollowPresenter(this);
        SearchFollowAdapter adapter = mPresenter.getAdapter();
        // The empty view's text field is kept in mTvEmptyTip so noMoreData can change its message
        // later.
        View emptyView = View.inflate(App.getInstance(), R.layout.view_empty, null);
        mTvEmptyTip = emptyView.findViewById(R.id.tv_text);
        adapter.setEmptyView(emptyView);
        // BaseQuickAdapter keeps any header visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The User is looked up by position in the presenter's data and captured by the
                // callbacks, so a later success updates that same object's follow flag.
                User data = mPresenter.getData().get(position);
                if (id == R.id.cl_follow) {
                    // The button stays unclickable until a callback runs, which blocks repeat taps
                    // while a request is in flight. Both onSucceed and onFailed make it clickable
                    // again.
                    view.setClickable(false);
                    TextView tv = view.findViewById(R.id.tv_follow);
                    // The current label is saved before it is blanked, so either onFailed branch
                    // can restore it.
                    String text = tv.getText().toString();
                    ProgressBar progressBar = view.findViewById(R.id.progress_bar);
                    mUuidList.clear();
                    mUuidList.add(data.getUuid());
                    progressBar.setVisibility(View.VISIBLE);
                    tv.setText("");
                    // The row's current follow state picks the call: a followed user is cancelled
                    // by uuid, and any other is added through mUuidList.
                    if (data.isHasFollow()) {
                        mPresenter.cancelFollow(data.getUuid(), new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object o) {
                                view.setClickable(true);
                                data.setHasFollow(false);
                                tv.setText("关注");
                                progressBar.setVisibility(View.INVISIBLE);
                                // The unfollowed style pairs white text with a red background. The
                                // followed style below uses gray text on a gray-outlined
                                // background.
                                tv.setTextColor(ContextCompat.getColor(mContext, R.color.white_2));
                                tv.setBackgroundResource(R.drawable.shape_rectangle_red);
                            }

                            @Override
                            public void onFailed() {
                                view.setClickable(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                tv.setText(text);
                            }
                        });
                    } else {
                        mPresenter.addFollow(mUuidList, new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object o) {
                                view.setClickable(true);
                                data.setHasFollow(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                tv.setText("已关注");
                                tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                                tv.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
                            }

                            @Override
                            public void onFailed() {
                                view.setClickable(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                tv.setText(text);
                            }
                        });
                    }

                }
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("添加关注");
    }

    @Override
    protected void initData() {

    }

    /**
     * Whitespace-only input is trimmed to empty, so it is rejected with a toast and no request is
     * made.
     */
    public void onSearchClicked() {
        String condition = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(condition)) {
            toast("请输入要搜索的内容！");
            return;
        }
        // The condition is stored before onRefresh, so the refresh searches with the new text.
        mPresenter.setCondition(condition);
        mPresenter.onRefresh();
    }

    @Override
    public void noMoreData(boolean isRefresh) {
        super.noMoreData(isRefresh);
        // The empty-view message changes only when a refresh returns no data. Running out of later
        // pages leaves it as it was.
        if (isRefresh && mTvEmptyTip != null) {
            mTvEmptyTip.setText("无搜索结果！");
        }
    }
}
