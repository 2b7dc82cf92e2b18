/*
 * Shows a grid of reward amounts in which the row at currentItem is drawn as selected; a row of
 * type custom swaps its label for a text field when selected. The field's watcher limits input to
 * an amount with at most three whole digits and two decimals, and passes each result to the
 * EtContentView callback.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Exceptional;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExceptionalAdapter extends CommonAdapter<Exceptional> {

    private EtContentView etContentView;

    /**
     * Index of the selected row; setCurrentItem only stores it, so rows reflect a new value at
     * their next bind.
     */
    private int currentItem = 0;

    public ExceptionalAdapter(Context context, List<Exceptional> datas) {
        super(context, R.layout.item_exceptional_text, datas);
    }

    public void setEtContentView(EtContentView etContentView) {
        this.etContentView = etContentView;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void convert(ViewHolder holder, Exceptional s, int position) {
        if("custom".equals(s.getType())){
            holder.setText(R.id.tv_text, "自定义");
            afterDotTwo(holder.getView(R.id.et_text));

        }else{
            holder.setText(R.id.tv_text, String.valueOf(s.getAmount()));
        }
        // Views are recycled, so every bind shows the label and hides the field before the
        // selected custom row swaps them.
        holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
        holder.getView(R.id.et_text).setVisibility(View.GONE);
        if(currentItem == position){
            holder.getView(R.id.tv_text).setSelected(true);
            holder.getView(R.id.et_text).setSelected(true);
            holder.getView(R.id.tv_dw).setSelected(true);
            holder.getView(R.id.ll_text).setSelected(true);
            if("custom".equals(s.getType())){
                holder.getView(R.id.et_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_text).setVisibility(View.GONE);
                holder.getView(R.id.et_text).setFocusable(true);
                holder.getView(R.id.et_text).requestFocus();
            }
        }else{
            holder.getView(R.id.tv_text).setSelected(false);
            holder.getView(R.id.et_text).setSelected(false);
            holder.getView(R.id.tv_dw).setSelected(false);
            holder.getView(R.id.ll_text).setSelected(false);
            holder.getView(R.id.et_text).setVisibility(View.GONE);

        }


    }

    private  void afterDotTwo(EditText et){
        // The tag marks an EditText that already has the watcher, so rebinding a recycled row does
        // not stack a second one.
        if (et.getTag(R.id.et_text) != null) {
            return;
        }
        et.setTag(R.id.et_text, Boolean.TRUE);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // A whole part over three digits is cut to three and the decimal part is kept,
                    // so 1234.5 becomes 123.5. Each setText runs this watcher again on the
                    // shortened text, which then passes unchanged.
                    if (s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0, 3) + s.toString().substring(s.toString().indexOf("."));
                        et.setText(s);
                        et.setSelection(s.length());
                    }
                } else {
                    if (s.toString().length() > 3) {
                        s = s.toString().subSequence(0, 3);
                        et.setText(s);
                        et.setSelection(3);
                    }
                }

                if (s.toString().contains(".")) {
                    // More than two decimals are cut: in 1.234 the dot is at index 1 with three
                    // digits after it, so the text becomes 1.23.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        et.setText(s);
                        et.setSelection(s.length());
                    }
                }
                // A leading zero may only be followed by a dot, so 05 becomes 0 while 0.5 stays.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et.setText(s.subSequence(0, 1));
                        et.setSelection(1);
                        return;
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(!et.getText().toString().trim().equals("")){
                    // A leading dot gets a zero in front, so .5 becomes 0.5.
                    if(et.getText().toString().trim().substring(0,1).equals(".")){
                        et.setText("0" + et.getText().toString().trim());
                        et.setSelection(et.getText().length());
                    }
                }
                // The callback receives the final text, possibly empty. The field is read at call
                // time, so the callback may be set after the watcher is attached.
                if(etContentView != null)
                    etContentView.etViewContent(et.getText().toString());
            }

        });

    }


    public interface EtContentView {

        void etViewContent(String contentView);
    }

}
