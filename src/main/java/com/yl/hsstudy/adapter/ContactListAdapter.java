/*
 * Binds address-book contacts to rows that show a letter header, a name and two action buttons. A
 * header appears at the first contact of each initial letter. Each button shows a done state when
 * its friend or follow flag is set. Otherwise it shows an active state with an icon and is
 * registered as a child click, so the owning screen handles add and follow taps.
 */
package com.yl.hsstudy.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.AddressBookInfo;

import java.util.List;

public class ContactListAdapter extends BaseQuickAdapter<AddressBookInfo, BaseViewHolder> {

    /**
     * First letter of the row before this one in the list. It decides whether a new letter header
     * is needed.
     */
    private String mPinYin;

    public ContactListAdapter(List<AddressBookInfo> data) {
        super(R.layout.item_contact_list, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, AddressBookInfo item) {
        // Both progress bars are hidden on every bind, so a reused row never keeps a spinner from
        // an earlier action.
        helper.setVisible(R.id.pb_follow, false);
        helper.setVisible(R.id.pb_add, false);

        // getFirstPinYin must be non-null. A header and line show only when the letter differs,
        // ignoring case, from the previous row in the list. This relies on data grouped by letter.
        String pinyin = item.getFirstPinYin();
        // Header views are subtracted so the index matches getData(). For example, with one
        // header, layout position 3 is data index 2 and is compared with index 1.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        mPinYin = position > 0 ? getData().get(position - 1).getFirstPinYin() : null;
        // For the first row mPinYin is null and equalsIgnoreCase returns false, so data index 0
        // always shows a header.
        if(pinyin.equalsIgnoreCase(mPinYin)){
            helper.setGone(R.id.tv_title, false);
            helper.setGone(R.id.line1, false);
        } else {
            helper.setGone(R.id.tv_title, true);
            helper.setGone(R.id.line1, true);
            helper.setText(R.id.tv_title, pinyin);
        }

        helper.setText(R.id.tv_name, item.getName());

        TextView tvAdd = helper.getView(R.id.tv_add);

        if (item.isFriendStatus()) {
            tvAdd.setText("已添加");
            tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.gray7));
            tvAdd.setCompoundDrawables(null, null, null, null);
            tvAdd.setBackground(null);
        } else {
            tvAdd.setText("好友");
            tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.white_2));
            tvAdd.setBackgroundResource(R.drawable.rectangle_commit_bg);


            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_whitle);
            // setCompoundDrawables needs explicit bounds, so the icon's minimum width and height
            // are used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAdd.setCompoundDrawablePadding(10);
            tvAdd.setCompoundDrawables(drawable, null, null, null);

            // Only the not-yet-added state registers the tv_add child click.
            helper.addOnClickListener(R.id.tv_add);
        }

        TextView tvFollow = helper.getView(R.id.tv_follow);
        if (item.isFollowStatus()) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray7));
            tvFollow.setCompoundDrawables(null, null, null, null);
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(Color.parseColor("#f18a57"));
            Drawable drawable1 = ContextCompat.getDrawable(mContext, R.mipmap.add_yellow);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvFollow.setCompoundDrawablePadding(10);
            tvFollow.setCompoundDrawables(drawable1, null, null, null);

            helper.addOnClickListener(R.id.tv_follow);
        }

    }
}
