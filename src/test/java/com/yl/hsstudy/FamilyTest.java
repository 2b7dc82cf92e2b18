/*
 * Robolectric UI tests for children, family members, student and health records, recipes, points,
 * VIP payment, gate check-in, attendance statistics and contacts. Each test gets its own backend
 * from setUp, and tearDown stops it. Parent and principal screens are reached through
 * CampusTest.fromSettings, teacher screens through teacherMenu on the class tab. The tests then
 * drive the widgets and check both what is shown and what the backend store holds. collect and
 * pickDate find NumberPicker wheels in a view tree to work relation and date pickers. Some tests
 * set up platform services first (location, permissions, a contacts provider) so the screen that
 * reads them finds data.
 */
package com.yl.hsstudy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yl.hsstudy.backend.BackendServer;
import com.google.gson.JsonObject;
import com.github.mikephil.charting.charts.LineChart;
import com.netease.nim.yl.contact.activity.UserProfileActivity;
import com.yl.hsstudy.widget.ClearEditViewSingle;
import com.yl.hsstudy.widget.InputView;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;

import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import static com.yl.hsstudy.CampusTest.clickRow;
import static com.yl.hsstudy.CampusTest.fromSettings;
import static com.yl.hsstudy.CampusTest.settings;
import static com.yl.hsstudy.CampusTest.tapRow;
import static com.yl.hsstudy.CampusTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Children, family, students and their records, recipes, red flowers, VIP, contacts. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    /**
     * Backend for the current test, used both by the login helpers and for direct reads and edits
     * of its store.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void parentListsChildrenAndAppliesToBindOne() {
        // fromSettings logs the parent in and opens this settings row; the list then loads the
        // parent's bound children.
        Activity list = fromSettings(server, "13800000005", "我的孩子");
        Screens.waitUntil(() -> Screens.texts(list).contains("陈二二"), 5000);
        assertTrue(Screens.texts(list).contains("阳光实验学校-一年级二班"));
        list.findViewById(R.id.add_child).performClick();
        Activity add = Screens.next(list);
        ((YLEditTextGroup) add.findViewById(R.id.edit_name)).setTextRight("王小明");
        ((YLEditTextGroup) add.findViewById(R.id.edit_no)).setTextRight("ST01");
        ((YLEditTextGroup) add.findViewById(R.id.parent_name)).setTextRight("陈妈妈");
        ((android.widget.EditText) add.findViewById(R.id.et_content)).setText("孩子的舅舅");
        // Opens the relation picker; confirming it without turning a wheel takes its preselected
        // value.
        add.findViewById(R.id.tv_relation).performClick();
        Screens.waitUntil(() -> withText(add, "确定") != null, 5000);
        withText(add, "确定").performClick();
        add.findViewById(R.id.send_btn).performClick();
        // The add screen finishes itself only after the server accepts the application.
        assertTrue(Screens.waitUntil(add::isFinishing, 5000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        withText(list, "申请列表").performClick();
        Activity applies = Screens.next(list);
        // The new application is listed as a request to bind the named child, still pending
        // review.
        assertTrue(Screens.waitUntil(() -> Screens.texts(applies).contains("[申请绑定王小明]"), 5000));
        assertTrue(Screens.texts(applies).contains("待审核"));
    }

    @Test
    public void parentSeesVipPackagesPaymentStaysUnpaid() {
        // a stored paid order whose date is still ahead makes no member either
        server.store.array("orders").get(0).getAsJsonObject().addProperty("valid_until", "2099-12-31 23:59:59");
        // The parent must still count as non-member, whatever the seeded order's validity date.
        Activity vip = fromSettings(server, "13800000005", "会员中心");
        assertTrue(Screens.waitUntil(() -> Screens.texts(vip).contains("未开通会员"), 5000));
        Screens.waitUntil(() -> withText(vip, "30天畅享全部功能") != null, 5000);
        withText(vip, "开通").performClick();
        Activity pay = Screens.next(vip);
        // The package's price shows on the pay button as 15 yuan.
        assertEquals("确认支付￥15元", ((TextView) pay.findViewById(R.id.btn_pay)).getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        // Cleared after the click, so the toast waited for below comes from the payment SDK's
        // answer.
        ShadowToast.reset();
        // Paying first creates a second order on the server, at index 1 after the seeded one.
        Screens.waitUntil(() -> server.store.array("orders").size() == 2, 5000);
        // The Alipay SDK answers here without a payment ("重复请求"): nothing is confirmed, no VIP.
        assertTrue(Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", server.store.array("orders").get(1).getAsJsonObject().get("state").getAsString());
        // The pay screen stays open because no payment was confirmed.
        assertFalse(pay.isFinishing());
        withText(vip, "缴费记录").performClick();
        Activity records = Screens.next(vip);
        // The payment records list shows the new 15 yuan order even though it is unpaid.
        assertTrue(Screens.waitUntil(() -> Screens.texts(records).contains("￥15"), 5000));
    }

    @Test
    public void weekRecipesShowEachDay() {
        Activity recipes = fromSettings(server, "13800000005", "本周食谱");
        // Each day of the week appears as a heading, with its dishes under it.
        assertTrue(Screens.waitUntil(() -> Screens.texts(recipes).contains("[星期一]"), 5000));
        assertTrue(Screens.texts(recipes).contains("[番茄炒蛋]"));
    }

    @Test
    public void pointsAndRanking() {
        Activity flowers = fromSettings(server, "13800000005", "我的积分");
        // the seeded 12 and today's login
        assertTrue(Screens.waitUntil(() -> Screens.texts(flowers).contains("[13分]"), 5000));
        // Each task row reads name, points per time and times done over the daily limit.
        assertTrue(Screens.texts(flowers).contains("[每日登录] [+ 1] [1 / 1]"));
        assertTrue(Screens.texts(flowers).contains("[发布作品] [+ 5] [0 / 10]"));
        withText(flowers, "查看排行榜").performClick();
        Activity ranking = Screens.next(flowers);
        // The ranking lists position, name and points, highest first; the parent is second with
        // 13.
        assertTrue(Screens.waitUntil(() -> Screens.texts(ranking).contains("[1] [张老师] [20] [2] [陈妈妈] [13]"), 5000));
    }

    /**
     * Native graphics mode draws real bitmap pixels, which the QR code photographed and scanned
     * later in this test needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void parentInvitesRelativeEditsRecordAndShowsInviteCode() throws Exception {
        Activity family = fromSettings(server, "13800000005", "家庭成员");
        assertTrue(Screens.waitUntil(() -> Screens.texts(family).contains("[陈爸爸] [13900000015] [爸爸]"), 5000));
        // This button opens the invite form with its relation preset to the one shown below.
        family.findViewById(R.id.grandfather).performClick();
        Activity invite = Screens.next(family);
        assertTrue(Screens.texts(invite).contains("[关系] [外公]"));
        ((YLEditTextGroup) invite.findViewById(R.id.et_name)).setTextRight("陈外公");
        YLEditTextGroup idCard = invite.findViewById(R.id.et_id_card);
        // An ID number ending in X must be kept as typed; the field is then given another valid
        // number for the invite.
        idCard.setTextRight("11010519491231002X");
        assertEquals("11010519491231002X", idCard.getTextRight());
        ((YLEditTextGroup) invite.findViewById(R.id.et_id_card)).setTextRight("110101195001011234");
        ((YLEditTextGroup) invite.findViewById(R.id.et_phone)).setTextRight("13900000016");
        invite.findViewById(R.id.send_invite).performClick();
        assertTrue(Screens.waitUntil(invite::isFinishing, 5000));
        // The invite screen was started for a result. Robolectric does not deliver it on its own,
        // so RESULT_OK is handed back to the family list, which then reloads.
        shadowOf(family).receiveResult(shadowOf(family).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(Screens.waitUntil(() -> Screens.texts(family).contains("[陈外公] [13900000016] [外公]"), 5000));

        tapRow(family, "陈爸爸");
        Activity edit = Screens.next(family);
        ((YLEditTextGroup) edit.findViewById(R.id.edit_workunit)).setTextRight("阳光公司");
        withText(edit, "保存").performClick();
        assertTrue(Screens.waitUntil(edit::isFinishing, 5000));
        // The family member record with id 3, the one tapped above, holds the new work unit.
        assertEquals("阳光公司", server.store.find("family_members", "id", "3").get("workunit").getAsString());

        // The toolbar's menu text opens the invite-code screen for this family.
        family.findViewById(R.id.toolbar_tv_menu).performClick();
        Activity code = Screens.next(family);
        // The reminder shows once the code has been issued, and exactly one code may be stored.
        assertTrue(Screens.waitUntil(() -> code.findViewById(R.id.tv_remind).getVisibility() == View.VISIBLE
                && server.store.array("invite_codes").size() == 1, 5000));

        ImageView qr = code.findViewById(R.id.iv_code);
        // the served code's picture, not the layout's placeholder (the code is stored before the picture is fetched)
        assertTrue(Screens.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable && qr.getDrawable().getConstantState() != code.getDrawable(R.mipmap.default_item_icon).getConstantState(), 5000));
        // a relative photographs the code and registers with it on a phone where no one is logged in
        File png = File.createTempFile("invite", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The code the server issued, compared later with what the scan fills in.
        String issued = server.store.all("invite_codes").get(0).get("code").getAsString();
        // Logs the parent out locally, so the welcome screen leads to the login screen.
        Config.getInstance().exit();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the main looper 2100 ms ahead so the welcome screen moves on to login.
        Screens.idle(2100);
        Activity login = Screens.next(welcome);
        login.findViewById(R.id.tv_register).performClick();
        Activity register = Screens.next(login);
        ((ClearEditViewSingle) register.findViewById(R.id.et_name)).setText("陈外婆");
        ((ClearEditViewSingle) register.findViewById(R.id.et_phone)).setText("13900000017");
        ((ClearEditViewSingle) register.findViewById(R.id.et_card_id)).setText("110101195202021240");
        register.findViewById(R.id.tv_relation).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.texts(register).contains("[确定]"), 5000));
        List<NumberPicker> wheels = new ArrayList<>();
        collect(register.getWindow().getDecorView(), NumberPicker.class, wheels);
        // Setting the first wheel to 5 picks the relation checked just below.
        wheels.get(0).setValue(5);
        withText(register, "确定").performClick();
        assertEquals("外婆", ((TextView) register.findViewById(R.id.et_relation)).getText().toString());
        // Scanning the saved PNG must fill the code field with the issued code.
        AccountTest.scanFromAlbum(register, png);
        assertEquals(issued, ((ClearEditViewSingle) register.findViewById(R.id.et_code)).getText());
        register.findViewById(R.id.btn_register).performClick();
        assertTrue(Screens.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null, 5000));
        // A successful registration sends the new user back to the login screen.
        assertTrue(Screens.next(register) instanceof LoginActivity);
        JsonObject relative = server.store.find("users", "phone", "13900000017");
        assertEquals("外婆", relative.get("relation").getAsString());
        // The relative joins the parents of the child the invite belongs to, found by the child's
        // student code.
        assertTrue(server.store.find("children", "s_code", "ST02").getAsJsonArray("parents").toString().contains(relative.get("uuid").getAsString()));
    }

    /** 张老师 (head teacher of 一年级一班, weak password already changed) on the 班级 tab: taps the grid entry. */
    private Activity teacherMenu(String entry) {
        // The flag is set in the store before loginAs, so the login already sees it.
        server.store.find("users", "uuid", "u1002").addProperty("weak_pwd", "n");
        Activity main = Screens.loginAs(server, "13800000002");
        main.findViewById(R.id.tab_class).performClick();
        // Gives the class tab 100 ms to lay out its grid before tapRow looks for the entry.
        Screens.idle(100);
        tapRow(main, entry);
        return Screens.next(main);
    }

    @Test
    public void teacherEditsStudentRecordAndSeesItsParents() {
        Activity babies = teacherMenu("学生档案");
        assertTrue(Screens.waitUntil(() -> Screens.texts(babies).contains("[陈一一]"), 5000));
        // A row shows name, class, student number and parent count exactly as rendered.
        assertTrue(Screens.texts(babies).contains("[王小明] [班级：一年级一班班] [学号：ST01] [家长:1]"));
        tapRow(babies, "陈一一");
        Activity info = Screens.next(babies);
        assertTrue(Screens.texts(info).contains("[身高(cm)] [122]"));
        ((YLEditTextGroup) info.findViewById(R.id.edit_height)).setTextRight("125");
        withText(info, "保存").performClick();
        assertTrue(Screens.waitUntil(info::isFinishing, 5000));
        // The saved height lands in the student's record, found by student code.
        assertEquals("125", server.store.find("student_records", "s_code", "ST02").get("height").getAsString());
        // Tapping the parent-count label opens the list of that student's parents.
        withText(babies, "家长:2").performClick();
        Activity parents = Screens.next(babies);
        assertTrue(Screens.waitUntil(() -> Screens.texts(parents).contains("[陈爸爸]"), 5000));
        assertTrue(Screens.texts(parents).contains("[陈妈妈]"));
    }

    @Test
    public void teacherRecordsHealthData() {
        Activity list = teacherMenu("健康档案");
        assertTrue(Screens.waitUntil(() -> Screens.texts(list).contains("[王小明的健康档案]"), 5000));
        // 添加 first asks for a student in a dialog; 确定 takes the picker's preselected first
        // student.
        withText(list, "添加").performClick();
        Screens.waitUntil(() -> withText(list, "确定") != null, 5000);
        withText(list, "确定").performClick();
        Activity edit = Screens.next(list);
        // The student picked on the list (the picker's first) is the form's: 提交 goes on to the next field.
        assertEquals("王小明", ((YLTextViewGroup) edit.findViewById(R.id.tvg_name)).getTextRight());
        withText(edit, "提交").performClick();
        // Submitting with no measurement time is refused with this toast, and the form stays open.
        assertEquals("请设置测量时间", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.tvg_name).performClick();
        Activity select = Screens.next(edit);
        Screens.waitUntil(() -> withText(select, "一年级一班") != null, 5000);
        tapRow(select, "一年级一班");
        Screens.idle(100);
        tapRow(select, "陈一一");
        withText(select, "确定").performClick();
        // The student picker was started for a result, so its result intent is handed back to the
        // form by hand.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(select).getResultIntent());
        ((YLTextViewGroup) edit.findViewById(R.id.etg_ctime)).setTextRight("2019-04-10 08:30:00");
        ((YLEditTextGroup) edit.findViewById(R.id.etg_stature)).setTextRight("122");
        ((YLEditTextGroup) edit.findViewById(R.id.etg_weight)).setTextRight("22");
        ((YLEditTextGroup) edit.findViewById(R.id.etg_temperature)).setTextRight("36.8");
        edit.getWindow().getDecorView().performClick(); // a tap on the screen's empty area submits nothing
        Screens.idle(300);
        assertFalse(edit.isFinishing());
        // The submit button is the only tap here that sends the record and closes the form.
        withText(edit, "提交").performClick();
        assertTrue(Screens.waitUntil(edit::isFinishing, 5000));
        // The list shows the new record, with its measurement time cut to the date.
        assertTrue(Screens.waitUntil(() -> Screens.texts(list).contains("[陈一一的健康档案] [身高: 122 cm] [体重: 22 kg] [36.8] [测量时间: 2019-04-10]"), 5000));
    }

    @Test
    public void parentSeesHealthChartOfMonth() {
        Activity chart = fromSettings(server, "13800000005", "健康档案");
        assertTrue(Screens.waitUntil(() -> Screens.texts(chart).contains("[122cm]"), 5000)); // this month's (empty) answer first
        // Opens the month picker; its first two wheels are year and month.
        chart.findViewById(R.id.tv_date).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(chart.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(2019);
        wheels.get(1).setValue(4);
        withText(chart, "确定").performClick();
        LineChart lineChart = chart.findViewById(R.id.chart);
        // The chart for April 2019 must hold two data points, one per stored measurement.
        assertTrue(Screens.waitUntil(() -> lineChart.getData() != null && lineChart.getData().getDataSetByIndex(0).getEntryCount() == 2, 5000));
        assertTrue(Screens.texts(chart).contains("[2019-04]"));
        assertTrue(Screens.texts(chart).contains("[122cm]"));
    }

    /**
     * Walks the view tree depth-first, adding each parent before its children. Wheels therefore
     * come out in layout order, which the index-based callers rely on. Views not of the type are
     * skipped but still searched.
     */
    static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    @Test
    public void parentChecksInAtGate() {
        // A GPS fix with an address in its extras; the sign screen shows this address.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9095);
        here.setLongitude(116.3978);
        Bundle extras = new Bundle();
        extras.putString("address", "阳光实验学校南门");
        here.setExtras(extras);
        Application app = RuntimeEnvironment.getApplication();
        // Granting both location permissions lets the screen read the last known location without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // 陈一一 has not come through the gate yet today
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Removes any of today's gate records for the child, so this check-in is the first of the
        // day.
        for (JsonObject r : server.store.where("gate_records", "s_code", "ST02")) if (today.equals(r.get("attence_date").getAsString())) server.store.array("gate_records").remove(r);
        Activity main = Screens.loginAs(server, "13800000005");
        // This fromSettings overload starts from the already logged-in main screen, which is used
        // again later.
        Activity gate = fromSettings(main, "扫码签到");
        assertTrue(Screens.waitUntil(() -> Screens.texts(gate).contains("[上学时间08:00]"), 5000));
        assertTrue(Screens.waitUntil(() -> Screens.texts(gate).contains("[定位成功]"), 5000));
        withText(gate, "上学打卡").performClick();
        Activity sign = Screens.next(gate);
        assertTrue(Screens.texts(sign).contains("[阳光实验学校南门]"));
        withText(sign, "提交").performClick();
        assertTrue(Screens.waitUntil(sign::isFinishing, 5000));
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        // The new record for today; get() throws if the check-in stored none.
        JsonObject rec = server.store.where("gate_records", "s_code", "ST02").stream().filter(r -> today.equals(r.get("attence_date").getAsString())).findFirst().get();
        assertEquals("阳光实验学校南门", rec.get("start_addr").getAsString());
        // the gate screen, in front again, now offers 放学打卡; the attendance calendar shows the arrival
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(gate);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(gate);
        // The first five characters of the stored start time give hours and minutes, e.g.
        // "08:05:33" becomes "08:05".
        String hm = rec.get("start").getAsString().substring(0, 5);
        assertTrue(Screens.waitUntil(() -> Screens.texts(gate).contains("[" + hm + "]") && Screens.texts(gate).contains("[放学打卡]"), 5000));
        main.findViewById(R.id.tab_school).performClick();
        Screens.waitUntil(() -> Screens.texts(main).contains("最新"), 5000);
        // today.substring(5) keeps month and day, e.g. "2019-04-10" becomes "04-10", for an entry
        // like "(04-10 08:05)" after the child's name.
        String arrived = "[陈一一(" + today.substring(5) + " " + hm + ")]";
        Activity calendar = SchoolTabTest.open(main, R.id.btn_sign, "陈一一(");
        // The calendar's full text is the failure message.
        assertTrue(Screens.texts(calendar), Screens.texts(calendar).contains(arrived));
    }

    @Test
    public void teacherEvaluatesPlayroomVisit() {
        Activity students = teacherMenu("游戏评价");
        assertTrue(Screens.waitUntil(() -> Screens.texts(students).contains("[陈一一]"), 5000));
        tapRow(students, "陈一一");
        Activity evaluate = Screens.next(students);
        // Waits for both the questions and the class name, since they may arrive in separate
        // answers.
        assertTrue(Screens.waitUntil(() -> Screens.texts(evaluate).contains("[1、游戏时的专注程度]")
                && Screens.texts(evaluate).contains("[一年级一班]"), 5000));
        withText(evaluate, "非常专注").performClick();
        withText(evaluate, "主动合作").performClick();
        ((RecyclerView) evaluate.findViewById(R.id.rv_evaluate)).scrollToPosition(2);
        Screens.idle(100);
        ((ClearEditViewSingle) evaluate.findViewById(R.id.et_content)).getEditText().setText("认真完成了拼图");
        evaluate.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitUntil(evaluate::isFinishing, 5000));
        // The stored answers are kept in question order: option number "1" for the first two
        // questions and the typed text for the third.
        assertEquals("[{\"answer\":\"1\",\"answer_id\":\"1\"},{\"answer\":\"1\",\"answer_id\":\"2\"},{\"answer\":\"认真完成了拼图\",\"answer_id\":\"3\"}]",
                server.store.find("play_sessions", "timeid", "T1").get("comment").toString());
    }

    @Test
    public void parentReadsTeachersEvaluation() {
        Activity list = fromSettings(server, "13800000005", "老师的评价");
        assertTrue(Screens.waitUntil(() -> Screens.texts(list).contains("积木游戏室"), 5000));
        tapRow(list, "积木游戏室");
        Activity detail = Screens.next(list);
        assertTrue(Screens.waitUntil(() -> Screens.texts(detail).contains("[1、游戏时的专注程度] [非常专注]"), 5000));
        assertTrue(Screens.texts(detail).contains("[3、老师寄语] [搭了一座很高的塔]"));
    }

    /** Picks the date on the fragment's date picker (its first three wheels). */
    private static void pickDate(View fragmentView, int y, int m, int d) {
        // Opens the fragment's date picker; collect searches only this fragment's views, so other
        // pages' wheels are not picked up.
        fragmentView.findViewById(R.id.tv_date).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(fragmentView, NumberPicker.class, wheels);
        wheels.get(0).setValue(y);
        wheels.get(1).setValue(m);
        wheels.get(2).setValue(d);
        withText(fragmentView, "确定").performClick();
    }

    @Test
    public void principalSeesAttendanceStatistics() {
        Activity stats = fromSettings(server, "13800000001", "考勤统计");
        // The statistics screen holds two fragment pages, teachers at index 0 and students at
        // index 1.
        List<Fragment> pages = ((FragmentActivity) stats).getSupportFragmentManager().getFragments();
        View teachers = pages.get(0).getView(), students = pages.get(1).getView();
        // the school's staff, today's list first
        long staff = server.store.where("users", "school_code", "S1001").stream().filter(u -> !u.get("roleId").getAsString().isEmpty()).count();
        Screens.waitUntil(() -> Screens.textsOf(teachers).startsWith("[" + staff + "] "), 5000);
        // yesterday's clock-ins, judged as on the teacher's own records (赵老师 came in at 08:20)
        Calendar yesterday = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the month is passed to pickDate with 1 added, e.g.
        // January 0 becomes wheel value 1.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(teachers, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        RecyclerView list = teachers.findViewById(R.id.rv);
        // The teacher's row is looked up in the list again after the date change, once it shows
        // that day's times.
        Screens.waitUntil(() -> Screens.textsOf(CampusTest.findRow(list, "赵老师")).contains("08:20 ~ 17:05"), 5000);
        String zhao = Screens.textsOf(CampusTest.findRow(list, "赵老师"));
        assertTrue(zhao, zhao.contains("[赵老师] [08:20 ~ 17:05] [迟到]"));
        // each class with its students expected today
        Screens.waitUntil(() -> Screens.textsOf(students).contains("[一年级一班]"), 5000);
        String classes = Screens.textsOf(students);
        // Each class is listed with the number of its students expected today.
        assertTrue(classes, classes.contains("[一年级一班] [2人]") && classes.contains("[一年级二班] [2人]"));
    }

    @Test
    public void importsContactsAndFollowsAnAccount() {
        // A contacts provider that answers every query with the same two rows. One number is
        // written with dashes and one with spaces.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor phoneBook = new MatrixCursor(new String[]{"display_name", "data1"});
                phoneBook.addRow(new Object[]{"小明爸爸", "138-0000-0004"});
                phoneBook.addRow(new Object[]{"快递", "139 0000 0099"});
                return phoneBook;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        // Reading contacts needs this permission before the import screen queries the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity setting = settings(server, "13800000005");
        clickRow(setting.findViewById(R.id.recycler_view), "导入通讯录");
        Activity start = Screens.next(setting);
        // With nothing imported yet, the start screen shows its empty state.
        assertTrue(Screens.waitUntil(() -> Screens.texts(start).contains("暂无数据"), 5000));
        start.findViewById(R.id.tv_import).performClick();
        Activity contacts = Screens.next(start);
        // Runs the looper 1100 ms ahead so the contacts screen finishes reading the provider.
        Screens.idle(1100);
        assertTrue(Screens.waitUntil(() -> Screens.texts(contacts).contains("[小明爸爸]"), 5000));
        View row = withText(contacts, "小明爸爸");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tv_follow).performClick();
        assertTrue(Screens.waitUntil(() -> withText(contacts, "已关注") != null, 5000));
        // The follow is stored from the parent's uuid to the uuid of the account with that phone
        // number.
        assertTrue(server.store.where("follows", "from", "u1005").stream().anyMatch(f -> "u1004".equals(f.get("to").getAsString())));

        // 添加好友: a number without an account finds nobody; one with an account opens its IM profile
        clickRow(setting.findViewById(R.id.recycler_view), "添加好友");
        Activity add = Screens.next(setting);
        ((InputView) add.findViewById(R.id.et_phone)).setText("13900000099");
        add.findViewById(R.id.btn_search).performClick();
        // A number with no account gives this toast and opens nothing.
        assertTrue(Screens.waitUntil(() -> "查询不到该账号!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((InputView) add.findViewById(R.id.et_phone)).setText("13800000004");
        add.findViewById(R.id.btn_search).performClick();
        Screens.waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null, 5000);
        Activity profile = Screens.next(add);
        // A number that has an account opens that user's IM profile screen, which then loads the
        // user's name.
        assertTrue(profile instanceof UserProfileActivity);
        assertTrue(Screens.waitUntil(() -> Screens.texts(profile).contains("[王爸爸]"), 5000));
    }
}
