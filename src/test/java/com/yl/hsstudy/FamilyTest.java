package com.yl.hsstudy;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.yl.hsstudy.backend.BackendServer;
import com.yl.hsstudy.widget.YLEditTextGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.yl.hsstudy.CampusTest.fromSettings;
import static com.yl.hsstudy.CampusTest.tapRow;
import static com.yl.hsstudy.CampusTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 68-80: children, family, students and their records, recipes, red flowers, VIP, contacts. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void parentListsChildrenAndAppliesToBindOne() {
        Activity list = fromSettings(server, "13800000005", "我的孩子");
        Screens.waitUntil(() -> Screens.texts(list).contains("陈二二"), 5000);
        assertTrue(Screens.texts(list).contains("阳光实验学校-一年级二班"));
        list.findViewById(R.id.add_child).performClick();
        Activity add = Screens.next(list);
        ((YLEditTextGroup) add.findViewById(R.id.edit_name)).setTextRight("王小明");
        ((YLEditTextGroup) add.findViewById(R.id.edit_no)).setTextRight("ST01");
        ((YLEditTextGroup) add.findViewById(R.id.parent_name)).setTextRight("陈妈妈");
        ((android.widget.EditText) add.findViewById(R.id.et_content)).setText("孩子的舅舅");
        add.findViewById(R.id.tv_relation).performClick();
        Screens.waitUntil(() -> withText(add, "确定") != null, 5000);
        withText(add, "确定").performClick();
        add.findViewById(R.id.send_btn).performClick();
        assertTrue(Screens.waitUntil(add::isFinishing, 5000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        withText(list, "申请列表").performClick();
        Activity applies = Screens.next(list);
        assertTrue(Screens.waitUntil(() -> Screens.texts(applies).contains("[申请绑定王小明]"), 5000));
        assertTrue(Screens.texts(applies).contains("待审核"));
    }

    @Test
    public void parentSeesVipPackagesPaymentStaysUnpaid() {
        Activity vip = fromSettings(server, "13800000005", "会员中心");
        assertTrue(Screens.waitUntil(() -> Screens.texts(vip).contains("未开通会员"), 5000));
        Screens.waitUntil(() -> withText(vip, "30天畅享全部功能") != null, 5000);
        withText(vip, "开通").performClick();
        Activity pay = Screens.next(vip);
        assertEquals("确认支付￥15元", ((TextView) pay.findViewById(R.id.btn_pay)).getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        ShadowToast.reset();
        Screens.waitUntil(() -> server.store.array("orders").size() == 2, 5000);
        // The Alipay SDK answers here without a payment ("重复请求"): nothing is confirmed, no VIP.
        assertTrue(Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", server.store.array("orders").get(1).getAsJsonObject().get("state").getAsString());
        assertFalse(pay.isFinishing());
        withText(vip, "缴费记录").performClick();
        Activity records = Screens.next(vip);
        assertTrue(Screens.waitUntil(() -> Screens.texts(records).contains("￥15"), 5000));
    }

    @Test
    public void weekRecipesShowEachDay() {
        Activity recipes = fromSettings(server, "13800000005", "本周食谱");
        assertTrue(Screens.waitUntil(() -> Screens.texts(recipes).contains("[星期一]"), 5000));
        assertTrue(Screens.texts(recipes).contains("[番茄炒蛋]"));
    }

    @Test
    public void pointsAndRanking() {
        Activity flowers = fromSettings(server, "13800000005", "我的积分");
        assertTrue(Screens.waitUntil(() -> Screens.texts(flowers).contains("[12分]"), 5000));
        assertTrue(Screens.texts(flowers).contains("[发布作品] [+ 5] [0 / 10]"));
        withText(flowers, "查看排行榜").performClick();
        Activity ranking = Screens.next(flowers);
        assertTrue(Screens.waitUntil(() -> Screens.texts(ranking).contains("[1] [张老师] [20] [2] [陈妈妈] [12]"), 5000));
    }

    @Test
    public void parentInvitesRelativeEditsRecordAndShowsInviteCode() {
        Activity family = fromSettings(server, "13800000005", "家庭成员");
        assertTrue(Screens.waitUntil(() -> Screens.texts(family).contains("[陈爸爸] [13900000015] [爸爸]"), 5000));
        family.findViewById(R.id.grandfather).performClick();
        Activity invite = Screens.next(family);
        assertTrue(Screens.texts(invite).contains("[关系] [外公]"));
        ((YLEditTextGroup) invite.findViewById(R.id.et_name)).setTextRight("陈外公");
        ((YLEditTextGroup) invite.findViewById(R.id.et_id_card)).setTextRight("110101195001011234");
        ((YLEditTextGroup) invite.findViewById(R.id.et_phone)).setTextRight("13900000016");
        invite.findViewById(R.id.send_invite).performClick();
        assertTrue(Screens.waitUntil(invite::isFinishing, 5000));
        shadowOf(family).receiveResult(shadowOf(family).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(Screens.waitUntil(() -> Screens.texts(family).contains("[陈外公] [13900000016] [外公]"), 5000));

        tapRow(family, "陈爸爸");
        Activity edit = Screens.next(family);
        ((YLEditTextGroup) edit.findViewById(R.id.edit_workunit)).setTextRight("阳光公司");
        withText(edit, "保存").performClick();
        assertTrue(Screens.waitUntil(edit::isFinishing, 5000));
        assertEquals("阳光公司", server.store.find("family_members", "id", "3").get("workunit").getAsString());

        family.findViewById(R.id.toolbar_tv_menu).performClick();
        Activity code = Screens.next(family);
        assertTrue(Screens.waitUntil(() -> code.findViewById(R.id.tv_remind).getVisibility() == View.VISIBLE, 5000));
        assertEquals(1, server.store.array("invite_codes").size());
    }
}
