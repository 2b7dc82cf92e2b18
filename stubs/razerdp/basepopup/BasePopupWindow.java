// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): shows the view from
// onCreateContentView() in a PopupWindow placed by the popup gravity against an anchor view;
// a touch outside or dismiss() closes it, asking OnDismissListener.onBeforeDismiss first.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    protected final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;
    private boolean mAlignBackground;
    private OnDismissListener mOnDismissListener;
    Animation mShowAnimation;

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        /** Return false to keep the popup open. */
        public boolean onBeforeDismiss() {
            return true;
        }
    }

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void dismiss() {
                if (mOnDismissListener == null || mOnDismissListener.onBeforeDismiss()) super.dismiss();
            }
        };
        // The popup starts transparent, where the library dims the screen behind it by default.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
        });
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    /** true: the popup takes the full width, like the background it is aligned to. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
        return this;
    }

    /** Where the popup goes relative to the anchor: TOP = above it, BOTTOM = below it. */
    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /**
     * This colours only the popup window's own background, where in the library the colour fills
     * the mask drawn behind the popup.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void showPopupWindow(View anchor) {
        if (isShowing()) return;
        // Here alignBackground makes the popup itself full width, where in the library the flag
        // lines the dimmed background up with the popup and leaves the anchor side undimmed.
        mPopupWindow.setWidth(mAlignBackground ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = horizontal == Gravity.CENTER_HORIZONTAL && !mAlignBackground
                ? (anchor.getWidth() - mContentView.getMeasuredWidth()) / 2 : 0;
        if (vertical == Gravity.TOP) {
            mPopupWindow.showAsDropDown(anchor, xOff, -(anchor.getHeight() + mContentView.getMeasuredHeight()));
        } else if (vertical == Gravity.BOTTOM) {
            mPopupWindow.showAsDropDown(anchor, xOff, 0);
        } else {
            mPopupWindow.showAtLocation(anchor, mGravity, 0, 0);
        }
        if (mShowAnimation != null) mContentView.startAnimation(mShowAnimation);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
