/*
 * Pages through image urls with one ImageView per page and keeps an "n/total" counter and a
 * caption in step with the selected page.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

/**
 * Full-screen image pager (JumpUtils.gotoPreviewImageActivity): "bean" the image urls, "bean2" an
 * optional caption per image, "int1" the image shown first. A tap on an image closes the screen.
 */
public class PreviewImageActivity extends BaseActivity {

    protected TextView mTvIndex;
    protected ViewPager mViewPager;
    protected TextView mTvTitle;

    private List<String> mUrls;
    private List<String> mTitles;

    @Override
    protected void initMVP() {
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Both lists are read as ArrayList string extras; the captions may be missing.
        mUrls = getIntent().getStringArrayListExtra("bean");
        mTitles = getIntent().getStringArrayListExtra("bean2");
        // With nothing to show the screen closes, and the return skips the adapter set-up.
        if (mUrls == null || mUrls.isEmpty()) {
            finish();
            return;
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a fresh ImageView, which destroyItem removes again.
                ImageView imageView = new ImageView(mContext);
                imageView.setOnClickListener(v -> finish());
                ImageManager.getInstance().loadImage(mContext, mUrls.get(position), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // No animation. ViewPager clamps an out-of-range index to the valid pages.
        mViewPager.setCurrentItem(getIntent().getIntExtra("int1", 0), false);
        // Selecting page 0 reports no page change, so the counter is filled here.
        showIndex(mViewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // For example, position 2 of 5 urls shows "3/5".
        mTvIndex.setText((position + 1) + "/" + mUrls.size());
        // With no caption list, or one shorter than the urls, the caption is empty.
        mTvTitle.setText(mTitles != null && position < mTitles.size() ? mTitles.get(position) : "");
    }
}
