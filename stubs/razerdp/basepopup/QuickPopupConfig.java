// Stand-in for BasePopup 2.x (razerdp.basepopup.QuickPopupConfig): settings of a QuickPopupBuilder
// popup (gravity, background, show animation, click handlers of its child views).
package razerdp.basepopup;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

public class QuickPopupConfig {
    int gravity = Gravity.CENTER;
    int backgroundColor = Color.TRANSPARENT;
    boolean clipChildren = true;
    Animation showAnimation, dismissAnimation;
    final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
    final SparseArray<Boolean> dismissOnClick = new SparseArray<>();

    public QuickPopupConfig clipChildren(boolean clipChildren) {
        this.clipChildren = clipChildren;
        return this;
    }

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public QuickPopupConfig withShowAnimation(Animation animation) {
        showAnimation = animation;
        return this;
    }

    public QuickPopupConfig withDismissAnimation(Animation animation) {
        // Stored only: nothing in these stubs reads it, while in BasePopup the animation plays
        // when the popup is dismissed.
        dismissAnimation = animation;
        return this;
    }

    /** dismissWhenClick: close the popup after the listener ran. */
    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        clicks.put(viewId, listener);
        dismissOnClick.put(viewId, dismissWhenClick);
        return this;
    }
}
