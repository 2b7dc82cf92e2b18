package com.yl.hsstudy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.WelcomeActivity;
import com.yl.hsstudy.widget.InputView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as the host does: the backend stand-in in-process, the launcher activity, the
 * activities that each screen starts, and the main looper (paused under Robolectric).
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the backend stand-in, freshly seeded, and points the app's base URL at it. The app's Api
     * keeps the URL of its first use, so every later start reuses the first start's port.
     */
    public static BackendServer backend() throws Exception {
        // Robolectric keeps static singletons between tests: the cache database of the last test's
        // app is closed, its toast is gone, a click's debounce may never have been lifted, and its
        // user is still logged in.
        java.lang.reflect.Field db = com.yl.hsstudy.db.DataCacheDbManager.class.getDeclaredField("mDbManager");
        db.setAccessible(true);
        db.set(null, null);
        java.lang.reflect.Field toast = com.yl.hsstudy.utils.T.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Config.getInstance().exit();
        String port = System.getProperty("hsstudy.testPort");
        BackendServer server = BackendServer.start(port == null ? 0 : Integer.parseInt(port));
        System.setProperty("hsstudy.testPort", String.valueOf(server.port()));
        System.setProperty("hsstudy.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /**
     * Runs posted work, including io-thread results delivered to the main thread, until done. A
     * loaded or small machine gets at least 15 s.
     */
    public static boolean waitUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 15000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            pause(20);
        }
        return done.getAsBoolean();
    }

    /** Lets io threads work for a while, running what they post to the main thread. */
    public static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The next activity that the given one started, created and shown, or null. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the app's start: WelcomeActivity, then on the login screen the phone, the SMS code that the
     * backend stand-in sent, and 登录. Returns the screen that the login opens (MainActivity for a
     * seeded user with nothing left to do), or the login screen itself when it opens none.
     */
    public static Activity loginAs(BackendServer server, String phone) {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(2100);
        Activity login = next(welcome);
        ((InputView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> server.smsCodes.containsKey(phone), 5000);
        ((InputView) login.findViewById(R.id.et_code)).setText(server.smsCodes.get(phone));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 5000);
        Activity next = next(login);
        return next == null ? login : next;
    }

    /** The texts that the screen shows, in view order. */
    public static String texts(Activity activity) {
        return textsOf(activity.getWindow().getDecorView());
    }

    /** The texts that the view and its children show, in view order. */
    public static String textsOf(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) sb.append(" [").append(text).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
