/*
 * Lists users found by a search, each with a name, a round avatar and a follow button. The
 * button's text, text color and background switch between a followed and a not-followed style
 * based on the user's flag. Taps on the follow area are reported through the adapter's child click
 * mechanism.
 */
package com.yl.hsstudy.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

public class SearchFollowAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public SearchFollowAdapter(List<User> data) {
        super(R.layout.item_search_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvFollow = helper.getView(R.id.tv_follow);
        ImageView ivHead = helper.getView(R.id.iv_head);

        boolean hasFollow = item.isHasFollow();
        // Registering cl_follow sends its taps to the adapter's child click listener instead of
        // the row click.
        helper.addOnClickListener(R.id.cl_follow);

        // The progress bar is hidden on every bind, so a recycled row does not keep showing an
        // earlier row's progress.
        helper.setVisible(R.id.progress_bar, false);

        // Each branch sets all three properties, so a reused view never keeps the other state's
        // styling.
        if (hasFollow) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
        }else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white_2));
            tvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
        }

        tvName.setText(item.getname());

        // The URL is passed as given, with no base URL prefix.
        ImageManager.getInstance().loadCircleImage(mContext, item.getPic_url(), ivHead);
    }
}
