/*
 * Lets the user enter text and attach images for one homework item, then submit them. initView
 * reads the title and item id from the "String1" and "String2" extras. It shows the presenter's
 * images in a four-column grid and opens a multi-image selector when an image cell is tapped. The
 * selector's result returns through onActivityResult to the presenter, which calls
 * updateImageList. The save button submits the id and text, and on success the activity returns
 * RESULT_OK and closes.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.SubmitHomeWorkContract;
import com.yl.hsstudy.mvp.presenter.SubmitHomeWorkPresenter;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 提交作业
 */
public class SubmitHomeWorkActivity extends BaseActivity<SubmitHomeWorkContract.Presenter> implements
        SubmitHomeWorkContract.View {

    // 图片选择的请求码
    private static final int CHOOSE_REQUEST = 188;

    protected EditText mEtContent;
    protected RecyclerView mRvImages;
    protected TextView tvTitle;

    /**
     * Read from the intent in initView and only passed on at submit time; it is null if the extra
     * is missing.
     */
    private String mId;
    private ImageAdapter mAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new SubmitHomeWorkPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_home_work;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("提交作业");
        setMenuText("保存");

        Intent intent = getIntent();
        String title = intent.getStringExtra("String1");
        tvTitle.setText(title);
        mId = intent.getStringExtra("String2");

        mRvImages.setLayoutManager(new GridLayoutManager(this, 4));
        // The grid and the selector are both given mPresenter.getImages(), so after addImage the
        // grid needs only notifyDataSetChanged.
        mAdapter = new ImageAdapter(this, mPresenter.getImages());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only taps on the iv_image view open the selector; other parts of a cell do
                // nothing.
                if (R.id.iv_image == view.getId()) {
                    PictureSelectorUtils.getImageMultipleOption(SubmitHomeWorkActivity.this, mPresenter.getImages(),
                            8, CHOOSE_REQUEST);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvImages.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the image list unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case CHOOSE_REQUEST:
                mPresenter.addImage(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateImageList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuClicked() {
        // The text is read when save is clicked and passed even if empty; any checks happen in the
        // presenter.
        mPresenter.submit(mId, mEtContent.getText().toString());
    }

    @Override
    public void setResultDataOnSubmitSucceed() {
        // RESULT_OK tells the calling screen the submission went through before this one closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
