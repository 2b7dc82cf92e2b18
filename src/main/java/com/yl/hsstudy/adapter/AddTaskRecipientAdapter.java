/*
 * Binds each User to a recipient row with a name, a round avatar and a radio button, and lets the
 * user toggle the user's selected flag for a new task. The row and the radio share the same
 * flip-and-repaint logic. Selection lives in the User objects and the adapter is not notified, so
 * the caller collects the selected recipients from the list it supplied.
 */
package com.yl.hsstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

/**
 * 新增任务时选择接收人
 */

public class AddTaskRecipientAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public AddTaskRecipientAdapter(List<User> list) {
        super(R.layout.item_add_task_recipient, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        ImageView headView = helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_name, item.getname());
        // Loads the URL as given, with no empty check or URL formatting, unlike the avatar
        // handling in AllFollowAdapter.
        ImageManager.getInstance().loadCircleImage(mContext, item.getPic_url(), headView);
        RadioButton radioButton = helper.getView(R.id.radio_button);
        boolean selected = item.isSelected();
        radioButton.setChecked(selected);
        View itemView = helper.getView(R.id.rl_item);
        itemView.setBackgroundResource(selected ?
                R.drawable.rectangle_labl_focus_bg : R.drawable.rectangle_labl_unfocus_bg);
        // Repaints through the clicked view, which is the same rl_item view whose background was
        // set during binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelected(!item.isSelected());
                boolean selected = item.isSelected();
                radioButton.setChecked(selected);
                int resId = selected ? R.drawable.rectangle_labl_focus_bg : R.drawable.rectangle_labl_unfocus_bg;
                view.setBackgroundResource(resId);
            }
        });
        // Also needed so that a second tap unchecks the radio, which a RadioButton would not do on
        // its own.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelected(!item.isSelected());
                boolean selected = item.isSelected();
                radioButton.setChecked(selected);
                int resId = selected ? R.drawable.rectangle_labl_focus_bg : R.drawable.rectangle_labl_unfocus_bg;
                itemView.setBackgroundResource(resId);
            }
        });
    }
}
