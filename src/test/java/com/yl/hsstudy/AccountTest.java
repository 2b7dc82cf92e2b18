/*
 * Robolectric tests that drive the account screens the way a user would and check both what the
 * app shows (toasts, texts, the next activity) and what the backend's store recorded. setUp takes
 * the BackendServer from Screens.backend, and tearDown stops it and clears the QQ properties that
 * qqLogin sets. Navigation goes through tap, which clicks a view and waits until some activity has
 * been started. Rows and labels are clicked through clickText and the CampusTest helpers, and
 * asynchronous work is awaited with Screens.waitUntil and a time limit.
 */
package com.yl.hsstudy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;
import com.netease.nim.yl.config.preference.UserPreferences;
import com.suke.widget.SwitchButton;
import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.backend.Store;
import com.yl.hsstudy.mvp.activity.BindThirdActivity;
import com.yl.hsstudy.mvp.activity.AboutActivity;
import com.yl.hsstudy.mvp.activity.CancellationActivity;
import com.yl.hsstudy.mvp.activity.ChangeTPRoleActivity;
import com.yl.hsstudy.mvp.activity.ConfirmTvLoginActivity;
import com.yl.hsstudy.mvp.activity.ForgetPasswordActivity;
import com.yl.hsstudy.mvp.activity.LabelSelectActivity;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.activity.RegisterActivity;
import com.yl.hsstudy.mvp.activity.ResetPassWordActivity;
import com.yl.hsstudy.mvp.activity.SettingActivity;
import com.yl.hsstudy.mvp.activity.TvLoginByQrScanActivity;
import com.yl.hsstudy.mvp.activity.UpdatePasswordActivity;
import com.yl.hsstudy.mvp.activity.UserFeedbackActivity;
import com.yl.hsstudy.mvp.activity.UserManagerActivity;
import com.yl.hsstudy.mvp.activity.WelcomeActivity;
import com.yl.hsstudy.mvp.fragment.MyFragment;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.ClearEditViewSingle;
import com.yl.hsstudy.widget.InputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.yl.hsstudy.backend.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account screens from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the QQ properties keeps a signed-in QQ client from
        // carrying over into the next test.
        BackendServer.stop();
        System.clearProperty("qq.openid");
        System.clearProperty("qq.nickname");
    }

    /**
     * The id must resolve to one of the three input widgets; an id not on the screen gives null
     * and a NullPointerException, and any other view type fails the last cast.
     */
    private static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        if (v instanceof InputView) ((InputView) v).setText(text);
        else if (v instanceof ClearEditViewSingle) ((ClearEditViewSingle) v).setText(text);
        else ((ClearEditView) v).setText(text);
    }

    /** Clicks the view with this id, then returns the screen it starts once one is started. */
    private static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Both the activity's and the application's queues are checked, because a screen can be
        // started from either context.
        Screens.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null
                || shadowOf(a.getApplication()).peekNextStartedActivity() != null, 5000);
        return Screens.next(a);
    }

    /** The clickable view that shows this text (a row of a list, a label), clicked. */
    private static boolean clickText(View v, String text) {
        // Climbs from the matching TextView to the first ancestor with a click listener, so a
        // row's label clicks the whole row; if none has one, the search goes on through later
        // siblings.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p.performClick();
            }
        }
        // Depth-first over the children; the first match that performs a click ends the search and
        // returns true.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private JsonObject user(String phone) {
        return server.store.find("users", "phone", phone);
    }

    private Activity loginScreen() {
        // setup() takes the welcome screen through create, start and resume; after the idle, the
        // screen that it started is returned.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle(2100);
        return Screens.next(welcome);
    }

    /** 张老师 (weak password) changes it on the forced screen and lands on the main screen. */
    private Activity mainAfterPasswordChange() {
        // This account is sent to the password change screen at login; the old password typed must
        // match the one the server stores for it.
        Activity update = Screens.loginAs(server, "13800000002");
        assertTrue(update instanceof UpdatePasswordActivity);
        type(update, R.id.et_old_password, "123456");
        type(update, R.id.et_new_password, "Zhang2019");
        type(update, R.id.et_confirm_password, "Zhang2019");
        return tap(update, R.id.btn_submit);
    }

    private Activity myTab(Activity main) {
        main.findViewById(R.id.tab_my).performClick();
        // The settings button belongs to the My tab, so its being shown means the tab has loaded.
        Screens.waitUntil(() -> main.findViewById(R.id.btn_setting) != null && main.findViewById(R.id.btn_setting).isShown(), 3000);
        return main;
    }

    private Activity settings(String phone) {
        Activity main = myTab(Screens.loginAs(server, phone));
        Activity setting = tap(main, R.id.btn_setting);
        assertTrue(setting instanceof SettingActivity);
        // The idle gives queued work time to run before the tests read the settings rows.
        Screens.idle(100);
        return setting;
    }

    /** The login screen's QQ entry with a QQ client signed in (the stand-in reads qq.openid / qq.nickname). */
    private Activity qqLogin(Activity login) {
        // Until these properties are set, the QQ entry fails, as the first test's opening tap
        // shows.
        System.setProperty("qq.openid", "A1B2C3D4E5F60718");
        System.setProperty("qq.nickname", "陈妈妈的QQ");
        return tap(login, R.id.ll_qq);
    }

    /**
     * QQ login for an account with no bound phone: a failed attempt first, then binding by SMS
     * code, then a second QQ login that skips the bind screen.
     */
    @Test
    public void qqAccountBindsAPhoneThenLogsStraightIn() {
        Activity login = loginScreen();
        login.findViewById(R.id.ll_qq).performClick();
        // No QQ properties are set yet, so this tap only shows the failure toast.
        assertEquals("QQ登录失败！", ShadowToast.getTextOfLatestToast());
        Screens.idle(100);
        login.findViewById(R.id.ll_we_chat).performClick();
        // The WeChat entry starts no screen in this setup.
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
        Screens.idle(100);
        Activity bind = qqLogin(login);
        assertTrue(bind instanceof BindThirdActivity);
        type(bind, R.id.et_phone, "13800000005");
        bind.findViewById(R.id.btn_get_code).performClick();
        // The code is read from what the server recorded for that phone, so the test needs no real
        // SMS.
        Screens.waitUntil(() -> server.smsCodes.containsKey("13800000005"), 5000);
        type(bind, R.id.et_code, server.smsCodes.get("13800000005"));
        assertTrue(tap(bind, R.id.btn_login) instanceof MainActivity);
        // The third-party id is stored as "qq:" followed by the openid.
        assertEquals("[\"qq:A1B2C3D4E5F60718\"]", user("13800000005").get("thirdIds").toString());
        Config.getInstance().exit();
        // After exit, the same QQ identity goes straight to the main screen because it is now
        // bound.
        assertTrue(qqLogin(loginScreen()) instanceof MainActivity);
    }

    /**
     * Without a code, login goes no further: a toast asks for it, no screen starts and no
     * third-party id is stored.
     */
    @Test
    public void bindScreenAsksForTheSmsCode() {
        Activity bind = qqLogin(loginScreen());
        type(bind, R.id.et_phone, "13800000005");
        bind.findViewById(R.id.btn_login).performClick();
        Screens.waitUntil(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(bind).peekNextStartedActivity() == null);
        assertTrue(user("13800000005").get("thirdIds") == null);
    }

    /**
     * This account is sent to tag selection at first login; the wait idles 20 at a time until all
     * six tags are laid out as rows.
     */
    @Test
    public void firstLoginBindsPickedTags() {
        Activity labels = Screens.loginAs(server, "13800000004");
        assertTrue(labels instanceof LabelSelectActivity);
        RecyclerView rv = labels.findViewById(R.id.rv);
        Screens.waitUntil(() -> {
            Screens.idle(20);
            return rv.getChildCount() == 6;
        }, 5000);
        assertTrue(Screens.texts(labels).contains("科学实验"));
        clickText(rv, "阅读");
        clickText(rv, "艺术");
        Activity main = tap(labels, R.id.tv_commit);
        assertTrue(main instanceof MainActivity);
        // The two tapped labels are saved by id, and the ids come out in the order shown.
        assertEquals("[\"2\",\"5\"]", user("13800000004").get("tags").toString());
    }

    /**
     * After the forced change, the server holds the new password and the weak_pwd flag reads "n".
     */
    @Test
    public void weakPasswordIsChangedThenMainOpens() {
        Activity main = mainAfterPasswordChange();
        assertTrue(main instanceof MainActivity);
        assertEquals("Zhang2019", str(user("13800000002"), "password"));
        assertEquals("n", str(user("13800000002"), "weak_pwd"));
    }

    /**
     * The forgotten password flow: SMS code, then a new password on the reset screen.
     */
    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        Activity forget = tap(loginScreen(), R.id.tv_forget_password);
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.et_phone, "13800000005");
        forget.findViewById(R.id.btn_get_code).performClick();
        Screens.waitUntil(() -> server.smsCodes.containsKey("13800000005"), 5000);
        type(forget, R.id.et_code, server.smsCodes.get("13800000005"));
        Activity reset = tap(forget, R.id.btn_submit);
        assertTrue(reset instanceof ResetPassWordActivity);
        type(reset, R.id.et_new_password, "Chen2020x");
        type(reset, R.id.et_confirm_password, "Chen2020x");
        reset.findViewById(R.id.btn_submit).performClick();
        // The reset screen finishing without starting another screen marks success; the stored
        // password is then checked directly.
        Screens.waitUntil(reset::isFinishing, 5000);
        assertTrue(reset.isFinishing());
        assertEquals("Chen2020x", str(user("13800000005"), "password"));
    }

    /**
     * This account logs in with an initial password, so the reset screen comes first and then the
     * role choice.
     */
    @Test
    public void dualRoleAccountChoosesRoleAfterInitialPassword() {
        Activity reset = Screens.loginAs(server, "13800000006");
        assertTrue(reset instanceof ResetPassWordActivity);
        type(reset, R.id.et_new_password, "Zhou2019");
        type(reset, R.id.et_confirm_password, "Zhou2019");
        Activity choose = tap(reset, R.id.btn_submit);
        assertTrue(choose instanceof ChangeTPRoleActivity);
        Activity main = tap(choose, R.id.btn_teacher);
        assertTrue(main instanceof MainActivity);
        // The teacher role, "t", is saved both in Config's user and on the server, and the class
        // tab is shown for it.
        assertEquals("t", Config.getInstance().getUser().getDefaultDouble());
        assertEquals("t", str(user("13800000006"), "defaultDouble"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_class).getVisibility());
    }

    /**
     * The role switch flips the label, sets defaultDouble to "p", loads the default student's name
     * and hides the class tab.
     */
    @Test
    public void dualRoleUserSwitchesToParent() {
        Activity main = myTab(mainAfterPasswordChange());
        TextView change = main.findViewById(R.id.change_double);
        assertEquals("切换家长端", change.getText().toString());
        change.performClick();
        Screens.waitUntil(() -> "切换教师端".equals(change.getText().toString()), 5000);
        assertEquals("p", Config.getInstance().getUser().getDefaultDouble());
        assertEquals("张小雨", Config.getInstance().getUser().getDef_stu_name());
        assertEquals(View.GONE, main.findViewById(R.id.tab_class).getVisibility());
    }

    /**
     * Registering with an invitation code: a made-up code is refused and no user is created; the
     * code then comes from a scanned QR image. Registering again leads to login and puts the new
     * user's uuid in that child's parents.
     */
    @Test
    public void registerWithScannedInvitationThenLogin() throws Exception {
        Activity register = tap(loginScreen(), R.id.tv_register);
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.et_name, "陈爸爸");
        type(register, R.id.et_phone, "13900000009");
        type(register, R.id.et_card_id, "11010119800101123X");
        register.findViewById(R.id.tv_relation).performClick();
        Screens.waitUntil(() -> Screens.texts(register).contains("[确定]"), 5000);
        // The relation picker's confirm button fills the relation field; the assertion shows which
        // relation it picked.
        clickText(register.getWindow().getDecorView(), "确定");
        assertEquals("爸爸", ((TextView) register.findViewById(R.id.et_relation)).getText().toString());
        type(register, R.id.et_code, "00000000");
        register.findViewById(R.id.btn_register).performClick();
        Screens.waitUntil(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast());
        // A refused code must create no user record.
        assertTrue(user("13900000009") == null);
        scanFromAlbum(register, qrImage("{\"stud_id\":\"ST02\"}"));
        // The scan fills the code field with the stud_id from the QR payload.
        assertEquals("ST02", ((ClearEditViewSingle) register.findViewById(R.id.et_code)).getText());
        Activity login = tap(register, R.id.btn_register);
        assertTrue(login instanceof LoginActivity);
        assertTrue(server.store.find("children", "s_code", "ST02").getAsJsonArray("parents").toString().contains(str(user("13900000009"), "uuid")));
    }

    /** On the register screen: 扫描 (camera granted), then the album's picture of a QR code. */
    static void scanFromAlbum(Activity register, File png) {
        // The camera permission is granted so the scan screen opens rather than asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scan = tap(register, R.id.iv_scan);
        // The right-hand button asks the album for a picture by result; the test answers that
        // request with the PNG file's URI.
        scan.findViewById(R.id.tv_right).performClick();
        Intent gallery = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).getNextStartedActivity(); // the album's, taken off so that the register's next screen is its own
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Screens.waitUntil(scan::isFinishing, 30000);
        // Robolectric does not route one activity's result to another by itself, so the scan's
        // result is handed to the register screen here.
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent,
                shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /**
     * TV login by scanning a QR image: the payload names a token, and once confirmed the server's
     * tvLogins entry for that token must be confirmed by the scanning user.
     */
    @Test
    public void tvQrCodeLoginIsConfirmed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = myTab(Screens.loginAs(server, "13800000005"));
        Activity scan = tap(main, R.id.btn_scan);
        assertTrue(scan instanceof TvLoginByQrScanActivity);
        File png = qrImage("{\"desc\":\"tvLogin\",\"token\":\"tv-lobby-01\",\"sl\":\"S1001\",\"cl\":\"C101\"}");
        scan.findViewById(R.id.tv_right).performClick();
        Intent gallery = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // the album's intent may still be queued before the screen that the scan opens
        Screens.waitUntil(() -> {
            Intent next = shadowOf(scan).peekNextStartedActivity();
            // An intent without a component is the album's implicit intent and is dropped; one
            // with a component is the screen the scan opened.
            if (next != null && next.getComponent() == null) shadowOf(scan).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        }, 30000);
        Activity confirm = Screens.next(scan);
        assertTrue(confirm instanceof ConfirmTvLoginActivity);
        confirm.findViewById(R.id.bt_confirm).performClick();
        Screens.waitUntil(confirm::isFinishing, 5000);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        JsonObject tv = server.store.find("tvLogins", "token", "tv-lobby-01");
        assertEquals("confirmed", str(tv, "state"));
        // The uuid is the one the server holds for the account logged in above.
        assertEquals("u1005", str(tv, "uuid"));
    }

    /**
     * Settings end to end: the notification switch, cache size and clearing, the version on the
     * last row and in About, then logout.
     */
    @Test
    public void settingsListMenusAndLogsOut() throws Exception {
        // A 3072-byte file in the cache directory makes the cache row read 3.0K; after clearing,
        // the directory must be empty.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.tmp"))) {
            out.write(new byte[3072]);
        }
        Activity setting = settings("13800000005");
        String texts = Screens.texts(setting);
        assertTrue(texts, texts.contains("[我的孩子]"));
        android.support.v7.widget.RecyclerView menus = setting.findViewById(R.id.recycler_view);
        SwitchButton notice = CampusTest.findRow(menus, "消息提醒").findViewById(R.id.switch_btn);
        assertTrue(notice.isChecked());
        long t = android.os.SystemClock.uptimeMillis();
        // The switch is toggled by a touch down and up at the same point, 50 apart, rather than by
        // performClick.
        notice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        notice.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Screens.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // After the server answers, the notification toggle is stored off locally.
        assertFalse(UserPreferences.getNotificationToggle());
        Screens.waitUntil(() -> Screens.textsOf(CampusTest.findRow(menus, "清除缓存")).equals("[清除缓存] [3.0K]"), 5000);
        CampusTest.clickRow(menus, "清除缓存");
        Screens.waitUntil(() -> Screens.textsOf(CampusTest.findRow(menus, "清除缓存")).equals("[清除缓存] [0K]"), 5000);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);
        // Scrolls to the last row so that the version row is laid out and its text can be read.
        menus.scrollToPosition(menus.getAdapter().getItemCount() - 1);
        Screens.idle(100);
        assertTrue(Screens.texts(setting).contains("[1.2.13]"));
        CampusTest.clickRow(menus, "关于我们");
        Activity about = Screens.next(setting);
        assertTrue(about instanceof AboutActivity);
        assertTrue(Screens.texts(about).contains("[版本 1.2.13]"));
        Activity login = tap(setting, R.id.btn_logout);
        assertTrue(login instanceof LoginActivity);
        // Logout returns to the login screen and leaves Config with an empty token.
        assertTrue(android.text.TextUtils.isEmpty(Config.getInstance().getToken()));
    }

    /**
     * Account closing: an SMS code and the phone number, then a confirmation dialog whose OK leads
     * to login and marks the user closed on the server.
     */
    @Test
    public void closeAccountWithSmsCode() {
        Activity setting = settings("13800000005");
        CampusTest.clickRow(setting.findViewById(R.id.recycler_view), "账号注销");
        Activity cancel = Screens.next(setting);
        assertTrue(cancel instanceof CancellationActivity);
        cancel.findViewById(R.id.btn_get_code).performClick();
        Screens.waitUntil(() -> server.smsCodes.containsKey("13800000005"), 5000);
        type(cancel, R.id.et_code, server.smsCodes.get("13800000005"));
        type(cancel, R.id.et_phone, "13800000005");
        cancel.findViewById(R.id.btn_logout).performClick();
        // Tapping the logout button only opens the dialog; nothing is closed until its OK is
        // clicked.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(Screens.next(cancel) instanceof LoginActivity);
        assertTrue(Store.bool(user("13800000005"), "closed"));
    }

    /**
     * A nickname change made on the edit screen reaches the server and the My tab's header.
     */
    @Test
    public void nicknameEditReachesServer() {
        Activity main = myTab(Screens.loginAs(server, "13800000005"));
        Activity manager = tap(main, R.id.pic_head);
        assertTrue(manager instanceof UserManagerActivity);
        // waitUntil's answer is asserted, so a timeout fails the test here.
        assertTrue(Screens.waitUntil(() -> Screens.texts(manager).contains("[陈妈妈]"), 5000)); // the IM profile's nickname
        Activity edit = tap(manager, R.id.et_nickname);
        ((TextView) edit.findViewById(R.id.et_edit_item)).setText("一一妈妈");
        edit.findViewById(R.id.btn_save).performClick();
        Screens.waitUntil(edit::isFinishing, 5000);
        // The edit screen's result is passed back by hand, as in scanFromAlbum.
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // returning from the edit screen resumes the profile screen, which uploads the change
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(manager);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(manager);
        Screens.waitUntil(() -> "修改用户成功!".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("一一妈妈", str(user("13800000005"), "name"));
        assertEquals("修改用户成功!", ShadowToast.getTextOfLatestToast());
        // the My tab's header (other tabs' items have views with the same id)
        TextView name = ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView().findViewById(R.id.name);
        Screens.waitUntil(() -> "一一妈妈".equals(name.getText().toString()), 5000);
        assertEquals("一一妈妈", name.getText().toString());
    }

    /**
     * Feedback is submitted by its button text; the stored entry carries the content and the
     * logged-in user's uuid.
     */
    @Test
    public void feedbackIsStored() {
        Activity setting = settings("13800000005");
        CampusTest.clickRow(setting.findViewById(R.id.recycler_view), "意见反馈");
        Activity feedback = Screens.next(setting);
        assertTrue(feedback instanceof UserFeedbackActivity);
        type(feedback, R.id.et_content, "希望增加作业提醒");
        type(feedback, R.id.et_phone, "13800000005");
        clickText(feedback.getWindow().getDecorView(), "提交");
        Screens.waitUntil(feedback::isFinishing, 5000);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The feedbacks list is read at index 0, so this entry has to be the first one stored.
        JsonObject f = server.store.all("feedbacks").get(0);
        assertEquals("希望增加作业提醒", str(f, "content"));
        assertEquals("u1005", str(f, "uuid"));
    }

    /**
     * An Android edition record is added before login so that the main screen's update check finds
     * it and shows an alert with its update_info.
     */
    @Test
    public void newerEditionPromptsUpdate() {
        JsonObject e = new JsonObject();
        e.addProperty("type", "Android");
        e.addProperty("app_number", 49);
        e.addProperty("app_urls", "apk/hsstudy-1.2.14.apk");
        e.addProperty("app_matter", "是");
        e.addProperty("update_info", "修复已知问题");
        server.store.array("appEditions").add(e);
        Activity main = Screens.loginAs(server, "13800000005");
        assertTrue(main instanceof MainActivity);
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 6000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        String apk = shadowOf(main).getNextStartedActivity().getDataString();
        // The positive button opens the APK address; the assertion checks that the relative path
        // was joined to a base without a doubled slash.
        assertTrue(apk, apk.endsWith("/apk/hsstudy-1.2.14.apk") && !apk.contains("//apk"));
    }

    /**
     * Encodes the text as a 300x300 QR matrix, paints it pixel by pixel in black on white and
     * writes it to a temporary PNG. decodeFile confirms that the file reads back as a bitmap
     * before a test uses it.
     */
    private static File qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bmp.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        File f = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(android.graphics.BitmapFactory.decodeFile(f.getPath()));
        return f;
    }
}
