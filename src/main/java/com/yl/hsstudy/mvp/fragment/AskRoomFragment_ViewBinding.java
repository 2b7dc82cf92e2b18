/*
 * Connects AskRoomFragment's comment field and send button to the inflated layout, and releases
 * them in unbind. The constructor needs the layout to exist, because each required lookup throws
 * when its id is missing. unbind works once; a second call throws IllegalStateException.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseCleanListFragment_ViewBinding;

public class AskRoomFragment_ViewBinding extends BaseCleanListFragment_ViewBinding {
  private AskRoomFragment target;

  private View view7f090792;

  @UiThread
  public AskRoomFragment_ViewBinding(final AskRoomFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'sendAsk'");
    view7f090792 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so sendAsk is not started twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAsk();
      }
    });
  }

  @Override
  public void unbind() {
    AskRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComment = null;

    // The listener is removed before the reference is dropped, so the send view no longer points
    // back at the fragment.
    view7f090792.setOnClickListener(null);
    view7f090792 = null;

    super.unbind();
  }
}
