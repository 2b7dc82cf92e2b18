/*
 * Part of the backend stand-in (see BackendServer): the campus - school notices (班牌消息), messages
 * to chosen receivers and their read state, content waiting for release, campus cameras and the
 * campus showcase. Seed data: campus.json.
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.yl.hsstudy.backend.Store.str;

/**
 * Registers one handler per path on the BackendServer; each handler finds the caller through
 * req.user() and reads or changes the JSON objects of b.store in place, so a change shows in later
 * answers without being saved again. role(), canPublish() and isPrincipal() decide who may write,
 * and schoolOf() scopes most lists to the caller's school. New notices and messages draw ids from
 * one shared sequence in nextId(). Lists come out newest first by reversing store order, then
 * page() cuts them, with page 1 and 10 rows when no params are sent.
 */
public class CampusApi {
    private final BackendServer b;

    CampusApi(BackendServer b) {
        this.b = b;
        b.on("Interface/getYlMessage", this::getNoticeList);
        b.on("Interface/editMessage", this::editMessage);
        b.on("Interface/delMessage", this::delMessage);
        b.on("Interface/getMsgReachList", this::getMsgReachList);
        b.on("Interface/updateMsgReachStatus", this::updateMsgReachStatus);
        b.on("Interface/editMessageReach", this::editMessageReach);
        b.on("Interface/getRecipient", this::getRecipient);
        b.on("Interface/getReleaseContent", this::getReleaseContent);
        b.on("Interface/releaseContent", this::releaseContent);
        b.on("Interface/getSchoolList", this::getSchoolList);
        b.on("Interface/showCamera", this::showCamera);
        b.on("Interface/changeCamera", this::changeCamera);
        b.on("Interface/getTeacherInfosList", req -> page(b.store.where("gardeners", "school_code", schoolOf(req.user())), req));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new id for the collections (one sequence over them all): one past the largest numeric id in them. */
    String nextId(String... collections) {
        long max = 0;
        for (String collection : collections) for (JsonObject o : b.store.all(collection)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** The account's current role: "p" or "t" (a dual account's chosen one). */
    static String role(JsonObject u) {
        return "d".equals(str(u, "doubles")) ? str(u, "defaultDouble") : str(u, "doubles");
    }

    /** The school of the account: a teacher's own, a parent's default (else first) child's. */
    String schoolOf(JsonObject u) {
        if ("t".equals(role(u))) return str(u, "school_code");
        String code = "";
        for (JsonObject c : b.store.where("children", "parents", str(u, "uuid"))) {
            String school = str(b.store.find("classes", "class_code", str(c, "class_code")), "school_code");
            if (code.isEmpty() || str(c, "s_code").equals(str(u, "def_stu_code"))) code = school;
        }
        return code;
    }

    /** Principal (roleId 2 / 9) or head teacher (3), in the teacher role. */
    static boolean canPublish(JsonObject u) {
        String r = str(u, "roleId");
        return "t".equals(role(u)) && ("2".equals(r) || "9".equals(r) || "3".equals(r));
    }

    static boolean isPrincipal(JsonObject u) {
        return "t".equals(role(u)) && ("2".equals(str(u, "roleId")) || "9".equals(str(u, "roleId")));
    }

    /** The classes the account sees: a principal all of the school's, a teacher the ones taught. */
    List<JsonObject> classesOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : b.store.all("classes")) {
            if (isPrincipal(u) ? str(c, "school_code").equals(str(u, "school_code"))
                    : Store.contains(c.getAsJsonArray("teachers"), str(u, "uuid"))) list.add(c);
        }
        return list;
    }

    /** Rows of page (1-based) of the list, rows per page. */
    static <T> List<T> page(List<T> list, Req req) {
        int rows = req.param("rows").isEmpty() ? 10 : Integer.parseInt(req.param("rows"));
        int page = req.param("page").isEmpty() ? 1 : Integer.parseInt(req.param("page"));
        int from = Math.min(list.size(), (page - 1) * rows);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    /** The school's notices, newest first. */
    private Object getNoticeList(Req req) throws ApiError {
        String school = schoolOf(req.user());
        List<JsonObject> list = b.store.where("notices", "school_code", school);
        Collections.reverse(list);
        return page(list, req);
    }

    private Object editMessage(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!canPublish(u)) throw new ApiError("20010", "没有发布通知的权限");
        String content = req.need("content");
        JsonObject n = req.param("id").isEmpty() ? null : b.store.find("notices", "id", req.param("id"));
        if (n == null) {
            n = new JsonObject();
            n.addProperty("id", nextId("notices", "messages"));
            n.addProperty("school_code", str(u, "school_code"));
            n.addProperty("sender_uuid", str(u, "uuid"));
            n.addProperty("sender_name", str(u, "name"));
            b.store.array("notices").add(n);
        } else if (!str(n, "sender_uuid").equals(str(u, "uuid"))) {
            throw new ApiError("20010", "只能修改自己发布的通知");
        }
        n.addProperty("content", content);
        n.addProperty("create_time", now());
        n.addProperty("last_time", req.param("last_time"));
        req.msg = "发布成功";
        return null;
    }

