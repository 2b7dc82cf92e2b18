/*
 * Role picker with no action bar. Tapping the teacher or parent button records "teacher" or
 * "parent" and passes it to the presenter's tpRoleChangeLogin; the presenter is built from the
 * launching intent. Back is intercepted so the app exits only on a second press within three
 * seconds.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.OnClick;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.ChangeTPRoleContract;
import com.yl.hsstudy.mvp.presenter.ChangeTPRolePresenter;
import com.yl.hsstudy.utils.AppManager;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class ChangeTPRoleActivity extends BaseActivity<ChangeTPRoleContract.Presenter> implements
        ChangeTPRoleContract.View {
    /**
     * Last chosen role, set just before each presenter call.
     */
    private String mRole;
    private boolean mExit = false;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_tprole;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ChangeTPRolePresenter(this, getIntent());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_teacher, R.id.btn_parents})
    public void onTPRoleChangeClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_teacher:
                mRole = "teacher";
                mPresenter.tpRoleChangeLogin(mRole);
                break;
            case R.id.btn_parents:
                mRole = "parent";
                mPresenter.tpRoleChangeLogin(mRole);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press sets mExit and shows a hint, and an RxJava timer clears the flag after 3
        // seconds. A second press while mExit is still true exits the whole app through AppManager
        // instead of closing just this screen.
        if (mExit) {
            AppManager.getInstance().exit();
        } else {
            mExit = true;
            toast("再按返回键退出");
            Flowable.timer(3, TimeUnit.SECONDS).subscribe(aLong -> mExit = false);
        }
    }
}
