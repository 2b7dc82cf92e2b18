// Stand-in for BadgeView 1.1 (q.rorbin.badgeview.Badge): a badge bound to a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setBadgeText(String text);

    String getBadgeText();

    Badge bindTarget(View view);
}
