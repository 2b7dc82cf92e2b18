/*
 * Looks up the add-child button, stores it in the activity's addChild field and routes its clicks
 * to onViewClicked, after the base list bindings have run. unbind reverses this: it clears the
 * field, detaches the listener, drops the kept view and then calls the base unbind.
 */
package com.yl.hsstudy.mvp.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseListActivity_ViewBinding;

public class MyChildrenListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private MyChildrenListActivity target;

    private View addChildView;

    public MyChildrenListActivity_ViewBinding(MyChildrenListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyChildrenListActivity_ViewBinding(final MyChildrenListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_child, "field \'addChild\' and method \'onViewClicked\'");
        // castView throws if the view under add_child is not an ImageButton, so the layout must
        // declare that type.
        target.addChild = Utils.castView(view, R.id.add_child, "field \'addChild\'", ImageButton.class);

        addChildView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared first, while the local is still
        // used to null addChild. A repeated call then hits the null check and throws.
        MyChildrenListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.addChild = null;

        addChildView.setOnClickListener(null);
        addChildView = null;

        super.unbind();
    }
}
