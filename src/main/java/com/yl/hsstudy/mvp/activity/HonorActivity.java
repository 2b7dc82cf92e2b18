/*
 * Shows the honor roll by adding HonorFragment to the fl container of the plain activity_empty
 * layout, under the title 荣誉榜.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.fragment.HonorFragment;

public class HonorActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initMVP() {
    }


    @Override
    protected void initView() {
        setTitle("荣誉榜");
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl, HonorFragment.instance(true)).commit();
    }
}
