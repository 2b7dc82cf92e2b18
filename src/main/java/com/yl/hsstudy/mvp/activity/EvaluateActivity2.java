/*
 * Shows the same evaluation screen as EvaluateActivity but without resizing the window, and also
 * uses the student's name as the screen title. It loads the evaluation list and the student header
 * at start and whenever the empty view is tapped. On submit it sends the adapter's answers to the
 * presenter. EvaluateActivity2_ViewBinding fills its view fields and wires only the submit view.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.EvaluateRvAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.SimpleStudent;
import com.yl.hsstudy.mvp.contract.EvaluateContract;
import com.yl.hsstudy.mvp.presenter.EvaluatePresenter;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.EmptyView;

public class EvaluateActivity2 extends BaseActivity<EvaluateContract.Presenter> implements EvaluateContract.View {
    protected RecyclerView mRvEvaluate;
    protected ImageView mIvUserFace;
    protected TextView mTvUserName;
    protected TextView mTvClassName;
    protected EmptyView mEmptyView;

    private EvaluateRvAdapter mAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new EvaluatePresenter(this, getIntent());
    }


    @Override
    protected void initView() {
        // Initial title, replaced by the student's name once updateStudentView runs.
        setTitle("宝贝");

        mRvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        // Built over the presenter's own list, so notifyDataSetChanged in updateList is enough to
        // show new rows.
        mAdapter = new EvaluateRvAdapter(this, mPresenter.getDataList());
        mRvEvaluate.setAdapter(mAdapter);
        mEmptyView.setOnClickListener(view -> {
            mPresenter.loadData();
            mPresenter.getStudent();
        });
    }

    @Override
    protected void initData() {
        mPresenter.loadData();
        mPresenter.getStudent();
    }

    public void onTvSubmitClicked() {
        mPresenter.submitEvaluateData(mAdapter.getEvaluateData());
    }

    @Override
    public void updateList() {
        mEmptyView.hide();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noData() {
        mEmptyView.noData();
    }

    @Override
    public void loadError() {
        mEmptyView.noData();
    }

    @Override
    public void updateStudentView(SimpleStudent student) {
        setTitle(student.getName());
        mTvUserName.setText(student.getName());
        mTvClassName.setText(student.getC_name());
        String avatarUrl = student.getPic_url();
        // Relative avatar paths get the base URL prefix; null or empty paths are left as they are.
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = Constant.getBaseUrl() + avatarUrl;
        }
        ImageManager.getInstance().loadCircleImage(mContext, avatarUrl, R.drawable.avatar_def, mIvUserFace);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate2;
    }
}