    /** Deletes the sender's own notice or message of that id, or a receiver's own copy of a message. */
    private Object delMessage(Req req) throws ApiError {
        JsonObject u = req.user();
        String id = req.need("id");
        for (String coll : new String[]{"notices", "messages"}) {
            JsonObject o = b.store.find(coll, "id", id);
            if (o == null) continue;
            if (str(o, "sender_uuid").equals(str(u, "uuid"))) {
                b.store.array(coll).remove(o);
                req.msg = "删除成功";
                return null;
            }
            for (JsonObject r : readInfo(o)) {
                if (!str(r, "receive_uuid").equals(str(u, "uuid")) || "1".equals(str(r, "deleted"))) continue;
                r.addProperty("deleted", "1");
                req.msg = "删除成功";
                return null;
            }
        }
        throw new ApiError("20011", "消息不存在或不是您发布的");
    }

    /** type "receive": messages to me with my read_status; "send": mine with every receiver's. */
    private Object getMsgReachList(Req req) throws ApiError {
        JsonObject u = req.user();
        String me = str(u, "uuid");
        boolean send = "send".equals(req.param("type"));
        JsonArray rows = new JsonArray();
        List<JsonObject> all = b.store.all("messages");
        Collections.reverse(all);
        for (JsonObject m : all) {
            JsonObject mine = null;
            for (JsonObject r : readInfo(m)) if (str(r, "receive_uuid").equals(me) && !"1".equals(str(r, "deleted"))) mine = r;
            if (send ? !str(m, "sender_uuid").equals(me) : mine == null) continue;
            JsonObject v = m.deepCopy();
            if (!send) {
                v.addProperty("read_status", str(mine, "read_status"));
                v.remove("readInfo");
            }
            rows.add(v);
        }
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        return result;
    }

