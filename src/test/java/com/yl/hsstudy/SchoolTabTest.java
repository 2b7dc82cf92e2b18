/*
 * Robolectric UI tests of the school tab, plus the helpers the other school tests import:
 * schoolTab logs in and waits for the tab, open taps a view and waits for the next screen to show
 * a text, clickRow taps a list row by its text, and text reads a view on the school tab. schoolTab
 * and open poll Screens.waitUntil before returning, so callers can assert on screens that have
 * loaded. The tests cover switching the child or class, the news columns, and finding a school by
 * city and name before applying to bind to it, with checks on the backend store the app writes to.
 */
package com.yl.hsstudy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.backend.Store;
import com.yl.hsstudy.mvp.activity.ApplyListActivity;
import com.yl.hsstudy.mvp.activity.BindSchoolActivity;
import com.yl.hsstudy.mvp.activity.NewsDetailActivity;
import com.yl.hsstudy.mvp.activity.SchoolDetailActivity;
import com.yl.hsstudy.mvp.activity.SchoolListActivity;
import com.yl.hsstudy.mvp.activity.SelectCityListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school tab, its news columns, finding a school and applying to it. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTabTest {
    /**
     * Created anew for each test by setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Logs in and opens the school tab once its pages have loaded. */
    static Activity schoolTab(BackendServer server, String phone) {
        // The seeded user behind the phone number decides whether the tab shows a child or the
        // classes a teacher manages.
        Activity main = Screens.loginAs(server, phone);
        main.findViewById(R.id.tab_school).performClick();
        // Ready when the news tabs and the class / child selector (after getManageClass) are filled.
        Screens.waitUntil(() -> Screens.texts(main).contains("最新")
                && ((RecyclerView) main.findViewById(R.id.spinner_recyclerView)).getAdapter() != null, 5000);
        return main;
    }

    /** Taps a panel button (or any view) and returns the screen it opens, loaded. */
    static Activity open(Activity from, int id, String shows) {
        // The view is looked up on the given screen, so the button must belong to from.
        from.findViewById(id).performClick();
        Activity next = Screens.next(from);
        // The result of waitUntil is ignored, so open returns even if the text never appears;
        // callers assert on the returned screen afterwards.
        Screens.waitUntil(() -> Screens.texts(next).contains(shows), 5000);
        return next;
    }

    /** Taps the list row (a RecyclerView's child) that shows the text. */
    static void clickRow(Activity a, String shows) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, shows, View.FIND_VIEWS_WITH_TEXT);
        // The first match wins, so shows should be unique on the screen; if the text is missing,
        // get(0) throws IndexOutOfBoundsException.
        View v = found.get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The click goes to the row itself, the RecyclerView's direct child found by the loop
        // above, not to the matched text view.
        v.performClick();
    }

    /** The text of a view; on the main screen, of the school tab's view (other tabs reuse ids). */
    static String text(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        // The main screen's tabs reuse view ids, so the search is narrowed to the view of an
        // attached SchoolByChildFragment; if there are several, the last one in the list wins.
        if (a instanceof android.support.v4.app.FragmentActivity) {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.yl.hsstudy.mvp.fragment.SchoolByChildFragment) root = f.getView();
            }
        }
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void parentSwitchesChildOnSchoolPage() {
        Activity main = schoolTab(server, "13800000005");
        assertEquals("陈一一", text(main, R.id.tv_name));
        assertEquals("一年级一班", text(main, R.id.tv_class_name));
        assertEquals("阳光实验学校", text(main, R.id.school_name));
        // jt_img opens the child selector; its second row is the other child.
        main.findViewById(R.id.jt_img).performClick();
        RecyclerView spinner = main.findViewById(R.id.spinner_recyclerView);
        Screens.waitUntil(() -> spinner.getChildCount() > 1, 5000);
        spinner.getChildAt(1).performClick();
        Screens.waitUntil(() -> "陈二二".equals(text(main, R.id.tv_name)), 5000);
        assertEquals("一年级二班", text(main, R.id.tv_class_name));
        // Switching also saves the chosen child as the parent's default, so u1005's def_stu_code
        // becomes ST03.
        assertEquals("ST03", Store.str(server.store.find("users", "uuid", "u1005"), "def_stu_code"));
    }

    @Test
    public void teacherSeesManagedClassesAndOwnPanel() {
        // 13800000001 is the principal, who manages both classes; the first class is shown by
        // default.
        Activity main = schoolTab(server, "13800000001");
        assertEquals("李校长", text(main, R.id.tv_name));
        assertEquals("一年级一班", text(main, R.id.tv_class_name));
        assertTrue(Screens.texts(main).contains("[学生考勤] [教师考勤] [成绩报告]"));
        main.findViewById(R.id.jt_img).performClick();
        RecyclerView spinner = main.findViewById(R.id.spinner_recyclerView);
        Screens.waitUntil(() -> spinner.getChildCount() > 1, 5000);
        spinner.getChildAt(1).performClick();
        assertEquals("一年级二班", text(main, R.id.tv_class_name));
    }

    @Test
    public void newsColumnsListTheSchoolsContents() {
        Activity main = schoolTab(server, "13800000005");
        Screens.waitUntil(() -> Screens.texts(main).contains("五一放假通知"), 5000);
        // The column tabs come first, followed by the first column's list.
        assertTrue(Screens.texts(main).contains("[最新] [校园新闻] [通知公告] [名师讲堂] [直播课堂] [五一放假通知]"));
        ((ViewPager) main.findViewById(R.id.base_view_pager)).setCurrentItem(1);
        // Page 1 is the 校园新闻 column, which loads its own list.
        assertTrue(Screens.waitUntil(() -> Screens.texts(main).contains("读书节活动剪影"), 5000));
        clickRow(main, "读书节活动剪影");
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof NewsDetailActivity);
        // The article body is read from the detail screen's web page through HomeTabTest.webPage.
        assertTrue(Screens.waitUntil(() -> HomeTabTest.webPage(detail).contains("孩子们在读书节上分享了自己最喜欢的书。"), 5000));
    }

    @Test
    public void findSchoolByNameAndApplyToBind() {
        // A Hangzhou fix with province and city extras; the school list is expected to take its
        // city from this fix.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        Bundle extras = new Bundle();
        extras.putString("province", "浙江省");
        extras.putString("city", "杭州市");
        here.setExtras(extras);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity main = schoolTab(server, "13800000005");
        // change_school opens the school list, which first shows 阳光实验学校.
        Activity list = open(main, R.id.change_school, "阳光实验学校");
        assertTrue(list instanceof SchoolListActivity);
        assertTrue(Screens.waitUntil(() -> "杭州市".equals(text(list, R.id.tv_city)), 5000));
        // a city picked from the list lists that city's schools; then the located city, picked in the picker's header
        list.findViewById(R.id.tv_city).performClick();
        Activity cities = Screens.next(list);
        assertTrue(cities instanceof SelectCityListActivity);
        // The city picker is ready once its list contains 北京市 and its header shows the located
        // city.
        Screens.waitUntil(() -> Screens.texts(cities).contains("[北京市]") && "杭州市".equals(text(cities, R.id.tv_city)), 5000);
        CampusTest.withText(cities, "北京市").performClick();
        // Picking 北京市 must replace the list with that city's schools.
        assertTrue(Screens.waitUntil(() -> Screens.texts(list).contains("城南第二小学") && !Screens.texts(list).contains("阳光实验学校"), 5000));
        list.findViewById(R.id.tv_city).performClick();
        Activity located = Screens.next(list);
        Screens.waitUntil(() -> "杭州市".equals(text(located, R.id.tv_city)), 5000);
        // Tapping the located city in the header returns to it and brings back Hangzhou's schools.
        located.findViewById(R.id.tv_city).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.texts(list).contains("阳光实验学校") && !Screens.texts(list).contains("城南第二小学"), 5000));
        // tv_search reveals the search field, and the short idle lets it appear before the text is
        // typed.
        list.findViewById(R.id.tv_search).performClick();
        Screens.idle(100);
        ((EditText) list.findViewById(R.id.et_search)).setText("明德");
        list.findViewById(R.id.iv_search).performClick();
        // 阳光实验学校 disappearing shows that the search results have replaced the city's list.
        Screens.waitUntil(() -> !Screens.texts(list).contains("阳光实验学校"), 5000);
        assertTrue(Screens.texts(list).contains("明德小学"));
        clickRow(list, "明德小学");
        Activity school = Screens.next(list);
        assertTrue(school instanceof SchoolDetailActivity);
        Screens.waitUntil(() -> Screens.texts(school).contains("明德小学简介"), 5000);
        assertTrue(Screens.texts(school).contains("学校简介"));
        // bt_apply_bind is looked up on the list screen, not on the detail screen that was opened
        // from it.
        Activity bind = open(list, R.id.bt_apply_bind, "申请绑定");
        assertTrue(bind instanceof BindSchoolActivity);
        ((EditText) bind.findViewById(R.id.et_content)).setText("孩子转学到明德小学");
        bind.findViewById(R.id.tv_release).performClick();
        Screens.waitUntil(bind::isFinishing, 5000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The list's toolbar menu opens the user's application records, where the new application
        // should show as 待审核.
        list.findViewById(R.id.toolbar_tv_menu).performClick();
        Activity records = Screens.next(list);
        assertTrue(records instanceof ApplyListActivity);
        Screens.waitUntil(() -> Screens.texts(records).contains("明德小学"), 5000);
        assertTrue(Screens.texts(records).contains("待审核"));
    }
}
