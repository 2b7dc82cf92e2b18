/*
 * Part of the backend stand-in (see BackendServer): families and students - my children and
 * applications to bind a child, family members and invitations, student and parent records,
 * health records, gate check-in, recipes, playroom evaluations, little red flowers, attendance
 * statistics, VIP goods and orders (payment is never confirmed: orders stay unpaid), phone
 * contacts. Seed data: family.json.
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.yl.hsstudy.backend.Store.str;

public class FamilyApi {
    private final BackendServer b;
    private final CampusApi campus;

    FamilyApi(BackendServer b, CampusApi campus) {
        this.b = b;
        this.campus = campus;
        b.on("Interface/getChildList", this::getChildList);
        b.on("Interface/getRelation", req -> b.store.array("relations"));
        b.on("Interface/bindChild", this::bindChild);
        b.on("Interface/getBindList", this::getBindList);
        b.on("Trade/Goods/getPlatGoodsList", req -> b.store.root.get("vip"));
        b.on("Interface/getSvipStatus", this::getSvipStatus);
        b.on("Trade/AliTrade/getTradeOrderInfo", req -> order(req, "0").get("order_string").getAsString());
        b.on("Trade/WeChatTrade/getTradeOrderInfo", req -> order(req, "1").get("wepay"));
        b.on("Trade/AliTrade/syncTradeOrderRet", this::unpaid);
        b.on("Trade/WeChatTrade/syncTradeOrderRet", this::unpaid);
        b.on("Interface/getOrders", this::getOrders);
        b.on("Interface/getFoodList", this::getFoodList);
        b.on("Interface/pointRanks", this::pointRanks);
    }

    private String option(String collection, String id) {
        return str(b.store.find(collection, "id", id), "text");
    }

    /** A parent's children; a teacher's students (the classes taught, all the school's for a principal). */
    private Object getChildList(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonArray list = new JsonArray();
        if ("p".equals(CampusApi.role(u))) {
            for (JsonObject c : b.store.where("children", "parents", str(u, "uuid"))) list.add(b.accounts.childView(c));
        } else {
            for (JsonObject cls : campus.classesOf(u)) {
                for (JsonObject c : b.store.where("children", "class_code", str(cls, "class_code"))) list.add(b.accounts.childView(c));
            }
        }
        return list;
    }

    /** An application to bind the student of that number and name; it waits for the school's review. */
    private Object bindChild(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject child = b.store.find("children", "s_code", req.need("s_code"));
        if (child == null || !str(child, "s_name").equals(req.need("s_name"))) throw new ApiError("20020", "学号与姓名不匹配");
        if (Store.contains(child.getAsJsonArray("parents"), str(u, "uuid"))) throw new ApiError("20021", "您已绑定该学生");
        JsonObject a = new JsonObject();
        a.addProperty("id", campus.nextId("child_applies"));
        a.addProperty("uuid", str(u, "uuid"));
        a.addProperty("name", req.need("name"));
        a.addProperty("picUrl", str(u, "picUrl"));
        a.addProperty("status", "0");
        a.addProperty("ctime", CampusApi.now());
        a.addProperty("student_name", str(child, "s_name"));
        a.addProperty("s_code", str(child, "s_code"));
        a.addProperty("relation", option("relations", req.need("relation")));
        a.addProperty("description", req.param("description"));
        a.addProperty("ismaster", "班主任");
        b.store.array("child_applies").add(a);
        req.msg = "申请已提交";
        return null;
    }

    /** My applications to bind a child (type "student"), newest first. */
    private Object getBindList(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!"student".equals(req.param("type"))) throw new ApiError("404", "未实现的接口: getBindList type " + req.param("type"));
        List<JsonObject> list = b.store.where("child_applies", "uuid", str(u, "uuid"));
        Collections.reverse(list);
        return CampusApi.page(list, req);
    }

    /** "1" with the end date while a paid order runs, else "0" (orders are never paid here). */
    private Object getSvipStatus(Req req) throws ApiError {
        String now = CampusApi.now();
        JsonObject status = new JsonObject();
        status.addProperty("status", "0");
        status.addProperty("time", "");
        for (JsonObject o : b.store.where("orders", "uuid", str(req.user(), "uuid"))) {
            if ("paid".equals(str(o, "state")) && str(o, "valid_until").compareTo(now) > 0) {
                status.addProperty("status", "1");
                status.addProperty("time", str(o, "valid_until"));
            }
        }
        return status;
    }

    /** A new unpaid order for the goods (pay_type "0" Alipay, "1" WeChat) with what the pay SDK is handed. */
    private JsonObject order(Req req, String payType) throws ApiError {
        JsonObject u = req.user();
        JsonObject goods = null;
        for (JsonElement g : b.store.root.getAsJsonObject("vip").getAsJsonArray("plat_fee")) {
            if (str(g.getAsJsonObject(), "goods_no").equals(req.need("goods_no"))) goods = g.getAsJsonObject();
        }
        if (goods == null) throw new ApiError("20030", "套餐不存在");
        JsonObject o = new JsonObject();
        String no = "HS" + System.currentTimeMillis() + b.store.array("orders").size();
        o.addProperty("id", no);
        o.addProperty("uuid", str(u, "uuid"));
        o.addProperty("goods_title", str(goods, "goods_title"));
        o.addProperty("total_amount", str(goods, "goods_price"));
        o.addProperty("pay_type", payType);
        o.addProperty("state", "unpaid");
        o.addProperty("order_string", "out_trade_no=" + no + "&subject=" + str(goods, "goods_title") + "&total_amount=" + str(goods, "goods_price"));
        JsonObject w = new JsonObject();
        w.addProperty("prepayid", no);
        w.addProperty("partnerid", "");
        w.addProperty("noncestr", b.newToken());
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.addProperty("sign", "");
        o.add("wepay", w);
        b.store.array("orders").add(o);
        return o;
    }

    /** The payment service never confirms a payment here: the order stays unpaid. */
    private Object unpaid(Req req) throws ApiError {
        req.user();
        throw new ApiError("20031", "订单未支付");
    }

    /** My paid orders, newest first. */
    private Object getOrders(Req req) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.store.where("orders", "uuid", str(req.user(), "uuid"))) {
            if ("paid".equals(str(o, "state"))) list.add(0, o);
        }
        return CampusApi.page(list, req);
    }

    /** This week's recipes of the account's school, one row per day. */
    private Object getFoodList(Req req) throws ApiError {
        JsonObject week = b.store.find("recipes", "school_code", campus.schoolOf(req.user()));
        return week == null ? new JsonArray() : week.get("days");
    }

    private int points(String uuid) {
        int total = 0;
        for (JsonObject log : b.store.where("point_logs", "uuid", uuid)) total += Integer.parseInt(str(log, "points"));
        return total;
    }

    /**
     * type "rank": the school's accounts by points earned, highest first; else my total and, per
     * rule, the points earned by it today against its daily maximum.
     */
    private Object pointRanks(Req req) throws ApiError {
        JsonObject u = req.user();
        if ("rank".equals(req.param("type"))) {
            String school = campus.schoolOf(u);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : b.store.all("users")) {
                if (!school.equals(campus.schoolOf(o))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("name", str(o, "name"));
                r.addProperty("pic_url", str(o, "picUrl"));
                r.addProperty("points", String.valueOf(points(str(o, "uuid"))));
                rows.add(r);
            }
            rows.sort((x, y) -> Integer.parseInt(str(y, "points")) - Integer.parseInt(str(x, "points")));
            return rows;
        }
        String today = CampusApi.now().substring(0, 10);
        JsonArray task = new JsonArray();
        for (JsonObject rule : b.store.all("point_rules")) {
            int got = 0;
            for (JsonObject log : b.store.where("point_logs", "uuid", str(u, "uuid"))) {
                if (str(log, "rule").equals(str(rule, "id")) && str(log, "time").startsWith(today)) got += Integer.parseInt(str(log, "points"));
            }
            JsonObject t = new JsonObject();
            t.addProperty("point_name", str(rule, "point_name"));
            t.addProperty("num", str(rule, "num"));
            t.addProperty("max", str(rule, "max"));
            t.addProperty("points", String.valueOf(got));
            task.add(t);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(points(str(u, "uuid"))));
        result.add("task", task);
        return result;
    }
}
