/*
 * Part of the backend stand-in (see BackendServer): families and students - my children and
 * applications to bind a child, family members and invitations, student and parent records,
 * health records, gate check-in, recipes, playroom evaluations, little red flowers (points that
 * earn() logs where the other parts store what earns them), attendance statistics, VIP goods and
 * orders (payment is never confirmed: orders stay unpaid), phone contacts and IM accounts by
 * phone. Seed data: family.json.
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
        b.on("Interface/memberParentList", this::memberParentList);
        b.on("Interface/getCardType", req -> b.store.array("card_types"));
        b.on("Interface/getGenderName", req -> b.store.array("genders"));
        b.on("Interface/addMemberParent", this::addMemberParent);
        b.on("Interface/editParent", this::editParent);
        b.on("Interface/createQrCode", this::createQrCode);
        b.on("Interface/getInviteQRCode", this::getInviteQRCode);
        b.on("Interface/getStudentList", this::getStudentList);
        b.on("Interface/getNationalName", req -> b.store.array("nationals"));
        b.on("Interface/getPeopleTypeName", req -> b.store.array("people_types"));
        b.on("Interface/editStudent", this::editStudent);
        b.on("Interface/getParentList", req -> parentsOf(req.user(), req.need("s_code")));
        b.on("Interface/addParent", this::addParent);
        b.on("Interface/delParent", this::delParent);
        b.on("Interface/getPHRList", this::getPHRList);
        b.on("Interface/editPHR", this::editPHR);
        b.on("Interface/deletePHR", this::deletePHR);
        b.on("Interface/getToFromSchoolTime", req -> b.store.find("school_times", "school_code", campus.schoolOf(req.user())));
        b.on("Interface/qrCodeSignWork", this::qrCodeSignWork);
        b.on("Screenface/getPlayroomStudents", this::getPlayroomStudents);
        b.on("Interface/getStudInfo", this::getStudInfo);
        b.on("Interface/getGameOption", req -> b.store.array("game_options"));
        b.on("Interface/setGameComment", this::setGameComment);
        b.on("Interface/getGameCommentList", this::getGameCommentList);
        b.on("Interface/getTeacherAttence", this::getTeacherAttence);
        b.on("Interface/uploadAddressBook", this::uploadAddressBook);
        b.on("Interface/getAddressRelation", req -> addressRelation(req.user()));
        // The IM account (accid, the user's uuid) of the account with that phone, "" when none has it.
        b.on("Interface/getImAccid", req -> {
            req.user();
            return str(b.store.find("users", "phone", req.need("phone")), "uuid");
        });
    }

    private String option(String collection, String id) {
        return str(b.store.find(collection, "id", id), "text");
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
        List<JsonObject> list = b.store.where("child_applies", "uuid", str(u, "uuid"));
        Collections.reverse(list);
        return CampusApi.page(list, req);
    }

    /** Payment is never confirmed here, so no membership runs: "0" whatever orders are stored. */
    private Object getSvipStatus(Req req) throws ApiError {
        req.user();
        JsonObject status = new JsonObject();
        status.addProperty("status", "0");
        status.addProperty("time", "");
        return status;
    }

    /** A new unpaid order for the goods or tip (pay_type "0" Alipay, "1" WeChat) with what the pay SDK is handed. */
    private JsonObject order(Req req, String payType) throws ApiError {
        JsonObject u = req.user();
        JsonObject goods = null;
        for (JsonElement g : b.store.root.getAsJsonObject("vip").getAsJsonArray("plat_fee")) {
            if (str(g.getAsJsonObject(), "goods_no").equals(req.param("goods_no"))) goods = g.getAsJsonObject();
        }
        // A tip (ExceptionalPresenter) names no goods, only its amount.
        String price = req.param("goods_price");
        if (goods == null && req.param("goods_no").isEmpty() && price.matches("\\d+(\\.\\d+)?") && Double.parseDouble(price) > 0) {
            goods = new JsonObject();
            goods.addProperty("goods_title", "打赏");
            goods.addProperty("goods_price", price);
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

    /** The points the account earned today by the rule. */
    private static int today(Store store, String uuid, JsonObject rule) {
        int got = 0;
        for (JsonObject log : store.where("point_logs", "uuid", uuid)) {
            if (str(log, "rule").equals(str(rule, "id")) && str(log, "time").startsWith(CampusApi.now().substring(0, 10))) got += Integer.parseInt(str(log, "points"));
        }
        return got;
    }

    /**
     * Logs the points of the rule named (point_name, e.g. 发布作品) for what the account just did,
     * up to the rule's daily maximum.
     */
    static void earn(Store store, String uuid, String pointName) {
        JsonObject rule = store.find("point_rules", "point_name", pointName);
        if (rule == null) return;
        int points = Math.min(Integer.parseInt(str(rule, "num")), Integer.parseInt(str(rule, "max")) - today(store, uuid, rule));
        if (points <= 0) return;
        JsonObject log = new JsonObject();
        log.addProperty("uuid", uuid);
        log.addProperty("rule", str(rule, "id"));
        log.addProperty("points", String.valueOf(points));
        log.addProperty("time", CampusApi.now());
        store.array("point_logs").add(log);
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
        JsonArray task = new JsonArray();
        for (JsonObject rule : b.store.all("point_rules")) {
            int got = today(b.store, str(u, "uuid"), rule);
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

    /** The parent's default child (else the first), or ApiError when the account has none. */
    private JsonObject myChild(JsonObject u) throws ApiError {
        JsonObject mine = null;
        for (JsonObject c : b.store.where("children", "parents", str(u, "uuid"))) {
            if (mine == null || str(c, "s_code").equals(str(u, "def_stu_code"))) mine = c;
        }
        if (mine == null) throw new ApiError("20022", "您还没有绑定孩子");
        return mine;
    }

    /** The family members (parent records) of my default child. */
    private Object memberParentList(Req req) throws ApiError {
        return b.store.where("family_members", "s_code", str(myChild(req.user()), "s_code"));
    }

    /** A parent record for the child, filled from the form fields the app sends. */
    JsonObject newMember(JsonObject child) {
        JsonObject m = new JsonObject();
        m.addProperty("id", campus.nextId("family_members"));
        m.addProperty("s_code", str(child, "s_code"));
        m.addProperty("class_id", str(child, "class_code"));
        m.addProperty("school_code", str(b.store.find("classes", "class_code", str(child, "class_code")), "school_code"));
        m.addProperty("ctime", CampusApi.now());
        b.store.array("family_members").add(m);
        return m;
    }

    /** Invites a relative of my default child: a new family member record. */
    private Object addMemberParent(Req req) throws ApiError {
        JsonObject child = myChild(req.user());
        String phone = req.need("phone");
        for (JsonObject m : b.store.where("family_members", "s_code", str(child, "s_code"))) {
            if (phone.equals(str(m, "phone"))) throw new ApiError("20023", "该手机号已是家庭成员");
        }
        JsonObject m = newMember(child);
        m.addProperty("name", req.need("name"));
        m.addProperty("phone", phone);
        m.addProperty("id_type", req.param("id_type"));
        m.addProperty("cardid", req.need("cardid"));
        m.addProperty("ismaster_id", req.need("ismaster"));
        m.addProperty("ismaster", option("relations", req.param("ismaster")));
        JsonObject user = b.store.find("users", "phone", phone);
        m.addProperty("uuid", user == null ? "" : str(user, "uuid"));
        req.msg = "邀请已发送";
        return null;
    }

    /**
     * Saves a parent record (the ParentInfoNew fields): by its id when given, else a new record
     * for my default child. A parent may change the records of their children's families, a
     * teacher those of the students taught.
     */
    private Object editParent(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject m = req.param("id").isEmpty() ? null : b.store.find("family_members", "id", req.param("id"));
        if (m == null && !req.param("id").isEmpty()) throw new ApiError("20024", "家长信息不存在");
        if (m == null) {
            m = newMember(myChild(u));
        } else if (!mayEdit(u, str(m, "s_code"))) {
            throw new ApiError("20025", "没有修改该家长信息的权限");
        }
        for (String k : new String[]{"name", "sex", "sex_id", "birth_day", "phone", "ismaster_id", "cardid", "workunit",
                "id_type", "id_type_id", "national", "national_id", "residence_addr", "inhabited_area"}) {
            if (req.params.containsKey(k)) m.addProperty(k, req.param(k));
        }
        if (req.params.containsKey("ismaster_id")) m.addProperty("ismaster", option("relations", req.param("ismaster_id")));
        if (req.files.containsKey("pics")) m.addProperty("pic_url", "upload/parent_" + str(m, "id") + ".jpg");
        req.msg = "保存成功";
        return null;
    }

    /** True when the account is a parent of the student, or teaches (or heads the school of) the student's class. */
    boolean mayEdit(JsonObject u, String sCode) {
        JsonObject child = b.store.find("children", "s_code", sCode);
        if (child == null) return false;
        if (Store.contains(child.getAsJsonArray("parents"), str(u, "uuid"))) return true;
        for (JsonObject c : campus.classesOf(u)) if (str(c, "class_code").equals(str(child, "class_code"))) return true;
        return false;
    }

    /** A new invitation code of my family (my default child), kept until used. */
    private Object createQrCode(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject code = new JsonObject();
        code.addProperty("code", String.format("%08d", b.random.nextInt(100000000)));
        code.addProperty("uuid", str(u, "uuid"));
        code.addProperty("s_code", str(myChild(u), "s_code"));
        code.addProperty("ctime", CampusApi.now());
        b.store.array("invite_codes").add(code);
        return code;
    }

    /** A PNG QR code of my latest invitation code, as the register screen's scan reads it ({"stud_id": code}). */
    private Object getInviteQRCode(Req req) throws ApiError {
        List<JsonObject> codes = b.store.where("invite_codes", "uuid", str(req.user(), "uuid"));
        if (codes.isEmpty()) throw new ApiError("20026", "请先生成邀请码");
        try {
            BitMatrix m = new QRCodeWriter().encode("{\"stud_id\":\"" + str(codes.get(codes.size() - 1), "code") + "\"}", BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new ApiError("500", "二维码生成失败");
        }
    }

    static final String[] STUDENT_FIELDS = {"old_name", "sex", "sex_id", "birth_day", "country", "country_id", "national",
            "national_id", "id_type", "id_type_id", "cardid", "people_type", "people_type_id", "residence_addr",
            "inhabited_area", "birth_place", "height", "weight", "blood_type", "allergy", "avoid", "anamnesis", "interests"};

    /** The students the account sees: a parent's children (default first), a teacher's classes' students. */
    List<JsonObject> studentsOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        if ("p".equals(CampusApi.role(u))) {
            for (JsonObject c : b.store.where("children", "parents", str(u, "uuid"))) {
                if (str(c, "s_code").equals(str(u, "def_stu_code"))) list.add(0, c); else list.add(c);
            }
        } else {
            for (JsonObject cls : campus.classesOf(u)) list.addAll(b.store.where("children", "class_code", str(cls, "class_code")));
        }
        return list;
    }

    /** A student as bean/StudentInfo: the child with its record (student_records) and parent count. */
    private JsonObject studentInfo(JsonObject c) {
        JsonObject rec = b.store.find("student_records", "s_code", str(c, "s_code"));
        JsonObject v = rec == null ? new JsonObject() : rec.deepCopy();
        v.addProperty("stud_id", str(c, "s_code"));
        v.addProperty("s_code", str(c, "s_code"));
        v.addProperty("name", str(c, "s_name"));
        v.addProperty("pic", str(c, "s_pic"));
        v.addProperty("class_name", str(b.store.find("classes", "class_code", str(c, "class_code")), "text"));
        v.addProperty("num_bind", String.valueOf(b.store.where("family_members", "s_code", str(c, "s_code")).size()));
        if (!v.has("ctime")) v.addProperty("ctime", "");
        return v;
    }

    /** My students (paged when a page is asked for). */
    private Object getStudentList(Req req) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : studentsOf(req.user())) list.add(studentInfo(c));
        return req.param("page").isEmpty() ? list : CampusApi.page(list, req);
    }

    /** Saves a student's record (the StudentInfo fields); its name is the child's name. */
    private Object editStudent(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject child = b.store.find("children", "s_code", req.need("s_code"));
        if (child == null || !mayEdit(u, str(child, "s_code"))) throw new ApiError("20025", "没有修改该学生信息的权限");
        JsonObject rec = b.store.find("student_records", "s_code", str(child, "s_code"));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("s_code", str(child, "s_code"));
            b.store.array("student_records").add(rec);
        }
        for (String k : STUDENT_FIELDS) if (req.params.containsKey(k)) rec.addProperty(k, req.param(k));
        if (!req.param("name").isEmpty()) child.addProperty("s_name", req.param("name"));
        if (req.files.containsKey("pics")) child.addProperty("s_pic", "upload/student_" + str(child, "s_code") + ".jpg");
        req.msg = "保存成功";
        return null;
    }

    /** The parent records of a student the account may see. */
    private Object parentsOf(JsonObject u, String sCode) throws ApiError {
        if (!mayEdit(u, sCode)) throw new ApiError("20025", "没有查看该学生家长的权限");
        return b.store.where("family_members", "s_code", sCode);
    }

    /** A teacher adds a parent record to a student of their class. */
    private Object addParent(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject child = b.store.find("children", "s_code", req.need("s_code"));
        if (child == null || !mayEdit(u, str(child, "s_code"))) throw new ApiError("20025", "没有添加该学生家长的权限");
        JsonObject m = newMember(child);
        m.addProperty("uuid", "");
        req.params.remove("id");
        for (String k : new String[]{"name", "sex", "sex_id", "birth_day", "phone", "ismaster_id", "cardid", "workunit",
                "id_type", "id_type_id", "national", "national_id", "people_type", "people_type_id"}) {
            m.addProperty(k, req.param(k));
        }
        m.addProperty("ismaster", option("relations", req.param("ismaster_id")));
        req.msg = "添加成功";
        return null;
    }

    private Object delParent(Req req) throws ApiError {
        String id = req.need("uuid");
        JsonObject m = b.store.find("family_members", "id", id);
        if (m == null) m = b.store.find("family_members", "uuid", id);
        if (m == null || !mayEdit(req.user(), str(m, "s_code"))) throw new ApiError("20024", "家长信息不存在");
        b.store.array("family_members").remove(m);
        return null;
    }

    /** A health measurement as bean/StudentPHR (and StudentPHRParent.Ext). */
    private JsonObject phrView(JsonObject p) {
        JsonObject child = b.store.find("children", "s_code", str(p, "stud_code"));
        JsonObject v = p.deepCopy();
        v.addProperty("stud_id", str(p, "stud_code"));
        v.addProperty("stud_name", str(child, "s_name"));
        v.addProperty("stud_pic", str(child, "s_pic"));
        v.addProperty("class_id", str(child, "class_code"));
        return v;
    }

    /**
     * type "parent": my default child's record and its measurements of the month sel_time
     * (yyyy-MM); else the measurements of my classes' students (of class_id when given), newest first.
     */
    private Object getPHRList(Req req) throws ApiError {
        JsonObject u = req.user();
        if ("parent".equals(req.param("type"))) {
            JsonObject child = myChild(u);
            JsonObject rec = b.store.find("student_records", "s_code", str(child, "s_code"));
            JsonObject info = new JsonObject();
            for (String k : new String[]{"weight", "height", "interests", "allergy", "anamnesis", "avoid"}) info.addProperty(k, str(rec, k));
            info.addProperty("pic_url", str(child, "s_pic"));
            JsonArray ext = new JsonArray();
            for (JsonObject p : b.store.where("phr", "stud_code", str(child, "s_code"))) {
                if (str(p, "ctime").startsWith(req.param("sel_time"))) ext.add(phrView(p));
            }
            JsonObject result = new JsonObject();
            result.add("info", info);
            result.add("ext", ext);
            return result;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : studentsOf(u)) {
            if (!req.param("class_id").isEmpty() && !req.param("class_id").equals(str(c, "class_code"))) continue;
            for (JsonObject p : b.store.where("phr", "stud_code", str(c, "s_code"))) list.add(phrView(p));
        }
        list.sort((x, y) -> str(y, "ctime").compareTo(str(x, "ctime")));
        return CampusApi.page(list, req);
    }

    /** Records (or, with an id, corrects) a student's height, weight and temperature. */
    private Object editPHR(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject p = req.param("id").isEmpty() ? null : b.store.find("phr", "id", req.param("id"));
        String sCode = p == null ? req.need("stud_id") : str(p, "stud_code");
        JsonObject child = b.store.find("children", "s_code", sCode);
        if (child == null || !mayEdit(u, sCode) || "p".equals(CampusApi.role(u))) throw new ApiError("20027", "只能为本班学生登记健康数据");
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", campus.nextId("phr"));
            p.addProperty("stud_code", sCode);
            p.addProperty("school_code", str(u, "school_code"));
            b.store.array("phr").add(p);
        }
        for (String k : new String[]{"stature", "weight", "temperature", "ctime"}) p.addProperty(k, req.need(k));
        req.msg = "提交成功";
        return null;
    }

    private Object deletePHR(Req req) throws ApiError {
        JsonObject p = b.store.find("phr", "id", req.need("id"));
        if (p == null || !mayEdit(req.user(), str(p, "stud_code"))) throw new ApiError("20028", "健康数据不存在");
        b.store.array("phr").remove(p);
        return null;
    }

    /** Meters between two "lng,lat" points (haversine). */
    static double distance(String a, String lng, String lat) {
        String[] p = a.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(p[1])), lat2 = Math.toRadians(Double.parseDouble(lat));
        double dLng = Math.toRadians(Double.parseDouble(lng) - Double.parseDouble(p[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * A parent checks the default child in ("start") or out ("off") at the school gate: the place
     * must lie within the school's fence; a gate code (signText), when scanned, must be the
     * school's. The times go into the day's gate record, which AttendanceApi judges late or early.
     */
    private Object qrCodeSignWork(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject child = myChild(u);
        String school = campus.schoolOf(u);
        JsonObject times = b.store.find("school_times", "school_code", school);
        if (times == null) throw new ApiError("20040", "学校未设置考勤时间");
        if (!req.param("signText").isEmpty() && !req.param("signText").equals(str(times, "gate_code"))) throw new ApiError("20041", "无效的签到二维码");
        double meters = distance(str(times, "st_lnglat"), req.need("signlng"), req.need("signlat"));
        if (meters > times.get("distance_limit").getAsDouble()) throw new ApiError("20042", "不在学校签到范围内");
        String now = CampusApi.now();
        String date = now.substring(0, 10);
        // The gate's one record of the child's day (AttendanceApi reads it for the gate screen and the calendar).
        JsonObject rec = null;
        for (JsonObject r : b.store.where("gate_records", "s_code", str(child, "s_code"))) if (date.equals(str(r, "attence_date"))) rec = r;
        boolean start = "start".equals(req.need("signType"));
        String p = start ? "start" : "off";
        if (rec == null) {
            if (!start) throw new ApiError("20043", "请先上学打卡");
            rec = new JsonObject();
            rec.addProperty("s_code", str(child, "s_code"));
            rec.addProperty("attence_date", date);
            b.store.array("gate_records").add(rec);
        } else if (!str(rec, p).isEmpty()) {
            throw new ApiError("20044", start ? "今天已上学打卡" : "今天已放学打卡");
        }
        String pic = req.files.containsKey("work_pic") ? "upload/gate_" + str(child, "s_code") + "_" + date + "_" + p + ".jpg" : "";
        rec.addProperty(p, now.substring(11));
        rec.addProperty(p + "_addr", req.param("signaddr"));
        rec.addProperty(p + "_pic", pic);
        if (!req.param("reason").isEmpty()) rec.addProperty(p + "_reason", req.param("reason"));
        req.msg = "签到成功";
        return null;
    }

    /** A student as bean/SimpleStudent, with the room and time slot of the visit waiting for a teacher's evaluation. */
    private JsonObject simpleStudent(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(c, "s_code"));
        v.addProperty("name", str(c, "s_name"));
        v.addProperty("c_name", str(b.store.find("classes", "class_code", str(c, "class_code")), "text"));
        v.addProperty("pic_url", str(c, "s_pic"));
        JsonObject pending = null;
        for (JsonObject s : b.store.where("play_sessions", "s_code", str(c, "s_code"))) if (!s.has("comment")) pending = s;
        v.addProperty("roomid", str(pending, "roomid"));
        v.addProperty("timeid", str(pending, "timeid"));
        return v;
    }

    /** The students of my classes whose visit to the room (a playroom id, or a class code for all rooms) waits for evaluation. */
    private Object getPlayroomStudents(Req req) throws ApiError {
        String room = req.need("roomid");
        JsonArray list = new JsonArray();
        for (JsonObject c : studentsOf(req.user())) {
            if (!room.equals(str(c, "class_code")) && b.store.find("playrooms", "id", room) == null) continue;
            JsonObject v = simpleStudent(c);
            if (!str(v, "roomid").isEmpty() && (room.equals(str(v, "roomid")) || room.equals(str(c, "class_code")))) list.add(v);
        }
        return list;
    }

    private Object getStudInfo(Req req) throws ApiError {
        String sCode = req.need("stud_id");
        if (!mayEdit(req.user(), sCode)) throw new ApiError("20025", "没有查看该学生的权限");
        return simpleStudent(b.store.find("children", "s_code", sCode));
    }

    /** A teacher's evaluation (answers [{answer_id, answer}]) of a student's playroom visit. */
    private Object setGameComment(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject s = b.store.find("play_sessions", "timeid", req.need("timeid"));
        if (s == null || !str(s, "s_code").equals(req.need("stud_id")) || !str(s, "roomid").equals(req.need("roomid"))) throw new ApiError("20050", "游戏记录不存在");
        if ("p".equals(CampusApi.role(u)) || !mayEdit(u, str(s, "s_code"))) throw new ApiError("20051", "只能评价本班学生");
        if (s.has("comment")) throw new ApiError("20052", "该次游戏已评价");
        s.add("comment", new com.google.gson.JsonParser().parse(req.need("answer")));
        s.addProperty("teacher", str(u, "name"));
        s.addProperty("ctime", CampusApi.now());
        req.msg = "评价成功";
        return null;
    }

    /** With timeid: that evaluation's questions and answers in words; else my child's evaluated visits (bean/PlayRoom). */
    private Object getGameCommentList(Req req) throws ApiError {
        JsonObject child = myChild(req.user());
        JsonArray list = new JsonArray();
        if (!req.param("timeid").isEmpty()) {
            JsonObject s = b.store.find("play_sessions", "timeid", req.param("timeid"));
            if (s == null || !str(s, "s_code").equals(str(child, "s_code")) || !s.has("comment")) return list;
            for (JsonElement e : s.getAsJsonArray("comment")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject q = b.store.find("game_options", "id", str(a, "answer_id"));
                String answer = str(a, "answer");
                if (q != null && q.has("answer")) {
                    List<String> names = new ArrayList<>();
                    for (JsonElement o : q.getAsJsonArray("answer")) {
                        if (("," + answer + ",").contains("," + str(o.getAsJsonObject(), "id") + ",")) names.add(str(o.getAsJsonObject(), "optionsName"));
                    }
                    answer = String.join("，", names);
                }
                JsonObject v = new JsonObject();
                v.addProperty("title", str(q, "title"));
                v.addProperty("answer", answer);
                list.add(v);
            }
            return list;
        }
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject s : b.store.where("play_sessions", "s_code", str(child, "s_code"))) {
            if (!s.has("comment")) continue;
            JsonObject v = new JsonObject();
            v.addProperty("timeid", str(s, "timeid"));
            v.addProperty("room_name", str(b.store.find("playrooms", "id", str(s, "roomid")), "room_name"));
            v.addProperty("icon", str(b.store.find("playrooms", "id", str(s, "roomid")), "icon"));
            for (String k : new String[]{"ctime", "start_time", "end_time"}) v.addProperty(k, str(s, k));
            done.add(0, v);
        }
        return CampusApi.page(done, req);
    }

    private JsonObject principal(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!CampusApi.isPrincipal(u)) throw new ApiError("20060", "只有园长可以查看考勤统计");
        return u;
    }

    /** The school's staff on a date (yyyy-MM-dd) as bean/SchoolRecord: their clock-ins, judged as on the teacher's own records. */
    private Object getTeacherAttence(Req req) throws ApiError {
        JsonObject u = principal(req);
        String date = req.param("date").isEmpty() ? CampusApi.now().substring(0, 10) : req.param("date");
        JsonObject rule = b.store.root.getAsJsonObject("attendance_rule").getAsJsonObject(str(u, "school_code"));
        JsonArray list = new JsonArray();
        for (JsonObject t : b.store.where("users", "school_code", str(u, "school_code"))) {
            if (str(t, "roleId").isEmpty()) continue;
            JsonObject rec = new JsonObject();
            rec.addProperty("attence_date", date);
            for (JsonObject a : b.store.where("teacher_attendance", "uuid", str(t, "uuid"))) if (date.equals(str(a, "attence_date"))) rec = a;
            JsonObject v = AttendanceApi.teacherDay(rec, t, rule);
            v.addProperty("pic_url", str(t, "picUrl"));
            list.add(v);
        }
        return list;
    }

    /** Keeps my phone's contact numbers ("p1,p2,") and answers which of them have an account. */
    private Object uploadAddressBook(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject book = b.store.find("address_books", "uuid", str(u, "uuid"));
        if (book == null) {
            book = new JsonObject();
            book.addProperty("uuid", str(u, "uuid"));
            b.store.array("address_books").add(book);
        }
        JsonArray phones = new JsonArray();
        for (String p : req.param("phones").split(",")) if (!p.trim().isEmpty()) phones.add(p.trim());
        book.add("phones", phones);
        return addressRelation(u);
    }

    /** The accounts among my uploaded contacts (bean/AddressBookInfo) and whether I follow them. */
    private Object addressRelation(JsonObject u) {
        JsonArray list = new JsonArray();
        JsonObject book = b.store.find("address_books", "uuid", str(u, "uuid"));
        if (book == null) return list;
        for (JsonElement p : book.getAsJsonArray("phones")) {
            JsonObject other = b.store.find("users", "phone", p.getAsString());
            if (other == null || other == u) continue;
            JsonObject v = new JsonObject();
            v.addProperty("name", str(other, "name"));
            v.addProperty("phone", str(other, "phone"));
            v.addProperty("uuid", str(other, "uuid"));
            v.addProperty("followStatus", follows(str(u, "uuid"), str(other, "uuid")));
            v.addProperty("friendStatus", false);
            list.add(v);
        }
        return list;
    }

    private boolean follows(String uuid, String target) {
        for (JsonObject f : b.store.where("follows", "from", uuid)) if (target.equals(str(f, "to"))) return true;
        return false;
    }
}
