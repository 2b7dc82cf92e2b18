/*
 * Shows a recipe list on top of BaseListActivity, which handles the list itself. This class
 * supplies only the presenter, the title, a vertical item decoration and an adapter built over the
 * presenter's data list. Load-more paging is turned off.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v4.content.ContextCompat;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.RecipeAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.mvp.contract.RecipeContract;
import com.yl.hsstudy.mvp.presenter.RecipePresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class RecipeActivity extends BaseListActivity<RecipeContract.Presenter>
        implements RecipeContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new RecipePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("本周食谱");
        setLoadMoreEnabled(false);
        // Uses the white_2 colour and 8 dp converted to pixels for this screen's density; the two
        // trailing arguments are passed as 0.
        ItemDecorationVertical decoration = new ItemDecorationVertical(
                ContextCompat.getColor(this, R.color.white_2),
                DisplayUtils.dip2px(this, 8), 0, 0);
        setItemDecoration(decoration);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter shares the presenter's list, so it shows whatever the presenter puts there.
        return new RecipeAdapter(this, mPresenter.getDataList());
    }
}
