// Stand-in for the NIM UIKit common.ui.imageview.HeadImageView: an ImageView showing an IM user's
// avatar (Glide, round), or a grey circle when the user has none.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class HeadImageView extends ImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        NimUserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (info != null || TextUtils.isEmpty(account)) {
            loadAvatar(info == null ? null : info.getAvatar());
            return;
        }
        loadAvatar(null);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account, (success, result, code) -> {
            if (success && result != null) {
                loadAvatar(result.getAvatar());
            }
        });
    }

    private void loadAvatar(String url) {
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(Color.LTGRAY);
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(placeholder);
            return;
        }
        Glide.with(getContext()).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(this);
    }
}
