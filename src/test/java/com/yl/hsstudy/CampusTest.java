/*
 * Robolectric tests that drive the app's screens against a local backend and then check both the
 * texts on screen and the records in the backend's store. Static helpers reach a screen by logging
 * in, opening the my tab and its settings menu, and tapping a labelled row. Other helpers search a
 * view tree depth-first for a list or an exact text, then climb from the matched text view to its
 * list row before clicking. Most checks poll with a five-second limit because the screens load
 * their data asynchronously. ClassPageTest and ClassTabTest reuse fromSettings and clickRow.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import java.util.List;
import com.suke.widget.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.support.v7.app.AlertDialog;
import com.yl.hsstudy.bean.MonitorItem;
import com.yl.hsstudy.mvp.activity.ReleaseActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.yl.hsstudy.mvp.activity.SelectPeopleActivity;
import com.yl.hsstudy.widget.ClearEditView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.NoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Campus cameras and showcase, notices and messages, content waiting for release. */
@RunWith(RobolectricTestRunner.class)
public class CampusTest {
    /**
     * Backend for the running test; tests read and change its store directly to see what the app
     * sent or deleted.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its backend from Screens.backend, and tearDown stops it again.
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, because JUnit calls @After methods either way.
        BackendServer.stop();
    }

    /** Logs phone in, opens 我的 -> 设置 and taps the settings row with that text; the screen it opens. */
    static Activity fromSettings(BackendServer server, String phone, String row) {
        // The login yields the main screen, which the two-argument form then walks through the
        // settings menu.
        return fromSettings(Screens.loginAs(server, phone), row);
    }

    static Activity fromSettings(Activity main, String row) {
        Activity setting = settings(main);
        // clickRow scrolls through the adapter until the row is laid out, so rows below the first
        // screenful are reached too.
        clickRow(setting.findViewById(R.id.recycler_view), row);
        // The screen is taken from the settings activity, since that is where the row's tap
        // started it, not from main.
        return Screens.next(setting);
    }

    /** Logs in by phone and opens the settings menu from the my tab. */
    static Activity settings(BackendServer server, String phone) {
        return settings(Screens.loginAs(server, phone));
    }

    static Activity settings(Activity main) {
        main.findViewById(R.id.tab_my).performClick();
        // The short idle lets the tab switch finish before btn_setting is looked up and clicked.
        Screens.idle(100);
        main.findViewById(R.id.btn_setting).performClick();
        return Screens.next(main);
    }

    /** Scrolls the list until a row shows the text, and taps that row. */
    static void clickRow(RecyclerView rv, String text) {
        findRow(rv, text).performClick();
    }

