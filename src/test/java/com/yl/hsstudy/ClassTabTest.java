/*
 * Robolectric tests of the class tab as teachers and the principal see it, and of homework passing
 * from a teacher to a parent and back, each run against a backend set up before the test and
 * stopped after it. classTab fixes the selected class in Config before opening the tab, and row
 * climbs from a text to its list row so that buttons inside the row can be tapped. photo and
 * twoPhotos build temporary files that answer a gallery picker, and ClassPageTest uses them too.
 * The homework test switches accounts with Config.exit and checks store records, row texts and the
 * image tags loaded into the detail web views.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.AddHomeworkActivity;
import com.yl.hsstudy.mvp.activity.ClassroomActivity;
import com.yl.hsstudy.mvp.activity.CommentActivity;
import com.yl.hsstudy.mvp.activity.HomeworkActivity;
import com.yl.hsstudy.mvp.activity.ListPlayerActivity;
import com.yl.hsstudy.mvp.activity.ParentsHomeworkDetailsActivity;
import com.yl.hsstudy.mvp.activity.ReviewHomeWorkActivity;
import com.yl.hsstudy.mvp.activity.SubmitHomeWorkActivity;
import com.yl.hsstudy.mvp.activity.TeacherHomeworkDetailsActivity;
import com.yl.hsstudy.widget.YLEditTextGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.yl.hsstudy.TaskTest.find;
import static com.yl.hsstudy.TaskTest.tap;
import static com.yl.hsstudy.TaskTest.teacherMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class tab of teachers and principals; homework given out and handed in (Settings -> 作业). */
@RunWith(RobolectricTestRunner.class)
public class ClassTabTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The main screen with its class tab shown and the text loaded. */
    static Activity classTab(Activity main, String text) {
        // the class picked on an earlier visit; without it the list's first load (no class yet) may come back last
        com.yl.hsstudy.Config.getInstance().setTeacherSelectedClass("C101", "一年级一班");
        // The wait that follows has no assert, so a timeout here only shows up at the caller's
        // first check.
        main.findViewById(R.id.tab_class).performClick();
        Screens.waitUntil(() -> find(main.getWindow().getDecorView(), text) != null, 5000);
        // Returns the same main activity, so callers keep using it for their lookups.
        return main;
    }

    /** The list row (a child of a RecyclerView) that shows text. */
    private static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The list's direct child is returned; ll_like, ll_comment and tv_delete are looked up
        // inside it.
        return v;
    }

    @Test
    public void teacherLikesCommentsAndDeletesClassDynamic() {
        Activity main = classTab(teacherMain(server), "春游照片");
        assertFalse(Screens.texts(main).contains("数学小测验"));
        // at Robolectric's default screen size the list below the class panel has room to show it
        assertTrue(row(main, "春游照片").getGlobalVisibleRect(new Rect()));
        // The wait is for two likes on post 1, this click's among them.
        row(main, "春游照片").findViewById(R.id.ll_like).performClick();
        Screens.waitUntil(() -> server.store.find("class_contents", "id", "1").getAsJsonArray("likes").size() == 2, 5000);

        row(main, "春游照片").findViewById(R.id.ll_comment).performClick();
        Activity comments = Screens.next(main);
        assertTrue(comments instanceof CommentActivity);
        Screens.waitUntil(() -> Screens.texts(comments).contains("照片拍得真好！"), 5000);
        comments.findViewById(R.id.ll_comment).performClick();
        // The comment input comes up as a dialog holding et_comment and tv_submitComment.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText("下次还去");
        input.findViewById(R.id.tv_submitComment).performClick();
        Screens.waitUntil(() -> "发布评论成功,等待审核!".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Two comments on post 1 afterwards: the toast speaks of waiting for approval, yet the
        // comment is already in the store.
        assertEquals(2, server.store.where("comments", "post", "1").size());

        // Deleting asks for confirmation; after it, the row has to vanish from the tab and the
        // record from the store.
        row(main, "春游照片").findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> find(main.getWindow().getDecorView(), "春游照片") == null, 5000);
        assertTrue(server.store.find("class_contents", "id", "1") == null);
    }

    @Test
    public void teacherReviewsSubmittedHomework() {
        Activity main = classTab(teacherMain(server), "春游照片");
        // 作业 switches the tab's list to homework.
        tap(main, "作业");
        Screens.waitUntil(() -> find(main.getWindow().getDecorView(), "背诵古诗") != null, 5000);
        tap(main, "背诵古诗");
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof TeacherHomeworkDetailsActivity);
        Screens.waitUntil(() -> Screens.texts(detail).contains("陈一一"), 5000);
        tap(detail, "陈一一");
        Activity review = Screens.next(detail);
        assertTrue(review instanceof ReviewHomeWorkActivity);
        assertTrue(Screens.waitUntil(() -> !review.findViewById(R.id.ll_reply).isShown(), 5000)); // the answer, not yet commented
        ((EditText) review.findViewById(R.id.et_examines)).setText("背得很流利");
        // After submitting, tv_replyContent has to show the typed comment, and the answer record
        // has to hold it as its comment.
        review.findViewById(R.id.tv_submit).performClick();
        TextView reply = review.findViewById(R.id.tv_replyContent);
        Screens.waitUntil(() -> reply.isShown() && "背得很流利".equals(reply.getText().toString()), 5000);
        assertTrue(reply.isShown());
        assertEquals("背得很流利", server.store.find("class_answers", "id", "1").get("comment").getAsString());
    }

    /** A new picture file, as the gallery picker answers it. */
    static Uri photo(String name) throws Exception {
        // A real temp file holding three bytes, so code that reads the picked picture finds a
        // file; name is only the prefix, and createTempFile needs at least three characters.
        File f = File.createTempFile(name, ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return Uri.fromFile(f);
    }

    /** Two new picture files, as the gallery picker answers a pick of several. */
    static Intent twoPhotos(String first, String second) throws Exception {
        // A pick of several items comes back as ClipData: the first uri goes in through newRawUri
        // with an empty label, the second is added, and no data uri is set.
        ClipData two = ClipData.newRawUri("", photo(first));
        two.addItem(new ClipData.Item(photo(second)));
        Intent picked = new Intent();
        picked.setClipData(two);
        return picked;
    }

    @Test
    public void teacherGivesHomeworkOutParentSubmitsIt() throws Exception {
        server.store.find("users", "phone", "13800000002").addProperty("weak_pwd", "n");
        Activity works = CampusTest.fromSettings(server, "13800000002", "作业");
        assertTrue(works instanceof HomeworkActivity);
        works.findViewById(R.id.ll_release).performClick();
        Activity add = Screens.next(works);
        assertTrue(add instanceof AddHomeworkActivity);
        add.findViewById(R.id.toolbar_tv_menu).performClick();
        // Sending with no title is refused with 请输入标题, before any title or content is filled in.
        assertTrue(Screens.waitUntil(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((YLEditTextGroup) add.findViewById(R.id.et_title)).setTextRight("口算练习二十题");
        ((EditText) add.findViewById(R.id.et_content)).setText("完成课本第12页口算");
        // tv_subject opens a picker, and 确定 accepts its current choice.
        add.findViewById(R.id.tv_subject).performClick();
        Screens.waitUntil(() -> find(add.getWindow().getDecorView(), "确定") != null, 5000);
        tap(add, "确定");
        ((RecyclerView) add.findViewById(R.id.rv_image)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        // The first image slot starts the picker; that intent is answered with two photos.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, twoPhotos("sum1", "sum2"));
        add.findViewById(R.id.toolbar_tv_menu).performClick();
        Screens.waitUntil(add::isFinishing, 5000);
        JsonObject work = server.store.find("class_contents", "title", "口算练习二十题");
        // The homework is filed under class C101, the class the teacher's session uses.
        assertEquals("C101", work.get("class_code").getAsString());
        // Stored picture paths are joined by !!, so two parts mean both pictures were sent.
        assertEquals(2, work.get("path").getAsString().split("!!").length);

        // Config.exit comes before every change of account in this test.
        com.yl.hsstudy.Config.getInstance().exit();
        Activity list = CampusTest.fromSettings(server, "13800000005", "作业");
        Screens.waitUntil(() -> find(list.getWindow().getDecorView(), "口算练习二十题") != null, 5000);
        assertTrue(twoPictures(list, "口算练习二十题"));
        tap(list, "口算练习二十题");
        Activity detail = Screens.next(list);
        assertTrue(detail instanceof ParentsHomeworkDetailsActivity);
        // The detail web view has to load two img tags, one for each picture.
        assertTrue(Screens.waitUntil(() -> images(detail) == 2, 5000));
        Screens.waitUntil(() -> detail.findViewById(R.id.btn_submit).isShown(), 5000);
        detail.findViewById(R.id.btn_submit).performClick();
        Activity submit = Screens.next(detail);
        assertTrue(submit instanceof SubmitHomeWorkActivity);
        ((EditText) submit.findViewById(R.id.et_content)).setText("全部做完了");
        ((RecyclerView) submit.findViewById(R.id.rv_image)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        // A single pick comes back as the intent's data uri, unlike the ClipData that twoPhotos
        // builds.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo("answer")));
        submit.findViewById(R.id.toolbar_tv_menu).performClick();
        Screens.waitUntil(submit::isFinishing, 5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        shadowOf(detail).receiveResult(new Intent(detail, SubmitHomeWorkActivity.class), Activity.RESULT_OK, null); // back, and back to the list
        // The list receives the detail's own result code, so it refreshes only as the detail
        // reports.
        shadowOf(list).receiveResult(new Intent(list, ParentsHomeworkDetailsActivity.class), shadowOf(detail).getResultCode(), null);
        // Polled through rowTexts, which yields an empty string until the row exists, so the wait
        // does not fail on a missing row.
        assertTrue(Screens.waitUntil(() -> rowTexts(list, "口算练习二十题").contains("待点评"), 5000));

        com.yl.hsstudy.Config.getInstance().exit();
        Activity teacherList = CampusTest.fromSettings(server, "13800000002", "作业");
        assertTrue(Screens.waitUntil(() -> Screens.texts(teacherList).contains("1/2提交"), 5000));
        assertTrue(twoPictures(teacherList, "口算练习二十题"));
        tap(teacherList, "口算练习二十题");
        Activity submissions = Screens.next(teacherList);
        assertTrue(submissions instanceof TeacherHomeworkDetailsActivity);
        assertTrue(Screens.waitUntil(() -> images(submissions) == 2, 5000));
        assertTrue(Screens.waitUntil(() -> Screens.texts(submissions).contains("陈一一"), 5000));
        tap(submissions, "陈一一");
        Activity review = Screens.next(submissions);
        ((EditText) review.findViewById(R.id.et_examines)).setText("全对");
        review.findViewById(R.id.tv_submit).performClick();
        // Once tv_replyContent shows, the teacher's comment is in place for the parent's list to
        // report.
        assertTrue(Screens.waitUntil(() -> review.findViewById(R.id.tv_replyContent).isShown(), 5000));

        com.yl.hsstudy.Config.getInstance().exit();
        Activity reviewed = CampusTest.fromSettings(server, "13800000005", "作业");
        // For the parent, the row's state text changes once the work has a comment.
        assertTrue(Screens.waitUntil(() -> rowTexts(reviewed, "口算练习二十题").contains("查看点评"), 5000));
    }

    /** The texts of the list row that shows the text, or "" while there is none. */
    private static String rowTexts(Activity list, String text) {
        // The find check first turns a missing row into "" instead of letting row climb from null.
        return find(list.getWindow().getDecorView(), text) == null ? "" : Screens.textsOf(row(list, text));
    }

    /** The homework's row shows the two-picture layout. */
    static boolean twoPictures(Activity list, String title) {
        // The row counts as using that layout when it holds an iv_center view.
        return row(list, title).findViewById(R.id.iv_center) != null;
    }

    /** The <img> tags of the screen's first web view. */
    private static int images(Activity detail) {
        List<WebView> web = new ArrayList<>();
        FamilyTest.collect(detail.getWindow().getDecorView(), WebView.class, web);
        // The last page loaded with a base URL; it is null before any such load, which counts as 0
        // images.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web.get(0)).getLastLoadDataWithBaseURL();
        // split with limit -1 keeps trailing empty parts, so the count is exact even when the data
        // ends with a tag. Example: "a<img x><img y>" splits into 3 parts, giving 2.
        return page == null ? 0 : page.data.split("<img", -1).length - 1;
    }

    @Test
    public void principalSeesHonourBoardAndClassroomRecordings() {
        // Principal account; the tab is opened once 荣誉榜 shows.
        Activity main = classTab(Screens.loginAs(server, "13800000001"), "荣誉榜");
        tap(main, "荣誉榜");
        Screens.waitUntil(() -> find(main.getWindow().getDecorView(), "五月班级之星") != null, 5000);
        tap(main, "班级课堂");
        Screens.waitUntil(() -> find(main.getWindow().getDecorView(), "一年级一班课堂") != null, 5000);
        tap(main, "一年级一班课堂");
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        Activity player = Screens.next(main);
        assertTrue(player instanceof ListPlayerActivity);
        Screens.waitUntil(() -> Screens.texts(player).contains("4月25日 语文课"), 5000);
        // Waits until no shown dialog, such as a loading dialog, is still showing before the
        // picker is used.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 5000));
        // picking the recording's day (seeded as 2026-04-25) lists it; the day before lists none
        pickDay(player, 24);
        Screens.waitUntil(() -> !Screens.texts(player).contains("4月25日 语文课"), 5000);
        pickDay(player, 25);
        Screens.waitUntil(() -> Screens.texts(player).contains("4月25日 语文课"), 5000);
        assertTrue(Screens.texts(player).contains("4月25日 语文课"));
    }

    /** Picks April day, 2026, in the player's 选择时间 picker. */
    private static void pickDay(Activity player, int day) {
        player.findViewById(R.id.toolbar_tv_menu).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are collected in view-tree order and taken as year, month and day, in that
        // order.
        FamilyTest.collect(player.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(2026);
        wheels.get(1).setValue(4);
        wheels.get(2).setValue(day);
        // 确定 applies the picked date, and the player reloads its list for that date.
        tap(player, "确定");
    }
}
