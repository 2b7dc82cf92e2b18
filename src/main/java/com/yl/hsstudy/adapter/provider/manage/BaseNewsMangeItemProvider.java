/*
 * Shared binding for article rows in the management list. convert fills the title, author, comment
 * and like counts and the shortened time that every layout has, then calls setData so each
 * subclass binds its own views. Each subclass also supplies layout and viewType.
 */
package com.yl.hsstudy.adapter.provider.manage;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.utils.TimeUtils;

public abstract class BaseNewsMangeItemProvider extends BaseItemProvider<ContentList, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, ContentList data, int position) {
        // A row with an empty title is bound like any other, with an empty title text.
        helper.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_author, data.getAuthorName())
                .setText(R.id.tv_comment_num,String.valueOf(data.getCommentNum()))
                .setText(R.id.tv_like_num,String.valueOf(data.getLikeNum()))
                .setText(R.id.tv_time,TimeUtils.getShortTime(data.getOperate_time()));
        // Runs after the shared fields are set, so a subclass may overwrite any of them.
        setData(helper,data);
    }

    protected abstract void setData(BaseViewHolder helper, ContentList data);
}
