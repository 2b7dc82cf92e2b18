/*
 * Part of the backend stand-in (see BackendServer, SchoolApi): leave requests. A parent asks for
 * the default child (the class's teachers approve); a teacher asks with chosen approvers and CC.
 * Approvers answer 同意/不同意; the applicant may cancel (撤销) a pending request and resubmit.
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.yl.hsstudy.backend.Store.str;

class LeaveApi {
    private final SchoolApi s;
    private final Store store;

    LeaveApi(SchoolApi s) {
        this.s = s;
        this.store = s.store();
        BackendServer b = s.server();
        b.on("Interface/getOffWorkList", this::list);
        b.on("Interface/workLeave", this::workLeave);
        b.on("Interface/afreshWork", this::afreshWork);
        b.on("Interface/getOffworkType", req -> store.array("leave_types"));
        b.on("Interface/getOffWorkSetting", this::setting);
        b.on("Interface/getTeacherType", this::staff);
    }

    private static JsonArray ids(String joined) {
        JsonArray a = new JsonArray();
        for (String id : joined.split(",")) if (!id.trim().isEmpty()) a.add(id.trim());
        return a;
    }

    private JsonObject people(String uuid) {
        JsonObject u = s.userByUuid(uuid);
        JsonObject p = new JsonObject();
        p.addProperty("id", uuid);
        p.addProperty("name", str(u, "name"));
        p.addProperty("zhname", str(u, "name"));
        p.addProperty("pic_url", str(u, "picUrl"));
        return p;
    }

    /** A stored request as bean/Leave. */
    private JsonObject view(JsonObject l) {
        JsonObject v = SchoolApi.copy(l, "id", "off_desc", "start_time", "end_time", "off_type", "check_status", "input_time", "type", "off_pic");
        if ("parent".equals(str(l, "type"))) {
            JsonObject c = store.find("children", "s_code", str(l, "s_code"));
            v.addProperty("zhname", str(c, "s_name"));
            v.addProperty("photo_url", str(c, "s_pic"));
            v.addProperty("class_name", str(s.classOf(c), "text"));
        } else {
            JsonObject u = s.userByUuid(str(l, "uuid"));
            v.addProperty("zhname", str(u, "name"));
            v.addProperty("photo_url", str(u, "picUrl"));
        }
        v.addProperty("duration_time", duration(str(l, "start_time"), str(l, "end_time")));
        JsonObject handled = l.getAsJsonObject("handled");
        JsonArray handle = new JsonArray();
        for (JsonElement id : l.getAsJsonArray("check_id")) {
            JsonObject p = people(id.getAsString());
            JsonObject h = handled.getAsJsonObject(id.getAsString());
            p.addProperty("check_status", h == null ? "待处理" : str(h, "status"));
            p.addProperty("check_time", str(h, "time"));
            handle.add(p);
        }
        v.add("handle_info", handle);
        JsonArray copy = new JsonArray();
        for (JsonElement id : l.getAsJsonArray("copy_id")) copy.add(people(id.getAsString()));
        v.add("copy_info", copy);
        return v;
    }

    private static String duration(String start, String end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long hours = (f.parse(end).getTime() - f.parse(start).getTime()) / 3600000L;
            return hours >= 24 ? (hours / 24) + "天" + (hours % 24 > 0 ? hours % 24 + "小时" : "") : hours + "小时";
        } catch (ParseException e) {
            return "";
        }
    }

    /** ownWork: my requests; waitWork: waiting for my answer; manageWork: answered by me or copied to me. */
    private Object list(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        String type = req.param("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : store.all("leaves")) {
            boolean checker = Store.contains(l.getAsJsonArray("check_id"), me);
            boolean answered = l.getAsJsonObject("handled").has(me);
            boolean pending = "待处理".equals(str(l, "check_status"));
            if ("ownWork".equals(type) ? me.equals(str(l, "uuid"))
                    : "waitWork".equals(type) ? checker && !answered && pending
                    : checker && answered || Store.contains(l.getAsJsonArray("copy_id"), me)) {
                list.add(0, view(l));
            }
        }
        return SchoolApi.page(req, list);
    }

    private JsonObject mine(Req req, String me) throws ApiError {
        JsonObject l = store.find("leaves", "id", req.need("id"));
        if (l == null || me != null && !me.equals(str(l, "uuid"))) throw new ApiError("30010", "请假记录不存在");
        return l;
    }

    /** Fills a request from the form: times, reason, type, approvers / CC, pictures. */
    private void fill(Req req, JsonObject u, JsonObject l) throws ApiError {
        String start = req.need("start_time"), end = req.need("end_time");
        if (end.compareTo(start) <= 0) throw new ApiError("30011", "结束时间必须大于开始时间");
        l.addProperty("start_time", start);
        l.addProperty("end_time", end);
        l.addProperty("off_desc", req.need("off_desc"));
        l.addProperty("input_time", SchoolApi.now("yyyy-MM-dd HH:mm:ss"));
        l.addProperty("check_status", "待处理");
        l.add("handled", new JsonObject());
        if ("p".equals(SchoolApi.role(u))) {
            JsonObject child = s.defChild(u);
            if (child == null) throw new ApiError("30012", "没有绑定学生");
            l.addProperty("type", "parent");
            l.addProperty("s_code", str(child, "s_code"));
            l.addProperty("off_type", "事假");
            l.add("check_id", s.classOf(child).getAsJsonArray("teachers").deepCopy());
            l.add("copy_id", new JsonArray());
        } else {
            l.addProperty("type", "teacher");
            l.addProperty("off_type", req.need("off_type"));
            l.add("check_id", ids(req.need("check_id")));
            l.add("copy_id", ids(req.param("copy_id")));
        }
        StringBuilder pics = new StringBuilder();
        for (BackendServer.Upload f : req.files.values()) {
            pics.append(pics.length() > 0 ? "," : "").append("upload/leave/").append(f.filename);
        }
        l.addProperty("off_pic", pics.toString());
    }

    /** A new request (multipart), or an approver's answer (id + check_status). */
    private Object workLeave(Req req) throws ApiError {
        JsonObject u = req.user();
        String me = str(u, "uuid");
        if (!req.param("check_status").isEmpty()) {
            JsonObject l = mine(req, null);
            String answer = req.param("check_status");
            if (!Store.contains(l.getAsJsonArray("check_id"), me)) throw new ApiError("30013", "您不是该请假的审批人");
            if (!"待处理".equals(str(l, "check_status")) || l.getAsJsonObject("handled").has(me)) {
                throw new ApiError("30014", "该请假已处理");
            }
            JsonObject h = new JsonObject();
            h.addProperty("status", answer);
            h.addProperty("time", SchoolApi.now("yyyy-MM-dd HH:mm:ss"));
            l.getAsJsonObject("handled").add(me, h);
            // A child's leave is decided by any teacher of the class; a teacher's needs every approver.
            if (!"同意".equals(answer) || "parent".equals(str(l, "type"))) {
                l.addProperty("check_status", answer);
            } else if (l.getAsJsonObject("handled").size() == l.getAsJsonArray("check_id").size()) {
                l.addProperty("check_status", "同意");
            }
            req.msg = "处理成功";
            return null;
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", "LV" + (store.array("leaves").size() + 1));
        l.addProperty("uuid", me);
        fill(req, u, l);
        store.array("leaves").add(l);
        req.msg = "提交成功";
        return null;
    }

    /** The applicant cancels (撤销) a pending request or resubmits (重新提交) a cancelled / refused one. */
    private Object afreshWork(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject l = mine(req, str(u, "uuid"));
        String status = str(l, "check_status");
        if ("撤销".equals(req.param("status"))) {
            if (!"待处理".equals(status)) throw new ApiError("30014", "该请假已处理，不能撤销");
            l.addProperty("check_status", "撤销");
            req.msg = "撤销成功";
        } else {
            if ("同意".equals(status) || "待处理".equals(status)) throw new ApiError("30015", "该请假不能重新提交");
            fill(req, u, l);
            req.msg = "提交成功";
        }
        return null;
    }

    /** The school's default approvers and CC for a teacher's leave. */
    private Object setting(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject set = store.root.getAsJsonObject("leave_setting").getAsJsonObject(str(u, "school_code"));
        JsonObject out = new JsonObject();
        for (String[] k : new String[][]{{"check", "default_check_list"}, {"copy", "default_copy_list"}}) {
            JsonArray list = new JsonArray();
            if (set != null) {
                for (JsonElement id : set.getAsJsonArray(k[0])) {
                    JsonObject p = people(id.getAsString());
                    p.addProperty("backSet", true);
                    list.add(p);
                }
            }
            out.add(k[1], list);
        }
        return out;
    }

    /** The school's staff grouped by role, as bean/Staff (typeName, list of DealPeople). */
    private Object staff(Req req) throws ApiError {
        JsonObject u = req.user();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject t : store.all("users")) {
            if (!"p".equals(str(t, "doubles")) && str(u, "school_code").equals(str(t, "school_code"))) {
                JsonObject p = people(str(t, "uuid"));
                p.addProperty("backSet", false);
                groups.computeIfAbsent(str(t, "role_name"), k -> new JsonArray()).add(p);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("typeName", e.getKey());
            g.add("list", e.getValue());
            out.add(g);
        }
        return out;
    }
}
