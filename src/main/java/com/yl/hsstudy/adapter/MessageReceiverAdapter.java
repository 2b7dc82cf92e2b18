/*
 * Binds MessageReceiverEntity items to item_student rows: the receiver's name, an optional small
 * coloured read marker, and a checkbox. Selection is stored on each entity through setSelected,
 * and every bind copies it back into the checkbox. This way the checks survive view recycling, and
 * the caller can read the choices from the list it passed in. Whether rows can be toggled is fixed
 * at construction. Whether the read marker shows can be changed with setShowStatusEnable, and the
 * change applies from the next bind.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.MessageReceiverEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 功能: 消息接收者适配器
 */

public class MessageReceiverAdapter extends CommonAdapter<MessageReceiverEntity> {

    /**
     * Fixed in the constructor; when false, rows cannot be toggled and the checkbox is hidden.
     */
    private boolean mSelectable;//是否支持多选

    private boolean mShowStatus = true;//是否显示读取状态

    public MessageReceiverAdapter(Context context, List<MessageReceiverEntity> datas, boolean selectable) {
        super(context, R.layout.item_student, datas);
        mSelectable = selectable;
    }

    public void setShowStatusEnable(boolean enable) {
        this.mShowStatus = enable;
    }

    @Override
    protected void convert(ViewHolder holder, MessageReceiverEntity item, int position) {
        // The read status comes from getS_name: "0" adds " (未读)", "1" adds " (已读)", and anything
        // else adds nothing.
        String status = item.getS_name();
        String append = "";
        if (status != null && status.equals("0")) {
            append = " (未读)";
        } else if (status != null && status.equals("1")) {
            append = " (已读)";
        }

        String name = item.getName();
        // A non-empty status that is neither "0" nor "1" still takes this branch with an empty
        // suffix, so both spans cover nothing and the name shows plainly.
        if (!TextUtils.isEmpty(status) && mShowStatus) {
            TextView textView = holder.getView(R.id.tv_student_name);
            // Both spans cover only the suffix. For a two-character name plus " (未读)" the text is
            // 7 characters long, so the spans run from 2 to 7, shrinking the suffix to 80% size
            // and tinting it sign_early.
            SpannableString ss = new SpannableString(name + append);
            //相对大小
            ss.setSpan(new RelativeSizeSpan(0.8f),
                    ss.length() - append.length(),
                    ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            //前景颜色
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sign_early)),
                    ss.length() - append.length(),
                    ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        } else {
            holder.setText(R.id.tv_student_name, name);
        }
        final AppCompatCheckBox checkBox = holder.getView(R.id.cb);
        // The checkbox ignores its own taps. In selectable mode, a tap anywhere on the row flips
        // the entity and the box together.
        checkBox.setClickable(false);
        checkBox.setChecked(item.isSelected());
        if (mSelectable) {
            checkBox.setVisibility(View.VISIBLE);
            holder.getConvertView().setOnClickListener(v -> {
                if (item.isSelected()) {
                    checkBox.setChecked(false);
                    item.setSelected(false);
                } else {
                    checkBox.setChecked(true);
                    item.setSelected(true);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
            checkBox.setVisibility(View.INVISIBLE);
        }
    }
}
