/*
 * Part of the backend stand-in (see BackendServer): account endpoints - SMS codes, login (phone +
 * code, password, third-party openId), role choice, passwords, interest tags, disclaimer, logout -
 * and the User view the app parses (field names of bean/User, Child, ManageClass).
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import java.util.List;

import static com.yl.hsstudy.backend.Store.bool;
import static com.yl.hsstudy.backend.Store.str;

public class AccountApi {
    private final BackendServer b;

    AccountApi(BackendServer b) {
        this.b = b;
        b.on("Interface/getSMSCode", this::getSMSCode);
        b.on("Interface/login", this::login);
        b.on("Interface/bindPhone", this::bindPhone);
        b.on("Interface/loginRoleInfoChoose", this::loginRoleInfoChoose);
        b.on("Interface/updatePassword", this::updatePassword);
        b.on("Interface/findPasswordSendSMS", this::findPasswordSendSMS);
        b.on("Interface/findUpdatePassword", this::findUpdatePassword);
        b.on("Interface/findPassword", this::findPassword);
        b.on("Interface/getTagList", req -> b.store.array("tags"));
        b.on("Interface/bindTag", this::bindTag);
        b.on("Interface/getDisclaimer", req -> str(b.store.root, "disclaimer"));
        b.on("Interface/logout", this::logout);
    }

    private JsonObject byPhone(String phone) throws ApiError {
        JsonObject u = b.store.find("users", "phone", phone);
        if (u == null) throw new ApiError("20002", "该手机号未注册");
        return u;
    }

    /** Checks and uses up the code last sent to phone; the session then counts the phone as verified. */
    private void checkCode(Req req, String phone, String code) throws ApiError {
        if (code.isEmpty() || !code.equals(b.smsCodes.get(phone))) throw new ApiError("20001", "验证码错误");
        b.smsCodes.remove(phone);
        req.session.put("phone", phone);
    }

    private Object getSMSCode(Req req) throws ApiError {
        String phone = req.need("phone");
        byPhone(phone);
        String code = String.format("%06d", b.random.nextInt(1000000));
        b.smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + " (" + req.param("type") + "): " + code);
        req.msg = "验证码已发送";
        return null;
    }

    private Object login(Req req) throws ApiError {
        String type = req.param("loginType");
        JsonObject u;
        if ("phone".equals(type)) {
            String phone = req.need("phone");
            u = byPhone(phone);
            checkCode(req, phone, req.param("code"));
        } else if ("y".equals(type)) {
            String phone = req.need("phone");
            u = byPhone(phone);
            String pwd = req.param("pwd").isEmpty() ? req.param("passwd") : req.param("pwd");
            // Without a password only a session that has verified this phone (SMS code or a
            // password just set) may sign in.
            boolean ok = pwd.isEmpty() ? phone.equals(req.session.get("phone")) : pwd.equals(str(u, "password"));
            if (!ok) throw new ApiError("20003", "密码错误");
        } else if (!req.param("openId").isEmpty()) {
            u = null;
            for (JsonObject o : b.store.where("users", "thirdIds", type + ":" + req.param("openId"))) u = o;
            if (u == null) throw new ApiError("20004", "该账号未绑定手机号，请先绑定");
        } else {
            throw new ApiError("10001", "不支持的登录方式: " + type);
        }
        if (bool(u, "initialPwd")) {
            req.session.put("resetPhone", str(u, "phone"));
            throw new ApiError("20039", "初始密码，请重新设置密码");
        }
        return signIn(req, u);
    }

    /** A new login token for u, remembered by the session; the User view, then the first-login flag cleared. */
    private JsonObject signIn(Req req, JsonObject u) {
        String token = b.newToken();
        b.tokens.put(token, str(u, "uuid"));
        req.session.put("uuid", str(u, "uuid"));
        req.session.put("phone", str(u, "phone"));
        JsonObject view = userView(u, token);
        u.addProperty("firstLogin", "n");
        req.msg = "登录成功";
        return view;
    }

    private Object bindPhone(Req req) throws ApiError {
        String phone = req.need("phone");
        JsonObject u = byPhone(phone);
        checkCode(req, phone, req.param("code"));
        String id = req.need("loginType") + ":" + req.need("openId");
        if (!u.has("thirdIds")) u.add("thirdIds", new JsonArray());
        if (!Store.contains(u.getAsJsonArray("thirdIds"), id)) u.getAsJsonArray("thirdIds").add(id);
        return signIn(req, u);
    }

    /** Switches a dual-role account (doubles "d") to its other role: "p" -> "t", otherwise "p". */
    private Object loginRoleInfoChoose(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!"d".equals(str(u, "doubles"))) throw new ApiError("20005", "当前账号没有其他身份");
        u.addProperty("defaultDouble", "p".equals(str(u, "defaultDouble")) ? "t" : "p");
        String token = req.param("TOKEN");
        if (!str(u, "uuid").equals(b.tokens.get(token))) {
            token = b.newToken();
            b.tokens.put(token, str(u, "uuid"));
        }
        req.msg = "切换成功";
        return userView(u, token);
    }

    private void setPassword(Req req, JsonObject u, String newPwd, String confirm) throws ApiError {
        if (newPwd.isEmpty()) throw new ApiError("10001", "缺少参数: new_pwd");
        if (!newPwd.equals(confirm)) throw new ApiError("20006", "两次输入的密码不一致");
        u.addProperty("password", newPwd);
        u.addProperty("initialPwd", false);
        u.addProperty("weak_pwd", "n");
        req.session.put("phone", str(u, "phone"));
        req.msg = "修改成功";
    }

    private Object updatePassword(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!req.param("old_pwd").equals(str(u, "password"))) throw new ApiError("20003", "原密码错误");
        setPassword(req, u, req.param("new_pwd"), req.param("confirm_pwd"));
        return null;
    }

    private Object findPasswordSendSMS(Req req) throws ApiError {
        String phone = req.need("phone");
        byPhone(phone);
        checkCode(req, phone, req.param("code"));
        req.session.put("resetPhone", phone);
        req.msg = "验证成功";
        return null;
    }

    /** The account whose password this session may set: by TOKEN, else the phone verified for a reset. */
    private JsonObject resetTarget(Req req, boolean byToken) throws ApiError {
        String uuid = byToken ? b.tokens.get(req.param("TOKEN")) : null;
        JsonObject u = uuid != null ? b.store.find("users", "uuid", uuid)
                : b.store.find("users", "phone", req.session.get("resetPhone"));
        if (u == null) throw new ApiError("10002", "请先验证手机号");
        return u;
    }

    private Object findUpdatePassword(Req req) throws ApiError {
        setPassword(req, resetTarget(req, true), req.param("new_pwd"), req.param("confirm_pwd"));
        req.session.remove("resetPhone");
        return null;
    }

    private Object findPassword(Req req) throws ApiError {
        setPassword(req, resetTarget(req, false), req.param("new_pwd"), req.param("confirm_pwd"));
        req.session.remove("resetPhone");
        return null;
    }

    private Object bindTag(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonArray ids = new JsonArray();
        for (String id : req.params("tags[]")) {
            if (b.store.find("tags", "id", id) == null) throw new ApiError("10001", "标签不存在: " + id);
            ids.add(id);
        }
        u.add("tags", ids);
        req.msg = "绑定成功";
        return null;
    }

    private Object logout(Req req) {
        b.tokens.remove(req.param("TOKEN"));
        req.session.clear();
        req.msg = "退出成功";
        return null;
    }

    /** The school of a school_code, or an empty object. */
    JsonObject school(String code) {
        JsonObject s = b.store.find("schools", "school_code", code);
        return s == null ? new JsonObject() : s;
    }

    /** A child as bean/Child (s_code, s_name, class_id, class_name, school_code, school_name, ...). */
    public JsonObject childView(JsonObject c) {
        JsonObject cls = b.store.find("classes", "class_code", str(c, "class_code"));
        JsonObject v = new JsonObject();
        v.addProperty("s_code", str(c, "s_code"));
        v.addProperty("s_name", str(c, "s_name"));
        v.addProperty("s_pic", str(c, "s_pic"));
        v.addProperty("pic_url", str(c, "s_pic"));
        v.addProperty("class_id", str(cls, "class_code"));
        v.addProperty("class_name", str(cls, "text"));
        v.addProperty("school_code", str(cls, "school_code"));
        v.addProperty("school_name", str(school(str(cls, "school_code")), "name"));
        return v;
    }

    /**
     * An account as bean/User for its current role (doubles "p"/"t", or defaultDouble for "d"):
     * a teacher gets roleId, classList and the school; a parent gets childList and the default
     * child's school. A "d" account with no role chosen yet gets an empty id.
     */
    public JsonObject userView(JsonObject u, String token) {
        String doubles = str(u, "doubles");
        String role = "d".equals(doubles) ? str(u, "defaultDouble") : doubles;
        JsonObject v = new JsonObject();
        for (String k : new String[]{"uuid", "name", "phone", "sign", "firstLogin", "weak_pwd"}) {
            v.addProperty(k, str(u, k));
        }
        v.addProperty("id", role.isEmpty() ? "" : str(u, "id"));
        v.addProperty("wyy_uuid", str(u, "uuid"));
        v.addProperty("nickname", str(u, "name"));
        v.addProperty("picUrl", str(u, "picUrl"));
        v.addProperty("pic_url", str(u, "picUrl"));
        v.addProperty("token", token);
        v.addProperty("imToken", token);
        v.addProperty("doubles", doubles);
        v.addProperty("defaultDouble", role);
        v.addProperty("hasFollow", false);
        String schoolCode = "";
        if ("t".equals(role)) {
            v.addProperty("roleId", str(u, "roleId"));
            v.addProperty("role_name", str(u, "role_name"));
            v.addProperty("release", true);
            schoolCode = str(u, "school_code");
            boolean principal = "2".equals(str(u, "roleId"));
            JsonArray classes = new JsonArray();
            for (JsonObject c : b.store.all("classes")) {
                if (principal ? schoolCode.equals(str(c, "school_code")) : Store.contains(c.getAsJsonArray("teachers"), str(u, "uuid"))) {
                    JsonObject mc = new JsonObject();
                    mc.addProperty("class_code", str(c, "class_code"));
                    mc.addProperty("text", str(c, "text"));
                    classes.add(mc);
                }
            }
            v.add("classList", classes);
            if (classes.size() > 0) {
                v.addProperty("defClass", str(classes.get(0).getAsJsonObject(), "class_code"));
                v.addProperty("className", str(classes.get(0).getAsJsonObject(), "text"));
            }
        } else if ("p".equals(role)) {
            v.addProperty("roleId", "");
            v.addProperty("role_name", "家长");
            v.addProperty("release", false);
            JsonArray children = new JsonArray();
            List<JsonObject> mine = b.store.where("children", "parents", str(u, "uuid"));
            JsonObject def = null;
            for (JsonObject c : mine) {
                JsonObject cv = childView(c);
                children.add(cv);
                if (def == null || str(c, "s_code").equals(str(u, "def_stu_code"))) def = cv;
            }
            v.add("childList", children);
            if (def != null) {
                v.addProperty("def_stu_code", str(def, "s_code"));
                v.addProperty("def_stu_name", str(def, "s_name"));
                v.addProperty("className", str(def, "class_name"));
                schoolCode = str(def, "school_code");
            }
        }
        v.addProperty("schoolCode", schoolCode);
        v.addProperty("def_school_code", schoolCode);
        v.addProperty("defSchool", schoolCode);
        v.addProperty("schoolName", str(school(schoolCode), "name"));
        return v;
    }
}
