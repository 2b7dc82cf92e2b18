/*
 * Binds each Label to a row with a radio button, a name and a background, and lets the user toggle
 * the label's selected flag in place. Several labels can be selected at once. Clicks change the
 * Label objects and repaint the views directly, without notifying the adapter, so the caller reads
 * the choices back from the same list it passed in.
 */
package com.yl.hsstudy.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Label;

import java.util.List;

/**
 * 添加label时用到的选择
 */

public class AddLabelSelectAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {

    public AddLabelSelectAdapter(List<Label> list) {
        super(R.layout.item_add_label_select, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        RadioButton radioButton = helper.getView(R.id.radio_button);
        // The background and the radio both come from the item's flag, so a recycled row shows the
        // right state when it is bound again.
        boolean selected = item.isSelected();
        radioButton.setChecked(selected);
        View itemView = helper.getView(R.id.rl_item);
        helper.setText(R.id.tv_name, item.getName());
        itemView.setBackgroundResource(selected ?
                R.drawable.rectangle_labl_focus_bg : R.drawable.rectangle_labl_unfocus_bg);
        // Flips the flag and repaints both the radio and the row, so tapping anywhere on the row
        // has the same effect as tapping the radio.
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
        // Without this listener a checked RadioButton would stay checked when tapped. Re-applying
        // the flipped flag lets a second tap uncheck it and keeps the background in step.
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
