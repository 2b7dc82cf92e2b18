/*
 * Finds the list and refresh views by id in the given root and assigns them to ShareFileActivity's
 * fields, throwing if either is missing or of the wrong type; unbind sets both back to null.
 */
package com.yl.hsstudy.im;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ShareFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareFileActivity target;

  /**
   * The window's decor view serves as the root to search.
   */
  public ShareFileActivity_ViewBinding(ShareFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareFileActivity_ViewBinding(ShareFileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShareFileActivity target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
