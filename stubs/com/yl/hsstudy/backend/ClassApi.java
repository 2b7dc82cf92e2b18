/*
 * Part of the backend stand-in (see BackendServer): class work - tasks with receivers, reads and
 * replies; class activities, votes and surveys; famous-teacher lectures with questions and
 * comments; teaching plans; class dynamics with likes and comments, homework, honours and the
 * class classroom. Seeded from class_work.json; answers use the field names of the app's beans
 * (TaskInfo, TaskReceive, TaskComment, ClassActivity, TeacherLectures, NodeContent, ...).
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
import java.util.Map;

import static com.yl.hsstudy.backend.Store.str;

public class ClassApi {
    private final BackendServer b;

    ClassApi(BackendServer b) {
        this.b = b;
        b.on("Interface/getTaskList", this::getTaskList);
        b.on("Interface/getRecipient", this::getRecipient);
        b.on("Interface/addTask", this::addTask);
        b.on("Interface/confirmRead", this::confirmRead);
        b.on("Interface/getReaderList", this::getReaderList);
        b.on("Interface/getTaskComment", req -> taskComments(req, false));
        b.on("Interface/getMyTaskComment", req -> taskComments(req, true));
        b.on("Interface/commentTask", this::commentTask);
        // Also read by the school tab (job 33): the classes a teacher manages, none for a parent.
        b.on("Interface/getManageClass", req -> {
            JsonObject v = b.accounts.userView(req.user(), "");
            return v.has("classList") ? v.get("classList") : new JsonArray();
        });
        b.on("Interface/getEnrollActivity", req -> activities(req, true));
        b.on("Interface/getConsultActivity", req -> activities(req, false));
        b.on("Interface/getActivityDetail", req -> activityView(byId("class_activities", req.need("id")), req.user()));
        b.on("Interface/applyActivity", this::applyActivity);
        b.on("Interface/consultVote", this::consultVote);
        b.on("Interface/peopleSelect", this::peopleSelect);
        // Class contents (dynamics, honours, homework); getNodeContents and getContentList are
        // also read by the school's own columns.
        b.on("Interface/getNodeContents", req -> contents(req, true));
        b.on("Interface/getContentList", req -> contents(req, false));
        b.on("Interface/addContent", this::addContent);
        b.on("Interface/delContent", this::delContent);
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new id for the collection: one more than the largest numeric id in it. */
    String newId(String collection) {
        long max = 0;
        for (JsonObject o : b.store.all(collection)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers don't count
            }
        }
        return String.valueOf(max + 1);
    }

    /** The object of the collection with this id, or ApiError 30404. */
    JsonObject byId(String collection, String id) throws ApiError {
        JsonObject o = b.store.find(collection, "id", id);
        if (o == null) throw new ApiError("30404", "内容不存在");
        return o;
    }

    JsonObject userByUuid(String uuid) {
        JsonObject u = b.store.find("users", "uuid", uuid);
        return u == null ? new JsonObject() : u;
    }

    /** Keeps the uploaded files of a request (pics_0, pics_1, ...) and gives their paths, comma-joined. */
    String savePics(Req req) {
        StringBuilder paths = new StringBuilder();
        for (Map.Entry<String, BackendServer.Upload> e : req.files.entrySet()) {
            if (!e.getKey().startsWith("pic")) continue;
            String path = "upload/" + b.newToken().substring(0, 8) + "_" + e.getValue().filename;
            JsonObject f = new JsonObject();
            f.addProperty("path", path);
            f.addProperty("size", e.getValue().bytes.length);
            b.store.array("class_files").add(f);
            if (paths.length() > 0) paths.append(',');
            paths.append(path);
        }
        return paths.toString();
    }

    static JsonObject videoInfo(String vid) {
        if (vid.isEmpty()) return null;
        JsonObject v = new JsonObject();
        v.addProperty("videoName", vid);
        v.addProperty("origUrl", "video/" + vid);
        return v;
    }

    /** The classes the user may act in: taught classes, or the classes of the user's children. */
    boolean inClass(JsonObject u, String classCode) {
        JsonObject c = b.store.find("classes", "class_code", classCode);
        if (c == null) return false;
        if (Store.contains(c.getAsJsonArray("teachers"), str(u, "uuid"))) return true;
        if ("2".equals(str(u, "roleId")) && str(u, "school_code").equals(str(c, "school_code"))) return true;
        for (JsonObject child : b.store.where("children", "class_code", classCode)) {
            if (Store.contains(child.getAsJsonArray("parents"), str(u, "uuid"))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- tasks

    /** Tasks of the class: all of them for its teachers, those sent to the user for parents. */
    private Object getTaskList(Req req) throws ApiError {
        JsonObject u = req.user();
        String cls = req.param("class_code");
        JsonArray list = new JsonArray();
        List<JsonObject> tasks = b.store.where("tasks", "class_code", cls);
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject t = tasks.get(i);
            boolean mine = str(t, "sender_uuid").equals(str(u, "uuid"));
            JsonObject c = b.store.find("classes", "class_code", cls);
            boolean teacher = c != null && Store.contains(c.getAsJsonArray("teachers"), str(u, "uuid"));
            if (mine || teacher || Store.contains(t.getAsJsonArray("receivers"), str(u, "uuid"))) list.add(taskView(t));
        }
        return list;
    }

    private JsonObject taskView(JsonObject t) {
        JsonObject sender = userByUuid(str(t, "sender_uuid"));
        JsonObject v = new JsonObject();
        v.addProperty("id", str(t, "id"));
        v.addProperty("sender_name", str(sender, "name"));
        v.addProperty("sender_pic", str(sender, "picUrl"));
        v.addProperty("ctime", str(t, "ctime"));
        v.addProperty("content", str(t, "title").isEmpty() ? str(t, "content") : str(t, "title") + "\n" + str(t, "content"));
        v.addProperty("path", str(t, "path"));
        v.addProperty("school_name", str(b.accounts.school(str(t, "school_code")), "name"));
        v.addProperty("comment_num", b.store.where("task_comments", "topicId", str(t, "id")).size());
        v.add("videoInfo", videoInfo(str(t, "vid")));
        return v;
    }

    /** The parents of the class's children, as User rows (uuid, name, pic_url). */
    private Object getRecipient(Req req) throws ApiError {
        req.user();
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject child : b.store.where("children", "class_code", req.need("class_code"))) {
            for (JsonElement p : child.getAsJsonArray("parents")) {
                if (seen.contains(p.getAsString())) continue;
                seen.add(p.getAsString());
                JsonObject u = userByUuid(p.getAsString());
                JsonObject v = new JsonObject();
                v.addProperty("uuid", str(u, "uuid"));
                v.addProperty("name", str(u, "name"));
                v.addProperty("nickname", str(u, "name"));
                v.addProperty("pic_url", str(u, "picUrl"));
                list.add(v);
            }
        }
        return list;
    }

    private Object addTask(Req req) throws ApiError {
        JsonObject u = req.user();
        String cls = req.need("classId");
        JsonObject c = b.store.find("classes", "class_code", cls);
        if (c == null || !Store.contains(c.getAsJsonArray("teachers"), str(u, "uuid"))) {
            throw new ApiError("30001", "您不是该班级的老师");
        }
        JsonArray receivers = new JsonArray();
        for (String r : req.param("receivers").split(",")) {
            if (!r.isEmpty()) receivers.add(r);
        }
        if (receivers.size() == 0) throw new ApiError("10001", "请选择接收人");
        JsonObject t = new JsonObject();
        t.addProperty("id", newId("tasks"));
        t.addProperty("class_code", cls);
        t.addProperty("school_code", str(c, "school_code"));
        t.addProperty("sender_uuid", str(u, "uuid"));
        t.addProperty("title", req.param("title"));
        t.addProperty("content", req.param("content"));
        t.addProperty("allowComment", req.param("allowComment"));
        t.addProperty("answerType", req.param("answerType"));
        t.addProperty("vid", req.param("vid"));
        t.addProperty("path", savePics(req));
        t.add("receivers", receivers);
        t.add("reads", new JsonObject());
        t.addProperty("ctime", now());
        b.store.array("tasks").add(t);
        req.msg = "发布成功";
        return null;
    }

    /** Marks the task read by the user (a receiver) the first time. */
    private Object confirmRead(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject t = byId("tasks", req.need("topicId"));
        if (!t.has("reads")) t.add("reads", new JsonObject());
        if (Store.contains(t.getAsJsonArray("receivers"), str(u, "uuid")) && !t.getAsJsonObject("reads").has(str(u, "uuid"))) {
            t.getAsJsonObject("reads").addProperty(str(u, "uuid"), now());
        }
        return null;
    }

    /** The receivers with their read status ("1" read, "0" not yet). */
    private Object getReaderList(Req req) throws ApiError {
        req.user();
        JsonObject t = byId("tasks", req.need("topicId"));
        JsonObject reads = t.has("reads") ? t.getAsJsonObject("reads") : new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement r : t.getAsJsonArray("receivers")) {
            JsonObject u = userByUuid(r.getAsString());
            JsonObject v = new JsonObject();
            v.addProperty("id", str(t, "id") + "_" + r.getAsString());
            v.addProperty("receive_uuid", r.getAsString());
            v.addProperty("receive_name", str(u, "name"));
            v.addProperty("receive_pic", str(u, "picUrl"));
            v.addProperty("read_status", reads.has(r.getAsString()) ? "1" : "0");
            v.addProperty("read_time", str(reads, r.getAsString()));
            list.add(v);
        }
        return list;
    }

    /** Replies to a task, newest first, 10 a page; mine = only the user's own. */
    private Object taskComments(Req req, boolean mine) throws ApiError {
        JsonObject u = req.user();
        List<JsonObject> all = b.store.where("task_comments", "topicId", req.need("topicId"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!mine || str(all.get(i), "operator_uuid").equals(str(u, "uuid"))) rows.add(all.get(i));
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, req)) {
            JsonObject op = userByUuid(str(c, "operator_uuid"));
            JsonObject v = new JsonObject();
            v.addProperty("content", str(c, "content"));
            v.addProperty("create_time", str(c, "create_time"));
            v.addProperty("operator_name", str(op, "name"));
            v.addProperty("operator_pic", str(op, "picUrl"));
            v.addProperty("allow_transmit", str(c, "allow_transmit"));
            v.addProperty("path", str(c, "path"));
            v.add("video_path", videoInfo(str(c, "videoPath")));
            list.add(v);
        }
        return list;
    }

    private Object commentTask(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject t = byId("tasks", req.need("topicId"));
        if (!inClass(u, str(t, "class_code"))) throw new ApiError("30001", "您不在该班级");
        String pics = savePics(req);
        if (req.param("content").trim().isEmpty() && pics.isEmpty() && req.param("videoPath").isEmpty()) {
            throw new ApiError("10001", "请输入评论");
        }
        JsonObject c = new JsonObject();
        c.addProperty("topicId", str(t, "id"));
        c.addProperty("operator_uuid", str(u, "uuid"));
        c.addProperty("content", req.param("content"));
        c.addProperty("allow_transmit", req.param("allowTransmit"));
        c.addProperty("path", pics);
        c.addProperty("videoPath", req.param("videoPath"));
        c.addProperty("create_time", now());
        b.store.array("task_comments").add(c);
        req.msg = "评论成功";
        return null;
    }

    // ---------------------------------------------------------------- activities, votes, surveys

    /** Sign-up activities of the class (enroll), or the votes and surveys of the class and its school. */
    private Object activities(Req req, boolean enroll) throws ApiError {
        JsonObject u = req.user();
        String cls = req.param("class_code");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = b.store.all("class_activities");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i);
            boolean form = "报名".equals(str(a, "form_name")) == enroll;
            boolean here = cls.equals(str(a, "class_code"))
                    || !enroll && str(a, "class_code").isEmpty() && req.param("schoolCode").equals(str(a, "school_code"));
            if (form && here) rows.add(a);
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : page(rows, req)) list.add(activityView(a, u));
        return list;
    }

    private JsonObject activityView(JsonObject a, JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "form_name", "name", "content", "address", "start_time", "end_time",
                "maximum", "school_code", "class_code", "ctime", "icon_path"}) {
            v.addProperty(k, str(a, k));
        }
        JsonObject op = userByUuid(str(a, "man_id"));
        v.addProperty("man_id", str(a, "man_id"));
        v.addProperty("operator_name", str(op, "name"));
        v.addProperty("operator_pic", str(op, "picUrl"));
        v.addProperty("school_name", str(b.accounts.school(str(a, "school_code")), "name"));
        int signed = a.has("signups") ? a.getAsJsonArray("signups").size() : 0;
        v.addProperty("realSignNum", String.valueOf(signed));
        boolean mine = a.has("signups") && Store.contains(a.getAsJsonArray("signups"), str(u, "uuid"));
        v.addProperty("status", mine ? "已报名" : "未报名");
        v.add("optionInfo", options(a));
        v.add("voteInfo", candidates(a, null));
        return v;
    }

    private static JsonArray options(JsonObject a) {
        JsonArray list = new JsonArray();
        if (!a.has("options")) return list;
        for (JsonElement e : a.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("id", str(o, "id"));
            v.addProperty("activity_id", str(a, "id"));
            v.addProperty("option_desc", str(o, "option_desc"));
            v.addProperty("vote_number", String.valueOf(o.getAsJsonArray("voters").size()));
            list.add(v);
        }
        return list;
    }

    /** The candidates of a people vote; the one with firstId comes first. */
    private static JsonArray candidates(JsonObject a, String firstId) {
        JsonArray list = new JsonArray();
        if (!a.has("candidates")) return list;
        for (JsonElement e : a.getAsJsonArray("candidates")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            for (String k : new String[]{"id", "title", "content", "pic"}) v.addProperty(k, str(o, k));
            v.addProperty("activity_id", str(a, "id"));
            v.addProperty("vote_number", String.valueOf(o.getAsJsonArray("voters").size()));
            if (str(o, "id").equals(firstId)) {
                JsonArray head = new JsonArray();
                head.add(v);
                head.addAll(list);
                list = head;
            } else {
                list.add(v);
            }
        }
        return list;
    }

    private Object applyActivity(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject a = byId("class_activities", req.need("activityId"));
        if (!inClass(u, str(a, "class_code"))) throw new ApiError("30001", "您不在该班级");
        if (!a.has("signups")) a.add("signups", new JsonArray());
        JsonArray signups = a.getAsJsonArray("signups");
        if (Store.contains(signups, str(u, "uuid"))) throw new ApiError("30002", "您已报名");
        int max = parse(str(a, "maximum"), 0);
        if (max > 0 && signups.size() >= max) throw new ApiError("30003", "报名人数已满");
        signups.add(str(u, "uuid"));
        req.msg = "报名成功";
        return null;
    }

    /** One vote a user for an activity; the options with their counts. */
    private Object consultVote(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject a = byId("class_activities", req.need("activityId"));
        JsonObject chosen = null;
        for (JsonElement e : a.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.contains(o.getAsJsonArray("voters"), str(u, "uuid"))) throw new ApiError("30002", "您已投过票");
            if (str(o, "id").equals(req.param("optId"))) chosen = o;
        }
        if (chosen == null) throw new ApiError("30404", "选项不存在");
        chosen.getAsJsonArray("voters").add(str(u, "uuid"));
        req.msg = "投票成功";
        return options(a);
    }

    /** One vote a user for each candidate; the candidates, the voted one first. */
    private Object peopleSelect(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject a = byId("class_activities", req.need("activityId"));
        for (JsonElement e : a.getAsJsonArray("candidates")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "id").equals(req.param("voteId"))) continue;
            if (Store.contains(o.getAsJsonArray("voters"), str(u, "uuid"))) throw new ApiError("30002", "您已投过票");
            o.getAsJsonArray("voters").add(str(u, "uuid"));
            req.msg = "投票成功";
            return candidates(a, str(o, "id"));
        }
        throw new ApiError("30404", "候选人不存在");
    }

    // ---------------------------------------------------------------- class contents

    /**
     * Contents of a school, narrowed to a class (classCode / class_code) and a node (nodeId /
     * node_id) when given, newest first. schoolView: as SchoolNodeContent rows, else NodeContent.
     */
    private Object contents(Req req, boolean schoolView) throws ApiError {
        JsonObject u = req.user();
        String school = req.param("schoolCode").isEmpty() ? req.param("school_code") : req.param("schoolCode");
        String cls = req.param("classCode").isEmpty() ? req.param("class_code") : req.param("classCode");
        String node = req.param("nodeId").isEmpty() ? req.param("node_id") : req.param("nodeId");
        List<JsonObject> all = b.store.all("class_contents");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            if (!school.isEmpty() && !school.equals(str(c, "school_code"))) continue;
            if (!cls.isEmpty() && !cls.equals(str(c, "class_code"))) continue;
            if (!node.isEmpty() && !node.equals(str(c, "node_id"))) continue;
            rows.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, req)) list.add(schoolView ? schoolContentView(c) : contentView(c, u));
        return list;
    }

    private JsonObject schoolContentView(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(c, "id"));
        v.addProperty("title", str(c, "title"));
        v.addProperty("type", str(c, "type"));
        v.addProperty("path", str(c, "path"));
        v.addProperty("authorName", str(userByUuid(str(c, "author_uuid")), "name"));
        v.addProperty("operate_time", str(c, "ctime"));
        v.addProperty("commentNum", b.store.where("class_comments", "contentId", str(c, "id")).size());
        v.addProperty("likeNum", String.valueOf(c.getAsJsonArray("likes").size()));
        return v;
    }

    JsonObject contentView(JsonObject c, JsonObject u) {
        JsonObject author = userByUuid(str(c, "author_uuid"));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "type", "path", "ctime", "status", "subject_name"}) {
            v.addProperty(k, str(c, k));
        }
        v.addProperty("contents", str(c, "content"));
        v.addProperty("author", str(author, "name"));
        v.addProperty("zhname", str(author, "name"));
        v.addProperty("uuid", str(c, "author_uuid"));
        v.addProperty("pic_url", str(author, "picUrl"));
        v.addProperty("icon", str(author, "picUrl"));
        v.addProperty("operate_time", str(c, "ctime"));
        v.addProperty("release_time", str(c, "ctime"));
        JsonArray likes = c.getAsJsonArray("likes");
        v.addProperty("thumb", Store.contains(likes, str(u, "uuid")) ? 1 : 0);
        v.addProperty("thumb_count", likes.size());
        StringBuilder names = new StringBuilder();
        for (JsonElement l : likes) names.append(names.length() > 0 ? "," : "").append(str(userByUuid(l.getAsString()), "name"));
        v.addProperty("likes_list", names.toString());
        v.addProperty("comment_count", b.store.where("class_comments", "contentId", str(c, "id")).size());
        boolean submitted = !b.store.where("class_answers", "contentId", str(c, "id")).isEmpty()
                && !answersOf(str(c, "id"), str(u, "uuid")).isEmpty();
        v.addProperty("is_submit", submitted ? 1 : 0);
        v.addProperty("collect", 0);
        JsonObject video = videoInfo(str(c, "vid"));
        if (video != null) {
            JsonObject vp = new JsonObject();
            vp.addProperty("origUrl", str(video, "origUrl"));
            vp.addProperty("videoName", str(video, "videoName"));
            v.add("video_path", vp);
        }
        return v;
    }

    /** The homework answers of a content by a user. */
    List<JsonObject> answersOf(String contentId, String uuid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : b.store.where("class_answers", "contentId", contentId)) {
            if (str(a, "uuid").equals(uuid)) list.add(a);
        }
        return list;
    }

    /**
     * A new content: a post to a class (type "class", class_code) or homework (node_id, class_id,
     * stud_id), by a member of the class.
     */
    private Object addContent(Req req) throws ApiError {
        JsonObject u = req.user();
        String cls = req.param("class_code").isEmpty() ? req.param("class_id") : req.param("class_code");
        JsonObject c = b.store.find("classes", "class_code", cls);
        if (c == null) throw new ApiError("10001", "请选择班级");
        if (!inClass(u, cls)) throw new ApiError("30001", "您不在该班级");
        if (req.param("title").trim().isEmpty()) throw new ApiError("10001", "请输入标题");
        JsonObject o = new JsonObject();
        o.addProperty("id", newId("class_contents"));
        o.addProperty("node_id", req.param("node_id"));
        o.addProperty("school_code", str(c, "school_code"));
        o.addProperty("class_code", cls);
        o.addProperty("author_uuid", str(u, "uuid"));
        o.addProperty("title", req.param("title"));
        o.addProperty("content", req.param("content").isEmpty() ? req.param("contents") : req.param("content"));
        String pics = savePics(req);
        o.addProperty("type", req.param("vid").isEmpty() ? (pics.isEmpty() ? "文字" : "图文") : "窗口视频");
        o.addProperty("path", pics);
        o.addProperty("vid", req.param("vid"));
        o.addProperty("subject_name", req.param("subject_name"));
        o.addProperty("stud_id", req.param("stud_id"));
        o.addProperty("status", "1");
        o.addProperty("ctime", now());
        o.add("likes", new JsonArray());
        b.store.array("class_contents").add(o);
        req.msg = "发布成功";
        return "";
    }

    /** Deletes the user's own content (a principal may delete any of the school's). */
    private Object delContent(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject c = byId("class_contents", req.need("id"));
        boolean principal = "2".equals(str(u, "roleId")) && str(u, "school_code").equals(str(c, "school_code"));
        if (!principal && !str(c, "author_uuid").equals(str(u, "uuid"))) throw new ApiError("30001", "只能删除自己发布的内容");
        b.store.array("class_contents").remove(c);
        req.msg = "删除成功";
        return "";
    }

    /** The rows of the requested page ("page" from 1, "rows" a page, 10 by default); all when no page. */
    static List<JsonObject> page(List<JsonObject> rows, Req req) {
        int page = parse(req.param("page"), 0);
        if (page <= 0) return rows;
        int size = parse(req.param("rows"), 10);
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
