/*
 * Robolectric UI tests that drive the leave screens against a backend started for each test, then
 * check the backend's leave rows as well as the screen. Each test logs in by phone number through
 * SchoolTabTest.schoolTab, moves between screens with open, clickRow and Screens.next, and polls
 * with Screens.waitUntil for asynchronous results. The status helper reads a leave's check_status
 * straight from server.store, so assertions see what the app sent. The tests depend on the seeded
 * data: a newly created leave is expected to get id LV3, and LV2 is an existing leave waiting for
 * the teacher.
 */
package com.yl.hsstudy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.backend.Store;
import com.yl.hsstudy.mvp.activity.AskLeaveActivity;
import com.yl.hsstudy.mvp.activity.LeaveDetailsActivity;
import com.yl.hsstudy.mvp.activity.LeaveHandleListActivity;
import com.yl.hsstudy.mvp.activity.LeaveListActivity;
import com.yl.hsstudy.mvp.activity.NewLeaveActivity;
import com.yl.hsstudy.widget.YLTextViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.yl.hsstudy.SchoolTabTest.clickRow;
import static com.yl.hsstudy.SchoolTabTest.open;
import static com.yl.hsstudy.SchoolTabTest.schoolTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A parent's leave for the child, approving it, a teacher's own leave. */
@RunWith(RobolectricTestRunner.class)
public class SchoolLeaveTest {
    /**
     * Set by setUp before each test; status and the store checks read from it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        // stop is static, so it does not depend on the field; @After runs it even when the test
        // fails.
        BackendServer.stop();
    }

    private String status(String leaveId) {
        // Finds the row in the leaves collection whose id matches and returns its check_status as
        // a string, such as 待处理, 同意 or 撤销 in the tests below.
        return Store.str(server.store.find("leaves", "id", leaveId), "check_status");
    }

    /** Fills the times (as picked on the time picker) and the reason. */
    private static void fill(Activity a, String start, String end, String reason) {
        ((YLTextViewGroup) a.findViewById(R.id.tvg_startTime)).setTextRight(start);
        ((YLTextViewGroup) a.findViewById(R.id.tvg_endTime)).setTextRight(end);
        ((EditText) a.findViewById(R.id.evg_leaveFor)).setText(reason);
    }

    @Test
    public void parentAsksForLeaveThenCancelsIt() {
        // Phone 13800000005 logs in as a parent, and the leave list opened next belongs to the
        // child 陈一一.
        Activity main = schoolTab(server, "13800000005");
        Activity list = open(main, R.id.btn_leave, "陈一一的请假");
        assertTrue(list instanceof LeaveListActivity);
        // An existing leave that was already approved is listed before any new one is asked for.
        assertTrue(Screens.texts(list).contains("[同意]"));
        Activity ask = open(list, R.id.toolbar_tv_menu, "请假");
        assertTrue(ask instanceof AskLeaveActivity);
        fill(ask, "2019-05-20 08:00", "2019-05-20 12:00", "牙疼看医生");
        // Saving finishes the ask screen, and waiting on isFinishing instead of a fixed delay lets
        // the request complete before the toast is read.
        ask.findViewById(R.id.bt_saveBtn).performClick();
        Screens.waitUntil(ask::isFinishing, 5000);
        assertEquals(ask.getString(R.string.t_leave_success), ShadowToast.getTextOfLatestToast());

        // A short pause lets the earlier screens settle before the list is reopened.
        Screens.idle(100);
        // The list is reopened from main so it loads fresh and includes the new pending leave.
        Activity again = open(main, R.id.btn_leave, "待处理");
        assertTrue(Screens.texts(again).contains("开始时间:2019-05-20 08:00"));
        clickRow(again, "待处理");
        Activity details = Screens.next(again);
        assertTrue(details instanceof LeaveDetailsActivity);
        assertTrue(Screens.texts(details).contains("牙疼看医生"));
        details.findViewById(R.id.tv_cancel).performClick();
        // Cancelling is asynchronous, so the store is polled until it records 撤销; LV3 is the id
        // the backend gives the new leave.
        Screens.waitUntil(() -> "撤销".equals(status("LV3")), 5000);
        assertEquals("撤销", status("LV3"));
    }

