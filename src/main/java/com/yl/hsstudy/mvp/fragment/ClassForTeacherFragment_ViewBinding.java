/*
 * Binds the teacher class page's views into the fragment's fields after the parent pager binding
 * has run. It also attaches debounced click listeners that call onSelectClassClicked and
 * onReleaseClicked. unbind nulls each field, detaches both listeners, and then lets the parent
 * unbind. It can run only once per binding.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseViewPagerFragment_ViewBinding;

public class ClassForTeacherFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding{
  private ClassForTeacherFragment target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View selectClassView;
  private View editView;

  public ClassForTeacherFragment_ViewBinding(ClassForTeacherFragment target, View source) {
    super(target, source);
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source,R.id.rv_menu,"field 'rvMenu'",RecyclerView.class);

    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'mTvSchoolName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'mTvClassName'", TextView.class);
    // findRequiredView throws if iv_selectClass is missing. Its message names both the field and
    // the method bound to that view.
    View view = Utils.findRequiredView(source, R.id.iv_selectClass, "field 'mImgSelectClass' and method 'onSelectClassClicked'");
    target.mImgSelectClass = Utils.castView(view, R.id.iv_selectClass, "field 'mImgSelectClass'", ImageView.class);
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so quick double taps open the drop-down only once.
    selectClassView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClassClicked();
      }
    });
    target.mImgSelectChildFace = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mImgSelectChildFace'", ImageView.class);
    target.mRvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'mRvChild'", RecyclerView.class);
    target.llChild=Utils.findRequiredViewAsType(source,R.id.ll_child,"field 'llChild'",LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mImgEdit' and method 'onReleaseClicked'");
    target.mImgEdit = Utils.castView(view, R.id.iv_edit, "field 'mImgEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReleaseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassForTeacherFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvMenu=null;

    target.mTvSchoolName = null;
    target.mTvClassName = null;
    target.mImgSelectClass = null;
    target.mImgSelectChildFace = null;
    target.mRvChild = null;
    target.llChild=null;
    target.mImgEdit = null;

    // The listeners are removed because they capture the fragment. Leaving them would keep the
    // fragment reachable from the views after unbind.
    selectClassView.setOnClickListener(null);
    selectClassView = null;
    editView.setOnClickListener(null);
    editView = null;

    // The parent is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
