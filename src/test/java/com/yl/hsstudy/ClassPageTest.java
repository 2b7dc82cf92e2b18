/*
 * Robolectric tests of a parent's my-class page and vote list, both reached from the school tab
 * through TaskTest.openFromSchoolTab, each run against a backend set up before the test and
 * stopped after it. One class work is followed from the list to its post, through a like, a
 * comment and replies, and into the 我的评论 list, with each step checked in the backend store. The
 * test then publishes a picture post and checks it on a teacher's class tab with the ClassTabTest
 * helpers. The remaining tests sign up to a class activity twice and vote in a survey and for a
 * person.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.AddImageContentActivity;
import com.yl.hsstudy.mvp.activity.ClassActivityDetailActivity;
import com.yl.hsstudy.mvp.activity.MyClassActivity;
import com.yl.hsstudy.mvp.activity.PersonVoteDetailActivity;
import com.yl.hsstudy.mvp.activity.VoteDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.yl.hsstudy.TaskTest.find;
import static com.yl.hsstudy.TaskTest.openFromSchoolTab;
import static com.yl.hsstudy.TaskTest.tap;
import static com.yl.hsstudy.backend.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My class page and publishing to it, signing up for an activity, votes and surveys. */
@RunWith(RobolectricTestRunner.class)
public class ClassPageTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Taps 回复 in the comment row that shows text. */
    private static void reply(Activity detail, String text) {
        // The loop climbs from the matched text until an ancestor holds a tv_reply, which is taken
        // as that comment's own row.
        View row = find(detail.getWindow().getDecorView(), text);
        while (row.findViewById(R.id.tv_reply) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_reply).performClick();
    }

    /** Types text into the comment box that is open, and confirms. */
    private static void answer(String text) {
        // The open comment box is taken to be the most recent dialog; typing and then tv_confirm
        // submits it.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_content)).setText(text);
        box.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void parentSeesClassDynamicsAndPublishesOne() throws Exception {
        Activity main = Screens.loginAs(server, "13800000005");
        Activity page = openFromSchoolTab(main, R.id.btn_myclass);
        assertTrue(page instanceof MyClassActivity);
        assertTrue(Screens.waitUntil(() -> Screens.texts(page).contains("语文：背诵古诗《春晓》"), 5000));
        // Content that must not reach this parent's class page is checked to be absent.
        assertFalse(Screens.texts(page).contains("数学小测验"));
        // a class work opens as a post: its text; a like and a comment are stored, and the comment listed
        tap(page, "语文：背诵古诗《春晓》");
        Activity detail = Screens.next(page);
        // The post body is rendered in a web view, so its text is read through HomeTabTest.webPage
        // and not through the view texts.
        assertTrue(Screens.waitUntil(() -> HomeTabTest.webPage(detail).contains("背诵并默写古诗《春晓》"), 5000));
        detail.findViewById(R.id.iv_like).performClick();
        // Class content 4 is the tapped work; exactly one like, this parent's, is expected on it.
        assertTrue(Screens.waitUntil(() -> server.store.find("class_contents", "id", "4").getAsJsonArray("likes").size() == 1, 5000));
        detail.findViewById(R.id.tv_write_comment).performClick();
        answer("已背熟");
        // Comments are stored with the work's id in "post".
        assertTrue(Screens.waitUntil(() -> server.store.where("comments", "post", "4").size() == 1, 5000));
        tap(page, "语文：背诵古诗《春晓》"); // opened again, it lists the comment
        Activity again = Screens.next(page);
        assertTrue(Screens.waitUntil(() -> Screens.texts(again).contains("已背熟"), 5000));
        // 回复 on the comment is stored; opened again, 回复 opens the thread, which lists it and takes a reply
        reply(again, "已背熟");
        answer("明天抽查");
        // Replies store their top comment's id in "parent", so the first reply makes that count
        // one.
        String comment = str(server.store.find("comments", "content", "已背熟"), "id");
        assertTrue(Screens.waitUntil(() -> server.store.where("comments", "parent", comment).size() == 1, 5000));
        tap(page, "语文：背诵古诗《春晓》");
        Activity third = Screens.next(page);
        assertTrue(Screens.waitUntil(() -> Screens.texts(third).contains("已背熟"), 5000));
        reply(third, "已背熟");
        // In the thread, tapping a reply row opens the answer box again, and the second answer is
        // also stored under the same top comment.
        RecyclerView thread = third.findViewById(R.id.rv_comment);
        assertTrue(Screens.waitUntil(() -> Screens.textsOf(thread).contains("明天抽查"), 5000));
        CampusTest.clickRow(thread, "明天抽查");
        answer("好的");
        assertTrue(Screens.waitUntil(() -> server.store.where("comments", "parent", comment).size() == 2, 5000));
        // 我的评论 lists the comment and its replies first, with the work's title, and opens the work
        Activity mine = CampusTest.fromSettings(main, "我的评论");
        assertTrue(Screens.waitUntil(() -> Screens.texts(mine).contains("原文：语文：背诵古诗《春晓》"), 5000));
        assertTrue(Screens.texts(mine).startsWith("[我的评论] [陈妈妈] [原文：语文：背诵古诗《春晓》]")); // before the seeded ones of 2019
        tap(mine, "原文：语文：背诵古诗《春晓》");
        // The tap starts the work asynchronously, so the started intent is polled for before
        // Screens.next takes it.
        assertTrue(Screens.waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null, 5000));
        Activity work = Screens.next(mine);
        assertEquals("语文：背诵古诗《春晓》", ((TextView) work.findViewById(R.id.tv_title)).getText().toString());

        // The toolbar menu's popup offers the picture-post editor as its first item.
        page.findViewById(R.id.toolbar_tv_menu).performClick();
        PopupWindow pop = shadowOf(page.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_pop_first).performClick();
        Activity add = Screens.next(page);
        assertTrue(add instanceof AddImageContentActivity);
        ((EditText) add.findViewById(R.id.et_title)).setText("周末去了科技馆");
        // The editor starts a picker as it opens; that intent is answered with two new picture
        // files.
        Intent picker = shadowOf(add).getNextStartedActivity(); // the picker that the screen opens
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, ClassTabTest.twoPhotos("museum", "rocket"));
        // rl_allow_show brings up a choice that the 确定 tap accepts.
        add.findViewById(R.id.rl_allow_show).performClick();
        tap(add, "确定");
        Screens.idle(1); // lets ButterKnife take the next click
        add.findViewById(R.id.btn_release).performClick();
        Screens.waitUntil(add::isFinishing, 5000);

        // The page is opened anew, so its list loads after the post was stored.
        Activity listed = openFromSchoolTab(main, R.id.btn_myclass);
        assertTrue(Screens.waitUntil(() -> Screens.texts(listed).contains("周末去了科技馆"), 5000));

        // the class tab (a teacher's) shows its two pictures in the multi-picture row
        com.yl.hsstudy.Config.getInstance().exit();
        // Config.exit ends the parent's session before a teacher's main screen is built with
        // teacherMain.
        Activity tab = ClassTabTest.classTab(TaskTest.teacherMain(server), "周末去了科技馆");
        assertTrue(Screens.waitUntil(() -> ClassTabTest.twoPictures(tab, "周末去了科技馆"), 5000));
    }

    @Test
    public void parentSignsUpForClassActivityOnce() {
        Activity page = openFromSchoolTab(Screens.loginAs(server, "13800000005"), R.id.btn_myclass);
        tap(page, "活动");
        Screens.waitUntil(() -> find(page.getWindow().getDecorView(), "春季亲子运动会") != null, 5000);
        tap(page, "春季亲子运动会");
        Activity detail = Screens.next(page);
        assertTrue(detail instanceof ClassActivityDetailActivity);
        // The signup count starts at 0 for this activity.
        Screens.waitUntil(() -> Screens.texts(detail).contains("人数：0"), 5000);
        detail.findViewById(R.id.bt_sign_up).performClick();
        Screens.waitUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The second tap must give 您已报名 and leave one signup in the store, so a repeated sign-up
        // is refused.
        detail.findViewById(R.id.bt_sign_up).performClick();
        Screens.waitUntil(() -> "您已报名".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("您已报名", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.find("class_activities", "id", "1").getAsJsonArray("signups").size());
    }

    @Test
    public void parentVotesInSurveyAndPeopleVote() {
        Activity list = openFromSchoolTab(Screens.loginAs(server, "13800000005"), R.id.btn_vote);
        Screens.waitUntil(() -> Screens.texts(list).contains("最美教师评选"), 5000);
        tap(list, "六一活动方案征询");
        Activity survey = Screens.next(list);
        assertTrue(survey instanceof VoteDetailActivity);
        Screens.waitUntil(() -> Screens.texts(survey).contains("游园会"), 5000);
        // bt_vote followed by 确定 casts the vote; afterwards both options are checked to show 1票.
        survey.findViewById(R.id.bt_vote).performClick();
        tap(survey, "确定");
        Screens.waitUntil(() -> Screens.texts(survey).contains("[游园会] [1票]"), 5000);
        assertTrue(Screens.texts(survey).contains("[文艺汇演] [1票]"));

        tap(list, "最美教师评选");
        Activity people = Screens.next(list);
        Screens.waitUntil(() -> Screens.texts(people).contains("张老师"), 5000);
        tap(people, "张老师");
        Activity person = Screens.next(people);
        assertTrue(person instanceof PersonVoteDetailActivity);
        // The support button's label carries the count, so the button is found by its 0-vote text
        // and the update by its 1-vote text.
        tap(person, "支持(0票)");
        Screens.waitUntil(() -> Screens.texts(person).contains("支持(1票)"), 5000);
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
    }
}
