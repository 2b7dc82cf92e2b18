/*
 * Shows the score screen by adding one fragment to the layout's container: ScoreFragment when the
 * user's role value is "p", and ScoreForTeacherFragment for any other value.
 */
package com.yl.hsstudy.mvp.activity;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.fragment.ScoreForTeacherFragment;
import com.yl.hsstudy.mvp.fragment.ScoreFragment;

public class ScoreActivity extends BaseActivity {
    /**
     * No presenter is set up for this screen.
     */
    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        setTitle("成绩");
    }

    @Override
    protected void initData() {
        String defaultDouble = User.get().getDefaultDouble();
        if ("p".equals(defaultDouble)) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl, ScoreFragment.instance(true)).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl, ScoreForTeacherFragment.instance(true)).commit();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
