/*
 * Shows vote options, each with a bar whose width is proportional to its share of all votes. The
 * constructor adds up the vote counts and stores one width per option in mWidthList, using -2 to
 * mark options with no width. convert looks up the width by adapter position and hides the bar
 * when it finds the marker. Nothing in this class recomputes the widths after construction.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ActivityOption;
import com.yl.hsstudy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class VoteAdapter extends BaseQuickAdapter<ActivityOption, BaseViewHolder> {
    private Context context;
    /**
     * The total votes across all options, the divisor for the bar widths.
     */
    private int mTotalVoteNum = 0;
    List<Integer> mWidthList = new ArrayList<>();

    public VoteAdapter(List<ActivityOption> data, Context context) {
        super(R.layout.item_vote, data);
        this.context = context;
        // This is 200dp in pixels, the width a bar gets when one option holds every vote. Each
        // vote_number must parse as an integer, or parseInt throws.
        int total = DisplayUtils.dip2px(context, 200);
        for (ActivityOption opiton : data) {
            mTotalVoteNum += Integer.parseInt(opiton.getVote_number());
        }
        // When nobody has voted, every option gets the -2 marker, which also avoids dividing by
        // zero.
        if (mTotalVoteNum == 0 ){
            for (ActivityOption opiton : data) {
                mWidthList.add(-2);
            }
        }else {
            for (ActivityOption opiton : data) {
                int vaoteNum = Integer.parseInt(opiton.getVote_number());
                if (vaoteNum == 0) {
                    mWidthList.add(-2);
                } else {
                    // Multiplying before dividing keeps integer precision. For example, if total
                    // is 400 px, 3 of 12 votes gives 3*400/12 = 100 px.
                    int width = vaoteNum * total / mTotalVoteNum;
                    mWidthList.add(width);
                }
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityOption item) {
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        // Relies on adapter positions lining up with the order the data had when the constructor
        // ran.
        Integer width = mWidthList.get(helper.getAdapterPosition());
        if(-2 == width){
            progressBar.setVisibility(View.GONE);
        }else {
            layoutParams.width = width;
            progressBar.setLayoutParams(layoutParams);
            progressBar.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_name, item.getOption_desc()).setText(R.id.tv_num, item.getVote_number() + "票");

    }
}
