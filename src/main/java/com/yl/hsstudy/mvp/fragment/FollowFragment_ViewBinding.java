/*
 * Connects a FollowFragment to its inflated layout. The constructor first lets the staggered-grid
 * base binding run, then looks up five required views by id and stores them in the fragment's
 * fields, and routes taps on all_follow to onViewClicked through a debouncing listener. unbind
 * reverses this: it clears the fragment fields and the listener, then hands off to the base
 * unbind, and it may run only once per binding.
 */
package com.yl.hsstudy.mvp.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.fragment.BaseStaggeredGridFragment_ViewBinding;

public class FollowFragment_ViewBinding extends BaseStaggeredGridFragment_ViewBinding
{
    public FollowFragment_ViewBinding( final FollowFragment target, View source )
    {
        super(target, source);

        this.target = target;
        // Each required lookup throws with a message naming the field if the id is missing or the
        // view has another type, so a layout change fails here rather than as a later null.
        target.refreshLayout = Utils.findRequiredViewAsType(
                source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class );
        target.mRecyclerView = Utils.findRequiredViewAsType( source, R.id.rv, "field 'mRecyclerView'",
                RecyclerView.class );
        target.mRecyclerView1 = Utils.findRequiredViewAsType( source, R.id.rv1, "field 'mRecyclerView1'",
                RecyclerView.class );
        target.constraintLayout = Utils.findRequiredViewAsType( source, R.id.constraintLayout,
                "field 'constraintLayout'", ConstraintLayout.class );
        target.layoutTop =
                Utils.findRequiredView( source, R.id.layout_top, "field 'layoutTop'" );
        view2131296333 = Utils.findRequiredView( source, R.id.all_follow, "method 'onViewClicked'" );
        view2131296333.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked();
            }
        } );
    }

    private FollowFragment target;
    private View view2131296333;

    @Override
    public void unbind()
    {
        FollowFragment target = this.target;
        // target is cleared only below, so a second unbind on the same binding throws here.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mRecyclerView1 = null;
        target.constraintLayout = null;
        target.layoutTop = null;

        // The anonymous listener holds the captured fragment, so detaching it lets the fragment
        // go.
        view2131296333.setOnClickListener( null );
        view2131296333 = null;

        super.unbind();
    }
}
