/*
 * Collects a child's name, student number, relation, applicant name and reason, then asks the
 * presenter to bind the child. Tapping the relation row asks the presenter for options, and the
 * presenter answers through getRelation. That shows a picker, and the choice writes both the
 * display text and the id onto the row. On send, each field is checked in order and only the first
 * empty one is reported by toast.
 */
package com.yl.hsstudy.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.mvp.contract.AddChildrenContract;
import com.yl.hsstudy.mvp.presenter.AddChildrenPresent;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

import java.util.List;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * 添加孩子
 */
public class AddChildrenActivity extends BaseActivity<AddChildrenPresent> implements
    AddChildrenContract.View {

  /**
   * Rebuilt on every getRelation call, so it holds only the most recent picker.
   */
  private OptionsPickerView optionsPickerView;

  /**
   * These package-visible fields are assigned by AddChildrenActivity_ViewBinding and are null
   * again after its unbind.
   */
  YLTextViewGroup tvRelation;
  YLEditTextGroup editName;
  EmoticonsEditText etContent;
  Button sendBtn;
  YLEditTextGroup editNo;
  YLEditTextGroup parentName;

  @Override
  protected void initView() {
    setTitle("添加孩子");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_children;
  }

  @Override
  protected void initMVP() {
    mPresenter = new AddChildrenPresent(this);
  }

  /**
   * The binding calls this for clicks on tv_relation and send_btn; any other id falls through the
   * switch and does nothing.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_relation:
        mPresenter.getRelation();
        break;
      case R.id.send_btn:
        if (TextUtils.isEmpty(editName.getTextRight())) {
          toast("姓名不能为空");
          return;
        }
        if (TextUtils.isEmpty(editNo.getTextRight())) {
          toast("学号不能为空");
          return;
        }
        if (TextUtils.isEmpty(tvRelation.getTextRight())) {
          toast("亲子关系不能为空");
          return;
        }
        if (TextUtils.isEmpty(parentName.getTextRight())) {
          toast("申请人姓名不能为空");
          return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString())) {
          toast("申请理由不能为空");
          return;
        }
        // The relation is sent as the row's tag, which showOptionDialog sets to the chosen
        // option's id together with its text.
        mPresenter.bindChild(editName.getTextRight(), editNo.getTextRight(),
            tvRelation.getTag().toString(), etContent.getText().toString(),
            parentName.getTextRight());
        break;
    }
  }

  @Override
  public void getRelation(List<Option> options) {
    showOptionDialog(options, tvRelation);
  }

  /**
   * 显示选择弹窗
   */
  private void showOptionDialog(List<Option> list, YLTextViewGroup textView) {
    // The soft keyboard is closed before the picker is shown over the layout.
    KeyBoardUtils.closeSoftInput(this);
    optionsPickerView = new OptionsPickerBuilder(this,
        (options1, option2, options3, v) -> {
          //返回的分别是三个级别的选中位置
          Option option = list.get(options1);
          String id = option.getId();
          textView.setTextRight(option.getText());
          textView.setTag(id);
        }).isDialog(false)
        .setDecorView(rootView)
        .build();
    optionsPickerView.setPicker(list);
    // The freshly built picker is shown only if it isn't already showing.
    if (!optionsPickerView.isShowing()) {
      optionsPickerView.show();
    }
  }
}
