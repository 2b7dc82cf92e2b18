/*
 * Robolectric tests of app start-up and phone-plus-SMS login, each against a BackendServer started
 * in setUp. Start-up goes through WelcomeActivity and, after a fixed idle, to the login screen. If
 * an earlier login in the same test saved a user, it goes straight to the main screen instead. The
 * login tests read the server's recorded SMS codes to choose a wrong code, check that a blank
 * phone sends no request, and check that the class tab's visibility follows the account that
 * logged in.
 */
package com.yl.hsstudy;

import android.app.Activity;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.activity.WelcomeActivity;
import com.yl.hsstudy.widget.InputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start with no saved user, and logging in with phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private Activity loginScreen() {
        // Builds the welcome screen, advances 2100 ms of idle time past its start-up delay, then
        // returns the activity it started.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle(2100);
        return Screens.next(welcome);
    }

    @Test
    public void startWithoutUserShowsLoginFields() {
        Activity login = loginScreen();
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.et_phone).isShown());
        assertTrue(login.findViewById(R.id.et_code).isShown());
    }

    @Test
    public void goodCodeOpensMainScreen() {
        Activity main = Screens.loginAs(server, "13800000005");
        assertTrue(main instanceof MainActivity);
        // The name in Config's saved user comes from the server's record for this phone, so the
        // session was stored after login.
        assertEquals("陈妈妈", Config.getInstance().getUser().getname());
        // This parent account gets the class tab as GONE; the principal test below expects it
        // shown.
        assertEquals(android.view.View.GONE, main.findViewById(R.id.tab_class).getVisibility());
    }

    @Test
    public void principalGetsTheClassTab() {
        Activity principal = Screens.loginAs(server, "13800000001");
        assertTrue(principal.findViewById(R.id.tab_class).isShown());
    }

    @Test
    public void savedUserStartsAtMainScreen() {
        // Logging in first leaves a saved user in Config, which the second welcome screen then
        // finds.
        Screens.loginAs(server, "13800000005");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle(2100);
        // The next activity may start only after a callback. peekNextStartedActivity does not
        // consume it, so the wait can poll before getNextStartedActivity takes it.
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 5000);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        Activity login = loginScreen();
        ((InputView) login.findViewById(R.id.et_phone)).setText("13800000005");
        login.findViewById(R.id.btn_get_code).performClick();
        Screens.waitUntil(() -> server.smsCodes.containsKey("13800000005"), 5000);
        // Picks a six-digit code that always differs from the one the server issued: 111111 if the
        // issued code is 000000, otherwise 000000.
        String wrong = server.smsCodes.get("13800000005").equals("000000") ? "111111" : "000000";
        ((InputView) login.findViewById(R.id.et_code)).setText(wrong);
        login.findViewById(R.id.btn_login).performClick();
        Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No activity was started, so a rejected code keeps the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneAsksForIt() {
        Activity login = loginScreen();
        ((InputView) login.findViewById(R.id.et_phone)).setText("");
        login.findViewById(R.id.btn_get_code).performClick();
        // The empty-phone toast is checked without a wait because it is shown right on the click,
        // before any request.
        assertEquals(login.getString(R.string.t_phone_is_empty), ShadowToast.getTextOfLatestToast());
        // The server recorded no SMS code for any phone, so nothing was sent.
        assertTrue(server.smsCodes.isEmpty());
    }
}
