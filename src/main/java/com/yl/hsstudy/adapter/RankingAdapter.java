/*
 * Renders a leaderboard in which each Ranking row shows its 1-based rank, a circular avatar, a
 * name and points. The rank number's colour depends on list position: the first three places each
 * have their own colour and all later rows share one. Points use the font asset fonts/Digital.TTF,
 * which is loaded once in the constructor and reused for every row.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Ranking;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RankingAdapter extends CommonAdapter<Ranking>{

  private Typeface mTypeface;

  public RankingAdapter(Context context, int layoutId, List<Ranking> datas) {
    super(context, layoutId, datas);
    // createFromAsset runs once per adapter instance, so binding never reopens the asset. If the
    // asset is missing, this call throws and the adapter is never constructed.
    mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Digital.TTF");
  }

  @Override
  protected void convert(ViewHolder holder, Ranking ranking, int position) {
    TextView tvSort = holder.getView(R.id.tv_sort);
    // The rank comes from the list position, not from a field on Ranking, so the displayed order
    // is exactly the order of the data list.
    if(position == 0) {
      tvSort.setTextColor(COLOR_FIRST);
    } else if(position == 1) {
      tvSort.setTextColor(COLOR_SECOND);
    } else if(position == 2) {
      tvSort.setTextColor(COLOR_THIRD);
    } else {
      tvSort.setTextColor(COLOR_OTHER);
    }
    // position + 1 is evaluated as an integer before the string is joined, so position 4 shows
    // "5".
    tvSort.setText(position+1 + "");

    // The avatar path is appended to the base URL, and R.drawable.avatar is passed as the default
    // avatar drawable for this load.
    ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl()+ranking.getPic_url(), R.drawable.avatar,
            holder.getView(R.id.iv_head));
    holder.setText(R.id.tv_name, ranking.getName());
    TextView tvScore = holder.getView(R.id.tv_score);
    tvScore.setTypeface(mTypeface);
    tvScore.setText(ranking.getPoints());
  }

  private static final int COLOR_FIRST = -34048;
  private static final int COLOR_SECOND = -738543;
  private static final int COLOR_THIRD = -2765004;
  private static final int BG = 0x88000000;
  private static final int COLOR_OTHER = -10987432;
}
