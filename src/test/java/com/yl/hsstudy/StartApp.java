package com.yl.hsstudy;

import android.app.Activity;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.WelcomeActivity;
import com.yl.hsstudy.widget.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric (README): the launcher, WelcomeActivity, then each screen it
 * reaches, printed with what it shows. With -Dphone=... it logs that user in on the login screen,
 * with the SMS code the backend stand-in sent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        BackendServer server = Screens.backend();
        try {
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            show(screen);
            Screens.idle(2100);
            String phone = System.getProperty("phone");
            for (int i = 0; i < 6; i++) {
                Activity next = Screens.next(screen);
                if (next == null) break;
                screen = next;
                Screens.waitUntil(() -> false, 500);
                show(screen);
                if (phone != null && screen.getClass().getSimpleName().equals("LoginActivity")) {
                    ((InputView) screen.findViewById(R.id.et_phone)).setText(phone);
                    screen.findViewById(R.id.btn_get_code).performClick();
                    Screens.waitUntil(() -> server.smsCodes.containsKey(phone), 5000);
                    String code = server.smsCodes.get(phone);
                    ((InputView) screen.findViewById(R.id.et_code)).setText(code);
                    screen.findViewById(R.id.btn_login).performClick();
                    final Activity login = screen;
                    Screens.waitUntil(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null, 5000);
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
        } finally {
            BackendServer.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + Screens.texts(activity));
    }
}
