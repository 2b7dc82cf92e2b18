/*
 * Part of the backend stand-in (see BackendServer): class work - tasks with receivers, reads and
 * replies; class activities, votes and surveys; famous-teacher lectures with questions and
 * comments; teaching plans; class dynamics with likes, homework, honours and the class classroom
 * (ContentApi opens class dynamics as posts and keeps their comments). Seeded from class_work.json;
 * answers use the field names of the app's beans (TaskInfo, TaskReceive, TaskComment, ClassActivity,
 * TeacherLectures, NodeContent, ...).
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.yl.hsstudy.backend.CampusApi.now;
import static com.yl.hsstudy.backend.Store.str;

/**
 * Registers handlers on the BackendServer and changes store objects in place. Several handlers
 * throw BackendServer.Pass so that another handler answers the same path: getNodeContents without
 * classCode, getRecipient without class_code, plain addContent posts, getSubjectList without
 * mySuject "true", getLiveList with schoolCode, and recordContentExt for ids that are not class
 * contents. savePics() records each upload in class_files and returns the joined paths. This
 * page() differs from CampusApi.page(): it returns every row when no positive page is sent.
 */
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
        b.on("Interface/getEnrollActivity", req -> activities(req, true));
        b.on("Interface/getConsultActivity", req -> activities(req, false));
        b.on("Interface/getActivityDetail", req -> activityView(byId("class_activities", req.need("id")), req.user()));
        b.on("Interface/applyActivity", this::applyActivity);
        b.on("Interface/consultVote", this::consultVote);
        b.on("Interface/peopleSelect", this::peopleSelect);
        // Class contents (dynamics, honours, homework); getNodeContents and getContentList are
        // also read by the school's own columns.
        b.on("Interface/getNodeContents", req -> {
            // The school's own columns (no class) are SchoolApi's.
            if (req.param("classCode").isEmpty()) throw new BackendServer.Pass(req);
            return contents(req, true);
        });
        b.on("Interface/getContentList", req -> contents(req, false));
        b.on("Interface/addContent", this::addContent);
        // Class work with a video (UploadVideoPresenter): its vid, as addContent keeps one.
        b.on("Interface/addMediaVideo", this::addContent);
        b.on("Interface/delContent", this::delContent);
        // Famous-teacher lectures.
        b.on("Interface/getTeacherLectures", this::getTeacherLectures);
        b.on("Interface/getRecommendVod", this::getRecommendVod);
        b.on("Interface/getQuestionList", this::getQuestionList);
        b.on("Interface/askQuestion", this::askQuestion);
        b.on("Interface/likeComment", this::likeComment);
        b.on("Interface/getVideoComment", this::getVideoComment);
        b.on("Interface/commentVideo", this::commentVideo);
        // Teaching plans.
        b.on("Interface/getTeacherPlan", this::getTeacherPlan);
        b.on("Interface/getTeacherPlanTypeList", req -> b.store.array("plan_types"));
        b.on("Interface/editTeacherPlan", this::editTeacherPlan);
        b.on("Interface/delTeacherPlan", this::delTeacherPlan);
        // The class tab: classes, dynamics with likes and comments, homework, classroom.
        b.on("Interface/getRecord", this::getRecord);
        b.on("Interface/getPublicInfo", this::getPublicInfo);
        b.on("Interface/recordContentExt", this::recordContentExt);
        b.on("Interface/getContentExt", this::getContentExt);
        b.on("Interface/getPublishWork", this::getPublishWork);
        b.on("InterfaceSenior/getSubjectList", this::getSubjectList);
        b.on("InterfaceSenior/workSubmitInfo", this::workSubmitInfo);
        b.on("Interface/getSubmitWork", this::getSubmitWork);
        b.on("Interface/uploadWork", this::uploadWork);
        b.on("Interface/editWorkStatus", this::editWorkStatus);
        b.on("Interface/getLiveList", this::getLiveList);
        b.on("Interface/getLiveStatus", req -> str(byId("class_rooms", req.need("cid")), "status"));
        b.on("Interface/getLiveVideoList", this::getLiveVideoList);
    }

    // ---------------------------------------------------------------- helpers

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

    /** A class content; the posts of the home feed (SocialApi) answer for any other id. */
    private JsonObject classContent(Req req, String id) throws ApiError {
        JsonObject o = b.store.find("class_contents", "id", id);
        if (o == null) throw new BackendServer.Pass(req);
        return o;
    }

    /** Keeps the uploaded files of a request (pics_0, pics_1, ...) and gives their paths, comma-joined. */
    String savePics(Req req) {
        return savePics(req, ",");
    }

    /** As savePics(req), with the paths joined by sep. */
    String savePics(Req req, String sep) {
        StringBuilder paths = new StringBuilder();
        for (Map.Entry<String, BackendServer.Upload> e : req.files.entrySet()) {
            if (!e.getKey().startsWith("pic")) continue;
            String path = "upload/" + b.newToken().substring(0, 8) + "_" + e.getValue().filename;
            JsonObject f = new JsonObject();
            f.addProperty("path", path);
            f.addProperty("size", e.getValue().bytes.length);
            b.store.array("class_files").add(f);
            if (paths.length() > 0) paths.append(sep);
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
        JsonObject sender = b.contents.user(str(t, "sender_uuid"));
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
        // Without a class: the school's people for a notice or message (CampusApi).
        if (req.param("class_code").isEmpty()) throw new BackendServer.Pass(req);
        req.user();
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject child : b.store.where("children", "class_code", req.need("class_code"))) {
            for (JsonElement p : child.getAsJsonArray("parents")) {
                if (seen.contains(p.getAsString())) continue;
                seen.add(p.getAsString());
                JsonObject u = b.contents.user(p.getAsString());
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
            JsonObject u = b.contents.user(r.getAsString());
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
            JsonObject op = b.contents.user(str(c, "operator_uuid"));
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
        JsonObject op = b.contents.user(str(a, "man_id"));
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
        String school = req.param("schoolCode") + req.param("school_code");
        if (school.isEmpty()) school = str(u, "school_code");
        String cls = req.param("classCode") + req.param("class_code") + req.param("class_id");
        String node = req.param("nodeId").isEmpty() ? req.param("node_id") : req.param("nodeId");
        List<JsonObject> all = new ArrayList<>(b.store.all("class_contents"));
        if (!cls.isEmpty() && node.isEmpty()) addClassPosts(all, cls);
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

    /** Adds the home-feed posts that name the class, in time order with the class contents. */
    private void addClassPosts(List<JsonObject> all, String cls) {
        List<JsonObject> posts = b.store.where("posts", "class_code", cls);
        if (posts.isEmpty()) return;
        for (JsonObject p : posts) all.add(asClassContent(p));
        all.sort((x, y) -> str(x, "ctime").compareTo(str(y, "ctime")));
    }

    /** A post of the home feed that names a class, in the shape of a class content. */
    private JsonObject asClassContent(JsonObject p) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "title", "type", "class_code", "vid", "path"}) c.addProperty(k, str(p, k));
        c.addProperty("school_code", str(b.store.find("classes", "class_code", str(p, "class_code")), "school_code"));
        c.addProperty("author_uuid", str(p, "author"));
        c.addProperty("content", str(p, "contents"));
        c.addProperty("ctime", str(p, "time"));
        c.addProperty("status", "1");
        c.add("likes", p.has("likes") ? p.getAsJsonArray("likes") : new JsonArray());
        if (p.has("collects")) c.add("collects", p.getAsJsonArray("collects"));
        return c;
    }

    /** A class content in the shape of a home-feed post (ContentApi finds contents so). */
    JsonObject asPost(JsonObject c) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"id", "title", "type", "path"}) p.addProperty(k, str(c, k));
        p.addProperty("author", str(c, "author_uuid"));
        p.addProperty("contents", str(c, "content"));
        p.addProperty("time", str(c, "ctime"));
        // NewsDetailActivity plays only http addresses
        if (!str(c, "vid").isEmpty()) p.addProperty("video", "http://127.0.0.1:" + b.port() + "/" + str(videoInfo(str(c, "vid")), "origUrl"));
        p.add("likes", c.getAsJsonArray("likes"));
        if (c.has("collects")) p.add("collects", c.getAsJsonArray("collects"));
        return p;
    }

    private JsonObject schoolContentView(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(c, "id"));
        v.addProperty("title", str(c, "title"));
        v.addProperty("type", str(c, "type"));
        v.addProperty("path", str(c, "path").replace("!!", ","));   // ImageFormat.split reads ","
        v.addProperty("authorName", str(b.contents.user(str(c, "author_uuid")), "name"));
        v.addProperty("operate_time", str(c, "ctime"));
        v.addProperty("commentNum", b.store.where("comments", "post", str(c, "id")).size());
        v.addProperty("likeNum", String.valueOf(c.getAsJsonArray("likes").size()));
        return v;
    }

    JsonObject contentView(JsonObject c, JsonObject u) {
        JsonObject author = b.contents.user(str(c, "author_uuid"));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "type", "path", "ctime", "status", "subject_name"}) {
            v.addProperty(k, str(c, k));
        }
        v.addProperty("contents", str(c, "content"));
        for (String k : new String[]{"quiz_data", "quiz_pic"}) {
            if (c.has(k)) v.add(k, c.get(k));
        }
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
        for (JsonElement l : likes) names.append(names.length() > 0 ? "," : "").append(str(b.contents.user(l.getAsString()), "name"));
        v.addProperty("likes_list", names.toString());
        v.addProperty("comment_count", b.store.where("comments", "post", str(c, "id")).size());
        boolean submitted = !b.store.where("class_answers", "contentId", str(c, "id")).isEmpty()
                && !answersOf(str(c, "id"), str(u, "uuid")).isEmpty();
        v.addProperty("is_submit", submitted ? 1 : 0);
        v.addProperty("collect", c.has("collects") && Store.contains(c.getAsJsonArray("collects"), str(u, "uuid")) ? 1 : 0);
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
        // A plain post (no column, student or subject) is the home feed's (ContentApi): it shows in
        // its author's works and, through contents(), in its class's dynamics.
        if (req.param("node_id").isEmpty() && req.param("stud_id").isEmpty() && req.param("subject_name").isEmpty()) {
            throw new BackendServer.Pass(req);
        }
        JsonObject u = req.user();
        String cls = req.param("class_code").isEmpty() ? req.param("class_id") : req.param("class_code");
        // Class work sent with no class (UploadImageActivity from Settings -> 发布内容).
        if (cls.isEmpty()) cls = workClass(u, req.param("stud_id").split(",")[0]);
        JsonObject c = b.store.find("classes", "class_code", cls);
        if (c == null) throw new ApiError("10001", "请选择班级");
        if (!inClass(u, cls)) throw new ApiError("30001", "您不在该班级");
        // Untitled work (UploadImagePresenter, addMediaVideo) is titled by its text, as ContentApi does.
        String content = req.param("content").isEmpty() ? req.param("contents") : req.param("content");
        String title = req.param("title").trim().isEmpty() ? content : req.param("title");
        if (title.trim().isEmpty() && req.files.isEmpty() && req.param("vid").isEmpty()) throw new ApiError("10001", "发布内容不能为空");
        JsonObject o = new JsonObject();
        o.addProperty("id", newId("class_contents"));
        o.addProperty("node_id", req.param("node_id"));
        o.addProperty("school_code", str(c, "school_code"));
        o.addProperty("class_code", cls);
        o.addProperty("author_uuid", str(u, "uuid"));
        o.addProperty("title", title);
        o.addProperty("content", content);
        // NodeContent (class tab rows, homework and details) splits path on "!!"
        String pics = savePics(req, "!!");
        o.addProperty("type", req.param("vid").isEmpty() ? "图文" : "窗口视频");
        o.addProperty("path", pics);
        o.addProperty("vid", req.param("vid"));
        o.addProperty("subject_name", req.param("subject_name"));
        o.addProperty("stud_id", req.param("stud_id"));
        o.addProperty("status", "1");
        o.addProperty("ctime", now());
        o.add("likes", new JsonArray());
        b.store.array("class_contents").add(o);
        FamilyApi.earn(b.store, str(u, "uuid"), "发布作品");
        req.msg = "发布成功";
        return "";
    }

    /** The class of the @-ed student, else a parent's default child's, else the first class taught. */
    private String workClass(JsonObject u, String student) {
        JsonObject s = b.store.find("children", "s_code", student);
        for (JsonObject c : b.store.where("children", "parents", str(u, "uuid"))) {
            if (student.isEmpty() && "p".equals(SchoolApi.role(u)) && (s == null || str(c, "s_code").equals(str(u, "def_stu_code")))) s = c;
        }
        if (s != null) return str(s, "class_code");
        for (JsonObject c : b.store.all("classes")) {
            if (Store.contains(c.getAsJsonArray("teachers"), str(u, "uuid"))) return str(c, "class_code");
        }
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

    // ---------------------------------------------------------------- famous-teacher lectures

    private JsonObject lectureView(JsonObject l) {
        JsonObject t = b.contents.user(str(l, "teacher_uuid"));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "title", "teacher_uuid", "ctime", "icon_path"}) v.addProperty(k, str(l, k));
        v.addProperty("teacher_name", str(t, "name"));
        v.addProperty("teacher_pic", str(t, "picUrl"));
        List<JsonObject> comments = b.store.where("lecture_comments", "videoId", str(l, "id"));
        int sum = 0;
        for (JsonObject c : comments) sum += parse(str(c, "stars"), 0);
        v.addProperty("stars", comments.isEmpty() ? 0 : Math.round((float) sum / comments.size()));
        v.add("videoInfo", videoInfo(str(l, "vid")));
        return v;
    }

    private Object getTeacherLectures(Req req) throws ApiError {
        req.user();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = b.store.where("lectures", "school_code", req.param("schoolCode"));
        for (int i = all.size() - 1; i >= 0; i--) rows.add(all.get(i));
        JsonArray list = new JsonArray();
        for (JsonObject l : page(rows, req)) list.add(lectureView(l));
        return list;
    }

    /** The lectures of the same teacher. */
    private Object getRecommendVod(Req req) throws ApiError {
        req.user();
        JsonArray list = new JsonArray();
        for (JsonObject l : b.store.where("lectures", "teacher_uuid", req.param("uuid"))) list.add(lectureView(l));
        return list;
    }

    private Object getQuestionList(Req req) throws ApiError {
        JsonObject u = req.user();
        List<JsonObject> all = b.store.where("lecture_questions", "videoId", req.need("videoId"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) rows.add(all.get(i));
        JsonArray list = new JsonArray();
        for (JsonObject q : page(rows, req)) {
            JsonObject a = b.contents.user(str(q, "uuid"));
            JsonObject v = new JsonObject();
            v.addProperty("id", str(q, "id"));
            v.addProperty("name", str(a, "name"));
            v.addProperty("picUrl", str(a, "picUrl"));
            v.addProperty("content", str(q, "content"));
            v.addProperty("ctime", str(q, "ctime"));
            v.addProperty("replyNum", 0);
            v.addProperty("like_num", q.getAsJsonArray("likes").size());
            v.addProperty("hasLikeComment", Store.contains(q.getAsJsonArray("likes"), str(u, "uuid")));
            list.add(v);
        }
        return list;
    }

    private Object askQuestion(Req req) throws ApiError {
        JsonObject u = req.user();
        byId("lectures", req.need("videoId"));
        if (req.param("content").trim().isEmpty()) throw new ApiError("10001", "请填写内容！");
        JsonObject q = new JsonObject();
        q.addProperty("id", newId("lecture_questions"));
        q.addProperty("videoId", req.param("videoId"));
        q.addProperty("uuid", str(u, "uuid"));
        q.addProperty("content", req.param("content"));
        q.addProperty("ctime", now());
        q.add("likes", new JsonArray());
        b.store.array("lecture_questions").add(q);
        req.msg = "提问成功";
        return null;
    }

    /** Likes a question (type "question"), or takes the like back when given again. */
    private Object likeComment(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject q = byId("lecture_questions", req.need("commentId"));
        JsonArray likes = q.getAsJsonArray("likes");
        JsonElement me = new com.google.gson.JsonPrimitive(str(u, "uuid"));
        if (!likes.remove(me)) {
            likes.add(me);
            FamilyApi.earn(b.store, str(u, "uuid"), "评论点赞");
        }
        return null;
    }

    private Object getVideoComment(Req req) throws ApiError {
        req.user();
        List<JsonObject> all = b.store.where("lecture_comments", "videoId", req.need("videoId"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) rows.add(all.get(i));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, req)) {
            JsonObject a = b.contents.user(str(c, "uuid"));
            JsonObject v = new JsonObject();
            v.addProperty("name", str(a, "name"));
            v.addProperty("pic_url", str(a, "picUrl"));
            v.addProperty("content", str(c, "content"));
            v.addProperty("ctime", str(c, "ctime"));
            v.addProperty("stars", str(c, "stars"));
            list.add(v);
        }
        return list;
    }

    private Object commentVideo(Req req) throws ApiError {
        JsonObject u = req.user();
        byId("lectures", req.need("videoId"));
        int stars = parse(req.param("stars"), 0);
        if (stars < 1 || stars > 5) throw new ApiError("10001", "请选择评分");
        if (req.param("content").trim().isEmpty()) throw new ApiError("10001", "请输入评价内容");
        JsonObject c = new JsonObject();
        c.addProperty("videoId", req.param("videoId"));
        c.addProperty("uuid", str(u, "uuid"));
        c.addProperty("stars", String.valueOf(stars));
        c.addProperty("content", req.param("content"));
        c.addProperty("ctime", now());
        b.store.array("lecture_comments").add(c);
        FamilyApi.earn(b.store, str(u, "uuid"), "评论点赞");
        req.msg = "评价成功";
        return null;
    }

    // ---------------------------------------------------------------- teaching plans

    /** A teacher's own plans; a principal sees all plans of the school. Newest first. */
    private Object getTeacherPlan(Req req) throws ApiError {
        JsonObject u = req.user();
        boolean principal = "2".equals(str(u, "roleId"));
        List<JsonObject> all = b.store.all("teacher_plans");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i);
            if (principal ? str(p, "school_code").equals(str(u, "school_code")) : str(p, "man_id").equals(str(u, "uuid"))) rows.add(p);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : page(rows, req)) {
            JsonObject v = p.deepCopy();
            v.addProperty("zhname", str(b.contents.user(str(p, "man_id")), "name"));
            v.addProperty("school_name", str(b.accounts.school(str(p, "school_code")), "name"));
            list.add(v);
        }
        return list;
    }

    /** Adds a plan (id "0") or edits the user's own plan. Principals only read plans. */
    private Object editTeacherPlan(Req req) throws ApiError {
        JsonObject u = req.user();
        if ("2".equals(str(u, "roleId"))) throw new ApiError("30001", "校长只能查看教学计划");
        if (req.param("title").trim().isEmpty()) throw new ApiError("10001", "请输入标题");
        if (!Store.contains(b.store.array("plan_types"), req.param("s_type"))) throw new ApiError("10001", "请选择计划类型");
        JsonObject p;
        String id = req.param("id");
        if (id.isEmpty() || "0".equals(id)) {
            p = new JsonObject();
            p.addProperty("id", newId("teacher_plans"));
            p.addProperty("man_id", str(u, "uuid"));
            p.addProperty("school_code", str(u, "school_code"));
            p.addProperty("create_time", now());
            b.store.array("teacher_plans").add(p);
        } else {
            p = byId("teacher_plans", id);
            if (!str(p, "man_id").equals(str(u, "uuid"))) throw new ApiError("30001", "只能修改自己的计划");
        }
        p.addProperty("title", req.param("title"));
        p.addProperty("content", req.param("content"));
        p.addProperty("s_type", req.param("s_type"));
        String pics = savePics(req, "!!");   // TeachingPlanInfo splits path on "!!"
        if (!pics.isEmpty() || !p.has("pic_url")) p.addProperty("pic_url", pics);
        p.addProperty("path", str(p, "pic_url"));
        req.msg = "操作成功";
        return "";
    }

    private Object delTeacherPlan(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject p = byId("teacher_plans", req.need("id"));
        if (!str(p, "man_id").equals(str(u, "uuid"))) throw new ApiError("30001", "只能删除自己的计划");
        b.store.array("teacher_plans").remove(p);
        req.msg = "删除成功";
        return "";
    }

    // ---------------------------------------------------------------- the class tab

    /** The user's classes as ClassStudent (id, text), with their students unless is_showChild is "false". */
    private Object getRecord(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonArray list = new JsonArray();
        for (JsonObject c : b.store.all("classes")) {
            String code = str(c, "class_code");
            boolean principal = "2".equals(str(u, "roleId")) && str(u, "school_code").equals(str(c, "school_code"));
            if (!principal && !Store.contains(c.getAsJsonArray("teachers"), str(u, "uuid"))) continue;
            if (!req.param("class_id").isEmpty() && !req.param("class_id").equals(code)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", code);
            v.addProperty("text", str(c, "text"));
            JsonArray children = new JsonArray();
            if (!"false".equals(req.param("is_showChild"))) {
                for (JsonObject s : b.store.where("children", "class_code", code)) {
                    JsonObject cv = new JsonObject();
                    cv.addProperty("id", str(s, "s_code"));
                    cv.addProperty("text", str(s, "s_name"));
                    cv.addProperty("class_id", code);
                    children.add(cv);
                }
            }
            v.add("children", children);
            list.add(v);
        }
        return list;
    }

    /** Class dynamics (type "class"): the plain posts of a class (no homework, honours or recordings). */
    private Object getPublicInfo(Req req) throws ApiError {
        JsonObject u = req.user();
        String cls = req.param("class_id");
        List<JsonObject> all = new ArrayList<>(b.store.all("class_contents"));
        if (!cls.isEmpty()) addClassPosts(all, cls);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            if (cls.equals(str(c, "class_code")) && str(c, "node_id").isEmpty()) rows.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, req)) list.add(contentView(c, u));
        return list;
    }

    /** Operations on a content: "1" likes it, "2" collects it, or takes that back; other types are only counted. */
    private Object recordContentExt(Req req) throws ApiError {
        JsonObject u = req.user();
        String id = req.param("id").isEmpty() ? req.param("contentId") : req.param("id");
        JsonObject c = classContent(req, id);
        if ("1".equals(req.param("type")) || "2".equals(req.param("type"))) {
            if (!c.has("collects")) c.add("collects", new JsonArray());
            JsonArray who = c.getAsJsonArray("1".equals(req.param("type")) ? "likes" : "collects");
            JsonElement me = new com.google.gson.JsonPrimitive(str(u, "uuid"));
            if (!who.remove(me)) {
                who.add(me);
                if ("1".equals(req.param("type"))) FamilyApi.earn(b.store, str(u, "uuid"), "评论点赞");
            }
        } else {
            c.addProperty("op_" + req.param("type"), parse(str(c, "op_" + req.param("type")), 0) + 1);
        }
        return "";
    }

    /** Who liked a content (type "1"), as ThumbUp rows. */
    private Object getContentExt(Req req) throws ApiError {
        req.user();
        JsonObject c = byId("class_contents", req.need("id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement l : c.getAsJsonArray("likes")) rows.add(b.contents.user(l.getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject a : page(rows, req)) {
            JsonObject v = new JsonObject();
            v.addProperty("name", str(a, "name"));
            v.addProperty("pic_url", str(a, "picUrl"));
            v.addProperty("create_time", "");
            list.add(v);
        }
        return list;
    }

    // ---------------------------------------------------------------- homework

    /** The user's children in a class (s_code objects). */
    private List<JsonObject> childrenIn(JsonObject u, String cls) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : b.store.where("children", "parents", str(u, "uuid"))) {
            if (cls.equals(str(s, "class_code"))) list.add(s);
        }
        return list;
    }

    /** Homework (node 121) of the class asked for, or of the user's classes (taught, or of the children). */
    private Object getPublishWork(Req req) throws ApiError {
        JsonObject u = req.user();
        String cls = req.param("class_id");
        List<JsonObject> all = b.store.all("class_contents");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            if (!"121".equals(str(c, "node_id"))) continue;
            boolean mine = cls.isEmpty() ? inClass(u, str(c, "class_code")) : cls.equals(str(c, "class_code"));
            if (mine) rows.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, req)) {
            JsonObject v = contentView(c, u);
            int students = b.store.where("children", "class_code", str(c, "class_code")).size();
            int done = b.store.where("class_answers", "contentId", str(c, "id")).size();
            // HomeworkAdapter shows (sum - unsubmit)/sum: sum is the students given the homework
            v.addProperty("sum", String.valueOf(students));
            v.addProperty("unsubmit", String.valueOf(students - done));
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject s : childrenIn(u, str(c, "class_code"))) answers.addAll(answersOfStudent(str(c, "id"), str(s, "s_code")));
            v.addProperty("is_submit", answers.isEmpty() ? 0 : 1);
            // a parent's status is the review state of the child's answer ("1" reviewed)
            if ("p".equals(SchoolApi.role(u))) {
                v.addProperty("status", answers.stream().anyMatch(a -> !str(a, "comment").isEmpty()) ? "1" : "0");
            }
            list.add(v);
        }
        return list;
    }

    private List<JsonObject> answersOfStudent(String contentId, String sCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : b.store.where("class_answers", "contentId", contentId)) {
            if (str(a, "s_code").equals(sCode)) list.add(a);
        }
        return list;
    }

    /** The subjects the teacher teaches (mySuject "true"), as Subject rows. */
    private Object getSubjectList(Req req) throws ApiError {
        // The plain form (the timetable's List<List<Course>>) belongs to the timetable job.
        if (!"true".equals(req.param("mySuject"))) throw new BackendServer.Pass(req);
        JsonObject u = req.user();
        JsonArray list = new JsonArray();
        for (JsonObject s : b.store.where("class_subjects", "teacher_uuid", str(u, "uuid"))) {
            JsonObject v = new JsonObject();
            v.addProperty("class_code", str(s, "class_code"));
            v.addProperty("subject_code", str(s, "subject_code"));
            v.addProperty("subject_name", str(s, "subject_name") + "(" + str(b.store.find("classes", "class_code", str(s, "class_code")), "text") + ")");
            list.add(v);
        }
        return list;
    }

    /** The students of the homework's class who submitted ("submit") or not ("unsubmit"). */
    private Object workSubmitInfo(Req req) throws ApiError {
        req.user();
        JsonObject c = byId("class_contents", req.need("c_id"));
        boolean submitted = !"unsubmit".equals(req.param("show"));
        JsonArray list = new JsonArray();
        for (JsonObject s : b.store.where("children", "class_code", str(c, "class_code"))) {
            List<JsonObject> answers = answersOfStudent(str(c, "id"), str(s, "s_code"));
            if (answers.isEmpty() == submitted) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", answers.isEmpty() ? "" : str(answers.get(0), "id"));
            v.addProperty("s_code", str(s, "s_code"));
            v.addProperty("student_name", str(s, "s_name"));
            v.addProperty("pic_url", str(s, "s_pic"));
            v.addProperty("comment_status", answers.isEmpty() || str(answers.get(0), "comment").isEmpty() ? "0" : "1");
            list.add(v);
        }
        return list;
    }

    /** Answers: by answer id (teacher, "id"), or the parent's children's answers to a homework ("c_id"). */
    private Object getSubmitWork(Req req) throws ApiError {
        JsonObject u = req.user();
        List<JsonObject> rows = new ArrayList<>();
        if (!req.param("id").isEmpty()) {
            rows.add(byId("class_answers", req.param("id")));
        } else {
            JsonObject c = byId("class_contents", req.need("c_id"));
            for (JsonObject s : childrenIn(u, str(c, "class_code"))) rows.addAll(answersOfStudent(str(c, "id"), str(s, "s_code")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : rows) {
            JsonObject s = b.store.find("children", "s_code", str(a, "s_code"));
            JsonObject v = new JsonObject();
            v.addProperty("stu_name", str(s, "s_name"));
            v.addProperty("pic_url", str(a, "path"));
            v.addProperty("upload_time", str(a, "upload_time"));
            v.addProperty("comment", str(a, "comment"));
            StringBuilder html = new StringBuilder("<p>" + str(a, "description") + "</p>");
            for (String path : str(a, "path").split(",")) {
                if (!path.isEmpty()) html.append("<img src=\"").append(path).append("\"/>");
            }
            v.addProperty("html", html.toString());
            list.add(v);
        }
        return list;
    }

    /** A parent hands in the homework for the child in its class (once). */
    private Object uploadWork(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject c = byId("class_contents", req.need("c_id"));
        List<JsonObject> kids = childrenIn(u, str(c, "class_code"));
        if (kids.isEmpty()) throw new ApiError("30001", "您的孩子不在该班级");
        String sCode = str(kids.get(0), "s_code");
        if (!answersOfStudent(str(c, "id"), sCode).isEmpty()) throw new ApiError("30002", "作业已提交");
        JsonObject a = new JsonObject();
        a.addProperty("id", newId("class_answers"));
        a.addProperty("contentId", str(c, "id"));
        a.addProperty("s_code", sCode);
        a.addProperty("uuid", str(u, "uuid"));
        a.addProperty("description", req.param("description"));
        a.addProperty("path", savePics(req));
        a.addProperty("upload_time", now());
        a.addProperty("comment", "");
        b.store.array("class_answers").add(a);
        req.msg = "提交成功";
        return "";
    }

    /** The teacher's review of a student's answer (s_code, c_id = homework). */
    private Object editWorkStatus(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject c = byId("class_contents", req.need("c_id"));
        JsonObject cls = b.store.find("classes", "class_code", str(c, "class_code"));
        if (!Store.contains(cls.getAsJsonArray("teachers"), str(u, "uuid"))) throw new ApiError("30001", "您不是该班级的老师");
        List<JsonObject> answers = answersOfStudent(str(c, "id"), req.need("s_code"));
        if (answers.isEmpty()) throw new ApiError("30404", "该学生还未提交作业");
        answers.get(0).addProperty("comment", req.need("comment"));
        req.msg = "批阅成功";
        return "";
    }

    // ---------------------------------------------------------------- class classroom

    /** The live rooms of a class (class_id), or of the user's school. */
    private Object getLiveList(Req req) throws ApiError {
        // The school's live column (getLiveList with schoolCode) is SchoolApi's.
        if (req.params.containsKey("schoolCode")) throw new BackendServer.Pass(req);
        JsonObject u = req.user();
        String cls = req.param("class_id");
        JsonArray list = new JsonArray();
        for (JsonObject r : b.store.all("class_rooms")) {
            if (cls.isEmpty() ? inClass(u, str(r, "class_code")) : cls.equals(str(r, "class_code"))) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"cid", "roomid", "name", "icon", "status", "pushurl", "rtmppullurl", "man_code"}) {
                    v.addProperty(k, str(r, k));
                }
                list.add(v);
            }
        }
        return list;
    }

    private Object getLiveVideoList(Req req) throws ApiError {
        req.user();
        JsonObject r = byId("class_rooms", req.need("cid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (req.param("date").isEmpty() || str(v, "date").equals(req.param("date"))) rows.add(v);
        }
        JsonArray list = new JsonArray();
        for (JsonObject v : page(rows, req)) list.add(v);
        return list;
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
