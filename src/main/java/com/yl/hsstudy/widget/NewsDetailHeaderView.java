package com.yl.hsstudy.widget;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.ImageManager;

/**
 * Header of a detail page with comments (added above the comment list): title, the author bar
 * (mLlInfo, whose bottom the page uses to show its own user bar when scrolled past), the HTML
 * content in a web view, and the like and comment counts.
 */
public class NewsDetailHeaderView extends FrameLayout {

    /**
     * Told when the content page has finished loading.
     */
    public interface LoadWebListener {
        void onLoadFinished(WebView webView);
    }

    /**
     * What the header shows; content is an HTML fragment.
     */
    public static class NewsDetail {
        public String title;
        public String content;
        public String publish_time;
        public MediaUserBean media_user;
    }

    public static class MediaUserBean {
        public String screen_name;
        public String avatar_url;
    }

    public LinearLayout mLlInfo;
    private TextView mTvTitle;
    private ImageView mIvAvatar;
    private TextView mTvAuthor;
    private TextView mTvTime;
    private ProgressWebView mWvContent;
    private TextView mTvLikeCount;
    private TextView mTvCommentCount;

    public NewsDetailHeaderView(Context context) {
        super(context);
        inflate(context, R.layout.widget_news_detail_header, this);
        mLlInfo = findViewById(R.id.ll_info);
        mTvTitle = findViewById(R.id.tv_title);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvAuthor = findViewById(R.id.tv_author);
        mTvTime = findViewById(R.id.tv_time);
        mWvContent = findViewById(R.id.wv_content);
        mTvLikeCount = findViewById(R.id.tv_like_count);
        mTvCommentCount = findViewById(R.id.tv_comment_count);
    }

    public void setDetail(NewsDetail detail, LoadWebListener listener) {
        mTvTitle.setText(detail.title);
        mTvTime.setText(detail.publish_time);
        if (detail.media_user != null) {
            mTvAuthor.setText(detail.media_user.screen_name);
            ImageManager.getInstance().loadCircleImage(getContext(), detail.media_user.avatar_url, R.mipmap.icon_default_man_head, mIvAvatar);
        }
        mWvContent.setWebListener(listener);
        // Images take the full width with their aspect kept, as on the other content pages.
        String html = "<!DOCTYPE HTML html>\n<head><meta charset=\"utf-8\"/>\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n"
                + "</head>\n<body>\n<style>img{width:100%!important;height:auto!important}"
                + "body{line-height:1.7;color:#585858}</style>"
                + (detail.content == null ? "" : detail.content) + "</body></html>";
        mWvContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void setCommentCount(String count) {
        mTvCommentCount.setText(count);
    }

    public void setLikeCount(String count) {
        mTvLikeCount.setText(count);
    }
}
