package com.yl.hsstudy;

import android.app.Activity;
import com.yl.hsstudy.backend.BackendServer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    BackendServer server;
    @Before public void up() throws Exception { server = Screens.backend(); }
    @After public void down() { BackendServer.stop(); }

    void tryBtn(Activity main, int id) {
        try {
            android.view.View v = main.findViewById(id);
            System.out.println("=== btn " + main.getResources().getResourceEntryName(id) + " shown=" + (v != null && v.isShown()));
            v.performClick();
            Screens.idle(100);
            Activity a = Screens.next(main);
            if (a == null) { System.out.println("  none; toast=" + ShadowToast.getTextOfLatestToast()); return; }
            Screens.waitUntil(() -> false, 1500);
            System.out.println("  -> " + a.getClass().getSimpleName() + " : " + Screens.texts(a));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    void run(String phone, int... ids) {
        Activity main = Screens.loginAs(server, phone);
        System.out.println("=== main " + main.getClass().getSimpleName());
        main.findViewById(R.id.tab_school).performClick();
        Screens.waitUntil(() -> false, 2000);
        System.out.println("=== school: " + Screens.texts(main));
        for (int id : ids) tryBtn(main, id);
    }

    @Test public void parent() {
        Activity main = Screens.loginAs(server, "13800000005");
        main.findViewById(R.id.tab_school).performClick();
        Screens.waitUntil(() -> false, 2000);
        System.out.println("=== school: " + Screens.texts(main));
        main.findViewById(R.id.jt_img).performClick();
        Screens.idle(100);
        System.out.println("=== spinner: " + Screens.texts(main));
        tryBtn(main, R.id.change_school);
    }
}