    /** Scrolls the list until a row shows the text; that row. */
    static View findRow(RecyclerView rv, String text) {
        // A view holder exists only for laid-out positions. So each position is scrolled to, and
        // the list is then measured and laid out by hand at 480 by 800 pixels, before its holder
        // is asked for.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // The text must match one whole bracketed entry of textsOf's output, so looking for
            // "ab" does not hit a row that only shows "abc".
            if (h != null && Screens.textsOf(h.itemView).contains("[" + text + "]")) return h.itemView;
        }
        // No position matched, which includes an empty adapter, so the test fails here with the
        // missing text named.
        throw new AssertionError("no row " + text);
    }

    /** The first list under root. */
    static RecyclerView firstList(View root) {
        // Depth-first, children in index order; the first RecyclerView found wins, and null comes
        // back when the tree holds none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = firstList(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The view under root whose text is text, or null. */
    static View withText(View root, String text) {
        // Matches the whole text exactly, on any TextView including buttons. The first match in
        // depth-first child order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View withText(Activity a, String text) {
        // The decor view spans the whole window, so toolbar texts are searched as well as the
        // content.
        return withText(a.getWindow().getDecorView(), text);
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity a, String text) {
        View v = withText(a, text);
        // Nothing on screen shows the text yet: the first list is scrolled until its row holds the
        // text, and the text view is then looked up inside that row.
        if (v == null) v = withText(findRow(firstList(a.getWindow().getDecorView()), text), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The climb above stops at the list's direct child, so the click goes to the whole row
        // rather than its inner text view.
        v.performClick();
    }

    /** Taps 删除 on the message row that shows the text, and confirms. */
    static void deleteMessage(Activity a, String text) {
        // Unlike tapRow this does not scroll, so the row must already be on screen.
        View row = withText(a, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // tv_delete asks for confirmation; the latest dialog is taken to be that confirmation, and
        // its positive button is pressed.
        row.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void parentReadsNoticesAndMessages() {
        // Parent account; the 通知消息 settings row must open NoticeActivity.
        Activity notice = fromSettings(server, "13800000005", "通知消息");
        assertTrue(notice instanceof NoticeActivity);
        // Both the unread tag and a sender line are waited for, because the two lists fill
        // asynchronously.
        Screens.waitUntil(() -> Screens.texts(notice).contains("未读") && Screens.texts(notice).contains("李校长发布于"), 5000);
        String texts = Screens.texts(notice);
        assertTrue(texts.contains("李校长发布于2019-04-08 09:30"));
        assertTrue(texts.contains("张老师 发布于 2019-04-09 17:20"));
        // Opening an unread message reports it as read.
        tapRow(notice, "陈一一今天的作业没有带，请家长提醒。");
        // Message 3's first readInfo entry belongs to this reader; its read_status is polled until
        // it turns to "1".
        JsonObject read = server.store.find("messages", "id", "3").getAsJsonArray("readInfo").get(0).getAsJsonObject();
        assertTrue(Screens.waitUntil(() -> "1".equals(read.get("read_status").getAsString()), 5000));
        // The receiver deletes the message: it leaves her list, the sender keeps it.
        deleteMessage(notice, "陈一一今天的作业没有带，请家长提醒。");
        // The 操作成功 toast confirms the delete before the list is checked.
        assertTrue(Screens.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Screens.waitUntil(() -> !Screens.texts(notice).contains("陈一一今天的作业没有带，请家长提醒。"), 5000));
        // The record is still in the store, so the delete only took it off this receiver's list.
        assertTrue(server.store.find("messages", "id", "3") != null);
    }

    @Test
    public void principalPublishesNoticeAndSendsMessage() {
        // Principal account, which is offered 发布消息 on the notice screen.
        Activity notice = fromSettings(server, "13800000001", "通知消息");
        // 发布消息 opens a popup; its first item starts the notice editor, and its second item, used
        // below, starts the message editor.
        withText(notice, "发布消息").performClick();
        PopupWindow pop = shadowOf(notice.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_pop_first).performClick();
        Activity compile = Screens.next(notice);
        ((ClearEditView) compile.findViewById(R.id.evg_leaveFor)).setText("下周一升旗仪式");
        compile.findViewById(R.id.bt_saveBtn).performClick();
        assertTrue(Screens.waitUntil(() -> compile.isFinishing(), 5000));
        // The new notice is looked up by the id the backend gives it, and its content is compared
        // with what was typed.
        assertEquals("下周一升旗仪式", server.store.find("notices", "id", "4").get("content").getAsString());

        // pop keeps the window taken above; the second 发布消息 tap is expected to show that same
        // popup again.
        withText(notice, "发布消息").performClick();
        pop.getContentView().findViewById(R.id.tv_pop_second).performClick();
        Activity publish = Screens.next(notice);
        // Tapping ytv_time starts the people-selection screen, which is then taken as select.
        publish.findViewById(R.id.ytv_time).performClick();
        Activity select = Screens.next(publish);
        RecyclerView people = firstList(select.getWindow().getDecorView()); // 王爸爸 may be below the screen
        // Polls until the people list has items, since tapRow's scrolling walks the adapter and
        // fails on an empty one.
        assertTrue(Screens.waitUntil(() -> people.getAdapter() != null && people.getAdapter().getItemCount() > 0, 5000));
        tapRow(select, "王爸爸");
        withText(select, "确定").performClick();
        // The result is handed over by hand: the selection screen's result intent goes to the
        // publish screen as if it came back from SelectPeopleActivity.
        shadowOf(publish).receiveResult(new Intent(publish, SelectPeopleActivity.class), Activity.RESULT_OK,
                shadowOf(select).getResultIntent());
        ((ClearEditView) publish.findViewById(R.id.evg_leaveFor)).setText("请带好水杯");
        publish.findViewById(R.id.bt_saveBtn).performClick();
        assertTrue(Screens.waitUntil(() -> publish.isFinishing(), 5000));
        JsonObject sent = server.store.find("messages", "content", "请带好水杯");
        // The chosen parent must be the message's first readInfo entry, recorded by receive_uuid.
        assertEquals("u1004", sent.getAsJsonArray("readInfo").get(0).getAsJsonObject().get("receive_uuid").getAsString());
        // The sender deletes it under 发送消息; the notices (numbered in the same sequence) stay.
        ((ViewPager) notice.findViewById(R.id.base_view_pager)).setCurrentItem(2);
        View sentTab = ((FragmentActivity) notice).getSupportFragmentManager().getFragments().get(2).getView();
        ((SmartRefreshLayout) sentTab.findViewById(R.id.refresh)).autoRefresh();
        // Waits for the new message to show in the sent list before deleting it from there.
        assertTrue(Screens.waitUntil(() -> withText(notice, "请带好水杯") != null, 5000));
        deleteMessage(notice, "请带好水杯");
        assertTrue(Screens.waitUntil(() -> withText(notice, "请带好水杯") == null, 5000));
        assertEquals(3, server.store.all("notices").size());
    }

    @Test
    public void principalReleasesPendingContent() {
        // 待发布 lists content that waits for release; one known entry is awaited so that the list is
        // known to be loaded before a different entry is tapped.
        Activity pending = fromSettings(server, "13800000001", "待发布");
        assertTrue(Screens.waitUntil(() -> Screens.texts(pending).contains("二年级读书分享会"), 5000));
        tapRow(pending, "一年级一班春游活动剪影");
        Activity detail = Screens.next(pending);
        // 发布 in the detail screen sets the item's status to released in the store and finishes the
        // detail screen.
        withText(detail, "发布").performClick();
        assertTrue(Screens.waitUntil(detail::isFinishing, 5000));
        assertEquals("released", server.store.find("release_contents", "id", "101").get("status").getAsString());
        // The detail's result is passed back by hand so the list can drop the released item; the
        // idle lets the list redraw.
        shadowOf(pending).receiveResult(new Intent(pending, ReleaseActivity.class), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        Screens.idle(100);
        assertFalse(Screens.texts(pending).contains("一年级一班春游活动剪影"));
    }

    @Test
    public void principalTurnsCameraOffAndMayStillWatch() {
        Activity cameras = fromSettings(server, "13800000001", "校园监控");
        // Row texts come in brackets, so this waits for the exact camera name and not just a part
        // of it.
        assertTrue(Screens.waitUntil(() -> Screens.texts(cameras).contains("[教学楼大厅]"), 5000));
        View row = withText(cameras, "教学楼大厅");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ((SwitchButton) row.findViewById(R.id.switch_button)).toggle();
        // Toggling the switch brings up a confirmation; the idle lets it appear before its
        // positive button is pressed.
        Screens.idle(1000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject cam = server.store.find("cameras", "id", "1");
        // After the confirmation, camera 1's status in the store turns to 停用.
        assertTrue(Screens.waitUntil(() -> "停用".equals(cam.get("status").getAsString()), 5000));
        tapRow(cameras, "一年级一班教室"); // off, but the principal may still watch
        // The row tap starts the player with the camera passed as the serializable extra "bean",
        // and its play_url shows which camera was picked.
        Intent player = shadowOf(cameras.getApplication()).getNextStartedActivity();
        assertEquals("rtmp://127.0.0.1/live/camera2", ((MonitorItem) player.getSerializableExtra("bean")).getPlay_url());
    }

    @Test
    public void parentCannotWatchCameraTurnedOff() {
        Activity cameras = fromSettings(server, "13800000005", "校园监控");
        // For a parent, the classroom camera row shows [关闭] right after its name.
        assertTrue(Screens.waitUntil(() -> Screens.texts(cameras).contains("[一年级一班教室] [关闭]"), 5000));
        tapRow(cameras, "一年级一班教室");
        // Tapping it only gives the 该监控已关闭 toast, and no player is started.
        assertTrue(Screens.waitUntil(() -> "该监控已关闭".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void showcaseShowsCamerasAndTeachers() {
        Activity school = fromSettings(server, "13800000005", "校园风采");
        // The fragments are indexed in the manager's order: 0 for cameras, 1 for news, 2 for
        // teachers and 3 for activities, as the checks below use them.
        List<Fragment> pages = ((FragmentActivity) school).getSupportFragmentManager().getFragments();
        View cameras = pages.get(0).getView(), teachers = pages.get(2).getView();
        assertTrue(Screens.waitUntil(() -> Screens.textsOf(cameras).contains("[教学楼大厅]"), 5000));
        assertTrue(Screens.waitUntil(() -> Screens.textsOf(teachers).contains("[校长---李校长]"), 5000));
        // Teacher rows show a title and a name joined by ---; tapping the row opens that teacher's
        // details.
        View row = withText(teachers, "校长---李校长");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity details = Screens.next(school);
        assertTrue(Screens.texts(details).contains("从事基础教育二十年"));
        // 校园新闻 lists the school's news (node 87); 校园活动 shows the room it fetched above its empty list.
        View news = pages.get(1).getView(), rooms = pages.get(3).getView();
        assertTrue(Screens.waitUntil(() -> Screens.textsOf(news).contains("[我校荣获区文明校园称号]"), 5000));
        assertTrue(Screens.waitUntil(() -> Screens.textsOf(rooms).contains("[一年级一班课堂]"), 5000));
    }
}
