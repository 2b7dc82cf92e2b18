// Stand-in for com.yl.gvideoplayer.GeneralVideo (the product maker's own player library, not to
// be had): a standard GSY player (stand-in) whose cover is loaded from a url with Glide.
package com.yl.gvideoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GeneralVideo extends StandardGSYVideoPlayer {
    protected ImageView mCoverImage;

    public GeneralVideo(Context context) {
        super(context);
    }

    public GeneralVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneralVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the image at url as the cover, with defaultRes until it loads or when it fails. */
    public void loadCoverImage(String url, int defaultRes) {
        if (mCoverImage == null) {
            mCoverImage = new ImageView(getContext());
            mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        setThumbImageView(mCoverImage);
        if (TextUtils.isEmpty(url)) {
            mCoverImage.setImageResource(defaultRes);
            return;
        }
        Glide.with(getContext().getApplicationContext()).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(mCoverImage);
    }
}
