/*
 * Tests that drive the app through Robolectric against the in-process backend. Each test gets a
 * freshly seeded server from setUp and stops it in tearDown. Helpers log a seeded user in, open a
 * screen from the school tab, and find or tap views by their shown text. Each test checks both
 * what the screens show (texts, toasts, started activities) and what the backend store recorded.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.cloud.nos.android.core.NosServer;
import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.AddTaskRecipientActivity;
import com.yl.hsstudy.mvp.activity.ReleaseTaskImageActivity;
import com.yl.hsstudy.mvp.activity.ReleaseTaskVideoActivity;
import com.yl.hsstudy.mvp.activity.SelectVideoForTaskActivity;
import com.yl.hsstudy.mvp.activity.TaskDetailActivity;
import com.yl.hsstudy.mvp.activity.TaskListActivity;
import com.yl.hsstudy.mvp.activity.UploadTaskImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a task to chosen parents, reading and replying to it. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * The current test's backend: tests read its store to check what the app sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Screens.backend clears the statics a previous test left behind and reseeds the store, so
        // every test starts logged out with the same data.
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        // The next setUp starts its server on the port saved by the first one, so this server has
        // to be stopped before then.
        BackendServer.stop();
    }

    /** The main screen of 张老师 (head teacher), whose weak password is taken as already changed. */
    static Activity teacherMain(BackendServer server) {
        // Done before loginAs, so the login request already sees the changed record.
        server.store.find("users", "phone", "13800000002").addProperty("weak_pwd", "n");
        return Screens.loginAs(server, "13800000002");
    }

    /** Taps a panel button of the school tab until the screen it opens starts (its class list loads first). */
    static Activity openFromSchoolTab(Activity main, int buttonId) {
        // The school tab is opened first so that its panel buttons are shown.
        main.findViewById(R.id.tab_school).performClick();
        // The click sits inside the poll because the button starts nothing until the class list
        // has loaded; each pass runs the main looper, then clicks again.
        Screens.waitUntil(() -> {
            main.findViewById(buttonId).performClick();
            // peek leaves the intent queued, so Screens.next below can still take it.
            return shadowOf(main).peekNextStartedActivity() != null;
        }, 5000);
        // Null when nothing started before the timeout, since the waitUntil result is ignored.
        return Screens.next(main);
    }

    /** The innermost shown view whose text contains text, or null. */
    static View find(View view, String text) {
        // Hidden views and everything under them are skipped, as they are not on screen.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Children are searched first, depth-first, so the deepest match wins, and among siblings
        // the first one in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // contains, not equals: "亲子阅读" also matches a longer title that includes it.
        return view instanceof TextView && ((TextView) view).getText().toString().contains(text) ? view : null;
    }

    /** Clicks the view showing text, or its nearest clickable parent. */
    static void tap(Activity activity, String text) {
        // The text must be on screen; otherwise v is null and the walk up fails.
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The click goes to the label itself, or to its nearest clickable ancestor, such as a list
        // row; if none is clickable, it goes to the root reached.
        v.performClick();
    }

    @Test
    public void teacherPublishesImageTaskToChosenParent() throws Exception {
        Activity list = openFromSchoolTab(teacherMain(server), R.id.btn_teacherwork);
        assertTrue(list instanceof TaskListActivity);
        // Waits for the seeded task so that the list has loaded before the menu is used.
        Screens.waitUntil(() -> Screens.texts(list).contains("亲子阅读"), 5000);

        list.findViewById(R.id.toolbar_tv_menu).performClick();
        // The toolbar menu opens a popup. Its first entry starts the image release screen.
        shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_first).performClick();
        Activity release = Screens.next(list);
        assertTrue(release instanceof ReleaseTaskImageActivity);
        ((EditText) release.findViewById(R.id.et_title)).setText("植树节");
        ((EditText) release.findViewById(R.id.et_desc)).setText("和孩子种一棵树");
        // The receivers row opens the recipient picker. The toolbar menu there confirms and
        // returns the choice.
        release.findViewById(R.id.rl_receivers_show).performClick();
        Activity pick = Screens.next(release);
        assertTrue(pick instanceof AddTaskRecipientActivity);
        Screens.waitUntil(() -> Screens.texts(pick).contains("陈妈妈"), 5000);
        tap(pick, "陈妈妈");
        pick.findViewById(R.id.toolbar_tv_menu).performClick();
        // Even with a single recipient, the label is the first name followed by 等.
        assertEquals("陈妈妈等", ((TextView) release.findViewById(R.id.tv_receivers_show)).getText().toString());

        ((ViewGroup) release.findViewById(R.id.rv_image)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        // The image slot starts a picker for result. Robolectric only records it, and the recorded
        // intent is answered below with a file URI, as a gallery would do.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("tree", ".jpg");
        // Three bytes, not a real JPEG: only the file's name is checked to reach the backend.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        release.findViewById(R.id.btn_release).performClick();
        Screens.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // Seeded tasks may also list this parent, so the last match is taken as the one just
        // published.
        List<JsonObject> tasks = server.store.where("tasks", "receivers", "u1005");
        JsonObject task = tasks.get(tasks.size() - 1);
        assertEquals("植树节", task.get("title").getAsString());
        assertEquals(1, task.getAsJsonArray("receivers").size());
        assertTrue(task.get("path").getAsString().endsWith(photo.getName()));
    }

    @Test
    public void teacherPublishesVideoTaskToTwoParents() throws Exception {
        Activity list = openFromSchoolTab(teacherMain(server), R.id.btn_teacherwork);
        Screens.waitUntil(() -> Screens.texts(list).contains("亲子阅读"), 5000);
        list.findViewById(R.id.toolbar_tv_menu).performClick();
        // The second popup entry starts the video selection screen, which then starts the release
        // screen.
        shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_second).performClick();
        Activity select = Screens.next(list);
        assertTrue(select instanceof SelectVideoForTaskActivity);
        PublishTest.pickImage(select, "tree.mp4");
        Activity release = Screens.next(select);
        assertTrue(release instanceof ReleaseTaskVideoActivity);
        // Releasing before a title is entered must give the title prompt.
        release.findViewById(R.id.btn_release).performClick();
        assertTrue(Screens.waitUntil(() -> "请输入标题！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((EditText) release.findViewById(R.id.et_title)).setText("植树视频");
        ((EditText) release.findViewById(R.id.et_desc)).setText("拍下种树的过程");
        release.findViewById(R.id.rl_receivers_show).performClick();
        Activity pick = Screens.next(release);
        Screens.waitUntil(() -> Screens.texts(pick).contains("王爸爸"), 5000);
        tap(pick, "陈妈妈");
        // Two taps select both parents, so the stored task lists 2 receivers.
        tap(pick, "王爸爸");
        pick.findViewById(R.id.toolbar_tv_menu).performClick();
        release.findViewById(R.id.btn_release).performClick();
        assertTrue(Screens.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject task = server.store.find("tasks", "title", "植树视频");
        assertEquals(2, task.getAsJsonArray("receivers").size());
        assertTrue(new File(NosServer.storeDir(), "vod/" + task.get("vid").getAsString() + ".mp4").exists());

        // Logs the teacher out, so that loginAs goes through the welcome and login screens again,
        // this time as the parent.
        Config.getInstance().exit();
        Activity parentList = openFromSchoolTab(Screens.loginAs(server, "13800000005"), R.id.btn_work);
        assertTrue(Screens.waitUntil(() -> Screens.texts(parentList).contains("植树视频"), 5000));
        tap(parentList, "植树视频");
        Activity detail = Screens.next(parentList);
        // Only the video view's visibility is checked, once the detail has loaded.
        assertTrue(Screens.waitUntil(() -> detail.findViewById(R.id.video).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void parentReadsTaskAndRepliesWithPicture() throws Exception {
        Activity list = openFromSchoolTab(Screens.loginAs(server, "13800000005"), R.id.btn_work);
        Screens.waitUntil(() -> Screens.texts(list).contains("亲子阅读"), 5000);
        tap(list, "亲子阅读");
        Activity detail = Screens.next(list);
        assertTrue(detail instanceof TaskDetailActivity);
        // Waits for the task's content and its reader count to show.
        Screens.waitUntil(() -> Screens.texts(detail).contains("已经读完") && Screens.texts(detail).contains("2人"), 5000);
        // Opening the detail must record this parent's read on task 1.
        assertTrue(Screens.waitUntil(() -> server.store.find("tasks", "id", "1").getAsJsonObject("reads").has("u1005"), 5000));

        detail.findViewById(R.id.iv_add).performClick();
        PopupWindow pop = shadowOf(detail.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_release_graphic).performClick();
        Activity upload = Screens.next(detail);
        assertTrue(upload instanceof UploadTaskImageActivity);
        ((EditText) upload.findViewById(R.id.et_content)).setText("我们读了三遍");
        ((ViewGroup) upload.findViewById(R.id.rv_image)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("book", ".jpg");
        Files.write(photo.toPath(), new byte[]{4, 5, 6});
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Success is judged only after the upload screen finishes itself, and then by its toast.
        upload.findViewById(R.id.tv_release).performClick();
        Screens.waitUntil(upload::isFinishing, 5000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The receivers count opens the readers list, which must show both read and unread
        // parents.
        detail.findViewById(R.id.tv_receivers_num).performClick();
        Activity readers = Screens.next(detail);
        Screens.waitUntil(() -> Screens.texts(readers).contains("已读"), 5000);
        assertTrue(Screens.texts(readers).contains("未读"));
        // The list activity is still alive, so tapping the task again opens a fresh detail. That
        // detail must show the reply just posted.
        tap(list, "亲子阅读");
        Activity again = Screens.next(list);
        Screens.waitUntil(() -> Screens.texts(again).contains("我们读了三遍"), 5000);
        assertTrue(Screens.texts(again).contains("我们读了三遍"));
    }
}
