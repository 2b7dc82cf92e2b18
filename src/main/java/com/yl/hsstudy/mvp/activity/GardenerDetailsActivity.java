/*
 * Shows one gardener's portrait and HTML description, read from the Serializable "bean" extra of
 * the launching Intent. initData closes the screen when there is no Intent or no bean. When the
 * picture path is null it hides the avatar row; otherwise it loads the picture from the server
 * base URL joined with that path.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Gardener;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.RatioImageView;

public class GardenerDetailsActivity extends BaseActivity {

    protected RatioImageView mIvAvatar;
    protected LinearLayout mLlAvatar;
    protected TextView mTvDetails;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gardener_details;
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected void initView() {
        setTitle("园丁风采");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // A missing extra yields null and closes the screen; an extra of another type would fail
        // the cast.
        Gardener gardener = (Gardener) intent.getSerializableExtra("bean");
        if (gardener == null) {
            finish();
            return;
        }
        String pic = gardener.getPic();
        if (pic == null) {
            //无头像，不显示头像区域
            mLlAvatar.setVisibility(View.GONE);
        } else {
            ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + pic, mIvAvatar);
        }
        String infos = gardener.getInfos();
        //内容为空，不显示
        if (TextUtils.isEmpty(infos)) {
            return;
        }
        // Image tags are removed before HTML parsing, so "<p>a<img src=x>b</p>" becomes
        // "<p>ab</p>" and only text and formatting reach the TextView.
        Spanned details = Html.fromHtml(infos.replaceAll("<img[^>]*>", ""));
        mTvDetails.setText(details);
    }

}
