/*
 * Homework entry screen with a title, a subject picker, content text and a four-column grid of
 * images. A subject tap asks the presenter for subjects, and the presenter answers through
 * showSubjectDialog. The choice is stored in the row's tag, which the presenter can reach through
 * getSubjectTextView. Image taps open a multi-picker limited to 8, and its result goes to the
 * presenter's addImage. updateImageList refreshes the grid and the Save menu submits the title and
 * content.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.config.PictureConfig;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Subject;
import com.yl.hsstudy.mvp.contract.AddHomeWorkContract;
import com.yl.hsstudy.mvp.presenter.AddHomeWorkPresenter;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 添加作业
 */

public class AddHomeworkActivity extends BaseActivity<AddHomeWorkContract.Presenter> implements
    AddHomeWorkContract.View {
  protected YLEditTextGroup mEtTitle;
  protected YLTextViewGroup mTvSubject;
  protected EditText mEtContent;
  protected RecyclerView mRvImages;

  /**
   * Rebuilt on every showSubjectDialog call.
   */
  private OptionsPickerView mOptionsPickerView;
  /**
   * Backed by the list from mPresenter.getImages(), and redrawn through updateImageList.
   */
  private ImageAdapter mAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_home_work;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initMVP() {
    mPresenter = new AddHomeWorkPresenter(this);
  }

  @Override
  protected void initView() {
    setTitle("添加作业");
    setMenuText("保存");
    // Four images per grid row.
    mRvImages.setLayoutManager(new GridLayoutManager(this, 4));
    mAdapter = new ImageAdapter(this, mPresenter.getImages());
    mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Only taps on the iv_image view open the picker, passing the presenter's images as the
        // current selection and 8 as the limit. CHOOSE_REQUEST is the code that onActivityResult
        // matches.
        if (R.id.iv_image == view.getId()) {
          PictureSelectorUtils
              .getImageMultipleOption(AddHomeworkActivity.this, mPresenter.getImages(), 8,
                  PictureConfig.CHOOSE_REQUEST);
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
      }
    });
    mRvImages.setAdapter(mAdapter);
  }

  public void onSubjectOnClicked() {
    mPresenter.getSubjectList();
  }

  @Override
  public void onMenuClicked() {
    // Only title and content are passed; the subject stays in mTvSubject's tag, reachable through
    // getSubjectTextView.
    mPresenter.submit(mEtTitle.getTextRight(), mEtContent.getText().toString());
  }

  @Override
  public void updateImageList() {
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void clear() {
    // Resets title and content only; the subject row and its tag and the image list are left as
    // they are.
    mEtTitle.setTextRight("");
    mEtContent.setText("");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks, empty results and other request codes are ignored.
    if (data != null && resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      mPresenter.addImage(data);
    }
  }

  @Override
  public void showSubjectDialog(List<Subject> list) {
    showOptionDialog(list, mTvSubject);
  }

  @Override
  public YLTextViewGroup getSubjectTextView() {
    return mTvSubject;
  }

  /**
   * 显示选择弹窗
   */
  private void showOptionDialog(List<Subject> list, YLTextViewGroup textView) {
    KeyBoardUtils.closeSoftInput(this);
    mOptionsPickerView = new OptionsPickerBuilder(this,
        (options1, option2, options3, v) -> {
          //返回的分别是三个级别的选中位置
          Subject subject = list.get(options1);
          // The tag joins three fields with "@": class_code "c1", subject_code "s2" and name
          // "Math" give "c1@s2@Math".
          String tag =
              subject.getClass_code() + "@" + subject.getSubject_code() + "@" + subject
                  .getSubject_name();
          // The row shows getPickerViewText, which is set separately from the tag.
          textView.setTextRight(subject.getPickerViewText());
          textView.setTag(tag);
        }).isDialog(false)
        .setDecorView(rootView)
        .build();
    mOptionsPickerView.setPicker(list);
    if (!mOptionsPickerView.isShowing()) {
      mOptionsPickerView.show();
    }
  }
}
