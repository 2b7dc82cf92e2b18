/*
 * Shows a student's header (name, class, avatar) above a list of evaluation rows and submits the
 * answers collected in those rows through the presenter. The presenter is built from the launching
 * intent and owns the list. The activity implements the contract callbacks updateList, noData,
 * loadError and updateStudentView, through which the presenter reports the results of loadData and
 * getStudent. EvaluateActivity_ViewBinding fills the view fields and wires the submit and back
 * views to onTvSubmitClicked and onIvBackClicked.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.EvaluateRvAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.SimpleStudent;
import com.yl.hsstudy.mvp.contract.EvaluateContract;
import com.yl.hsstudy.mvp.presenter.EvaluatePresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.EmptyView;

public class EvaluateActivity extends BaseActivity<EvaluateContract.Presenter> implements EvaluateContract.View {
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
        // Resizes the window to full screen width and 90% of screen height. On a 1080 by 1920
        // screen that gives 1080 by 1728, and the cast truncates any fraction (1921 × 0.9 = 1728.9
        // becomes 1728).
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayUtils.getScreenWidth(this);
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(this) * 0.9);
        window.setAttributes(layoutParams);

        mRvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the presenter's list, so after the presenter changes it, updateList
        // only needs notifyDataSetChanged.
        mAdapter = new EvaluateRvAdapter(this, mPresenter.getDataList());
        mRvEvaluate.setAdapter(mAdapter);
        // Tapping the empty view retries both requests, in the same order as initData.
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
        // The adapter gathers the entered evaluations and the presenter does the sending.
        mPresenter.submitEvaluateData(mAdapter.getEvaluateData());
    }

    public void onIvBackClicked() {
        finish();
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
        mTvUserName.setText(student.getName());
        mTvClassName.setText(student.getC_name());
        String avatarUrl = student.getPic_url();
        // A non-empty relative path is prefixed with the base URL; a null or empty one is passed
        // on unchanged, together with the avatar_def drawable.
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = Constant.getBaseUrl() + avatarUrl;
        }
        ImageManager.getInstance().loadCircleImage(mContext, avatarUrl, R.drawable.avatar_def, mIvUserFace);
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }
}
