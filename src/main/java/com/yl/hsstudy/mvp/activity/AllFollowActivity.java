/*
 * Shows a list of users with an empty-state view and lets each row's follow control send a follow
 * request through the presenter. A tap disables the control and shows a spinner until the
 * presenter's callback runs. On success the user is marked as followed and the label is restyled;
 * on failure the original text returns.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.App;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.AllFollowAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.RecommendUser;
import com.yl.hsstudy.mvp.contract.AllFollowContract;
import com.yl.hsstudy.mvp.presenter.AllFollowPresent;

import java.util.ArrayList;
import java.util.List;

public class AllFollowActivity extends BaseQuickAdapterListActivity<AllFollowPresent> implements AllFollowContract.View {
    private TextView mTvEmptyTip;
    /**
     * Reused for every request: it is cleared and filled with the tapped user's uuid before
     * addFollow.
     */
    private List<String> mUuidList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected void initView() {
        setTitle("全部关注");
    }

    @Override
    protected void initMVP() {
        mPresenter = new AllFollowPresent(this);
        AllFollowAdapter adapter = mPresenter.getAdapter();
        // The empty view is inflated with the application context; setHeaderAndEmpty(true) keeps a
        // header, if there is one, visible while the list is empty.
        View emptyView = View.inflate(App.getInstance(), R.layout.view_empty, null);
        mTvEmptyTip = emptyView.findViewById(R.id.tv_text);
        adapter.setEmptyView(emptyView);
        adapter.setHeaderAndEmpty(true);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                int id = view.getId();
                // The row's data is taken from the presenter's list at the adapter position.
                final RecommendUser recommendUser = mPresenter.getData().get(position);
                if (id == R.id.cl_follow) {
                    // The control stays unclickable until one of the callbacks runs, so repeated
                    // taps cannot send overlapping requests for this row; the original label is
                    // saved so it can be restored on failure.
                    view.setClickable(false);
                    final TextView tvFollow = view.findViewById(R.id.tv_follow);
                    final String text = tvFollow.getText().toString();
                    final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
                    mUuidList.clear();
                    mUuidList.add(recommendUser.getUuid());
                    progressBar.setVisibility(View.VISIBLE);
                    tvFollow.setText("");
                    mPresenter.addFollow(mUuidList, new ICallBack<Object>() {
                        @Override
                        public void onSucceed(Object object) {
                            view.setClickable(true);
                            // Marking the bean checked keeps the followed state in the data, not
                            // only in the row's views.
                            recommendUser.setCheck(true);
                            progressBar.setVisibility(View.INVISIBLE);
                            tvFollow.setText("已关注");
                            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                            tvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
                        }

                        @Override
                        public void onFailed() {
                            view.setClickable(true);
                            progressBar.setVisibility(View.INVISIBLE);
                            tvFollow.setText(text);
                        }
                    });

                }
            }
        });
    }

}
