/*
 * Renders a questionnaire in which each Evaluate is a radio, checkbox or free-text question, and
 * keeps the user's answer in that item's result string. Taps on options change the selection flags
 * and the result, then redraw the whole list; typed text is written back on every edit.
 * getEvaluateData later turns the results into answer_id/answer maps.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Evaluate;
import com.yl.hsstudy.bean.EvaluateOptions;
import com.yl.hsstudy.widget.ClearEditViewSingle;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateRvAdapter extends CommonAdapter<Evaluate> {

    private String TYPE_RADIO = "radio";
    private String TYPE_CHECKBOX = "checkbox";
    private String TYPE_TEXT = "text";

    public EvaluateRvAdapter(Context context, List<Evaluate> datas) {
        super(context, R.layout.item_cell_prize, datas);
    }

    /**
     * Writes the edit box's text into the result of the item at the position given when bound,
     * after every change.
     */
    public  class  TxtWatcher implements TextWatcher{
        private  int position;
        private EditText contentEdit;

        private TxtWatcher(int position,EditText contentEdit){
            this.position = position;
            this.contentEdit = contentEdit;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            Evaluate evaluate = getDatas().get(position);
            evaluate.setResult(contentEdit.getText().toString());
        }
    }

    @Override
    protected void convert(ViewHolder holder, final Evaluate evaluate, final int position) {
        // The number is added before concatenation, so position 0 shows as 1、 followed by the
        // title.
        holder.setText(R.id.tv_questionTitle, position+1+"、"+evaluate.getTitle());
        final String style = evaluate.getStyle();
        if(TYPE_RADIO.equals(style) || TYPE_CHECKBOX.equals(style)){
            LinearLayout container = holder.getView(R.id.ll_answerContainer);
            // Old option views are cleared first because the container is rebuilt from scratch on
            // every bind, and a full redraw follows each tap.
            container.removeAllViews();
            List<EvaluateOptions> options = evaluate.getAnswer();
            // A choice question without options shows an empty answer area.
            if(options == null){
                return;
            }
            final int size = options.size();
            for(int i= 0; i < size; i++){
                final EvaluateOptions option = options.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_cell_prize_an, null);
                TextView tvOption = view.findViewById(R.id.tv_option);
                TextView tvItem = view.findViewById(R.id.tv_item);
                tvOption.setText(option.getOptionsItem());
                tvItem.setText(option.getOptionsName());
                if(option.isSelected()){
                    tvItem.setBackgroundResource(R.drawable.tv_selected);
                    tvItem.setTextColor(mContext.getResources().getColor(R.color.white));
                }else{
                    tvItem.setBackgroundResource(R.color.white);
                    tvItem.setTextColor(mContext.getResources().getColor(R.color.main_gray));
                }
                final  int index = i;
                tvItem.setOnClickListener(v -> evaluateAnswerSelect(style, evaluate, index));
                container.addView(view);
            }
        }else if(TYPE_TEXT.equals(style)){
            LinearLayout container = holder.getView(R.id.ll_answerContainer);
            container.removeAllViews();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_cell_prize_input, null);
            ClearEditViewSingle et = view.findViewById(R.id.et_content);
            // The saved text is filled in before the watcher is attached, so restoring it does not
            // write back to the item.
            et.getEditText().setText(evaluate.getResult());
            et.getEditText().addTextChangedListener(new TxtWatcher(position, et.getEditText()));
            container.addView(view);
        }
    }

    /**
     * 答案点击选择
     */
    private void evaluateAnswerSelect(String style, Evaluate evaluate ,int position){
        // Applies a tap on option index position. For radio, it toggles the tapped option, clears
        // the rest, and stores the option's id or an empty result. For checkbox, it toggles only
        // the tapped option and stores the selected ids comma-joined in list order; for example,
        // ids 3, 5, 8 with 3 and 8 selected give "3,8". The redraw then rebuilds the option views
        // with the new colors.
        List<EvaluateOptions> options = evaluate.getAnswer();
        if(TYPE_RADIO.equals(style)){
            final int size = options.size();
            for(int i= 0; i < size; i++){
                EvaluateOptions option = options.get(i);
                if(position == i){
                    boolean isSelect = option.isSelected();
                    isSelect = !isSelect;
                    option.setSelected(isSelect);
                    if(isSelect){
                        evaluate.setResult(option.getId()+"");
                    }else{
                        evaluate.setResult("");
                    }
                }else{
                    option.setSelected(false);
                }
            }
        }else if(TYPE_CHECKBOX.equals(style)){
            EvaluateOptions option = options.get(position);
            boolean isSelect = option.isSelected();
            isSelect = !isSelect;
            option.setSelected(isSelect);
            String result = "";
            final int size = options.size();
            for(int i= 0; i < size; i++){
                option = options.get(i);
                if(option.isSelected()){
                    result = TextUtils.isEmpty(result)?option.getId()+"":result+","+option.getId();
                }
            }
            evaluate.setResult(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects one answer_id/answer map per question in list order but stops at the first empty
     * result: with questions 1 and 2 answered, 3 blank and 4 answered, only two maps come back.
     */
    public List<Map> getEvaluateData(){
        final int size = getDatas().size();
        List<Map> list = new ArrayList<>();
        for(int i=0;i < size; i++){
            Evaluate evaluate = getDatas().get(i);
            String result = evaluate.getResult();
            Map map = new HashMap();
            if(TextUtils.isEmpty(result)){
                break;
            }else{
                map.put("answer_id",evaluate.getId());
                map.put("answer",result);
                list.add(map);
            }
        }
        return list;
    }

}
