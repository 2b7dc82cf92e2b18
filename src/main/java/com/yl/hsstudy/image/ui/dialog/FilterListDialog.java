/*
 * Shows a FilterListAdapter in a horizontal HListView inside a dialog pinned to the bottom of the
 * screen. The adapter and item click listener both come from the constructor and are wired in
 * onCreate, so both must exist before show(). The window is made full width with a transparent
 * background and no dimming, so the image behind stays visible while items are picked.
 */
package com.yl.hsstudy.image.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yl.hsstudy.R;
import com.yl.hsstudy.image.ui.adapter.FilterListAdapter;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

public class FilterListDialog extends Dialog {


    private FilterListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public FilterListDialog(@NonNull Context context, FilterListAdapter adapter, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.dialog_common);
        mAdapter = adapter;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_filter);
        HListView listTools = findViewById(R.id.list_tools);
        // The listener receives the list position, which matches the adapter's item order, so the
        // caller can index its own data with it.
        listTools.setOnItemClickListener(mOnItemClickListener);
        listTools.setAdapter(mAdapter);
        Window window = this.getWindow();
        //设置Dialog在布局中的位置
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Replaces the theme's window background so only the layout's own views are drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width spans the lower edge of the screen; the height
        // wraps the list.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
