/*
 * Shows one evaluation as numbered question and answer rows. The presenter gets the launch intent,
 * loads the data and calls back updateList, noData, loadError or setActionBarTitle. The empty view
 * shows the no-data and error states, is hidden once rows are drawn, and reloads when tapped.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.PlayRoomAnswer;
import com.yl.hsstudy.mvp.contract.TeacherEvaluateDetailContract;
import com.yl.hsstudy.mvp.presenter.TeacherEvaluateDetailPresent;
import com.yl.hsstudy.widget.EmptyView;

import java.util.List;

/**
 * 老师的评价详情
 */
public class TeacherEvaluateDetailActivity extends BaseActivity<TeacherEvaluateDetailContract.Presenter> implements TeacherEvaluateDetailContract.View {
    protected LinearLayout mLLContainer;
    protected EmptyView mEmptyView;

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVP() {
        mPresenter = new TeacherEvaluateDetailPresent(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    public void updateList(List list) {
        mLLContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            PlayRoomAnswer playRoomAnswer = (PlayRoomAnswer) list.get(i);
            // Inflating with a null parent drops the item layout's own root params; addView then
            // gives it the container's default params.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_detail, null);
            TextView tv_questionTitle = itemView.findViewById(R.id.tv_questionTitle);
            TextView tv_option = itemView.findViewById(R.id.tv_option);
            tv_questionTitle.setText((i + 1) + "、" + playRoomAnswer.getTitle());
            tv_option.setText(playRoomAnswer.getAnswer());
            mLLContainer.addView(itemView);
        }
        mEmptyView.hide();
    }

    @Override
    public void loadError() {
        mEmptyView.loadError();
    }

    @Override
    public void setActionBarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void noData() {
        mEmptyView.noData();
    }

    @Override
    protected void initView() {
        mEmptyView.setOnClickListener(view -> mPresenter.getTeacherEvaluateDetail());
    }

}
