/*
 * Pages through FunPhotos images in zoomable views and reuses views that have left the pager.
 * instantiateItem takes a cached ZoomImageView or makes a new one, adds it to the container, loads
 * the base URL plus quiz_pic fitted to width, and wires a click that tags the view with its page.
 * destroyItem removes the view and puts it back in the cache.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.bean.FunPhotos;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.ZoomImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FunImageAdapter extends PagerAdapter {

    private Context mContext;
    private List<FunPhotos> mImageUrlList = new ArrayList<>();
    /**
     * Views handed back by destroyItem wait here. They are reset before reuse so that leftover
     * zoom state does not show on the next page.
     */
    private LinkedList<ZoomImageView> mImageViewCacheList = new LinkedList<>();

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public FunImageAdapter(Context c, List<FunPhotos> mUrlList) {
        this.mContext = c;
        this.mImageUrlList = mUrlList;
    }

    @Override
    public int getCount() {
        return mImageUrlList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView imageView;
        if (mImageViewCacheList.size() > 0) {
            imageView = mImageViewCacheList.remove();
            imageView.reset();
        } else {
            // Only newly made views get full-width layout params and an opaque black background.
            // Reused views keep the ones they already have.
            imageView = new ZoomImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setBackgroundColor(0xff000000);
        }
        container.addView(imageView);
        String picUrl = mImageUrlList.get(position).getQuiz_pic();
        String finalUrl = Constant.getBaseUrl()+picUrl;
        ImageManager.getInstance().loadIntoUseFitWidth(mContext,finalUrl,imageView);

        imageView.setOnClickListener(v -> {
            // The page index is stored as the view tag before calling out, so one shared listener
            // can tell which image was tapped.
            v.setTag(position);
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        ZoomImageView imageView = (ZoomImageView) object;
        container.removeView(imageView);
        mImageViewCacheList.add(imageView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is the
        // match.
        return view == object;
    }


}
