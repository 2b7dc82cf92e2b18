/*
 * Shows the fragment_shop layout with no presenter, no view setup and no data loading; every init
 * hook is empty.
 */
package com.yl.hsstudy.mvp.fragment;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseFragment;

public class ShopFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
