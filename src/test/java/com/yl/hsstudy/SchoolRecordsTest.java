/*
 * Robolectric UI tests of the attendance, statistics, clock-in, timetable and score screens, each
 * logging in by phone through SchoolTabTest.schoolTab against a backend started per test.
 * Expectations compare the joined screen text from Screens.texts with the seeded data, and dates
 * are built from the current clock so they line up with records dated today. The clock-in test
 * sets a fake device location before logging in and then checks the record the app wrote to the
 * store. clickRowView taps a control inside a list row rather than the row itself.
 */
package com.yl.hsstudy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.gson.JsonObject;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.AttendanceActivity;
import com.yl.hsstudy.mvp.activity.CourseActivity;
import com.yl.hsstudy.mvp.activity.HistoryScoreActivity;
import com.yl.hsstudy.mvp.activity.ScoreAnalysisActivity;
import com.yl.hsstudy.mvp.activity.ScoreDetailsForTeacherActivity;
import com.yl.hsstudy.mvp.activity.SignActivity;
import com.yl.hsstudy.mvp.activity.SignStatisticsActivity;
import com.yl.hsstudy.mvp.activity.TeacherSignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.yl.hsstudy.SchoolTabTest.clickRow;
import static com.yl.hsstudy.SchoolTabTest.open;
import static com.yl.hsstudy.SchoolTabTest.schoolTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance, statistics, clocking in, timetable, scores and reports. */
@RunWith(RobolectricTestRunner.class)
public class SchoolRecordsTest {
    private BackendServer server;
    /**
     * Today's month and day as the records display them, for example 05-20; it is computed once
     * when the test instance is created.
     */
    private final String today = new SimpleDateFormat("MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void parentSeesChildsGateRecordsOfToday() {
        Activity main = schoolTab(server, "13800000005");
        Activity sign = open(main, R.id.btn_sign, "陈一一(");
        assertTrue(sign instanceof SignActivity);
        String texts = Screens.texts(sign);
        // Passing texts as the message shows the whole screen text if the check fails; the day's
        // two gate records are expected with the morning one first.
        assertTrue(texts, texts.contains("[陈一一(" + today + " 07:46)] [陈一一(" + today + " 16:41)]"));
    }

    @Test
    public void teacherSeesClassStatisticsAndAStudentsRecord() {
        Activity main = schoolTab(server, "13800000007");
        Activity stats = open(main, R.id.btn_teacherstudentsignin, "一年级二班");
        // The class name followed by the two counts its statistics row shows.
        assertTrue(Screens.texts(stats), Screens.texts(stats).contains("[一年级二班] [2人] [1人]"));
        clickRow(stats, "一年级二班");
        Activity cls = Screens.next(stats);
        assertTrue(cls instanceof SignStatisticsActivity);
        Screens.waitUntil(() -> Screens.texts(cls).contains("张小雨"), 5000);
        // Students are grouped under a status: 陈二二 under 迟到 and 张小雨 under 未签到.
        assertTrue(Screens.texts(cls).contains("[迟到] [陈二二] [未签到] [张小雨]"));
        clickRow(cls, "陈二二");
        Activity sign = Screens.next(cls);
        assertTrue(sign instanceof SignActivity);
        Screens.waitUntil(() -> Screens.texts(sign).contains("陈二二("), 5000);
        assertTrue(Screens.texts(sign).contains("[陈二二(" + today + " 08:05)]"));
    }