    @Test
    public void teacherApprovesAChildsLeave() {
        // 13800000007 is the teacher of 一年级二班; the handled check below expects this user to be
        // u1007.
        Activity main = schoolTab(server, "13800000007");
        Activity stats = open(main, R.id.btn_teacherstudentsignin, "一年级二班");
        // The statistics screen's toolbar menu opens the list of leaves waiting for this teacher.
        Activity handle = open(stats, R.id.toolbar_tv_menu, "陈二二的请假");
        assertTrue(handle instanceof LeaveHandleListActivity);
        clickRow(handle, "陈二二的请假");
        Activity details = Screens.next(handle);
        assertTrue(Screens.texts(details).contains("随家人外出探亲"));
        details.findViewById(R.id.tv_agree).performClick();
        Screens.waitUntil(() -> "同意".equals(status("LV2")), 5000);
        assertEquals("同意", status("LV2"));
        // Besides the overall status, each approver's decision is stored under handled and keyed
        // by the approving user's id.
        assertEquals("同意", Store.str(server.store.find("leaves", "id", "LV2").getAsJsonObject("handled").getAsJsonObject("u1007"), "status"));
    }

    @Test
    public void teacherAsksForOwnLeaveWithDefaultApprover() {
        Activity main = schoolTab(server, "13800000007");
        Activity stats = open(main, R.id.btn_teacherstudentsignin, "一年级二班");
        Activity handle = open(stats, R.id.toolbar_tv_menu, "待审批");
        // From the pending list, the toolbar menu opens a new leave form whose approver list is
        // already filled with 李校长.
        Activity leave = open(handle, R.id.toolbar_tv_menu, "李校长");
        assertTrue(leave instanceof NewLeaveActivity);
        // Tapping the type field opens a picker; 确定 accepts its first choice, which the next
        // assertion expects to be 事假.
        leave.findViewById(R.id.tvg_leaveType).performClick();
        Screens.waitUntil(() -> Screens.texts(leave).contains("确定"), 5000);
        clickText(leave, "确定");
        assertEquals("事假", ((YLTextViewGroup) leave.findViewById(R.id.tvg_leaveType)).getTextRight());
        RecyclerView approvers = leave.findViewById(R.id.rv_approver);
        // Before anything is added, position 1 is the add slot after the default approver at 0,
        // and its image opens the staff picker.
        approvers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        Activity staff = Screens.next(leave);
        assertTrue(Screens.waitUntil(() -> Screens.texts(staff).contains("班主任"), 5000));
        // The staff picker is walked by group first, then by person: 班主任, then 张老师.
        clickRow(staff, "班主任");
        assertTrue(Screens.waitUntil(() -> Screens.texts(staff).contains("张老师"), 5000));
        clickRow(staff, "张老师");
        // Robolectric does not deliver the picker's result on its own, so the intent the staff
        // screen set as its result is passed back to the form for the request it started.
        shadowOf(leave).receiveResult(shadowOf(leave).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        assertTrue(Screens.waitUntil(() -> Screens.textsOf(approvers).contains("[张老师]"), 5000));
        // Position 1 now holds 张老师, so tapping its image must not open the picker again.
        approvers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        assertNull(shadowOf(leave).getNextStartedActivity());
        // Deleting the added approver leaves only the default one, which the check_id assertion at
        // the end relies on.
        approvers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        fill(leave, "2019-05-21 08:00", "2019-05-22 17:00", "参加教研培训");
        leave.findViewById(R.id.bt_saveBtn).performClick();
        Screens.waitUntil(leave::isFinishing, 5000);
        assertEquals("待处理", status("LV3"));
        // The saved leave belongs to the logged-in teacher u1007 and, after the deletion, lists
        // only the default approver u1001.
        assertEquals("u1007", Store.str(server.store.find("leaves", "id", "LV3"), "uuid"));
        assertEquals("[\"u1001\"]", server.store.find("leaves", "id", "LV3").get("check_id").toString());
    }

    /**
     * Clicks the first view in the window whose text contains the given text, ignoring case; if
     * nothing matches, get(0) throws IndexOutOfBoundsException.
     */
    private static void clickText(Activity a, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
