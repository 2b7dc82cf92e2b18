/*
 * Lists the tasks of a class and task type given to launch; the presenter receives the whole
 * intent, and the list handling comes from the base activity. The toolbar menu offers "发布任务" to
 * release a task, unless the current user's default value equals "p", in which case the menu is
 * hidden. Tapping the menu shows a release popup built once with the presenter's class code, and
 * onDestroy tears it down.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.TaskListContract;
import com.yl.hsstudy.mvp.presenter.TaskListPresenter;
import com.yl.hsstudy.widget.ReleaseTaskPopWindow;

/**
 * 任务列表
 */

public class TaskListActivity extends BaseQuickAdapterListActivity<TaskListContract.Presenter> implements TaskListContract.View {
    private ReleaseTaskPopWindow mReleasePopWindow;

    /**
     * Class and type codes travel as "String1" and "String2".
     */
    public static void launch(Context context, String classCode, String typeCode) {
        context.startActivity(new Intent(context, TaskListActivity.class)
                .putExtra("String1", classCode)
                .putExtra("String2", typeCode));
    }

    @Override
    protected void initMVP() {
        Intent intent = getIntent();
        if (intent != null) {
            mPresenter = new TaskListPresenter(this, intent);
        } else {
            finishActivity();
        }
    }

    @Override
    protected void initView() {
        setTitle("任务");
        // Only the exact value "p" hides the menu; any other value, null included, shows "发布任务".
        if ("p".equals(User.get().getDefaultDouble())) {
            hideTextMenu();
        } else {
            setMenuText("发布任务");
        }
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        // Releasing a task opens the popup (图文任务 / 视频任务), created on first open with the
        // presenter's class code and reused.
        if (mReleasePopWindow == null) {
            mReleasePopWindow = new ReleaseTaskPopWindow(this, mPresenter.getClassCode());
        }
        mReleasePopWindow.show(mToolbarLayout.getTvMenu());
    }

    @Override
    public void onDestroy() {
        // The popup exists only if the menu was tapped, hence the null check; it is destroyed
        // before super.onDestroy.
        if (mReleasePopWindow != null) {
            mReleasePopWindow.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

}
