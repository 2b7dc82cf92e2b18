/*
 * Shows a FilterAdapter as one horizontal scrolling row in a dialog pinned to the bottom of the
 * screen. The adapter comes from the constructor and is attached in onCreate, so it must be ready
 * before show(). The window is then made full width with a transparent background and no dimming,
 * so the screen behind stays visible.
 */
package com.yl.hsstudy.image.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yl.hsstudy.R;
import com.yl.hsstudy.image.ui.adapter.FilterAdapter;

public class FilterDialog extends Dialog {


    private FilterAdapter mAdapter;

    public FilterDialog(@NonNull Context context, FilterAdapter adapter) {
        super(context, R.style.dialog_common);
        mAdapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter);
        RecyclerView rv = findViewById(R.id.rv);
        // A horizontal LinearLayoutManager that is not reversed lays items out left to right in
        // adapter order.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter.bindToRecyclerView(rv);
        Window window = this.getWindow();
        //设置Dialog在布局中的位置
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Replaces the theme's window background so only the layout's own views are drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width spans the lower edge of the screen; the height
        // wraps the row.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
