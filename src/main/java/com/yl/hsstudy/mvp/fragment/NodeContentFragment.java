/*
 * Shows a node's content page. instance stores three strings in the arguments, and initMVP passes
 * the bundle to the presenter; view setup is left to the base class.
 */
package com.yl.hsstudy.mvp.fragment;

import android.os.Bundle;

import com.yl.hsstudy.base.fragment.BaseNodeContentFragment;
import com.yl.hsstudy.mvp.contract.FgNodeContentContract;
import com.yl.hsstudy.mvp.presenter.FgNodeContentPresenter;

public class NodeContentFragment extends BaseNodeContentFragment<FgNodeContentContract.Presenter> implements FgNodeContentContract.View {

    /**
     * isDesc goes under "String1", nodeId under "String2" and taskInstanceId under "String3", so
     * swapping arguments at a call site silently sends values to the wrong keys.
     */
    public static NodeContentFragment instance(String isDesc, String nodeId, String taskInstanceId) {
        Bundle args = new Bundle();
        args.putString("String1", isDesc);
        args.putString("String2", nodeId);
        args.putString("String3", taskInstanceId);
        NodeContentFragment fragment = new NodeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initMVP() {
        mPresenter = new FgNodeContentPresenter(this, getArguments());
    }

    @Override
    protected void initView() {

    }
}
