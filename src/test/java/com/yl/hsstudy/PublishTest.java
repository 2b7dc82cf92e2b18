/*
 * Robolectric tests of publishing, run on a tall w360dp-h880dp screen against a BackendServer
 * started per test. They cover an image post from the class page, a text class work as a parent,
 * and video class works as teacher and as parent. Each reads the stored post or class_contents
 * record to check author, class, tags, visibility range and student ids. pickImage answers a
 * pending gallery request with a newly written file, videoWork leads through settings to the video
 * publish screen, and videoWorkStored waits for the stored work and checks that its video file
 * exists in the NosServer store. One test also checks that release-type checkboxes keep their
 * state when the list recycles its views.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.cloud.nos.android.core.NosServer;
import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.AddImageContentActivity;
import com.yl.hsstudy.mvp.activity.MyClassActivity;
import com.yl.hsstudy.mvp.activity.RankingActivity;
import com.yl.hsstudy.mvp.activity.SelectVideoActivity;
import com.yl.hsstudy.mvp.activity.UploadImageActivity;
import com.yl.hsstudy.mvp.activity.UploadVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.yl.hsstudy.CampusTest.tapRow;
import static com.yl.hsstudy.CampusTest.withText;
import static com.yl.hsstudy.MyTabTest.row;
import static com.yl.hsstudy.backend.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post (image/text with tags and visibility) and class work (image/text or video). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h880dp")
public class PublishTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Answers the screen's pending gallery pick with a new file (an image, or a video by its name). */
    static void pickImage(Activity screen, String name) throws IOException {
        // The file goes in the screen's cache directory under the given name; later checks match
        // stored paths by that trailing name.
        File img = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        Intent request = shadowOf(screen).getNextStartedActivity(); // taken off, so a later login's next screen is its own
        // The result answers the very intent the screen started, with the file as a single data
        // Uri rather than ClipData.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
    }

    @Test
    public void publishImagePostFromClassPage() throws IOException {
        Activity main = Screens.loginAs(server, "13800000005");
        main.findViewById(R.id.tab_school).performClick();
        // The school tab is selected and idled first, so the my-class button is in place before it
        // is clicked.
        Screens.idle(100);
        main.findViewById(R.id.btn_myclass).performClick();
        Activity cls = Screens.next(main);
        assertTrue(cls instanceof MyClassActivity);
        row(cls.getWindow().getDecorView(), "发布动态").performClick();
        // The 发布动态 row opens a popup whose first entry leads to the image-and-text editor.
        shadowOf(cls.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_first).performClick();
        Activity add = Screens.next(cls);
        assertTrue(add instanceof AddImageContentActivity);
        pickImage(add, "小队长1.jpg");
        Screens.waitUntil(() -> Screens.texts(add).contains("阅读"), 5000);
        // The tag rows load after the picture is picked; clicking 阅读's rl_item selects the tag
        // that is stored as 2 below.
        row(add.getWindow().getDecorView(), "阅读").findViewById(R.id.rl_item).performClick();
        ((EditText) add.findViewById(R.id.et_title)).setText("班级读书会");
        add.findViewById(R.id.btn_release).performClick();
        Screens.waitUntil(add::isFinishing, 5000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = server.store.all("posts").stream().filter(p -> "班级读书会".equals(str(p, "title"))).findFirst().get();
        assertEquals("u1005", str(post, "author"));
        assertEquals("C101", str(post, "class_code"));
        // Tags are stored as a JSON array of strings, so the check compares its serialized form.
        assertEquals("[\"2\"]", post.get("tags").toString());
        assertEquals("2", str(post, "lookRange"));
        assertTrue(str(post, "path").endsWith("小队长1.jpg"));
        // the work earns its points (我的积分: 发布作品)
        assertTrue(server.store.where("point_logs", "uuid", "u1005").stream().anyMatch(l -> "2".equals(str(l, "rule"))));
    }

    @Test
    public void publishClassWorkAsParentLandsOnRanking() {
        Activity up = CampusTest.fromSettings(server, "13800000005", "发布内容");
        assertTrue(up instanceof UploadImageActivity);
        assertTrue(Screens.waitUntil(() -> Screens.texts(up).contains("作品展示"), 5000)); // the release types, listed
        ((EditText) up.findViewById(R.id.et_content)).setText("今天学会了系鞋带");
        // The click waits until the release button is enabled, since it may start out disabled.
        Screens.waitUntil(() -> up.findViewById(R.id.tv_release).isEnabled(), 5000);
        up.findViewById(R.id.tv_release).performClick();
        Screens.waitUntil(up::isFinishing, 5000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject work = server.store.find("class_contents", "content", "今天学会了系鞋带");
        assertEquals("C101", str(work, "class_code"));
        assertEquals("u1005", str(work, "author_uuid"));
        assertEquals("95", str(work, "node_id"));
        // After a parent's release the screen finishes and the next started activity is the
        // ranking screen.
        assertTrue(Screens.next(up) instanceof RankingActivity);
    }

    /** Settings -> 发布视频: picks a video of one's own and opens the publish screen once its types are in. */
    private Activity videoWork(Activity main) throws IOException {
        // CampusTest.fromSettings is given an already logged-in main screen here, so the caller
        // decides which account publishes.
        Activity select = CampusTest.fromSettings(main, "发布视频");
        assertTrue(select instanceof SelectVideoActivity);
        pickImage(select, "work.mp4");
        Activity up = Screens.next(select);
        assertTrue(up instanceof UploadVideoActivity);
        // The screen is returned only once its release button is enabled, so callers can click
        // release right away.
        Screens.waitUntil(() -> up.findViewById(R.id.btn_release).isEnabled(), 5000);
        return up;
    }

    /** The class work stored with this text, and its video in the upload store. */
    private JsonObject videoWorkStored(String content) {
        Screens.waitUntil(() -> server.store.find("class_contents", "content", content) != null, 5000);
        JsonObject work = server.store.find("class_contents", "content", content);
        assertEquals("窗口视频", str(work, "type"));
        // The upload is checked on disk: NosServer.storeDir() must hold vod/<vid>.mp4 for the vid
        // stored with the work.
        assertTrue(new File(NosServer.storeDir(), "vod/" + str(work, "vid") + ".mp4").isFile());
        return work;
    }

    @Test
    public void publishClassWorkVideoAsTeacherForTwoStudents() throws IOException {
        Activity up = videoWork(TaskTest.teacherMain(server));
        // The teacher's @ icon starts a student picker for result.
        up.findViewById(R.id.iv_at).performClick();
        Activity pick = Screens.next(up);
        Screens.waitUntil(() -> withText(pick, "一年级一班") != null, 5000);
        // Tapping the class row lists its students, and two of them are then ticked.
        tapRow(pick, "一年级一班");
        Screens.waitUntil(() -> withText(pick, "陈一一") != null, 5000);
        tapRow(pick, "王小明");
        tapRow(pick, "陈一一");
        withText(pick, "确定").performClick();
        // The picker's result intent is fed back by hand into the publish screen's pending
        // request.
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(pick).getResultIntent());
        // The chosen names show joined by a comma and a space, while the stored stud_id below
        // joins the ids with a bare comma.
        assertTrue(Screens.waitUntil(() -> Screens.texts(up).contains("王小明, 陈一一"), 5000));
        ((EditText) up.findViewById(R.id.et_desc)).setText("课间操视频");
        up.findViewById(R.id.btn_release).performClick();
        JsonObject work = videoWorkStored("课间操视频");
        assertEquals("C101", str(work, "class_code"));
        assertEquals("ST01,ST02", str(work, "stud_id"));
        // The teacher's publish screen finishes after release; unlike the parent paths, no ranking
        // screen is checked.
        assertTrue(Screens.waitUntil(up::isFinishing, 5000));
    }

    @Test
    public void releaseTypeTicksStayWithTheirTypesWhenTheListScrolls() throws IOException {
        // Ninety extra types with ids 200 to 289, named 类型0 to 类型89, make the list long enough
        // that scrolling reuses its row views.
        for (int i = 0; i < 90; i++) {  // more types than the screen shows at once
            JsonObject node = new JsonObject();
            node.addProperty("id", String.valueOf(200 + i));
            node.addProperty("name", "类型" + i);
            server.store.array("contentNodes").add(node);
        }
        Activity up = videoWork(Screens.loginAs(server, "13800000005"));
        RecyclerView types = up.findViewById(R.id.rv_release_type);
        types.getChildAt(1).performClick();  // 点名表扬, beside the preselected 作品展示
        types.scrollToPosition(types.getAdapter().getItemCount() - 1);  // its box is reused below
        Screens.idle(100);
        types.scrollToPosition(0);
        Screens.idle(100);
        // After scrolling back, child 1 must still be ticked and child 2 not; this fails if a
        // box's check state followed its reused view instead of its type.
        assertTrue(((CheckBox) types.getChildAt(1)).isChecked());
        assertFalse(((CheckBox) types.getChildAt(2)).isChecked());
    }

    @Test
    public void publishClassWorkVideoAsParentLandsOnRanking() throws IOException {
        Activity up = videoWork(Screens.loginAs(server, "13800000005"));
        // For a parent the @ icon is not shown, so no students are picked.
        assertFalse(up.findViewById(R.id.iv_at).isShown());
        ((EditText) up.findViewById(R.id.et_desc)).setText("我会跳绳了");
        up.findViewById(R.id.btn_release).performClick();
        JsonObject work = videoWorkStored("我会跳绳了");
        assertEquals("u1005", str(work, "author_uuid"));
        assertEquals("C101", str(work, "class_code"));
        // The toast and finishing must hold together, and the ranking screen must be the next one
        // started.
        assertTrue(Screens.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && up.isFinishing(), 5000));
        assertTrue(Screens.next(up) instanceof RankingActivity);
    }
}
