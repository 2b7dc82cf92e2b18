package com.yl.hsstudy;

import android.app.Activity;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README): the launcher, WelcomeActivity, then each screen it
 * reaches, printed with what it shows. With -Dphone=... it logs that seeded user in on the login
 * screen with the SMS code that the backend stand-in sent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        BackendServer server = Screens.backend();
        try {
            String phone = System.getProperty("phone");
            Activity screen;
            if (phone == null) {
                Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
                show(welcome);
                Screens.idle(2100);
                screen = Screens.next(welcome);
            } else {
                screen = Screens.loginAs(server, phone);
            }
            for (int i = 0; screen != null && i < 5; i++) {
                Screens.pause(1000);
                show(screen);
                screen = Screens.next(screen);
            }
        } finally {
            BackendServer.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + Screens.texts(activity));
    }
}
