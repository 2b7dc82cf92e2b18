/*
 * Robolectric tests of the My tab and the screens reached from it or from settings, all logged in
 * as the same parent account and checked against the store of a BackendServer started per test.
 * setUp logs in, opens the My tab and waits for the fan count text, so every test starts from a
 * loaded tab. The static row helper finds the list row that shows a given text so its buttons can
 * be clicked, and follows confirms a follow relation in the server's follows array. The tests
 * cover unfollowing, following back and blocking fans, paging the fans list, removing a blacklist
 * entry, editing and deleting works, and editing and withdrawing a live application.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.mvp.activity.ApplyLiveActivity;
import com.yl.hsstudy.mvp.activity.EditImageContentActivity;
import com.yl.hsstudy.mvp.activity.FansListActivity;
import com.yl.hsstudy.mvp.activity.MyBlackListActivity;
import com.yl.hsstudy.mvp.activity.MyWorksManageActivity;
import com.yl.hsstudy.widget.ClearEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.yl.hsstudy.backend.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The My tab (posts, collections, follows), fans, blacklist, works, live applications. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private BackendServer server;
    /**
     * The main screen after login, shared by setUp, fromSettings and the tests.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        main = Screens.loginAs(server, "13800000005");
        main.findViewById(R.id.tab_my).performClick();
        // Waiting for the fan count text makes sure the tab's data has loaded before any test body
        // runs.
        Screens.waitUntil(() -> Screens.texts(main).contains("粉丝 2"), 5000);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        // Hidden subtrees are skipped, so a matching text in an invisible or gone view is never
        // returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text, not a substring, so a row must show exactly this string.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) root;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = row(g.getChildAt(i), text);
            // The search is depth-first and the first match wins. When the parent is a
            // RecyclerView, the child holding the match is returned instead of the TextView, and
            // outer levels pass that row up unchanged. With nested RecyclerViews the outermost
            // one's child comes back; with none above the match, the TextView itself does.
            if (found != null) return root instanceof RecyclerView ? g.getChildAt(i) : found;
        }
        return null;
    }

    private boolean follows(String from, String to) {
        // True when any stored follow record has exactly this from and to, so direction matters:
        // follows(a, b) says nothing about follows(b, a).
        return server.store.all("follows").stream().anyMatch(f -> from.equals(str(f, "from")) && to.equals(str(f, "to")));
    }

    /** Settings -> the menu row with this label. */
    private Activity fromSettings(String label) {
        // Opens settings from the shared main screen, taps the recycler row with the label through
        // CampusTest.clickRow, and returns the screen that starts.
        main.findViewById(R.id.btn_setting).performClick();
        Activity settings = Screens.next(main);
        CampusTest.clickRow(settings.findViewById(R.id.recycler_view), label);
        return Screens.next(settings);
    }

    @Test
    public void myTabShowsMyPostsCollectionsAndFollowsAndUnfollows() {
        // The unfollow button text appears only once the follow list is filled, so later lookups
        // in that list find real rows.
        Screens.waitUntil(() -> Screens.texts(main).contains("取消关注"), 5000);
        assertTrue(Screens.waitUntil(() -> Screens.texts(main).contains("周末亲子手工：纸杯花"), 5000));   // my post
        assertTrue(Screens.waitUntil(() -> Screens.texts(main).contains("致全体家长的一封信"), 5000));     // collected
        // 我的关注: the first row is 李校长 (张老师 is below it); unfollowing reloads the list.
        View row = row(main.getWindow().getDecorView(), "取消关注");
        assertEquals("李校长", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.cancle_follow).performClick();
        // The condition needs both the toast and the other followed user on screen, so the list
        // has reloaded before the store is checked.
        Screens.waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()) && Screens.texts(main).contains("张老师"), 5000);
        // Only the unfollowed relation is gone on the server; the same user's other follow
        // remains.
        assertFalse(follows("u1005", "u1001"));
        assertTrue(follows("u1005", "u1002"));
    }

    @Test
    public void fansFollowBackAndBlock() {
        main.findViewById(R.id.fen_num).performClick();
        Activity fans = Screens.next(main);
        assertTrue(fans instanceof FansListActivity);
        Screens.waitUntil(() -> Screens.texts(fans).contains("王爸爸"), 5000);
        View wang = row(fans.getWindow().getDecorView(), "王爸爸");
        // A fan who is not followed back shows 关注 on the follow button before it is tapped.
        assertEquals("关注", ((TextView) wang.findViewById(R.id.tv_follow)).getText().toString());
        wang.findViewById(R.id.cl_follow).performClick();
        Screens.waitUntil(() -> follows("u1005", "u1004"), 5000);
        assertTrue(follows("u1005", "u1004"));
        // Blocking a fan removes its row from the list and also deletes that fan's follow toward
        // this user on the server.
        row(fans.getWindow().getDecorView(), "李校长").findViewById(R.id.tv_black).performClick();
        Screens.waitUntil(() -> "拉黑成功！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(Screens.texts(fans).contains("李校长"));
        assertFalse(follows("u1001", "u1005"));
    }

    @Test
    public void fansListPullUpLoadsTheNextPage() {
        for (int i = 1; i <= 9; i++) {  // 11 fans in all, over two pages of 10
            // Nine follow records toward u1005, from u9001 to u9009, go straight into the store
            // before the fans screen opens.
            com.google.gson.JsonObject f = new com.google.gson.JsonObject();
            f.addProperty("from", "u900" + i);
            f.addProperty("to", "u1005");
            server.store.array("follows").add(f);
        }
        main.findViewById(R.id.fen_num).performClick();
        Activity fans = Screens.next(main);
        RecyclerView rv = fans.findViewById(R.id.rv);
        // At least ten items must be loaded before the pull, so the first page is complete and its
        // count can serve as the baseline.
        assertTrue(Screens.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 10, 5000));
        int shown = rv.getAdapter().getItemCount();
        // Scrolls to the last loaded row, so the upward drag below reaches the end of the list and
        // asks for more.
        rv.scrollToPosition(shown - 1);
        Screens.idle(100);
        View refresh = fans.findViewById(R.id.refresh);
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts 10 px above the refresh layout's bottom edge at its horizontal centre
        // and moves 400 px up over 100 ms as DOWN, MOVE and UP events.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 400, 0));
        // The count captured before the pull is the baseline; growth past it shows that another
        // page arrived.
        assertTrue(Screens.waitUntil(() -> rv.getAdapter().getItemCount() > shown, 5000));
        assertEquals(11, rv.getAdapter().getItemCount());  // the second page's one fan, not the first page again
    }

    @Test
    public void blacklistRowRemoves() {
        Activity black = fromSettings("我的黑名单");
        assertTrue(black instanceof MyBlackListActivity);
        Screens.waitUntil(() -> Screens.texts(black).contains("刘老师") && Screens.texts(black).contains("移除"), 5000);
        View liu = row(black.getWindow().getDecorView(), "刘老师");
        // The row's remove control reads 移除 and removes the row on a tap.
        TextView remove = liu.findViewById(R.id.cl_black);
        assertEquals("移除", remove.getText().toString());
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        Screens.waitUntil(() -> !Screens.texts(black).contains("刘老师"), 5000);
        assertFalse(Screens.texts(black).contains("刘老师"));
        // No blacklist record with this user as from remains, so the tap removed the entry on the
        // server as well as on screen.
        assertTrue(server.store.where("blacklist", "from", "u1005").isEmpty());
    }

    @Test
    public void worksEditAndDelete() {
        Activity works = fromSettings("作品管理");
        assertTrue(works instanceof MyWorksManageActivity);
        Screens.waitUntil(() -> Screens.texts(works).contains("陈一一的水彩画"), 5000);
        // The operate icon on a row opens a PopupWindow; the shadow application returns the latest
        // one, and its edit entry is clicked.
        row(works.getWindow().getDecorView(), "周末亲子手工：纸杯花").findViewById(R.id.iv_operate).performClick();
        shadowOf(works.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_edit).performClick();
        // This first edit screen only checks validation: with its only picture deleted, release is
        // refused with a toast, and the screen is then finished without saving.
        Activity emptied = Screens.next(works);
        RecyclerView pictures = emptied.findViewById(R.id.rv_image);
        assertTrue(Screens.waitUntil(() -> Screens.texts(emptied).contains("亲子教育") && pictures.findViewHolderForAdapterPosition(0) != null, 5000));
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        emptied.findViewById(R.id.btn_release).performClick();
        assertEquals("请至少选择一张图片！", ShadowToast.getTextOfLatestToast());
        emptied.finish();
        // An item under review can be edited.
        row(works.getWindow().getDecorView(), "周末亲子手工：纸杯花").findViewById(R.id.iv_operate).performClick();
        // Reopening the editor for the same under-review post loads it again from the list.
        shadowOf(works.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_edit).performClick();
        Activity edit = Screens.next(works);
        assertTrue(edit instanceof EditImageContentActivity);
        Screens.waitUntil(() -> Screens.texts(edit).contains("亲子教育"), 5000);
        ((EditText) edit.findViewById(R.id.et_title)).setText("纸杯花（修改）");
        edit.findViewById(R.id.btn_release).performClick();
        // isFinishing is the wait condition; the toast and the stored title are read after the
        // screen closes.
        Screens.waitUntil(() -> edit.isFinishing(), 5000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("纸杯花（修改）", str(server.store.find("posts", "id", "c101"), "title"));
        // An online item can only be deleted.
        row(works.getWindow().getDecorView(), "陈一一的水彩画").findViewById(R.id.iv_operate).performClick();
        View pop = shadowOf(works.getApplication()).getLatestPopupWindow().getContentView();
        // For an online item the popup has no edit entry at all, so findViewById returns null.
        assertTrue(pop.findViewById(R.id.ll_edit) == null);
        pop.findViewById(R.id.ll_delete).performClick();
        Screens.waitUntil(() -> !Screens.texts(works).contains("陈一一的水彩画"), 5000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.find("posts", "id", "c102") == null);
        // The edited post keeps its original picture path, so the emptied picture list from the
        // first edit screen never reached the server.
        assertEquals("upload/cup_flower.jpg", str(server.store.find("posts", "id", "c101"), "path"));
    }

    @Test
    public void liveApplicationEditAndWithdraw() {
        Activity list = fromSettings("全网直播申请");
        Screens.waitUntil(() -> Screens.texts(list).contains("亲子阅读分享会"), 5000);
        // Tapping the application's row opens it for editing in ApplyLiveActivity.
        row(list.getWindow().getDecorView(), "亲子阅读分享会").performClick();
        Activity apply = Screens.next(list);
        assertTrue(apply instanceof ApplyLiveActivity);
        ((ClearEditView) apply.findViewById(R.id.et_content)).setText("亲子阅读分享会（第二期）");
        // The dialog showing before submit is kept, so the wait can spot the new one by identity
        // rather than by content.
        Dialog before = ShadowDialog.getLatestDialog();
        apply.findViewById(R.id.tv_commit).performClick();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != before, 5000);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("申请已经提交成功，请等待后台审核！", ((TextView) done.findViewById(R.id.tv_hint)).getText().toString());
        // Submitting both saves the new theme and sets the stored status to 待审核.
        assertEquals("待审核", str(server.store.find("liveApplies", "id", "la1"), "statusResult"));
        assertEquals("亲子阅读分享会（第二期）", str(server.store.find("liveApplies", "id", "la1"), "theme"));
        // Withdrawing from the same screen raises another dialog and marks the stored application
        // 已撤销.
        apply.findViewById(R.id.tv_cancel).performClick();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != done, 5000);
        assertEquals("申请已经撤回！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
        assertEquals("已撤销", str(server.store.find("liveApplies", "id", "la1"), "statusResult"));
        assertNotNull(apply);
    }
}
