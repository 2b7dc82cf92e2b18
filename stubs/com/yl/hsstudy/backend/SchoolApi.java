/*
 * Part of the backend stand-in (see BackendServer): the school tab's endpoints - managed classes,
 * children and schools to switch between, school news columns, the school directory and bind
 * applications, leave (ask, approve, cancel, resubmit), gate and teacher attendance, timetables and
 * exam scores - seeded from school_pages.json.
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.yl.hsstudy.backend.Store.str;

public class SchoolApi {
    private final BackendServer b;

    SchoolApi(BackendServer b) {
        this.b = b;
        // People of this part's data file join the school's users and the classes they teach.
        for (JsonObject u : b.store.all("school_pages_people")) {
            b.store.array("users").add(u);
            for (JsonElement c : u.getAsJsonArray("teaches")) {
                b.store.find("classes", "class_code", c.getAsString()).getAsJsonArray("teachers").add(str(u, "uuid"));
            }
        }
        b.store.root.remove("school_pages_people");
        b.on("Interface/getManageClass", this::getManageClass);
        b.on("Interface/getChildList", req -> childList(req.user()));
        b.on("Interface/getBranchSchool", this::getBranchSchool);
        b.on("Interface/chooseChild", this::chooseChild);
        b.on("Interface/chooseSchool", this::chooseSchool);
        b.on("Interface/getSchoolNode", this::getSchoolNode);
        b.on("Interface/getNodeContents", this::getNodeContents);
        b.on("Interface/getLiveList", this::getLiveList);
        b.on("Interface/getSchoolList", this::getSchoolList);
        b.on("Interface/bindSchool", this::bindSchool);
        b.on("Interface/getBindList", this::getBindList);
        new LeaveApi(this);
        new AttendanceApi(this);
        new ScoreApi(this);
    }

    BackendServer server() {
        return b;
    }

    Store store() {
        return b.store;
    }

    // ---- who is asking ----

    static String role(JsonObject u) {
        return "d".equals(str(u, "doubles")) ? str(u, "defaultDouble") : str(u, "doubles");
    }

    List<JsonObject> children(JsonObject u) {
        return b.store.where("children", "parents", str(u, "uuid"));
    }

    /** The parent's default child (def_stu_code), else the first, else null. */
    JsonObject defChild(JsonObject u) {
        JsonObject def = null;
        for (JsonObject c : children(u)) {
            if (def == null || str(c, "s_code").equals(str(u, "def_stu_code"))) def = c;
        }
        return def;
    }

    JsonObject classOf(JsonObject child) {
        return b.store.find("classes", "class_code", str(child, "class_code"));
    }

    /** The classes a teacher teaches; a principal manages every class of the school. */
    List<JsonObject> taught(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        boolean principal = "2".equals(str(u, "roleId")) || "9".equals(str(u, "roleId"));
        for (JsonObject c : b.store.all("classes")) {
            if (principal ? str(u, "school_code").equals(str(c, "school_code"))
                    : Store.contains(c.getAsJsonArray("teachers"), str(u, "uuid"))) list.add(c);
        }
        return list;
    }

    /** The school the user looks at: a parent's default child's, else the teacher's chosen or own one. */
    String schoolOf(JsonObject u) {
        if ("p".equals(role(u))) {
            JsonObject c = defChild(u);
            return c == null ? "" : str(classOf(c), "school_code");
        }
        return str(u, "def_school_code").isEmpty() ? str(u, "school_code") : str(u, "def_school_code");
    }

    String schoolName(String code) {
        JsonObject s = b.store.find("school_directory", "school_code", code);
        if (s == null) s = b.store.find("schools", "school_code", code);
        return s == null ? "" : str(s, "name");
    }

    JsonObject userByUuid(String uuid) {
        return b.store.find("users", "uuid", uuid);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** The date days_ago days before today, yyyy-MM-dd. */
    static String daysAgo(JsonObject o) {
        long ms = System.currentTimeMillis() - o.get("days_ago").getAsLong() * 24L * 3600 * 1000;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    /** One page of list (page from 1, rows per page; all when absent). */
    static JsonArray page(Req req, List<JsonObject> list) {
        int page = req.param("page").isEmpty() ? 1 : Integer.parseInt(req.param("page"));
        int rows = req.param("rows").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(req.param("rows"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < list.size() && out.size() < rows; i++) out.add(list.get(i));
        return out;
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) v.add(k, o.has(k) ? o.get(k) : null);
        return v;
    }

    // ---- my school: classes, children, schools ----

    private Object getManageClass(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonArray out = new JsonArray();
        if ("p".equals(role(u))) return out;
        for (JsonObject c : taught(u)) out.add(copy(c, "class_code", "text"));
        return out;
    }

    private Object childList(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject c : children(u)) out.add(b.accounts.childView(c));
        return out;
    }

    /** The schools a teacher may switch between, as bean/Child (school_code, school_name). */
    private Object getBranchSchool(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonArray out = new JsonArray();
        if (!str(u, "school_code").isEmpty()) {
            JsonObject s = new JsonObject();
            s.addProperty("school_code", str(u, "school_code"));
            s.addProperty("school_name", schoolName(str(u, "school_code")));
            out.add(s);
        }
        return out;
    }

    private Object chooseChild(Req req) throws ApiError {
        JsonObject u = req.user();
        String code = req.need("studentUuid");
        boolean mine = false;
        for (JsonObject c : children(u)) mine |= code.equals(str(c, "s_code"));
        if (!mine) throw new ApiError("30002", "没有找到该学生");
        u.addProperty("def_stu_code", code);
        req.msg = "切换成功";
        return null;
    }

    private Object chooseSchool(Req req) throws ApiError {
        JsonObject u = req.user();
        String code = req.need("school_code");
        if (schoolName(code).isEmpty()) throw new ApiError("30003", "学校不存在");
        u.addProperty("def_school_code", code);
        req.msg = "切换成功";
        return null;
    }

    // ---- news columns ----

    private Object getSchoolNode(Req req) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject n : b.store.where("school_nodes", "school_code", req.param("school_code"))) {
            out.add(copy(n, "id", "title"));
        }
        return out;
    }

    /** A node's contents (all the school's contents for "最新", which has no nodeId), newest first. */
    private Object getNodeContents(Req req) throws ApiError {
        String nodeId = req.param("nodeId");
        String classCode = req.param("classCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : b.store.where("node_contents", "school_code", req.param("schoolCode"))) {
            if ((nodeId.isEmpty() || nodeId.equals(str(c, "node_id"))) && classCode.equals(str(c, "class_code"))) {
                list.add(c);
            }
        }
        list.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
        String me = str(req.user(), "uuid");
        JsonArray out = new JsonArray();
        for (JsonElement e : page(req, list)) {
            // the contents are posts of the school (ContentApi opens, comments and likes them)
            JsonObject c = e.getAsJsonObject(), v = b.contents.postView(c, me);
            if (!c.has("author")) v.add("authorName", c.get("authorName")); // the school's own
            out.add(v);
        }
        return out;
    }

    private Object getLiveList(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page(req, b.store.where("school_live_rooms", "school_code", req.param("schoolCode")))) {
            out.add(copy(e.getAsJsonObject(), "cid", "roomid", "name", "type", "icon", "rtmppullurl"));
        }
        return out;
    }

    // ---- find a school, apply to bind ----

    /** The directory filtered by name (condition) and city, as bean/School with the user's bind state. */
    private Object getSchoolList(Req req) throws ApiError {
        // Without a page: the user's own school (CampusApi), not the directory.
        if (!req.params.containsKey("page")) throw new BackendServer.Pass(req);
        JsonObject u = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : b.store.all("school_directory")) {
            if (str(s, "name").contains(req.param("condition"))
                    && (req.param("cityName").isEmpty() || req.param("cityName").equals(str(s, "city")))) {
                list.add(s);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : page(req, list)) {
            JsonObject s = e.getAsJsonObject();
            String code = str(s, "school_code");
            JsonArray stu = new JsonArray();
            for (JsonObject c : children(u)) {
                if (code.equals(str(classOf(c), "school_code"))) stu.add(b.accounts.childView(c));
            }
            boolean bound = "p".equals(role(u)) ? stu.size() > 0 : code.equals(str(u, "school_code"));
            // Bound ("1"), or an application waiting for review ("0"); a refused one may apply again.
            boolean pending = !bound && pending(u, code) != null;
            JsonObject v = new JsonObject();
            v.addProperty("code", code);
            v.addProperty("name", str(s, "name"));
            v.addProperty("icon", str(s, "icon"));
            v.addProperty("bindSchool", bound || pending);
            v.addProperty("bindSchoolStatus", bound ? "1" : "0");
            v.add("bindStuList", stu);
            out.add(v);
        }
        return out;
    }

    private Object bindSchool(Req req) throws ApiError {
        JsonObject u = req.user();
        String code = req.need("school_code");
        if (schoolName(code).isEmpty()) throw new ApiError("30003", "学校不存在");
        if (pending(u, code) != null) throw new ApiError("30004", "已提交过申请，请等待审核");
        JsonObject a = new JsonObject();
        a.addProperty("id", "B" + (b.store.array("school_binds").size() + 1));
        a.addProperty("uuid", str(u, "uuid"));
        a.addProperty("type", "school");
        a.addProperty("school_code", code);
        a.addProperty("description", req.param("description"));
        a.addProperty("status", "0");
        a.addProperty("review_msg", "");
        a.addProperty("ctime", now("yyyy-MM-dd HH:mm:ss"));
        b.store.array("school_binds").add(a);
        req.msg = "申请已提交";
        return null;
    }

    /** The user's application to bind to the school that waits for review, or null. */
    private JsonObject pending(JsonObject u, String code) {
        for (JsonObject a : b.store.where("school_binds", "uuid", str(u, "uuid"))) {
            if (code.equals(str(a, "school_code")) && "0".equals(str(a, "status"))) return a;
        }
        return null;
    }

    /** My applications of a type, newest first, as bean/ApplyListBean. */
    private Object getBindList(Req req) throws ApiError {
        // Applications to bind a child (type "student") are FamilyApi's.
        if ("student".equals(req.param("type"))) throw new BackendServer.Pass(req);
        JsonObject u = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : b.store.where("school_binds", "uuid", str(u, "uuid"))) {
            if (req.param("type").equals(str(a, "type"))) list.add(0, a);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : page(req, list)) {
            JsonObject v = copy(e.getAsJsonObject(), "status", "ctime", "description", "review_msg");
            v.addProperty("name", str(u, "name"));
            v.addProperty("picUrl", str(u, "picUrl"));
            v.addProperty("schoolName", schoolName(str(e.getAsJsonObject(), "school_code")));
            out.add(v);
        }
        return out;
    }
}
