/*
 * Lists teaching plans through the list base activity. Users who are not directors get an add menu
 * label, and the menu opens TeacheringPlanEditActivity. Tapping a plan opens PlanDetailsActivity
 * with the plan under "bean". A long press shows a confirmation dialog whose confirm button asks
 * the presenter to delete the plan by its id. initData also registers on the RxBus with code 2,
 * after the base setup.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.TeachPlanAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.bean.TeachingPlanInfo;
import com.yl.hsstudy.mvp.contract.TeacheringPlanContract;
import com.yl.hsstudy.mvp.presenter.TeacheringPlanPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class PlanActivity
    extends BaseListActivity<TeacheringPlanContract.Presenter>
    implements TeacheringPlanContract.View {

    @Override
    protected void       initMVP() { mPresenter = new TeacheringPlanPresenter(this); }

    @Override
    protected void       initView() {
        setTitle("教学计划");
        if (!Config.getInstance().isDirector()) {
            setMenuText("添加");
        }
    }

    @Override
    protected void       initData() {
        super.initData();

        // Runs after super.initData, so the base list setup happens first.
        registerRxBus(2);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter()  {
        TeachPlanAdapter teachPlanAdapter =
            new TeachPlanAdapter(mContext, mPresenter.getDataList());
        teachPlanAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the presenter's list, the same list that was handed to the
                // adapter, so clicks and data stay aligned.
                TeachingPlanInfo teachingPlanInfo =
                    mPresenter.getDataList().get(position);

                Intent intent = new Intent();
                intent.putExtra("bean", teachingPlanInfo);
                intent.setClass(mContext, PlanDetailsActivity.class);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                TeachingPlanInfo dailyInfo = mPresenter.getDataList().get(position);
                showDialog(dailyInfo);
                // Returning true marks the long press as handled.
                return true;
            }
        });
        return teachPlanAdapter;
    }

    @Override
    public void       onMenuClicked() {
        startActivity(new Intent(this, TeacheringPlanEditActivity.class));
    }

    private void      showDialog(TeachingPlanInfo bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Prompt text: a four-character prefix and "[" come before the title, then "]" and the
        // closing characters.
        StringBuilder sb = new StringBuilder().append("确定删除[").append(bean.getTitle()).append("]吗?");
        SpannableStringBuilder spanSb = new SpannableStringBuilder(sb);
        // The span covers the bracketed title. With a title of length 3, it runs from index 4 to 9
        // exclusive: "[" at 4, the title at 5 to 7, and "]" at 8.
        spanSb.setSpan(
            new TextAppearanceSpan(mContext, R.style.style_red),
            4, 6 + bean.getTitle().length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setIcon(R.drawable.icon_audio);
        builder.setTitle("提示");
        builder.setMessage(spanSb);
        // The lambda captures bean, so the id deleted is that of the long-pressed item.
        builder.setPositiveButton("确定", (dialog, which) -> mPresenter.delete(bean.getId()));
        // The negative button does nothing beyond the dialog's own dismissal.
        builder.setNegativeButton("关闭", (dialog, which) -> { });
        builder.show();
    }

}
