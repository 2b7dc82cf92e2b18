/*
 * Full-screen image pager over the presenter's FunPhotos list, with a "current/total" counter and
 * a caption taken from each photo's quiz content. Page changes update the counter and caption, and
 * a tap on a page sends that page's position to the presenter. With an empty or null list the
 * pager is left without an adapter.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.FunImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.FunPhotos;
import com.yl.hsstudy.mvp.contract.FunPicContract;
import com.yl.hsstudy.mvp.presenter.FunPicPresenter;

import java.util.List;

public class FunImageActivity extends BaseActivity<FunPicContract.Presenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, FunPicContract.View {
    protected TextView   mTvIndex;
    protected ViewPager  mViewPager;
    protected TextView   mTvTitle;
    /**
     * Stays 0 when there are no photos, and it bounds the caption lookup in showImageDesc.
     */
    private int        mTotalSize = 0;
    private List<FunPhotos> funPhotosList;

    @Override
    protected void initData() {
        funPhotosList = mPresenter.getDataList();
        // Returns before the adapter is attached, so the counter and caption are never set for an
        // empty list.
        if (funPhotosList == null || funPhotosList.size() == 0) {
            return;
        }
        mTotalSize = funPhotosList.size();
        mTvTitle.setVisibility(View.VISIBLE);
        showImageDesc(0);

        FunImageAdapter adapter = new FunImageAdapter(this, funPhotosList);
        adapter.setOnClickListener(this);

        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
        // Counting starts at 1 for display: the first of 5 photos shows "1/5".
        mTvIndex.setText(String.format("%d/%d", 1, mTotalSize));
    }

    @Override
    protected void initMVP() {
        mPresenter = new FunPicPresenter(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_image;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager's position starts at 0, so position 2 of 5 photos shows "3/5".
        mTvIndex.setText(String.format("%d/%d", position + 1, mTotalSize));
        showImageDesc(position);
    }

    private void showImageDesc(int position) {
        // A position at or past the list size hides the caption instead of indexing beyond the
        // list.
        if (position < mTotalSize) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(funPhotosList.get(position).getQuiz_content());
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // The page view's tag is unboxed as its position and forwarded to the presenter.
        int position = (int) view.getTag();
        mPresenter.onItemClick(position);
    }
}
