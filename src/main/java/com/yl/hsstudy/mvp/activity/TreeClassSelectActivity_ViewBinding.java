/*
 * Binds the layout's listView to TreeClassSelectActivity.mListView when constructed and clears it
 * again in unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class TreeClassSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TreeClassSelectActivity target;

  @UiThread
  public TreeClassSelectActivity_ViewBinding(TreeClassSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeClassSelectActivity_ViewBinding(TreeClassSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    TreeClassSelectActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
