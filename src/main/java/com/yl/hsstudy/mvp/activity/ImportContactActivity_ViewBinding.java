/*
 * Links ImportContactActivity to its layout. The constructor finds the four required views by id,
 * stores them in the activity's fields and sends the import view's clicks to onImportClicked
 * through a debouncing listener. unbind undoes this and may run only once.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenliu.sidebar.SideBar;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class ImportContactActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ImportContactActivity target;

    private View tvImportView;

    public ImportContactActivity_ViewBinding(ImportContactActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ImportContactActivity_ViewBinding(final ImportContactActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mSideBar'", SideBar.class);
        // This view is also kept in tvImportView so that unbind can remove its click listener.
        View view1 = Utils.findRequiredView(source, R.id.tv_import, "field 'mTvImport' and method 'onImportClicked'");
        target.mTvImport = Utils.castView(view1, R.id.tv_import, "field 'mTvImport'", TextView.class);
        tvImportView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportClicked();
            }
        });

    }

    @Override
    public void unbind() {
        ImportContactActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyLayout = null;
        target.mRecyclerView = null;
        target.mSideBar = null;
        target.mTvImport = null;

        tvImportView.setOnClickListener(null);
        tvImportView = null;

        // The base binding is released only after this class's own fields and listener.
        super.unbind();
    }
}
