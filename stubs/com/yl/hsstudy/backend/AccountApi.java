/*
 * Part of the backend stand-in (see BackendServer): account endpoints - SMS codes, login (phone +
 * code, password, third-party openId), role choice, passwords, interest tags, disclaimer, logout,
 * registering with an invitation code, profile edits, feedback, closing an account, TV QR login,
 * the latest app edition - and the User view the app parses (field names of bean/User, Child,
 * ManageClass). Seed data of its own: account.json.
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
        b.on("Interface/getRelation", req -> b.store.array("relations"));
        b.on("Interface/inviteRegister", this::inviteRegister);
        b.on("Interface/updateUserData", this::updateUserData);
        b.on("Interface/userFeedBack", this::userFeedBack);
        b.on("Interface/addTeacherMail", this::addTeacherMail);
        b.on("Interface/getCloseSMSCode", this::getCloseSMSCode);
        b.on("Interface/applyCloseAccount", this::applyCloseAccount);
        b.on("Interface/scanTvQrCode", this::scanTvQrCode);
        b.on("Interface/confirmLoginTv", this::confirmLoginTv);
        b.on("Interface/appEdition", this::appEdition);
    }

    private JsonObject byPhone(String phone) throws ApiError {
        JsonObject u = b.store.find("users", "phone", phone);
        if (u == null) throw new ApiError("20002", "该手机号未注册");
        if (bool(u, "closed")) throw new ApiError("20007", "该账号已注销");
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
        // The code is only printed to this console line and no text message goes to the phone,
        // unlike a live service. To finish a phone-code login, a bind or a password reset, read
        // the code here.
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
        FamilyApi.earn(b.store, str(u, "uuid"), "每日登录");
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

    /**
     * Sets the role of a dual-role account (doubles "d") that type asks for ("teacher"/"t" or
     * "parent"/"p"); with no type, switches to its other role: "p" -> "t", otherwise "p".
     */
    private Object loginRoleInfoChoose(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!"d".equals(str(u, "doubles"))) throw new ApiError("20005", "当前账号没有其他身份");
        String type = req.param("type");
        String role = type.startsWith("t") ? "t" : type.startsWith("p") ? "p" : null;
        if (role == null) role = "p".equals(str(u, "defaultDouble")) ? "t" : "p";
        u.addProperty("defaultDouble", role);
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

    /**
     * A parent joins with an invitation code (the stud_id of another parent's QR code): one that
     * createQrCode issued, used up here, or a child's code.
     */
    private Object inviteRegister(Req req) throws ApiError {
        JsonObject invite = b.store.find("invite_codes", "code", req.need("logon_code"));
        JsonObject child = b.store.find("children", "s_code", invite == null ? req.need("logon_code") : str(invite, "s_code"));
        if (child == null) throw new ApiError("20008", "邀请码无效");
        String phone = req.need("phone");
        if (b.store.find("users", "phone", phone) != null) throw new ApiError("20009", "该手机号已注册");
        JsonObject relation = b.store.find("relations", "id", req.need("is_master"));
        if (relation == null) throw new ApiError("10001", "关系不存在");
        int id = 0;
        for (JsonObject o : b.store.all("users")) id = Math.max(id, Integer.parseInt(str(o, "id")));
        JsonObject u = new JsonObject();
        u.addProperty("uuid", "u" + (id + 1));
        u.addProperty("id", String.valueOf(id + 1));
        u.addProperty("phone", phone);
        u.addProperty("name", req.need("name"));
        u.addProperty("cardid", req.need("cardid"));
        u.addProperty("relation", str(relation, "text"));
        u.addProperty("password", "");
        u.addProperty("doubles", "p");
        u.addProperty("def_stu_code", str(child, "s_code"));
        u.addProperty("firstLogin", "y");
        u.addProperty("weak_pwd", "n");
        u.addProperty("initialPwd", false);
        u.addProperty("sign", "");
        u.addProperty("picUrl", "");
        b.store.array("users").add(u);
        child.getAsJsonArray("parents").add("u" + (id + 1));
        if (invite != null) b.store.array("invite_codes").remove(invite);
        req.msg = "注册成功";
        return null;
    }

    /** Nickname and signature (form fields), or the avatar (file part pics_0). */
    private Object updateUserData(Req req) throws ApiError {
        JsonObject u = req.user();
        BackendServer.Upload face = req.files.get("pics_0");
        if (face != null) {
            // Only a path built from the account's uuid and the uploaded file's name is recorded.
            // The uploaded bytes themselves are not kept.
            u.addProperty("picUrl", "upload/avatar/" + str(u, "uuid") + "_" + face.filename);
        } else {
            u.addProperty("name", req.need("name"));
            u.addProperty("sign", req.param("sign"));
        }
        req.msg = "修改成功";
        JsonObject v = new JsonObject();
        for (String k : new String[]{"name", "sign", "picUrl"}) v.addProperty(k, str(u, k));
        return v;
    }

    private JsonObject note(Req req, String collection, String content) throws ApiError {
        JsonObject f = new JsonObject();
        f.addProperty("uuid", str(req.user(), "uuid"));
        f.addProperty("content", content);
        f.addProperty("time", System.currentTimeMillis());
        b.store.array(collection).add(f);
        req.msg = "提交成功";
        return f;
    }

    private Object userFeedBack(Req req) throws ApiError {
        JsonObject f = note(req, "feedbacks", req.need("content"));
        f.addProperty("phone", req.param("phone"));
        f.addProperty("pics", req.param("pics"));
        return null;
    }

    private Object addTeacherMail(Req req) throws ApiError {
        JsonObject f = note(req, "teacherMails", req.need("content"));
        for (String k : new String[]{"s_name", "title", "s_type"}) f.addProperty(k, req.param(k));
        return null;
    }

    private Object getCloseSMSCode(Req req) throws ApiError {
        String phone = str(req.user(), "phone");
        String code = String.format("%06d", b.random.nextInt(1000000));
        b.smsCodes.put(phone, code);
        // As with getSMSCode, the code for closing an account is only printed here and is never
        // sent to the phone.
        System.out.println("[backend] SMS code for " + phone + " (close account): " + code);
        req.msg = "验证码已发送";
        return null;
    }

    /** With the code sent to the account's phone: the account is closed and its tokens end. */
    private Object applyCloseAccount(Req req) throws ApiError {
        JsonObject u = req.user();
        checkCode(req, str(u, "phone"), req.param("code"));
        JsonObject a = new JsonObject();
        a.addProperty("uuid", str(u, "uuid"));
        a.addProperty("noticePhone", req.need("noticePhone"));
        a.addProperty("time", System.currentTimeMillis());
        b.store.array("closeApplications").add(a);
        u.addProperty("closed", true);
        b.tokens.values().removeIf(str(u, "uuid")::equals);
        req.msg = "申请成功";
        return null;
    }

    /** A TV waiting at its login QR code (tvLogins, by the code's token). */
    private JsonObject tv(Req req, String state) throws ApiError {
        JsonObject tv = b.store.find("tvLogins", "token", req.need("token"));
        if (tv == null || !state.equals(str(tv, "state"))) throw new ApiError("20010", "二维码已失效");
        return tv;
    }

    private Object scanTvQrCode(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject tv = tv(req, "waiting");
        tv.addProperty("state", "scanned");
        tv.addProperty("uuid", str(u, "uuid"));
        tv.addProperty("sl", req.param("sl"));
        tv.addProperty("cl", req.param("cl"));
        req.msg = "扫码成功";
        return null;
    }

    /** The TV that this user scanned signs in as the user, with a login token of its own. */
    private Object confirmLoginTv(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject tv = tv(req, "scanned");
        if (!str(u, "uuid").equals(str(tv, "uuid"))) throw new ApiError("20010", "二维码已失效");
        String token = b.newToken();
        b.tokens.put(token, str(u, "uuid"));
        tv.addProperty("state", "confirmed");
        tv.addProperty("loginToken", token);
        req.msg = "登录成功";
        return null;
    }

    /** The newest edition of the app for the platform ("type"), by app_number. */
    private Object appEdition(Req req) throws ApiError {
        JsonObject latest = null;
        for (JsonObject e : b.store.where("appEditions", "type", req.need("type"))) {
            if (latest == null || e.get("app_number").getAsInt() > latest.get("app_number").getAsInt()) latest = e;
        }
        if (latest == null) throw new ApiError("20011", "暂无版本信息");
        return latest;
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
