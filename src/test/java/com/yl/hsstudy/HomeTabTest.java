/*
 * Robolectric UI tests that drive the home tab and the screens it leads to against an in-process
 * backend, then check both the views and the backend's store. setUp starts the backend and logs in
 * before every test, and tearDown stops it and clears the system property that the sharing test
 * sets. Tests click views with performClick, poll with Screens.waitUntil, and compute expected
 * counts and titles from server.store instead of hard-coding them. The private helpers find a
 * home-tab page, scroll a RecyclerView row into view, search a view tree by class, and query the
 * store for newest posts and follow records.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.yl.interactlive.entertainment.activity.AudienceActivity;
import com.netease.nim.yl.interactlive.entertainment.activity.LiveActivity;
import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.im.ShareFileActivity;
import com.yl.hsstudy.im.ShareFileToTeamActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.activity.NewsDetailActivity;
import com.yl.hsstudy.mvp.activity.OtherUserInfoActivity;
import com.yl.hsstudy.mvp.activity.SearchFollowActivity;
import com.yl.hsstudy.mvp.activity.WebViewWithCommentActivity;
import com.yl.hsstudy.mvp.activity.WelcomeActivity;
import com.yl.hsstudy.mvp.fragment.FansListFragment;
import com.yl.hsstudy.mvp.fragment.HomeFragment;
import com.yl.hsstudy.mvp.fragment.OtherPublishFragment;
import com.yl.hsstudy.mvp.soonvideo.SoonVideoDragViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (关注 / 推荐 / 直播), posts, short videos, follows, profiles, chat and sharing. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Backend created anew for each test in setUp; its store is read directly to derive expected
     * values, such as user counts, the newest post or follow records.
     */
    private BackendServer server;
    /**
     * Activity reached after login; page(), clickAndNext(main, ...) and the tab and search buttons
     * are all reached through it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // The backend has to exist before the login call, which is given it as an argument.
        server = Screens.backend();
        main = Screens.loginAs(server, "13800000007"); // 赵老师, who follows nobody yet
        Screens.pause(1500);
    }

    @After
    public void tearDown() {
        // Stopped through the static method, not the server field, so shutdown does not depend on
        // that instance.
        BackendServer.stop();
        // Removes the property that the article-sharing test sets, so a later test in the same JVM
        // starts without it.
        System.clearProperty("qq.openid");
    }

    /** The home tab's page (0 关注, 1 推荐, 2 直播), its view. */
    private View page(int index) {
        // Searches main's support fragment manager and takes the first HomeFragment. An index past
        // its page array throws, and a page whose view is not created yet yields null.
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return ((HomeFragment) f).getFragments()[index].getView();
        }
        // An AssertionError makes a missing home tab a test failure rather than an error.
        throw new AssertionError("no home tab");
    }

    /** The row at position of the list, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // RecyclerView lays out only rows near the viewport, and findViewByPosition returns null
        // for a position that is not laid out, so the row is scrolled in and the looper idled
        // first.
        rv.scrollToPosition(position);
        Screens.idle(100);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The page that the post screen's web view last loaded, or "" before it has one. */
    static String webPage(Activity detail) {
        // Takes the first WebView found depth-first under the decor view.
        WebView web = find(detail.getWindow().getDecorView(), WebView.class);
        // Reads the data of the last loadDataWithBaseURL call as recorded by Robolectric's shadow.
        // Returning "" when there is no WebView or no load yet lets callers poll with split or
        // contains without null checks.
        return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The first view of the class in the tree. */
    private static <T extends View> T find(View view, Class<T> cls) {
        // Pre-order depth-first search: the view itself is tested before its children, so a
        // matching root is returned.
        if (cls.isInstance(view)) return cls.cast(view);
        // The instanceof test sits in the loop condition, so a leaf view runs zero iterations and
        // the method falls through to null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View row, int id) {
        // Throws a ClassCastException if the id is not a TextView and a NullPointerException if
        // the row lacks it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The title of the newest post (of the author, or of anyone). */
    private String newest(String author) {
        // Linear scan over every post, keeping the one with the greatest time.
        JsonObject newest = null;
        for (JsonObject p : server.store.all("posts")) {
            // Times are compared as strings, so this relies on their lexical order matching
            // chronological order. The strict > keeps the first of equal times.
            if ((author == null || author.equals(p.get("author").getAsString()))
                    && (newest == null || p.get("time").getAsString().compareTo(newest.get("time").getAsString()) > 0)) newest = p;
        }
        // With author set but no post by that author, newest stays null and this line throws.
        return newest.get("title").getAsString();
    }

    private boolean follows(String from, String to) {
        // Fetches every follow record made by from and matches on to, so duplicate records do not
        // change the answer.
        for (JsonObject f : server.store.where("follows", "from", from)) {
            if (to.equals(f.get("to").getAsString())) return true;
        }
        return false;
    }

    private static Activity clickAndNext(Activity from, View view) {
        // Clicks, then waits up to 5 s for Robolectric to record a started activity. The result of
        // waitUntil is ignored, so a timeout shows up only when Screens.next or a later assertion
        // fails. The 500 ms pause lets the new screen settle before it is returned.
        view.performClick();
        Screens.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Activity next = Screens.next(from);
        Screens.pause(500);
        return next;
    }

    /** The recommend tab's card of the post with the title, opened. */
    private Activity openRecommended(String title) {
        // Page 1 is the recommend list. It waits for at least one item before scanning.
        RecyclerView rv = page(1).findViewById(R.id.rv);
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() > 0, 5000);
        // Each card is scrolled into view in adapter order. The first whose title matches exactly
        // is clicked, and the screen it starts is returned.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View card = row(rv, i);
            if (title.equals(text(card, R.id.title))) return clickAndNext(main, card);
        }
        throw new AssertionError("no card " + title);
    }

    @Test
    public void followRecommendedUserThenSeeTheirPosts() {
        View follow = page(0);
        // layout_top is expected to show while the logged-in user follows nobody, and to hide once
        // a follow is added further down.
        assertTrue(Screens.waitUntil(() -> follow.findViewById(R.id.layout_top).isShown(), 5000));
        RecyclerView users = follow.findViewById(R.id.rv1);
        // everyone but me and 周老师, who has blocked me
        assertTrue(Screens.waitUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == server.store.all("users").size() - 2, 5000));
        View parent = null;
        for (int i = 0; i < users.getAdapter().getItemCount(); i++) {
            // Every row is checked, so the blocked user must be absent across the whole list, not
            // just the visible part.
            assertNotEquals("周老师", text(row(users, i), R.id.name));
            if ("陈妈妈".equals(text(row(users, i), R.id.name))) parent = row(users, i);
        }
        assertNotNull(parent);
        // btn_add on that row adds the follow. The follow record from u1007 to u1005 is then
        // checked in the store.
        parent.findViewById(R.id.btn_add).performClick();
        Screens.waitUntil(() -> !follow.findViewById(R.id.layout_top).isShown(), 5000);
        assertEquals("添加关注成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(follows("u1007", "u1005"));

        // 陈妈妈's released post only: her 周末亲子手工：纸杯花 is still 待审核
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) follow.findViewById(R.id.refresh)).autoRefresh();
        RecyclerView posts = follow.findViewById(R.id.rv);
        // Exactly one item is expected, and its title must match, since the unreviewed post must
        // not appear.
        assertTrue(Screens.waitUntil(() -> posts.getAdapter().getItemCount() == 1 && "陈一一的水彩画".equals(text(row(posts, 0), R.id.title)), 5000));
    }

    @Test
    public void recommendTabListsPostsNewestFirst() {
        RecyclerView rv = page(1).findViewById(R.id.rv);
        // The first page holds at most 10 posts. With 14 stored posts it waits for 10, and with 6
        // it waits for 6.
        assertTrue(Screens.waitUntil(() -> rv.getAdapter().getItemCount() == Math.min(10, server.store.all("posts").size()), 5000));
        // newest(null) looks across all authors, so row 0 must be the newest post overall.
        assertEquals(newest(null), text(row(rv, 0), R.id.title));
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            assertNotEquals("周末亲子手工：纸杯花", text(row(rv, i), R.id.title)); // still 待审核
        }
        Activity detail = openRecommended("一年级一班春游"); // two pictures: two <img> in the post
        assertTrue(detail instanceof NewsDetailActivity);
        assertTrue(Screens.waitUntil(() -> Screens.texts(detail).contains("一年级一班春游"), 5000));
        // split with limit -1 keeps trailing empty strings, so the part count is always the number
        // of "<img" occurrences plus one. Two pictures give 3.
        assertTrue(Screens.waitUntil(() -> webPage(detail).split("<img", -1).length == 3, 5000));
    }

    @Test
    public void liveRoomsOpenAsViewerAnchorOrShowTimes() {
        RecyclerView rv = page(2).findViewById(R.id.rv);
        // Three rooms, one for each outcome tested below: watch, own room, and outside its time.
        assertTrue(Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 3, 5000));
        assertEquals("主播·李校长", text(row(rv, 0), R.id.tv_name));
        assertTrue(clickAndNext(main, row(rv, 0)) instanceof AudienceActivity); // live: getLiveState
        Activity own = clickAndNext(main, row(rv, 1)); // my own room: checkLiveAuth
        assertTrue(own instanceof LiveActivity);
        assertTrue(Screens.texts(own).contains("直播间：r1007"));
        // A room outside its time starts no activity. The dialog is read right after the click, so
        // it must be shown synchronously.
        row(rv, 2).performClick(); // not in its time: a dialog with the times
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.tv_hint)).getText().toString().contains("2099-01-01 09:00:00"));
    }

    @Test
    public void readPostLikeCollectCommentReplyFollow() {
        Activity detail = openRecommended("开学典礼精彩回顾");
        assertTrue(Screens.waitUntil(() -> Screens.texts(detail).contains("阳光实验学校操场"), 5000));
        // More than one item is required because row 0 of this list is the post's header, which is
        // used later for the follow button, and the comments follow it.
        assertTrue(Screens.waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount() > 1, 5000)); // the comments (below the post), loaded apart
        detail.findViewById(R.id.iv_like).performClick();
        // The likes array grows from the existing one to 2, confirming that the new like reached
        // the backend.
        Screens.waitUntil(() -> server.store.find("posts", "id", "p1").getAsJsonArray("likes").size() == 2, 5000);
        detail.findViewById(R.id.iv_collection).performClick();
        Screens.waitUntil(() -> server.store.find("posts", "id", "p1").getAsJsonArray("collects").size() == 1, 5000);

        detail.findViewById(R.id.tv_write_comment).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_content)).setText("写得好");
        box.findViewById(R.id.tv_confirm).performClick();
        Screens.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The comment is looked up by the commenter's uuid, so this takes the first comment stored
        // for u1007.
        assertEquals("写得好", server.store.find("comments", "uuid", "u1007").get("content").getAsString());

        // 王爸爸's comment has a reply: 回复 opens the thread, a tap on a reply answers it
        RecyclerView comments = detail.findViewById(R.id.rv);
        View first = null;
        // Stops at the first laid-out row that has a tv_reply view. Rows that are null (not laid
        // out) are skipped.
        for (int i = 0; first == null && i < comments.getAdapter().getItemCount(); i++) {
            View r = row(comments, i);
            if (r != null && r.findViewById(R.id.tv_reply) != null) first = r;
        }
        first.findViewById(R.id.tv_reply).performClick();
        RecyclerView replies = detail.findViewById(R.id.rv_comment);
        // Waits for both a reply item and a laid-out row 0, since it is clicked at once.
        Screens.waitUntil(() -> replies.getAdapter().getItemCount() > 0 && row(replies, 0) != null, 5000);
        row(replies, 0).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_content)).setText("同意");
        reply.findViewById(R.id.tv_confirm).performClick();
        // Comment m1 starts with one reply. A count of 2 means the answer was stored under the
        // same parent.
        Screens.waitUntil(() -> server.store.where("comments", "parent", "m1").size() == 2, 5000);
        // get(1) is the new reply only if where returns records in insertion order.
        assertEquals("同意", server.store.where("comments", "parent", "m1").get(1).get("content").getAsString());

        // Row 0 is the post header carrying the author's follow button.
        View header = row(comments, 0);
        header.findViewById(R.id.rl_follow).performClick();
        Screens.waitUntil(() -> "已关注".equals(text(header, R.id.bt_follow)), 5000);
        assertTrue(follows("u1007", "u1001"));
    }

    @Test
    public void shortVideoLikeCommentFollow() {
        Activity video = openRecommended("一年级一班的科学小实验");
        assertTrue(video instanceof SoonVideoDragViewActivity);
        assertTrue(Screens.waitUntil(() -> Screens.texts(video).contains("张老师"), 5000));
        video.findViewById(R.id.layout_like).performClick();
        // The like count on screen goes from none to "1" before the store is checked for u1007.
        Screens.waitUntil(() -> "1".equals(((TextView) video.findViewById(R.id.tv_digg_count)).getText().toString()), 5000);
        assertTrue(server.store.find("posts", "id", "p2").getAsJsonArray("likes").toString().contains("u1007"));
        video.findViewById(R.id.rl_follow).performClick();
        Screens.waitUntil(() -> "已关注".equals(((TextView) video.findViewById(R.id.bt_follow)).getText().toString()), 5000);
        assertTrue(follows("u1007", "u1002"));
    }

    @Test
    public void searchUsersAndFollow() {
        Activity search = clickAndNext(main, main.findViewById(R.id.layout_addfollow));
        assertTrue(search instanceof SearchFollowActivity);
        ((EditText) search.findViewById(R.id.et_search)).setText("老师");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv);
        int teachers = 0;
        // Expected hits = users whose name contains the search text, minus the searcher (u1007).
        // For example, 5 such users including u1007 give 4.
        for (com.google.gson.JsonObject u : server.store.all("users")) if (u.get("name").getAsString().contains("老师") && !"u1007".equals(u.get("uuid").getAsString())) teachers++;   // not the searcher
        // Copied into a final local so the lambda can capture it.
        final int found = teachers;
        assertTrue(Screens.waitUntil(() -> rv.getAdapter().getItemCount() == found, 5000));
        View teacher = null;
        // The scan is bounded by the expected count, which the wait has just confirmed matches the
        // adapter.
        for (int i = 0; i < found && teacher == null; i++) if ("张老师".equals(text(row(rv, i), R.id.tv_name))) teacher = row(rv, i);
        assertNotNull(teacher);
        // Final copy for the lambda that polls this row's follow label.
        final View zhang = teacher;
        zhang.findViewById(R.id.cl_follow).performClick();
        Screens.waitUntil(() -> "已关注".equals(text(zhang, R.id.tv_follow)), 5000);
        assertTrue(follows("u1007", "u1002"));
    }

    /** From a post by 李校长, his profile (the avatar on the post). */
    private Activity principalProfile() {
        Activity detail = openRecommended("开学典礼精彩回顾");
        // The avatar is clicked only after the post's body text shows. A waitUntil timeout is
        // ignored here and surfaces in the caller.
        Screens.waitUntil(() -> Screens.texts(detail).contains("阳光实验学校操场"), 5000); // the avatar opens the loaded author
        return clickAndNext(detail, detail.findViewById(R.id.iv_avatar));
    }

    /** The profile's page of that fragment class shown, its list. */
    private static RecyclerView profilePage(Activity profile, int index, Class<? extends Fragment> page) {
        ((ViewPager) profile.findViewById(R.id.base_view_pager)).setCurrentItem(index);
        // Switching pages does not create the fragment's view at once, so the helper pauses and
        // then looks the fragment up by class rather than by position.
        Screens.pause(800);
        for (Fragment f : ((AppCompatActivity) profile).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.rv);
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void otherUsersProfilePostsFansFollowBlock() {
        Activity profile = principalProfile();
        assertTrue(profile instanceof OtherUserInfoActivity);
        assertEquals("李校长", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView posts = profilePage(profile, 0, OtherPublishFragment.class);
        // The first row of the profile's posts must be the author's newest post, taken from the
        // store.
        Screens.waitUntil(() -> Screens.textsOf(posts).contains(newest("u1001")), 5000);
        assertEquals(newest("u1001"), text(row(posts, 0), R.id.title));
        RecyclerView fans = profilePage(profile, 2, FansListFragment.class);
        // The fans list must have one row per follow record pointing at u1001 in the store.
        assertTrue(Screens.waitUntil(() -> fans.getAdapter().getItemCount() == server.store.where("follows", "to", "u1001").size(), 5000));
        // Snapshot taken before blocking, so the check at the end compares against this count plus
        // one.
        int blacklisted = server.store.array("blacklist").size();
        profile.findViewById(R.id.rl_follow).performClick();
        Screens.waitUntil(() -> "已关注".equals(((TextView) profile.findViewById(R.id.tv_follow)).getText().toString()), 5000);
        assertTrue(follows("u1007", "u1001"));
        // The same button toggles: the second click removes the follow made by the first.
        profile.findViewById(R.id.rl_follow).performClick();
        assertTrue(Screens.waitUntil(() -> "关注".equals(((TextView) profile.findViewById(R.id.tv_follow)).getText().toString()), 5000));
        assertFalse(follows("u1007", "u1001"));
        // tv_black on a fan row adds that fan to the blacklist, as the grown array in the store
        // confirms.
        row(fans, 0).findViewById(R.id.tv_black).performClick();
        Screens.waitUntil(() -> "拉黑成功！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(blacklisted + 1, server.store.array("blacklist").size());
    }

    @Test
    public void chatWithAFanOfAProfile() {
        RecyclerView fans = profilePage(principalProfile(), 2, FansListFragment.class);
        // principalProfile's result is not kept, so the profile activity is recovered as the
        // list's context and used as the start of the next activity.
        Activity profile = (Activity) fans.getContext();
        Screens.waitUntil(() -> row(fans, 0) != null && row(fans, 0).findViewById(R.id.tv_private) != null, 5000);
        View fan = row(fans, 0);
        String name = text(fan, R.id.tv_name);
        // The fan's name is read before leaving the list, so the chat title can be compared with
        // it.
        Activity chat = clickAndNext(profile, fan.findViewById(R.id.tv_private));
        assertTrue(chat instanceof P2PMessageActivity);
        assertEquals(name, chat.getTitle().toString());
        View root = chat.getWindow().getDecorView();
        // The first ListView, EditText and Button found depth-first are taken as the message list,
        // input and send button, so this relies on the chat layout's view order.
        ListView list = find(root, ListView.class);
        find(root, EditText.class).setText("您好");
        find(root, android.widget.Button.class).performClick();
        Screens.waitUntil(() -> list.getAdapter().getCount() == 1, 5000);
        // The list item is expected to be rendered as sender name, colon and text.
        assertEquals("赵老师: 您好", list.getAdapter().getItem(0));
    }

    @Test
    public void shareFileFromAnotherAppToClassGroup() throws Exception {
        // The three bytes are only content; the file's name and extension are what the share
        // screens act on.
        File file = new File(Files.createTempDirectory("share").toFile(), "作业.pdf");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // An ACTION_VIEW intent with a file Uri, the way another app hands over a file.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        // setup() drives the activity through create, start and resume in one call.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, view).setup().get(); // saved user: auto-login
        // The looper is advanced 2.1 s before polling for the screen the welcome activity opens.
        Screens.idle(2100);
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 5000);
        Activity share = Screens.next(welcome);
        assertTrue(share instanceof ShareFileActivity);
        Screens.pause(500);
        ListView groups = share.findViewById(R.id.list);
        assertTrue(Screens.texts(share).contains("班级群"));
        // Clicks the second row of the share-target list by position.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        Activity teams = Screens.next(share);
        assertTrue(teams instanceof ShareFileToTeamActivity);
        assertTrue(Screens.waitUntil(() -> Screens.texts(teams).contains("一年级二班"), 5000)); // the groups that the IM login fetched
        ListView list = teams.findViewById(R.id.group_list);
        int team = 0;
        while (!(list.getAdapter().getItem(team) instanceof ContactItem)) team++;
        // A null view is accepted by performItemClick here, since only the position is used.
        list.performItemClick(null, team, team);
        Screens.waitUntil(() -> shadowOf(teams).peekNextStartedActivity() != null, 5000);
        // getNextStartedActivity consumes the recorded intent, so only the intent is checked and
        // no activity is built from it.
        Intent back = shadowOf(teams).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The extra defaults to false, so the assertion passes only if the intent sets it to true.
        assertTrue(back.getBooleanExtra("boolean1", false));
    }

    @Test
    public void articleSharedToQqSucceedsWechatIsNotInstalled() {
        // A 图文 row of the class tab's class dynamics opens its detail (BaseNodeContentPresenter -> JumpUtils).
        // The class chosen on an earlier visit (else the list's first load, without a class, may land last).
        Config.getInstance().setTeacherSelectedClass("C102", "一年级二班");
        // Switches the main screen to the class tab.
        main.findViewById(R.id.tab_class).performClick();
        // Uses MyTabTest's row lookup. It allows 10 s because the class list loads after the tab
        // switch.
        Screens.waitUntil(() -> MyTabTest.row(main.getWindow().getDecorView(), "开学典礼精彩回顾") != null, 10000);
        MyTabTest.row(main.getWindow().getDecorView(), "开学典礼精彩回顾").performClick();
        Activity web = Screens.next(main);
        assertTrue(web instanceof WebViewWithCommentActivity);
        // The toolbar menu opens the share dialog whose options are clicked below.
        web.findViewById(R.id.toolbar_tv_menu).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_share_qq).performClick();
        // The toast is read right after the click, so the missing-client check must run
        // synchronously.
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
        System.setProperty("qq.openid", "A1B2C3D4E5F60718");   // a QQ client signed in (the QQ stand-in)
        Screens.idle(100);
        ((WebViewWithCommentActivity) web).onMenuClicked();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qq).performClick();
        Screens.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        JsonObject shared = server.store.find("class_contents", "title", "开学典礼精彩回顾");   // a share ("3") is counted
        // The store holds a per-operation counter under "op_3". The test waits for the key to
        // appear, then requires exactly one share.
        Screens.waitUntil(() -> shared.has("op_3"), 5000);
        assertEquals(1, shared.get("op_3").getAsInt());
        ((WebViewWithCommentActivity) web).onMenuClicked();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The ll_share_wechat option only shows a toast and starts no activity, so nothing is
        // recorded.
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
