/*
 * Robolectric tests that drive the lecture, education channel and teaching plan screens against a
 * BackendServer started in setUp and stopped in tearDown. Each test checks both what the screens
 * show and what the server's store holds. Each test reaches its screen through navigation helpers
 * from TaskTest, CampusTest and Screens, acts by clicks and text entry, and waits on a condition
 * before asserting. The plan test runs a full cycle: it creates a plan with two picked pictures,
 * reads them back out of the detail page's WebView HTML, then deletes the plan with a long press
 * and a confirmation dialog.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.EducationChannelActivity;
import com.yl.hsstudy.mvp.activity.FamousTeacherDetailActivity;
import com.yl.hsstudy.mvp.activity.FamousTeacherInfoActivity;
import com.yl.hsstudy.mvp.activity.PlanActivity;
import com.yl.hsstudy.mvp.activity.PlanDetailsActivity;
import com.yl.hsstudy.mvp.activity.TeacheringPlanEditActivity;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.RatingBarView;
import com.yl.hsstudy.widget.YLEditTextGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.yl.hsstudy.TaskTest.find;
import static com.yl.hsstudy.TaskTest.openFromSchoolTab;
import static com.yl.hsstudy.TaskTest.tap;
import static com.yl.hsstudy.TaskTest.teacherMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Famous-teacher lectures (questions, likes, rating), teaching plans, the education channel. */
@RunWith(RobolectricTestRunner.class)
public class LectureAndPlanTest {
    /**
     * Backend handle from Screens.backend(); the tests read its store directly to check what the
     * app sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        // The stop call is static, so it does not go through the server field set in setUp.
        BackendServer.stop();
    }

    @Test
    public void parentAsksLikesAndRatesLecture() {
        // A parent account opens the lecture list from the school tab's famous-teacher button and
        // waits for the lecture title before tapping it.
        Activity list = openFromSchoolTab(Screens.loginAs(server, "13800000005"), R.id.btn_famousteacher);
        Screens.waitUntil(() -> Screens.texts(list).contains("如何培养孩子的阅读习惯"), 5000);
        tap(list, "如何培养孩子的阅读习惯");
        Activity detail = Screens.next(list);
        assertTrue(detail instanceof FamousTeacherDetailActivity);
        Screens.waitUntil(() -> Screens.texts(detail).contains("孩子不爱读书怎么办？"), 5000);
        detail.findViewById(R.id.iv_like).performClick();
        // The like is checked on the server, not the screen: question id 1 must hold exactly one
        // entry in its likes array, so a doubled like would fail.
        Screens.waitUntil(() -> server.store.find("lecture_questions", "id", "1").getAsJsonArray("likes").size() == 1, 5000);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("每天读多久合适？");
        detail.findViewById(R.id.tv_send).performClick();
        Screens.waitUntil(() -> "提问成功！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Two questions for video 1 are the one already listed on the page plus the one just sent.
        assertEquals(2, server.store.where("lecture_questions", "videoId", "1").size());

        tap(detail, "教师信息");
        Screens.waitUntil(() -> Screens.texts(detail).contains("讲得很实用"), 5000);
        detail.findViewById(R.id.comment).performClick();
        // The rating form is a dialog, so it is taken from ShadowDialog rather than from the
        // activity's own view tree.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBarView) dialog.findViewById(R.id.ratingBar)).setStar(5);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("受益匪浅");
        dialog.findViewById(R.id.commit).performClick();
        Screens.waitUntil(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Index 1 is the second comment for video 1, after the entry already shown under the
        // teacher tab; the stars value is read with getAsString and compared to the text 5.
        assertEquals("5", server.store.where("lecture_comments", "videoId", "1").get(1).get("stars").getAsString());
    }

    @Test
    public void educationChannelListsItsPages() {
        // CampusTest.fromSettings logs in with this phone and opens the settings row with this
        // label. The channel page must then list a user row formatted as bracketed name, phone and
        // role.
        Activity channel = CampusTest.fromSettings(server, "13800000005", "教育频道");
        assertTrue(channel instanceof EducationChannelActivity);
        assertTrue(Screens.waitUntil(() -> Screens.texts(channel).contains("[陈爸爸] [13900000015] [爸爸]"), 5000));
        // Tapping the user's name opens the famous-teacher info page for that user.
        tap(channel, "陈爸爸");
        assertTrue(Screens.next(channel) instanceof FamousTeacherInfoActivity);
    }

    @Test
    public void teacherAddsAndDeletesTeachingPlan() throws Exception {
        // The teacher's work-management button on the school tab leads to the office page that
        // holds the plan entry.
        Activity office = openFromSchoolTab(teacherMain(server), R.id.btn_workmanage);
        tap(office, "教学计划");
        Activity plans = Screens.next(office);
        assertTrue(plans instanceof PlanActivity);
        Screens.waitUntil(() -> Screens.texts(plans).contains("春季学期教学计划"), 5000);

        // The toolbar menu text on the plan list opens the editor for a new plan.
        plans.findViewById(R.id.toolbar_tv_menu).performClick();
        Activity edit = Screens.next(plans);
        assertTrue(edit instanceof TeacheringPlanEditActivity);
        ((YLEditTextGroup) edit.findViewById(R.id.et_title)).setTextRight("五月周计划");
        ((ClearEditView) edit.findViewById(R.id.et_content)).setText("复习拼音，练习口算。");
        // Choosing a type opens a picker whose confirm button may appear later, so the wait
        // searches the whole window for it. Confirming without changing the choice is what the
        // final store check expects to be saved as 学期计划.
        edit.findViewById(R.id.tv_type).performClick();
        Screens.waitUntil(() -> find(edit.getWindow().getDecorView(), "确定") != null, 5000);
        tap(edit, "确定");
        ((ViewGroup) edit.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        // Tapping the first picture slot starts a picker for result, and the test answers that
        // request itself below.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Two temp files with different contents, so the detail page's two img sources can be
        // matched to them by name and in order.
        File first = File.createTempFile("plan", ".jpg"), second = File.createTempFile("plan", ".jpg");
        Files.write(first.toPath(), new byte[]{1, 2});
        Files.write(second.toPath(), new byte[]{3, 4});
        Intent picked = new Intent();
        // The multiple selection is delivered as ClipData with two items and an empty label, not
        // as a single data Uri.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(first)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(second)));
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, picked);
        // The same toolbar control now saves the plan. The title appearing on the still-open plan
        // list shows that the list reloaded.
        edit.findViewById(R.id.toolbar_tv_menu).performClick();
        Screens.waitUntil(() -> Screens.texts(plans).contains("五月周计划"), 5000);
        assertEquals("学期计划", server.store.find("teacher_plans", "title", "五月周计划").get("s_type").getAsString());

        // its detail page shows both pictures
        tap(plans, "五月周计划");
        Activity detail = Screens.next(plans);
        assertTrue(detail instanceof PlanDetailsActivity);
        List<WebView> web = new ArrayList<>();
        FamilyTest.collect(detail.getWindow().getDecorView(), WebView.class, web);
        // The plan body is loaded into the first WebView with loadDataWithBaseURL, and the regex
        // captures each img tag's src in document order. For example, <img class="x" src="a.jpg">
        // yields a.jpg.
        Matcher src = Pattern.compile("<img[^>]* src=\"([^\"]*)\"").matcher(shadowOf(web.get(0)).getLastLoadDataWithBaseURL().data);
        List<String> srcs = new ArrayList<>();
        while (src.find()) srcs.add(src.group(1));
        assertEquals(2, srcs.size());
        // endsWith lets the page put an upload path in front of each name, as long as both file
        // names survive in the order picked.
        assertTrue(srcs.get(0).endsWith(first.getName()) && srcs.get(1).endsWith(second.getName()));

        android.view.View row = find(plans.getWindow().getDecorView(), "五月周计划");
        while (!row.isLongClickable()) row = (android.view.View) row.getParent();
        row.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the delete. The checks after it require the new plan to be gone while the older
        // plan stays, so only one row was removed.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> !Screens.texts(plans).contains("五月周计划"), 5000);
        assertFalse(Screens.texts(plans).contains("五月周计划"));
        assertTrue(Screens.texts(plans).contains("春季学期教学计划"));
    }
}
