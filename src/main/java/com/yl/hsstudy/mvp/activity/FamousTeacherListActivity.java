/*
 * Shows a quick-adapter list for one school, with the school code taken from the "String1" extra.
 * The code is handed to FamousTeacherListPresenter in initMVP, which runs before initView.
 * initView adds divider lines, sets the title and makes each row open FamousTeacherDetailActivity
 * with the presenter's item at that position. launch is the entry point that supplies the school
 * code.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.mvp.contract.FamousTeacherListContract;
import com.yl.hsstudy.mvp.presenter.FamousTeacherListPresenter;
import com.yl.hsstudy.widget.ItemDecorationVertical;

public class FamousTeacherListActivity extends BaseQuickAdapterListActivity<FamousTeacherListContract.Presenter> implements FamousTeacherListContract.View {
  /**
   * May be null if the launching intent carried no "String1" extra.
   */
  private String mSchoolCode;

  @Override
  protected void initMVP() {
    Intent intent = getIntent();
    // With no intent the screen finishes, and no presenter is created.
    if (intent == null) {
      finishActivity();
      return;
    }
    mSchoolCode = intent.getStringExtra("String1");
    mPresenter = new FamousTeacherListPresenter(this);
    // The school code must reach the presenter before it loads any data.
    mPresenter.setSchoolCode(mSchoolCode);
  }

  @Override
  protected void initView() {
    int paddingStart = getResources().getDimensionPixelSize(R.dimen.margin_xl);
    // Draws a 1-pixel divider inset by margin_xl on both sides.
    mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.devide_line),
            1, paddingStart, paddingStart));
    setTitle("名师讲堂");
    mPresenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes the presenter's data list directly.
        FamousTeacherDetailActivity.launch(FamousTeacherListActivity.this,
                mPresenter.getData().get(position));
      }
    });
  }

  /**
   * Uses the same "String1" key that initMVP reads.
   */
  public static void launch(Context context, String schoolCode) {
    Intent intent = new Intent(context, FamousTeacherListActivity.class);
    intent.putExtra("String1", schoolCode);
    context.startActivity(intent);
  }
}
