// Stand-in for DragView (com.yanxuwen.dragview.DragFragment): one page of a DragViewActivity.
// setContentView(layout) before onCreate; the inflated layout is in `view`, the page's item in
// `data`; initView() then init() run once the view exists; onDragStatus(status) tells the page
// it is shown (DragViewActivity.STATUS_SHOW) or is being closed (STATUS_EXIT).
package com.yanxuwen.dragview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DragFragment extends Fragment {
    protected View view;
    public Object data;
    private int mLayoutId;

    public void setContentView(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(mLayoutId, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initView();
        init();
    }

    /** The view that follows the drag (may be null). */
    public abstract View getDragView();

    public abstract void initView();

    public abstract void init();

    public abstract void onDragStatus(int status);
}
