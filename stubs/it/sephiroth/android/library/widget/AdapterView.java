// Stand-in for HListView 1.2 (it.sephiroth.android.library.widget.AdapterView): the base of the
// horizontal list, with its item click listener.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/**
 * This stub extends HorizontalScrollView, where the library's AdapterView is a ViewGroup that lays
 * out its children itself.
 */
public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {
    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);
}
