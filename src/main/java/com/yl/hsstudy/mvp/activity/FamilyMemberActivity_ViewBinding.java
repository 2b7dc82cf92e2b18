/*
 * Wires FamilyMemberActivity's six relative IconViews and its add button to their views by id.
 * Every one of the seven views gets a debounced click listener that calls the activity's addParent
 * with the tapped view. Each view is also kept in a field here so that unbind can remove its
 * listener. Unbind clears the six activity fields and the seven listeners before the base list
 * binding cleans up its own views, and it throws if it runs twice.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseListActivity_ViewBinding;
import com.yl.hsstudy.widget.IconView;

public class FamilyMemberActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Non-null only while bound; unbind sets it to null first, so a repeated unbind is detected.
     */
    private FamilyMemberActivity target;

    private View view2131296845;

    private View view2131297376;

    private View view2131296922;

    private View view2131296925;

    private View view2131296923;

    private View view2131296924;

    private View view2131296476;

    public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target) {
        // Binding against the decor view searches the activity's whole window for each id.
        this(target, target.getWindow().getDecorView());
    }

    public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
        // The base list binding binds the inherited list views from the same root before these
        // lookups run.
        super(target, source);

        this.target = target;

        View view;
        // Each relative view is both a field and a click source; castView throws if the view is
        // not an IconView, and a missing id also throws.
        view = Utils.findRequiredView(source, R.id.father, "field 'father' and method 'addParent'");
        target.father = Utils.castView(view, R.id.father, "field 'father'", IconView.class);
        view2131296845 = view;
        // The tapped view is forwarded as is, so addParent can read that IconView's label text and
        // tag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.momma, "field 'momma' and method 'addParent'");
        target.momma = Utils.castView(view, R.id.momma, "field 'momma'", IconView.class);
        view2131297376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grandad, "field 'grandad' and method 'addParent'");
        target.grandad = Utils.castView(view, R.id.grandad, "field 'grandad'", IconView.class);
        view2131296922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.granny, "field 'granny' and method 'addParent'");
        target.granny = Utils.castView(view, R.id.granny, "field 'granny'", IconView.class);
        view2131296925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grandfather, "field 'grandfather' and method 'addParent'");
        target.grandfather = Utils.castView(view, R.id.grandfather, "field 'grandfather'", IconView.class);
        view2131296923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grandmother, "field 'grandmother' and method 'addParent'");
        target.grandmother = Utils.castView(view, R.id.grandmother, "field 'grandmother'", IconView.class);
        view2131296924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParent(p0);
            }
        });
        // The add button is not stored in any activity field, and addParent receives a view that
        // is not an IconView, so the invite screen starts without extras.
        view = Utils.findRequiredView(source, R.id.bt_add, "method 'addParent'");
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FamilyMemberActivity target = this.target;
        // Calling unbind a second time fails here instead of dereferencing the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references so the views can be collected with the window.
        target.father = null;
        target.momma = null;
        target.grandad = null;
        target.granny = null;
        target.grandfather = null;
        target.grandmother = null;

        // Removing each listener breaks the link from the view to the anonymous listener that
        // captures the activity.
        view2131296845.setOnClickListener(null);
        view2131296845 = null;
        view2131297376.setOnClickListener(null);
        view2131297376 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
        view2131296923.setOnClickListener(null);
        view2131296923 = null;
        view2131296924.setOnClickListener(null);
        view2131296924 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;

        // Runs last so the base can clear its own bindings after this subclass's.
        super.unbind();
    }
}
