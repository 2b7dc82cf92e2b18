/*
 * Shows labels as a multi-select list whose selection is stored on each Label, so rebinding
 * restores the radio state and background. Tapping either the row or its radio button flips that
 * label alone and updates both views together; other labels are not touched.
 */
package com.yl.hsstudy.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Label;

import java.util.List;

public class LabelSelectAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {

    public LabelSelectAdapter(List<Label> data) {
        super(R.layout.item_label_select,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        RadioButton radioButton = helper.getView(R.id.radio_button);
        boolean isSelect = item.isSelected();
        radioButton.setChecked(isSelect);

        View container = helper.getView(R.id.rl_item);
        helper.setText(R.id.tv_name,item.getName());
        container.setBackgroundResource(isSelect?R.drawable.rectangle_labl_focus_bg:R.drawable.rectangle_labl_unfocus_bg);

        // The row and the radio button run the same toggle, so the two never disagree. The
        // listeners are replaced on each bind and so always act on the item now shown.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                boolean isSelect = item.isSelected();
                radioButton.setChecked(isSelect);
                v.setBackgroundResource(isSelect?R.drawable.rectangle_labl_focus_bg:R.drawable.rectangle_labl_unfocus_bg);
            }
        });

        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                boolean isSelect = item.isSelected();
                radioButton.setChecked(isSelect);
                container.setBackgroundResource(isSelect?R.drawable.rectangle_labl_focus_bg:R.drawable.rectangle_labl_unfocus_bg);
            }
        });
    }
}
