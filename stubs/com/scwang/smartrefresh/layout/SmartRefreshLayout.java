// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
// FrameLayout around one content view. Pulling down while the content (and the scrolling view
// under the finger) is at its top calls the OnRefreshListener; pulling up at its end calls the
// OnLoadMoreListener; finishRefresh / finishLoadMore end the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Moves only the content view by half the drag, with no header or footer views. Load more starts
 * only on a pull-up past the threshold, unlike the library, which by default also starts it when
 * the list scrolls to its end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean mEnableRefresh = true, mEnableLoadMore = true;
    private boolean mRefreshing, mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownX, mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Pulling when neither refresh nor load more applies does nothing here anyway. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing) return false;
        mRefreshing = true;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    private void loadMore() {
        if (mLoading || mRefreshing) return;
        mLoading = true;
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        later(() -> {
            mRefreshing = false;
            setContentOffset(0);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        later(() -> {
            mLoading = false;
            setContentOffset(0);
        }, delayed);
        return this;
    }

    /** Runs now when delayed <= 0 (also while the layout is not attached), else on the main looper. */
    private void later(Runnable r, int delayed) {
        if (delayed <= 0) r.run();
        else new Handler(Looper.getMainLooper()).postDelayed(r, delayed);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setContentOffset(float y) {
        View c = content();
        if (c != null) c.setTranslationY(y);
    }

    private boolean canPullDown() {
        View c = content();
        return mEnableRefresh && !mRefreshing && c != null && !canScroll(c, -1, mDownX - c.getLeft(), mDownY - c.getTop());
    }

    private boolean canPullUp() {
        View c = content();
        return mEnableLoadMore && !mLoading && c != null && !canScroll(c, 1, mDownX - c.getLeft(), mDownY - c.getTop());
    }

    /**
     * Whether v, or a view of it under the touch (x, y in v's coordinates), can still scroll that way;
     * an AppBarLayout scrolled up (a CoordinatorLayout's header) counts as content scrolled down.
     */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() != VISIBLE) continue;
            if (direction < 0 && c instanceof AppBarLayout && c.getTop() < 0) return true;
            float cx = x + g.getScrollX() - c.getLeft(), cy = y + g.getScrollY() - c.getTop();
            if (cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight() && canScroll(c, direction, cx, cy)) return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) setContentOffset(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (dy / 2 >= threshold && canPullDown()) {
                    autoRefresh();
                } else if (-dy / 2 >= threshold && canPullUp()) {
                    loadMore();
                } else {
                    setContentOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
