package com.yl.hsstudy.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.SchoolNodeContent;
import com.yl.hsstudy.utils.TimeUtils;

/**
 * Shared binding for news rows. Subclasses fill their type-specific views in setData.
 */
public abstract class BaseNewsItemProvider extends BaseItemProvider<SchoolNodeContent, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, SchoolNodeContent item, int position) {

        // Every item is bound, so a recycled view never keeps its old contents; an empty title shows as blank.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author, item.getAuthorName())
                .setText(R.id.tv_comment_num, String.valueOf(item.getCommentNum()))
                .setText(R.id.tv_like_num, String.valueOf(item.getLikeNum()))
                .setText(R.id.tv_time, TimeUtils.getShortTime(item.getOperate_time()));

        setData(helper, item);

    }

    /**
     * Called for every bound item; the title may be empty.
     */
    protected abstract void setData(BaseViewHolder helper, SchoolNodeContent item);
}
