/*
 * Robolectric UI tests that log a parent in against a local backend and walk from the My tab
 * through settings to that parent's own comments. From each comment they open the article, video
 * or album it belongs to. Every test relies on setUp having left `comments` on the loaded comment
 * list. Checks are made both on the screens and directly in the backend's store. Two tests stop
 * that backend and start another to log in as a teacher and work on class dynamics. tearDown stops
 * whichever backend is running after each test.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.bean.FunVideo;
import com.yl.hsstudy.mvp.activity.ExceptionalActivity;
import com.yl.hsstudy.mvp.activity.FunAnswerActivity;
import com.yl.hsstudy.mvp.activity.FunImageActivity;
import com.yl.hsstudy.mvp.activity.FunPlayerActivity;
import com.yl.hsstudy.mvp.activity.MyCommentActivity;
import com.yl.hsstudy.mvp.activity.PlayerActivity;
import com.yl.hsstudy.mvp.activity.PreviewImageActivity;
import com.yl.hsstudy.mvp.activity.ReportActivity;
import com.yl.hsstudy.mvp.activity.WebViewWithCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.yl.hsstudy.MyTabTest.row;
import static com.yl.hsstudy.backend.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** My comments and the content they lead to (article, video, album), tipping. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h880dp")
public class ContentTest {
    /**
     * Backend of the current test. It is reassigned when a test restarts it, so count() and the
     * store reads go to the one last started.
     */
    private BackendServer server;
    /**
     * The comment-list screen reached in setUp; open() starts every content screen from it.
     */
    private Activity comments;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        // This phone number picks the seeded parent whose comments, likes and collects the tests
        // expect.
        Activity main = Screens.loginAs(server, "13800000005");
        main.findViewById(R.id.tab_my).performClick();
        Screens.idle(100);
        main.findViewById(R.id.btn_setting).performClick();
        Activity settings = Screens.next(main);
        // Settings rows live in a RecyclerView, so clickRow finds the row by its text rather than
        // by id.
        CampusTest.clickRow(settings.findViewById(R.id.recycler_view), "我的评论");
        comments = Screens.next(settings);
        // Waits up to 5000 ms for a known comment, so no test reads the list before the backend's
        // answer is bound.
        Screens.waitUntil(() -> Screens.texts(comments).contains("收到，会配合学校。"), 5000);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Taps my comment with this text and opens the content screen it leads to. */
    private Activity open(String comment) {
        // row() finds the view that carries this text under the decor view; its click opens the
        // comment's content.
        row(comments.getWindow().getDecorView(), comment).performClick();
        // The content screen may start only on a later looper turn. This polls Robolectric's
        // record of started activities before Screens.next takes it.
        Screens.waitUntil(() -> org.robolectric.Shadows.shadowOf(comments).peekNextStartedActivity() != null, 5000);
        return Screens.next(comments);
    }

    /**
     * Size of one JSON array field (likes, collects) of a post as held in the backend's store. A
     * key the post lacks makes getAsJsonArray return null, and size() then throws
     * NullPointerException.
     */
    private int count(String postId, String key) {
        return server.store.find("posts", "id", postId).getAsJsonArray(key).size();
    }

    @Test
    public void myCommentsListNewestFirstWithTheirContent() {
        assertTrue(comments instanceof MyCommentActivity);
        String shown = Screens.texts(comments);
        assertTrue(shown.contains("原文：秋季运动会开幕式"));
        // Newest first: the later comment's text must come before the older one in the collected
        // screen text.
        assertTrue(shown.indexOf("孩子们好有精神！") < shown.indexOf("收到，会配合学校。"));
        assertTrue(!shown.contains("好的，谢谢校长"));   // another parent's comment
    }

    @Test
    public void articleLikeCollectCommentReport() throws Exception {
        Activity article = open("收到，会配合学校。");
        assertTrue(article instanceof WebViewWithCommentActivity);
        assertEquals("致全体家长的一封信", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        // The seeded article starts with one like, which is this parent's own.
        assertEquals("1", ((TextView) article.findViewById(R.id.tv_like_count)).getText().toString());
        // Already liked and collected: both taps take them back.
        article.findViewById(R.id.ll_like).performClick();
        // The label is updated after the server answers, so the test polls until it reads 0 before
        // checking the store.
        Screens.waitUntil(() -> "0".equals(((TextView) article.findViewById(R.id.tv_like_count)).getText().toString()), 5000);
        assertEquals(0, count("c103", "likes"));
        article.findViewById(R.id.ib_collect).performClick();
        Screens.waitUntil(() -> count("c103", "collects") == 0, 5000);
        assertEquals(0, count("c103", "collects"));
        // Comment through the comment bar's dialog.
        article.findViewById(R.id.ll_comment).performClick();
        // The comment bar opens a dialog rather than a screen; Robolectric's shadow hands back the
        // one shown last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("已读，谢谢");
        dialog.findViewById(R.id.tv_submitComment).performClick();
        // The app's toast confirms the comment went in and awaits review; waiting for it means the
        // request has completed.
        Screens.waitUntil(() -> "发布评论成功,等待审核!".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The stored comment must carry this article's post id (c103), not just the text.
        assertTrue(server.store.all("comments").stream().anyMatch(c -> "已读，谢谢".equals(str(c, "content")) && "c103".equals(str(c, "post"))));
        // Report: pick a reason and submit; the server keeps it once.
        article.findViewById(R.id.ll_report).performClick();
        Activity report = Screens.next(article);
        assertTrue(report instanceof ReportActivity);
        ((EditText) report.findViewById(R.id.et_reason)).setText("与本校无关");
        report.findViewById(R.id.btn_submit).performClick();
        Screens.waitUntil(() -> !server.store.all("reports").isEmpty(), 5000);
        // The reason is read from the first stored report; the wait above only proves that one
        // exists.
        assertEquals("与本校无关", str(server.store.all("reports").get(0), "reason"));

        // A class dynamic (a 图文 row of 赵老师's class tab): collecting it twice takes it back; a report is kept.
        BackendServer.stop();
        server = Screens.backend();
        Activity main = Screens.loginAs(server, "13800000007");
        // Preselecting the class makes the class tab load that class's dynamics on its first
        // request.
        com.yl.hsstudy.Config.getInstance().setTeacherSelectedClass("C102", "一年级二班");
        main.findViewById(R.id.tab_class).performClick();
        // The class tab's first load takes longer, hence 10000 ms.
        Screens.waitUntil(() -> row(main.getWindow().getDecorView(), "开学典礼精彩回顾") != null, 10000);
        row(main.getWindow().getDecorView(), "开学典礼精彩回顾").performClick();
        Activity dynamic = Screens.next(main);
        // Holds the store's own JsonObject. The waits below read it live and see each change the
        // server makes to this object.
        com.google.gson.JsonObject opening = server.store.find("class_contents", "title", "开学典礼精彩回顾");
        dynamic.findViewById(R.id.ib_collect).performClick();
        // has() guards the first read: the collects array may only appear once something has been
        // collected.
        assertTrue(Screens.waitUntil(() -> opening.has("collects") && opening.getAsJsonArray("collects").size() == 1, 5000));
        dynamic.findViewById(R.id.ib_collect).performClick();
        // A second tap on the same button takes the collect back, leaving the array empty.
        assertTrue(Screens.waitUntil(() -> opening.getAsJsonArray("collects").size() == 0, 5000));
        dynamic.findViewById(R.id.ll_report).performClick();
        Activity reportDynamic = Screens.next(dynamic);
        ((EditText) reportDynamic.findViewById(R.id.et_reason)).setText("图片不清楚");
        reportDynamic.findViewById(R.id.btn_submit).performClick();
        // The report is matched to the dynamic through its c_id field, which equals the dynamic's
        // id.
        assertTrue(Screens.waitUntil(() -> server.store.find("reports", "c_id", str(opening, "id")) != null, 5000));
        assertEquals("图片不清楚", str(server.store.find("reports", "c_id", str(opening, "id")), "reason"));
    }

    @Test
    public void tipAnAuthorStopsAtPayment() {
        Activity article = open("收到，会配合学校。");
        article.findViewById(R.id.ib_exceptional).performClick();
        Activity tip = Screens.next(article);
        assertTrue(tip instanceof ExceptionalActivity);
        // The tip screen opens with an amount of 1.
        assertEquals("1", ((TextView) tip.findViewById(R.id.tv_payMoney)).getText().toString());
        ((TextView) tip.findViewById(R.id.tv_payMoney)).setText("0");
        tip.findViewById(R.id.ll_pay).performClick();
        assertEquals("打赏金额不能小于或等于0!", ShadowToast.getTextOfLatestToast());
        // A checked amount orders a tip of that amount and goes to Alipay, which answers without a payment.
        ((TextView) tip.findViewById(R.id.tv_payMoney)).setText("5");
        Screens.idle(1); // lets ButterKnife take the next click
        // Clears the zero-amount toast, so the wait below only passes on a toast from the payment
        // attempt.
        ShadowToast.reset();
        tip.findViewById(R.id.ll_pay).performClick();
        // Ordering happens on the server before the payment SDK is called; the order is found by
        // its goods title.
        assertTrue(Screens.waitUntil(() -> server.store.find("orders", "goods_title", "打赏") != null, 5000));
        assertEquals("5", str(server.store.find("orders", "goods_title", "打赏"), "total_amount"));
        assertTrue(Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Without a payment the order keeps the unpaid state the server gave it.
        assertEquals("unpaid", str(server.store.find("orders", "goods_title", "打赏"), "state"));
        // Choosing the custom option reveals an edit field in the amount list.
        TaskTest.tap(tip, "自定义");
        RecyclerView amounts = tip.findViewById(R.id.rv);
        // Position 5 is the list's sixth item, the custom entry; its field must be bound and
        // visible before keys are sent.
        assertTrue(Screens.waitUntil(() -> amounts.findViewHolderForAdapterPosition(5) != null
                && amounts.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.et_text).isShown(), 5000));
        EditText custom = amounts.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.et_text);
        // Each key replaces the current selection, as a keyboard would, so the field's listeners
        // see one change per key. The amount label then reads 0.5.
        for (String key : new String[]{".", "5"}) custom.getText().replace(custom.getSelectionStart(), custom.getSelectionEnd(), key);
        assertEquals("0.5", ((TextView) tip.findViewById(R.id.tv_payMoney)).getText().toString());
    }

    /**
     * Logs in as the teacher on a new backend and opens two class dynamics of different types from
     * the class tab.
     */
    @Test
    public void funQuizAndPictureSetFromClassDynamics() throws Exception {
        // 赵老师's class tab lists 一年级二班's dynamics; a row opens the screen of its type (JumpUtils).
        BackendServer.stop();
        server = Screens.backend();
        Activity main = Screens.loginAs(server, "13800000007");
        // The class chosen on an earlier visit (else the list's first load, without a class, may land last).
        com.yl.hsstudy.Config.getInstance().setTeacherSelectedClass("C102", "一年级二班");
        main.findViewById(R.id.tab_class).performClick();
        // The class tab can take up to 10000 ms to show its first rows.
        Screens.waitUntil(() -> row(main.getWindow().getDecorView(), "校园植物图鉴") != null, 10000);
        View pictureRow = row(main.getWindow().getDecorView(), "校园植物图鉴");
        pictureRow.performClick();
        Activity pics = Screens.next(main);
        assertTrue(pics instanceof FunImageActivity);
        // The picture set opens on its first of two images.
        assertEquals("1/2", ((TextView) pics.findViewById(R.id.tv_index)).getText().toString());
        assertEquals("银杏", ((TextView) pics.findViewById(R.id.tv_title)).getText().toString());

        ((android.support.v7.widget.RecyclerView) pictureRow.getParent()).scrollToPosition(2);
        Screens.waitUntil(() -> row(main.getWindow().getDecorView(), "交通安全知多少") != null, 5000);
        row(main.getWindow().getDecorView(), "交通安全知多少").performClick();
        Activity quiz = Screens.next(main);
        assertTrue(quiz instanceof FunAnswerActivity);
        // Screens.texts joins the views' texts in brackets, so this checks both questions in order
        // with their numbers.
        assertTrue(Screens.texts(quiz).contains("[1、] [红灯亮了怎么办？] [2、] [过马路走哪里？]"));
        row(quiz.getWindow().getDecorView(), "过马路走哪里？").performClick();
        Screens.waitUntil(() -> org.robolectric.Shadows.shadowOf(quiz).peekNextStartedActivity() != null, 5000);
        Activity player = Screens.next(quiz);
        assertTrue(player instanceof FunPlayerActivity);
        assertEquals("过马路走哪里？", ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        // The player gets the chosen question's FunVideo as a serializable extra under "bean"; its
        // answer URL names the answer clip.
        FunVideo video = (FunVideo) player.getIntent().getSerializableExtra("bean");
        assertTrue(video.getAnswer_url().getPlayUrl().endsWith("crossing_a.mp4"));
    }

    @Test
    public void videoAndAlbumFromMyComments() {
        // The video comment opens the player. The comment list stays underneath, so open() can be
        // called on it again.
        Activity player = open("孩子们好有精神！");
        assertTrue(player instanceof PlayerActivity);
        Activity album = open("照片拍得真好");
        assertTrue(album instanceof PreviewImageActivity);
        // The album screen receives its image URLs as a string list extra under "bean": two for
        // this album, the first from the upload path.
        assertEquals(2, album.getIntent().getStringArrayListExtra("bean").size());
        assertTrue(album.getIntent().getStringArrayListExtra("bean").get(0).endsWith("upload/trip_1.jpg"));
    }
}
