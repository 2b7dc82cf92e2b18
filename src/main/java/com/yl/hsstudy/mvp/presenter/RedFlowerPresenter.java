/*
 * Shows a red-flower score and its rule list. updateData sends the fetched total to the view with
 * a 分 suffix and copies the task list into a list the adapter shares. initRecyclerView builds that
 * adapter. Updates that arrive before it skip notifyDataSetChanged, but they still appear once the
 * adapter wraps the same list.
 */
package com.yl.hsstudy.mvp.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.StafflowerRuleRvAdapter;
import com.yl.hsstudy.bean.RedFlowerResult;
import com.yl.hsstudy.bean.SafflowerRules;
import com.yl.hsstudy.mvp.contract.RedFlowerContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.widget.ItemDecorationVertical;

import java.util.ArrayList;
import java.util.List;

public class RedFlowerPresenter extends RedFlowerContract.Presenter {

    /**
     * The adapter is given this very list, so it is cleared and refilled in place, never replaced.
     */
    private List<SafflowerRules> mSafflowerRulesList;

    private StafflowerRuleRvAdapter mStaAdapter;
    public RedFlowerPresenter(RedFlowerContract.View view) {
        super(view);
        mSafflowerRulesList = new ArrayList<>();
        // The view must be an Activity, because it is cast here and then used for resources and
        // the adapter.
        mContext = (Activity) view;
    }

    @Override
    public void getRedRuleData() {
        addRx2Destroy(new RxSubscriber<RedFlowerResult>(Api.getRedFlowerRule()) {
            @Override
            protected void _onNext(RedFlowerResult o) {
                updateData(o);
            }

            @Override
            protected void _onError(String msg) {
                super._onError(msg);
            }
        });
    }

    @Override
    public void initRecyclerView(RecyclerView rv) {
        int margin = (int) mContext.getResources().getDimension(R.dimen.list_horizontal_margin);
        rv.addItemDecoration(new ItemDecorationVertical(mContext.getResources().getColor(R.color.devide_line), 1, margin, margin));
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mStaAdapter = new StafflowerRuleRvAdapter(mContext, mSafflowerRulesList);
        rv.setAdapter(mStaAdapter);
    }

    @Override
    public void updateRedFlowerNum(String numStr) {
        // A null or empty value gives "0分", and "12" gives "12分".
        String num = TextUtils.isEmpty(numStr)?"0分":(numStr+"分");
        mView.updateRedFlowerNum(num);
    }

    @Override
    public void updateRuleListView(List<SafflowerRules> rulesList) {
        // Clearing first means a null or empty rule list empties the display.
        mSafflowerRulesList.clear();
        if (rulesList != null && rulesList.size() > 0) {
            mSafflowerRulesList.addAll(rulesList);
        }
        if (mStaAdapter != null) {
            mStaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateData(RedFlowerResult result) {
        if (result != null) {
            updateRedFlowerNum(result.getTotal());
            updateRuleListView(result.getTask());
        }

    }
}