    private List<JsonObject> readInfo(JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        if (m.has("readInfo")) m.getAsJsonArray("readInfo").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private Object updateMsgReachStatus(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        JsonObject m = b.store.find("messages", "id", req.need("id"));
        if (m == null) throw new ApiError("20011", "消息不存在");
        for (JsonObject r : readInfo(m)) if (str(r, "receive_uuid").equals(me)) r.addProperty("read_status", "1");
        return null;
    }

    /** Sends (or, until someone has read it, edits) a message to the receivers "uuid,uuid,". */
    private Object editMessageReach(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!canPublish(u)) throw new ApiError("20010", "没有发送消息的权限");
        String content = req.need("content");
        JsonObject m = req.param("id").isEmpty() ? null : b.store.find("messages", "id", req.param("id"));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("id", nextId("notices", "messages"));
            m.addProperty("sender_uuid", str(u, "uuid"));
            m.addProperty("sender_name", str(u, "name"));
            b.store.array("messages").add(m);
        } else {
            if (!str(m, "sender_uuid").equals(str(u, "uuid"))) throw new ApiError("20011", "只能修改自己发送的消息");
            for (JsonObject r : readInfo(m)) {
                if ("1".equals(str(r, "read_status"))) throw new ApiError("20012", "消息已被阅读，不能修改");
            }
        }
        JsonArray receivers = new JsonArray();
        for (String id : req.need("receivers").split(",")) {
            JsonObject r = b.store.find("users", "uuid", id.trim());
            if (r == null) continue;
            JsonObject info = new JsonObject();
            info.addProperty("receive_uuid", str(r, "uuid"));
            info.addProperty("receiver_name", str(r, "name"));
            info.addProperty("read_status", "0");
            receivers.add(info);
        }
        if (receivers.size() == 0) throw new ApiError("10001", "请选择消息接收人");
        m.addProperty("content", content);
        m.addProperty("create_time", now());
        m.add("readInfo", receivers);
        return null;
    }

    /** Who may receive my messages: the parents of my classes' children (s_name = the class), and for a principal the school's teachers. */
    private Object getRecipient(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        if (isPrincipal(u)) {
            for (JsonObject t : b.store.where("users", "school_code", str(u, "school_code"))) {
                if (t == u || str(t, "roleId").isEmpty()) continue;
                seen.add(str(t, "uuid"));
                list.add(receiver(t, str(t, "role_name")));
            }
        }
        for (JsonObject c : classesOf(u)) {
            for (JsonObject child : b.store.where("children", "class_code", str(c, "class_code"))) {
                for (com.google.gson.JsonElement p : child.getAsJsonArray("parents")) {
                    JsonObject parent = b.store.find("users", "uuid", p.getAsString());
                    if (parent == null || seen.contains(p.getAsString())) continue;
                    seen.add(p.getAsString());
                    list.add(receiver(parent, str(c, "text")));
                }
            }
        }
        return list;
    }

    private static JsonObject receiver(JsonObject user, String sName) {
        JsonObject r = new JsonObject();
        r.addProperty("uuid", str(user, "uuid"));
        r.addProperty("name", str(user, "name"));
        r.addProperty("s_name", sName);
        return r;
    }

    private JsonObject principal(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!isPrincipal(u)) throw new ApiError("20060", "只有园长可以审核发布内容");
        return u;
    }

    /** Content submitted to my school (or the school asked for) that waits for release, newest first. */
    private Object getReleaseContent(Req req) throws ApiError {
        JsonObject u = principal(req);
        String school = req.param("school").isEmpty() ? str(u, "school_code") : req.param("school");
        if (!school.equals(str(u, "school_code"))) throw new ApiError("20061", "没有该学校的审核权限");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : b.store.where("release_contents", "school_code", school)) {
            if (!"released".equals(str(c, "status"))) list.add(0, c);
        }
        return page(list, req);
    }

    private Object releaseContent(Req req) throws ApiError {
        JsonObject u = principal(req);
        JsonObject c = b.store.find("release_contents", "id", req.need("release_id"));
        if (c == null || !str(c, "school_code").equals(str(u, "school_code"))) throw new ApiError("20062", "内容不存在");
        if ("released".equals(str(c, "status"))) throw new ApiError("20063", "该内容已发布");
        c.addProperty("status", "released");
        c.addProperty("release_time", now());
        req.msg = "发布成功";
        return null;
    }

    /** The schools the account belongs to (bean/School: code, name). */
    private Object getSchoolList(Req req) throws ApiError {
        String code = schoolOf(req.user());
        JsonArray list = new JsonArray();
        for (JsonObject s : b.store.all("schools")) {
            if (!str(s, "school_code").equals(code)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("code", code);
            v.addProperty("name", str(s, "name"));
            list.add(v);
        }
        return list;
    }

    /**
     * With click (a camera id): whether that camera may be watched now (it must be on); else my
     * school's cameras by place (bean/MonitorCategory with its MonitorItem cameras).
     */
    private Object showCamera(Req req) throws ApiError {
        String school = schoolOf(req.user());
        if (!req.param("click").isEmpty()) {
            JsonObject cam = b.store.find("cameras", "id", req.param("click"));
            if (cam == null || !str(cam, "school_code").equals(school)) throw new ApiError("20070", "监控不存在");
            if (!"正常".equals(str(cam, "status"))) throw new ApiError("20071", "该监控已关闭");
            return str(cam, "play_url");
        }
        JsonArray list = new JsonArray();
        for (JsonObject cat : b.store.where("camera_places", "school_code", school)) {
            JsonObject v = cat.deepCopy();
            JsonArray cams = new JsonArray();
            for (JsonObject cam : b.store.where("cameras", "place", str(cat, "name"))) if (str(cam, "school_code").equals(school)) cams.add(cam);
            v.add("cameras", cams);
            list.add(v);
        }
        return list;
    }

    /** The principal turns a camera of the school on ("正常") or off ("停用"). */
    private Object changeCamera(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!isPrincipal(u)) throw new ApiError("20072", "只有园长可以开关监控");
        JsonObject cam = b.store.find("cameras", "id", req.need("camera_id"));
        if (cam == null || !str(cam, "school_code").equals(str(u, "school_code"))) throw new ApiError("20070", "监控不存在");
        String status = req.need("status");
        if (!"正常".equals(status) && !"停用".equals(status)) throw new ApiError("10001", "状态错误: " + status);
        cam.addProperty("status", status);
        return null;
    }
}
