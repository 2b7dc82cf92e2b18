/*
 * Binds the search field and search icon from the given root into the activity's fields. The icon
 * gets a click listener that calls onSearchClicked. The one-argument constructor uses the window's
 * decor view. unbind clears both fields, detaches the listener, and then lets
 * BaseCleanListActivity_ViewBinding release its own bindings.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseCleanListActivity_ViewBinding;

public class SearchFollowActivity_ViewBinding extends BaseCleanListActivity_ViewBinding {
  private SearchFollowActivity target;

  /**
   * The icon view is kept here so unbind can remove its click listener.
   */
  private View view2131297101;

  public SearchFollowActivity_ViewBinding(SearchFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFollowActivity_ViewBinding(SearchFollowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onSearchClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131297101 = view;
    // DebouncingOnClickListener drops clicks that come in too fast after one another, so a double
    // tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvSearch = null;

    // Removing the listener stops it from holding a reference to the activity after unbind.
    view2131297101.setOnClickListener(null);
    view2131297101 = null;

    super.unbind();
  }
}
