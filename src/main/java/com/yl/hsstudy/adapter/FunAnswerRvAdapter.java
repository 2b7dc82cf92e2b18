/*
 * Shows each FunAnswer as a numbered row with its quiz content, counting from one.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.FunAnswer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FunAnswerRvAdapter extends CommonAdapter<FunAnswer> {

    public FunAnswerRvAdapter(Context mContext,List<FunAnswer> mDatas) {
        super(mContext, R.layout.list_cell_fun_answer, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, FunAnswer funAnswer, int position) {
        // position+1 is added as ints before the string concatenation, so position 0 shows "1、".
        holder.setText(R.id.tv_position,position+1+"、")
                .setText(R.id.tv_title,funAnswer.getQuiz_content());
    }
}