    @Test
    public void teacherClocksInAndSeesRecords() {
        // The fake fix carries an address extra, which the store check later expects to find as
        // start_addr.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9095);
        here.setLongitude(116.3978);
        Bundle extras = new Bundle();
        extras.putString("address", "阳光实验学校北门");
        here.setExtras(extras);
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the last known GPS fix are set before login so that the attendance
        // screen can read a location as soon as it opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity main = schoolTab(server, "13800000007");
        Activity att = open(main, R.id.btn_teachersignin, "08:00:00");
        assertTrue(att instanceof AttendanceActivity);
        assertTrue(Screens.texts(att).contains("[08:00:00  -  12:00:00] [13:30:00  -  17:00:00]"));
        Screens.idle(3000); // the next fix, now that the school's fence is known
        assertTrue(Screens.texts(att).contains("[已进入考勤范围内]"));
        assertTrue(Screens.waitUntil(() -> Screens.texts(att).contains("-" + today + "  08:00:00]"), 5000)); // today's clock-ins, none yet
        // Tapping the morning start slot clocks in; success shows the address and an 打卡成功 toast.
        att.findViewById(R.id.rl_amStart).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.texts(att).contains("阳光实验学校北门"), 5000));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // Takes u1007's attendance row at index 1, the one after the row that is already there, as
        // the new clock-in.
        JsonObject rec = server.store.where("teacher_attendance", "uuid", "u1007").get(1);
        assertEquals("阳光实验学校北门", rec.get("start_addr").getAsString());
        assertTrue(Screens.texts(att).contains(rec.get("start_time").getAsString()));
        Activity records = open(att, R.id.toolbar_tv_menu, "考勤情况");
        assertTrue(records instanceof TeacherSignActivity);
        // Today's full date followed by the clock-in count, which should be 1 after the tap above.
        String day = "[" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "] [1]";
        assertTrue(Screens.waitUntil(() -> Screens.texts(records).contains(day), 5000));
    }

    @Test
    public void timetableShowsTheChildsClass() {
        Activity main = schoolTab(server, "13800000005");
        Activity course = open(main, R.id.btn_courselist, "语文");
        assertTrue(course instanceof CourseActivity);
        // Stored by weekday: Monday's three periods, then Tuesday's.
        assertTrue(Screens.texts(course).contains("[语文] [数学] [英语] [数学] [语文] [体育]"));
    }

    @Test
    public void parentSeesExamScoresAnalysisAndHistory() {
        Activity main = schoolTab(server, "13800000005");
        Activity scores = open(main, R.id.btn_score, "期中考试");
        // The summary row lists the exam, the subject count, the full mark 300 and the child's
        // total 281.0.
        assertTrue(Screens.texts(scores).contains("[期中考试] [更多] [科目] [满分] [得分] [共3科] [300] [281.0]"));
        // 更多 is a control inside the row, so the row's tvMore view is tapped instead of the row.
        clickRowView(scores, "期中考试", R.id.tvMore);
        Activity analysis = Screens.next(scores);
        assertTrue(analysis instanceof ScoreAnalysisActivity);
        Screens.waitUntil(() -> Screens.texts(analysis).contains("语文"), 5000);
        assertTrue(Screens.texts(analysis), Screens.texts(analysis).contains("[科目] [得分] [语文] [97]"));
        // The analysis screen's toolbar menu opens the score history across exams.
        Activity history = open(analysis, R.id.toolbar_tv_menu, "三月月考");
        assertTrue(history instanceof HistoryScoreActivity);
        assertTrue(Screens.texts(history).contains("[语文▼] [考试] [分数] [三月月考] [95]")); // the first subject's exams, below its chart
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void teacherSeesClassReportAndSubjectRanking() {
        // the principal manages both classes: the report is of the first (一年级一班), and so is its detail
        Activity main = schoolTab(server, "13800000001");
        Activity scores = open(main, R.id.btn_classscore, "期中考试");
        // Class summary: full mark 300 and class average 274.0.
        assertTrue(Screens.texts(scores).contains("[期中考试] [更多] [科目] [总分] [平均分] [共3科] [300] [274.0]"));
        clickRowView(scores, "期中考试", R.id.tvMore);
        Activity details = Screens.next(scores);
        assertTrue(details instanceof ScoreDetailsForTeacherActivity);
        Screens.waitUntil(() -> Screens.texts(details).contains("王小明"), 5000);
        // Extra idle time lets the remaining rows fill in after the first name appears.
        Screens.idle(500);
        String texts = Screens.texts(details);
        assertTrue(texts, texts.contains("[语文] [100] [94.0] [数学] [100] [90.0] [英语] [100] [90.0]"));
        // Ranking rows show the place, student, score and an analysis link, with the highest score
        // first.
        assertTrue(texts, texts.contains("[1] [陈一一] [97] [成绩分析] [2] [王小明] [91] [成绩分析]"));
    }

    /** Taps a view inside the list row that shows the text. */
    private static void clickRowView(Activity a, String shows, int id) {
        // Uses the same search as clickText: the first view whose text contains shows, ignoring
        // case.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, shows, android.view.View.FIND_VIEWS_WITH_TEXT);
        // Walks up through the parents until the view is a direct child of a RecyclerView, which
        // is the whole row; if no ancestor is one, the cast fails once the parent is no longer a
        // View.
        android.view.View v = found.get(0);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (android.view.View) v.getParent();
        // The target is looked up only inside that row, so a tvMore in another row is never
        // clicked.
        v.findViewById(id).performClick();
    }
}
