/*
 * The president's class page: it reuses the teacher page with its own presenter, and hides the
 * release icon and the function-menu grid.
 */
package com.yl.hsstudy.mvp.fragment;

import android.view.View;

import com.yl.hsstudy.mvp.presenter.FgClassForPresidentPresenter;

public class ClassForPresidentFragment extends ClassForTeacherFragment {

    @Override
    protected void initMVP() {
        mPresenter = new FgClassForPresidentPresenter(this);
    }

    @Override
    protected void initView() {
        // The parent's initView runs first, so the menu is still built and populated before the
        // grid is hidden.
        super.initView();
        mImgEdit.setVisibility(View.GONE);//隐藏编辑按钮

        rvMenu.setVisibility(View.GONE);
    }
}
