// Stand-in for BasePopup 2.x (razerdp.basepopup.QuickPopupBuilder): builds a popup from a layout id
// and a QuickPopupConfig and shows it against an anchor view.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class QuickPopupBuilder {
    private final Context mContext;
    private int mLayoutId;
    private QuickPopupConfig mConfig = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        mContext = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        mConfig = config;
        return this;
    }

    public BasePopupWindow build() {
        final int layoutId = mLayoutId;
        final QuickPopupConfig config = mConfig;
        final BasePopupWindow popup = new BasePopupWindow(mContext) {
            @Override
            public View onCreateContentView() {
                return createPopupById(layoutId);
            }
        };
        popup.setPopupGravity(config.gravity);
        popup.setBackgroundColor(config.backgroundColor);
        // Only the show animation is copied onto the popup; this stub never applies the config's
        // dismiss animation, whereas BasePopup's QuickPopup also sets it as the popup's dismiss
        // animation.
        popup.mShowAnimation = config.showAnimation;
        if (popup.getContentView() instanceof ViewGroup) ((ViewGroup) popup.getContentView()).setClipChildren(config.clipChildren);
        for (int i = 0; i < config.clicks.size(); i++) {
            final int id = config.clicks.keyAt(i);
            View v = popup.findViewById(id);
            if (v == null) continue;
            v.setOnClickListener(view -> {
                View.OnClickListener l = config.clicks.get(id);
                if (l != null) l.onClick(view);
                if (config.dismissOnClick.get(id)) popup.dismiss();
            });
        }
        return popup;
    }

    public BasePopupWindow show(View anchor) {
        BasePopupWindow popup = build();
        popup.showPopupWindow(anchor);
        return popup;
    }
}
