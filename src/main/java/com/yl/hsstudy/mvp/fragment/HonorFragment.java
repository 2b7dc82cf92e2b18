/*
 * Shows honor entries as node content with the same refresh switch as homework. The argument
 * "boolean1", defaulting to true, picks between refreshing on open and lazy loading with pull and
 * overscroll drag disabled. Refresh completion is passed on to a ClassForTeacherFragment or
 * ClassForPresidentFragment parent.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yl.hsstudy.base.fragment.BaseNodeContentFragment;
import com.yl.hsstudy.mvp.contract.FgHonorContract;
import com.yl.hsstudy.mvp.presenter.FgHonorPresenter;

public class HonorFragment extends BaseNodeContentFragment<FgHonorContract.Presenter> implements
    FgHonorContract.View {

  /**
   * Stays true when no arguments are set.
   */
  private boolean enableRefresh = true;

  public static HonorFragment instance(boolean enableRefresh) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("boolean1", enableRefresh);
    HonorFragment fragment = new HonorFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initMVP() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // A missing key also falls back to true.
      enableRefresh = arguments.getBoolean("boolean1", true);
    }
    mPresenter = new FgHonorPresenter(this);
  }

  @Override
  protected void initView() {
    setDefaultItemDecoration();
    // Disabling both pull and overscroll leaves the lazy load as the only trigger the view offers.
    if (!enableRefresh) {
      mRefreshLayout.setEnableRefresh(false);
      mRefreshLayout.setEnableOverScrollDrag(false);
    }
  }

  @Override
  protected boolean autoRefresh() {
    // autoRefresh and isLazyData always return opposite values of the one flag.
    return enableRefresh;
  }

  @Override
  protected boolean isLazyData() {
    return !enableRefresh;
  }

  @Override
  public void finishRefresh() {
    super.finishRefresh();

    Fragment parentFragment = getParentFragment();
    // A SchoolFragment parent is matched first and receives no call.
    if (parentFragment instanceof SchoolFragment) {

    } else if (parentFragment instanceof ClassForTeacherFragment) {
      ((ClassForTeacherFragment) parentFragment).finishRefresh();
    } else if (parentFragment instanceof ClassForPresidentFragment) {
      ((ClassForPresidentFragment) parentFragment).finishRefresh();
    }
  }
}
