/*
 * Part of the backend stand-in (see BackendServer): the My tab and content detail - my posts,
 * collections, follows and fans, blacklist, works management (edit / delete), publishing posts,
 * nationwide live applications, comments (mine and a content's), content operations (like,
 * collect, share / view / comment records), reports and fun-quiz videos. A content is a post, else
 * a school column's content (SchoolApi) or a class dynamic (ClassApi's "class_contents") in a
 * post's shape.
 * State: "posts", "comments", "follows" (from -> to), "blacklist" (from -> to) - the same
 * collections and fields as the home tab's posts - plus "liveApplies", "reports" and
 * "contentNodes" (publish types). content.json seeds them under "content_*" keys, added to the
 * shared collections at start. Answers use the field names of bean/ContentList, FollowList,
 * ApplyLive, Comment, CommentInfo, NodeContent, FunVideo, VideoPath and Category.
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import static com.yl.hsstudy.backend.CampusApi.now;
import static com.yl.hsstudy.backend.SocialApi.slice;
import static com.yl.hsstudy.backend.Store.str;

/**
 * The constructor first appends the seeded content_* arrays to the shared collections, then
 * registers one handler per path with b.on. Each handler identifies the caller through req.user(),
 * reads or changes the store's arrays in place, and then either sets req.msg and returns the
 * payload (or null) or throws ApiError with a code. Follows and blacklist entries are from/to
 * rows, read through has, add and remove, and add skips a row that already exists. postView,
 * nodeView and commentView build a new JSON object on each call, taking like and collect flags
 * from the post's uuid arrays and counting comments by scanning the store. Publishing and editing
 * both pass through fill and pics, which save picture paths joined by "!!" and set the status back
 * to 待审核.
 */
public class ContentApi {
    private final BackendServer b;

    ContentApi(BackendServer b) {
        this.b = b;
        for (String k : new String[]{"posts", "comments", "follows", "blacklist"}) {
            b.store.array(k).addAll(b.store.array("content_" + k));
        }
        // Lists of posts and people (the home tab serves the same ones).
        b.on("Interface/getPublishList", req -> {
            String owner = owner(req);
            String me = str(req.user(), "uuid");
            return page(req, posts(p -> owner.equals(str(p, "author")) && canSee(p, me)), req.user());
        });
        b.on("Interface/getCollectList", req -> {
            String owner = owner(req);
            return page(req, posts(p -> Store.contains(p.getAsJsonArray("collects"), owner)), req.user());
        });
        b.on("Interface/getFollowList", req -> people(req, "follows", "from", "to"));
        b.on("Interface/getFansList", req -> people(req, "follows", "to", "from"));
        b.on("Interface/getMyBlacklist", req -> people(req, "blacklist", "from", "to"));
        b.on("Interface/addFollow", this::addFollow);
        b.on("Interface/cancelFollow", req -> {
            remove("follows", str(req.user(), "uuid"), req.need("uuid"));
            req.msg = "已取消关注";
            return null;
        });
        b.on("Interface/blacklisted", this::blacklisted);
        b.on("Interface/removeBlacklist", req -> {
            if (!remove("blacklist", str(req.user(), "uuid"), req.need("uuid"))) throw new ApiError("20020", "该用户不在黑名单中");
            req.msg = "已移出黑名单";
            return null;
        });
        // My works and publishing.
        b.on("Interface/addContent", this::addContent);
        b.on("Interface/editContent", this::editContent);
        b.on("Interface/deleteContent", req -> {
            b.store.array("posts").remove(mine(req, req.need("id")));
            req.msg = "删除成功";
            return null;
        });
        b.on("Interface/getContentNode", req -> b.store.array("contentNodes"));
        // Nationwide live applications.
        b.on("Interface/getApplyLiveList", req -> {
            String me = str(req.user(), "uuid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : b.store.where("liveApplies", "uuid", me)) list.add(0, a);
            JsonArray out = new JsonArray();
            for (JsonObject a : slice(req, list)) out.add(a);
            return out;
        });
        b.on("Interface/addLiveApply", req -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId("liveApplies", "la"));
            a.addProperty("uuid", str(req.user(), "uuid"));
            a.addProperty("create_time", now());
            b.store.array("liveApplies").add(liveApply(req, a));
            req.msg = "申请已提交";
            return null;
        });
        b.on("Interface/updateLiveApply", req -> {
            liveApply(req, myApply(req));
            req.msg = "申请已修改";
            return null;
        });
        b.on("Interface/cancelLiveApply", req -> {
            myApply(req).addProperty("statusResult", "已撤销");
            req.msg = "申请已撤回";
            return null;
        });
        // Content detail: comments, operations, reports, fun quizzes.
        b.on("Interface/getContentDetail", req -> {
            String me = str(req.user(), "uuid");
            if (!req.param("contentId").isEmpty()) return postView(post(req.param("contentId")), me);
            JsonArray list = new JsonArray();
            list.add(nodeView(post(req.need("c_id")), me));
            return list;
        });
        b.on("Interface/getCommentList", req -> {
            String id = req.param("contentId").isEmpty() ? req.need("c_id") : req.param("contentId");
            post(id);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : b.store.where("comments", "post", id)) {
                if (str(c, "parent").isEmpty()) list.add(c);
            }
            list.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
            JsonArray out = new JsonArray();
            for (JsonObject c : req.param("page").isEmpty() ? list : slice(req, list)) out.add(commentView(c));
            return out;
        });
        b.on("Interface/getMyComments", req -> {
            List<JsonObject> list = b.store.where("comments", "uuid", str(req.user(), "uuid"));
            list.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
            JsonArray out = new JsonArray();
            for (JsonObject c : slice(req, list)) out.add(commentView(c));
            return out;
        });
        b.on("Interface/addComment", req -> {
            comment(req, req.need("c_id"), req.param("content").trim(), "");
            return null;
        });
        b.on("Interface/recordContentExt", this::recordContentExt);
        b.on("Interface/report", this::report);
        // id is a quiz item's quiz_id (趣味答题: quiz_data, 趣味多图: quiz_pic) of a post or a class dynamic.
        b.on("Interface/playQuizVideo", req -> {
            String key = "趣味答题".equals(req.param("type")) ? "quiz_data" : "quiz_pic";
            String id = req.need("id");
            List<JsonObject> all = b.store.all("posts");
            all.addAll(b.store.all("class_contents"));
            for (JsonObject p : all) {
                for (JsonElement q : p.has(key) ? p.getAsJsonArray(key) : new JsonArray()) {
                    JsonObject item = q.getAsJsonObject();
                    if (!id.equals(str(item, "quiz_id"))) continue;
                    if (!item.has("video")) throw new ApiError("20021", "该内容没有视频");
                    return item.get("video");
                }
            }
            throw new ApiError("20011", "内容不存在或已删除");
        });
    }

    private String nextId(String collection, String prefix) {
        return prefix + (b.store.array(collection).size() + 1) + "_" + Long.toHexString(System.nanoTime() & 0xffffff);
    }

    private String owner(Req req) throws ApiError {
        String uuid = req.param("uuid");
        return uuid.isEmpty() ? str(req.user(), "uuid") : uuid;
    }

    JsonObject user(String uuid) {
        JsonObject u = b.store.find("users", "uuid", uuid);
        return u == null ? new JsonObject() : u;
    }

    /** True when the collection holds the row from -> to. */
    boolean has(String collection, String from, String to) {
        for (JsonObject f : b.store.where(collection, "from", from)) {
            if (to.equals(str(f, "to"))) return true;
        }
        return false;
    }

    private boolean remove(String collection, String from, String to) {
        boolean removed = false;
        for (Iterator<JsonElement> it = b.store.array(collection).iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (from.equals(str(f, "from")) && to.equals(str(f, "to"))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private void add(String collection, String from, String to) {
        if (has(collection, from, to)) return;
        JsonObject f = new JsonObject();
        f.addProperty("from", from);
        f.addProperty("to", to);
        f.addProperty("time", now());
        b.store.array(collection).add(f);
    }

    /** lookRange "0" 私密: the author only; "1" 粉丝可见: the author and followers; else everyone. */
    boolean canSee(JsonObject p, String me) {
        String range = str(p, "lookRange");
        if (me.equals(str(p, "author"))) return true;
        return "0".equals(range) ? false : !"1".equals(range) || has("follows", me, str(p, "author"));
    }

    /** A post that review let out (已上线; posts with no status are the seeded, released ones). */
    boolean released(JsonObject p) {
        return str(p, "status").isEmpty() || "已上线".equals(str(p, "status"));
    }

    /** Posts that pass the filter, newest first. */
    List<JsonObject> posts(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : b.store.all("posts")) {
            if (filter.test(p)) list.add(p);
        }
        list.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
        return list;
    }

    /** The page (page, rows) of the posts, as ContentList items seen by the user. */
    JsonArray page(Req req, List<JsonObject> posts, JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonObject p : slice(req, posts)) list.add(postView(p, str(me, "uuid")));
        return list;
    }

    private JsonObject post(String id) throws ApiError {
        JsonObject p = find(id);
        if (p == null) throw new ApiError("20011", "内容不存在或已删除");
        return p;
    }

    /**
     * The post with the id, else the school's column content (SchoolApi), else a class content in a
     * post's shape (ClassApi), else null.
     */
    private JsonObject find(String id) {
        JsonObject p = b.store.find("posts", "id", id);
        if (p == null) p = b.store.find("node_contents", "id", id);
        JsonObject c = b.store.find("class_contents", "id", id);
        return p != null || c == null ? p : b.classes.asPost(c);
    }

    /** The user's own post, else ApiError. */
    private JsonObject mine(Req req, String id) throws ApiError {
        JsonObject p = post(id);
        if (!str(req.user(), "uuid").equals(str(p, "author"))) throw new ApiError("20022", "只能操作自己的作品");
        return p;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** A post as bean/ContentList for the viewer me. */
    JsonObject postView(JsonObject p, String me) {
        JsonObject author = user(str(p, "author"));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "title", "contents", "type", "icon_path", "show_address", "address"}) {
            v.addProperty(k, str(p, k));
        }
        v.addProperty("path", str(p, "path").replace("!!", ",")); // ContentList readers split on ","
        v.addProperty("status", str(p, "status").isEmpty() ? "已上线" : str(p, "status"));
        v.addProperty("operate_user_id", str(p, "author"));
        v.addProperty("authorName", str(author, "name"));
        v.addProperty("authorPic", str(author, "picUrl"));
        v.addProperty("operate_time", str(p, "time"));
        v.addProperty("commentNum", String.valueOf(b.store.where("comments", "post", str(p, "id")).size()));
        v.addProperty("likeNum", arr(p, "likes").size());
        v.addProperty("hasLike", Store.contains(arr(p, "likes"), me));
        v.addProperty("hasCollect", Store.contains(arr(p, "collects"), me));
        v.addProperty("followAuthor", has("follows", me, str(p, "author")));
        if (!str(p, "video").isEmpty()) {
            JsonObject video = new JsonObject();
            video.addProperty("videoName", str(p, "title"));
            video.addProperty("origUrl", str(p, "video"));
            v.add("video_path", video);
            v.addProperty("vid", str(p, "id"));
        }
        return v;
    }

    /** A post as bean/NodeContent (detail screens, fun quizzes) for the viewer me. */
    private JsonObject nodeView(JsonObject p, String me) {
        JsonObject author = user(str(p, "author"));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "title", "contents", "type", "path", "is_reward"}) v.addProperty(k, str(p, k));
        v.addProperty("status", str(p, "status"));
        v.addProperty("uuid", str(p, "author"));
        v.addProperty("author", str(author, "name"));
        v.addProperty("pic_url", str(author, "picUrl"));
        v.addProperty("operate_time", str(p, "time"));
        v.addProperty("ctime", str(p, "time"));
        v.addProperty("thumb", Store.contains(arr(p, "likes"), me) ? 1 : 0);
        v.addProperty("thumb_count", arr(p, "likes").size());
        v.addProperty("collect", Store.contains(arr(p, "collects"), me) ? 1 : 0);
        v.addProperty("comment_count", b.store.where("comments", "post", str(p, "id")).size());
        List<String> names = new ArrayList<>();
        for (JsonElement e : arr(p, "likes")) names.add(str(user(e.getAsString()), "name"));
        v.addProperty("likes_list", String.join("、", names));
        if (!str(p, "video").isEmpty()) {
            JsonObject video = new JsonObject();
            video.addProperty("playUrl", str(p, "video"));
            video.addProperty("snapshotUrl", str(p, "icon_path"));
            v.add("video_path", video);
        }
        for (String k : new String[]{"quiz_data", "quiz_pic"}) {
            if (p.has(k)) v.add(k, p.get(k));
        }
        return v;
    }

    /** A comment as bean/Comment and bean/CommentInfo: who, what, when, on which content. */
    JsonObject commentView(JsonObject c) {
        JsonObject u = user(str(c, "uuid"));
        JsonObject p = find(str(c, "post"));
        JsonObject v = new JsonObject();
        v.addProperty("id", str(c, "id"));
        v.addProperty("cId", str(c, "post"));
        v.addProperty("title", p == null ? "内容已删除" : str(p, "title"));
        v.addProperty("uuid", str(c, "uuid"));
        v.addProperty("name", str(u, "name"));
        v.addProperty("content", str(c, "content"));
        v.addProperty("create_time", str(c, "time"));
        v.addProperty("picUrl", str(u, "picUrl"));
        v.addProperty("pic_url", str(u, "picUrl"));
        v.addProperty("replyNum", b.store.where("comments", "parent", str(c, "id")).size());
        return v;
    }

    /** A comment (a reply when parent is a comment's id) of the user on the content post. */
    JsonObject comment(Req req, String post, String content, String parent) throws ApiError {
        if (content.trim().isEmpty()) throw new ApiError("10001", "请输入评论");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("comments", "m"));
        c.addProperty("post", str(post(post), "id"));
        c.addProperty("uuid", str(req.user(), "uuid"));
        c.addProperty("content", content);
        c.addProperty("time", now());
        c.addProperty("parent", parent);
        b.store.array("comments").add(c);
        FamilyApi.earn(b.store, str(c, "uuid"), "评论点赞");
        req.msg = "评论成功";
        return c;
    }

    /** FollowList of a collection's rows (one page when page is sent): the user's (uuid, else me) rows on side mine, people on side other. */
    private Object people(Req req, String collection, String mine, String other) throws ApiError {
        String uuid = owner(req);
        String me = str(req.user(), "uuid");
        JsonArray info = new JsonArray();
        List<JsonObject> all = b.store.where(collection, mine, uuid);
        for (JsonObject f : ClassApi.page(all, req)) {
            String id = str(f, other);
            JsonObject u = user(id);
            JsonObject v = new JsonObject();
            v.addProperty("uuid", id);
            v.addProperty("name", str(u, "name"));
            v.addProperty("pic_url", str(u, "picUrl"));
            v.addProperty("sign", str(u, "sign"));
            // Follows: they follow the owner back. Fans: I follow the fan.
            v.addProperty("follow_both", "from".equals(mine) ? has("follows", id, uuid) : has("follows", me, id));
            info.add(v);
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", all.size());
        list.add("info", info);
        return list;
    }

    /** uuid: one account or several joined by commas; a blocked user can't be followed. */
    private Object addFollow(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        for (String id : req.need("uuid").split(",")) {
            if (b.store.find("users", "uuid", id) == null) throw new ApiError("20013", "用户不存在");
            if (id.equals(me)) throw new ApiError("20014", "不能关注自己");
            if (has("blacklist", me, id) || has("blacklist", id, me)) throw new ApiError("20023", "对方在黑名单中，无法关注");
            add("follows", me, id);
        }
        req.msg = "关注成功";
        return null;
    }

    /** Blocks the user: the follows both ways end. */
    private Object blacklisted(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        String id = req.need("uuid");
        if (b.store.find("users", "uuid", id) == null) throw new ApiError("20013", "用户不存在");
        if (id.equals(me)) throw new ApiError("20024", "不能拉黑自己");
        remove("follows", me, id);
        remove("follows", id, me);
        add("blacklist", me, id);
        req.msg = "已拉黑";
        return null;
    }

    /** Fields of a publish or edit form (AddContentParams / EditContentParams, or the older form). */
    private void fill(Req req, JsonObject p) throws ApiError {
        String title = req.param("title").trim();
        String content = req.param("content").isEmpty() ? req.param("contents") : req.param("content");
        if (title.isEmpty() && content.trim().isEmpty() && req.files.isEmpty()) throw new ApiError("10001", "发布内容不能为空");
        p.addProperty("title", title.isEmpty() ? content : title);
        p.addProperty("contents", content);
        if (!req.param("conType").isEmpty()) p.addProperty("type", req.param("conType"));
        JsonArray tags = new JsonArray();
        for (String t : req.param("tagId").split(",")) {
            if (t.isEmpty()) continue;
            if (b.store.find("tags", "id", t) == null) throw new ApiError("10001", "标签不存在: " + t);
            tags.add(t);
        }
        p.add("tags", tags);
        String range = req.param("lookRange");
        p.addProperty("lookRange", range.isEmpty() ? "2" : range);
        boolean show = "是".equals(req.param("showAddress"));
        if (show && req.param("address").isEmpty()) throw new ApiError("10001", "请选择位置");
        p.addProperty("show_address", show ? "1" : "0");
        p.addProperty("address", show ? req.param("address") : "");
        p.addProperty("lat", show ? req.param("stLat") : "");
        p.addProperty("lng", show ? req.param("stLng") : "");
        for (String k : new String[]{"class_code", "vid"}) {
            if (!req.param(k).isEmpty()) p.addProperty(k, req.param(k));
        }
        if (!req.param("class_id").isEmpty()) p.addProperty("class_code", req.param("class_id"));
        if (!req.param("node_id").isEmpty()) p.addProperty("node_id", req.param("node_id"));
        if (!req.param("stud_id").isEmpty()) p.addProperty("stud_id", req.param("stud_id"));
        p.addProperty("status", "待审核");
    }

    /** The pics_i of the request in index order: kept URLs (text fields) and uploaded files. */
    private List<String> pics(Req req, List<String> kept) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            String name = "pics_" + i;
            BackendServer.Upload f = req.files.get(name);
            if (f != null) {
                out.add("upload/" + b.newToken().substring(0, 8) + "_" + f.filename);
            } else if (!req.param(name).isEmpty()) {
                String url = req.param(name);
                for (String k : kept) {
                    if (url.endsWith(k)) url = k;
                }
                out.add(url);
            }
        }
        return out;
    }

    private Object addContent(Req req) throws ApiError {
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId("posts", "c"));
        p.addProperty("author", str(req.user(), "uuid"));
        p.addProperty("type", "图文");
        p.addProperty("time", now());
        fill(req, p);
        List<String> pics = pics(req, new ArrayList<>());
        p.addProperty("path", String.join("!!", pics));
        p.addProperty("icon_path", pics.isEmpty() ? "" : pics.get(0));
        p.add("likes", new JsonArray());
        p.add("collects", new JsonArray());
        b.store.array("posts").add(p);
        FamilyApi.earn(b.store, str(p, "author"), "发布作品");
        req.msg = "发布成功";
        return null;
    }

    /** Edits my post: the form's fields, its pictures (kept ones and new uploads); back to review. */
    private Object editContent(Req req) throws ApiError {
        JsonObject p = mine(req, req.need("id"));
        if (str(p, "status").contains("上线")) throw new ApiError("20025", "已上线的作品不能编辑");
        List<String> old = new ArrayList<>();
        for (String s : str(p, "path").split("!!")) {
            if (!s.isEmpty()) old.add(s);
        }
        fill(req, p);
        List<String> pics = pics(req, old);
        p.addProperty("path", String.join("!!", pics));
        p.addProperty("icon_path", pics.isEmpty() ? "" : pics.get(0));
        req.msg = "修改成功";
        return null;
    }

    private JsonObject myApply(Req req) throws ApiError {
        JsonObject a = b.store.find("liveApplies", "id", req.need("id"));
        if (a == null || !str(req.user(), "uuid").equals(str(a, "uuid"))) throw new ApiError("20026", "申请不存在");
        if ("已撤销".equals(str(a, "statusResult"))) throw new ApiError("20027", "申请已撤回");
        return a;
    }

    /** Theme and times of an application (end after start), back to 待审核. */
    private JsonObject liveApply(Req req, JsonObject a) throws ApiError {
        String theme = req.need("theme").trim();
        String start = req.need("start_time");
        String end = req.need("end_time");
        if (end.compareTo(start) <= 0) throw new ApiError("20028", "结束时间须晚于开始时间");
        a.addProperty("theme", theme);
        a.addProperty("start_time", start);
        a.addProperty("end_time", end);
        a.addProperty("statusResult", "待审核");
        return a;
    }

    /**
     * Two forms: contentId + type (1 like, 2 collect: toggles) from the home tab, and contentOperate's
     * id + type (the same 1 / 2, and 3 share, 4 view, 5 comment: counted) + source_id + operate_id.
     */
    private Object recordContentExt(Req req) throws ApiError {
        JsonObject p = post(req.param("contentId").isEmpty() ? req.need("id") : req.param("contentId"));
        String type = req.need("type");
        String me = str(req.user(), "uuid");
        String key = "1".equals(type) ? "likes" : "2".equals(type) ? "collects" : null;
        if (key == null) {
            String counter = "3".equals(type) ? "shares" : "4".equals(type) ? "views" : "5".equals(type) ? "comment_records" : null;
            if (counter == null) throw new ApiError("10001", "不支持的操作类型: " + type);
            p.addProperty(counter, p.has(counter) ? p.get(counter).getAsInt() + 1 : 1);
            return null;
        }
        JsonArray who = arr(p, key);
        for (Iterator<JsonElement> it = who.iterator(); it.hasNext(); ) {
            if (it.next().getAsString().equals(me)) {
                it.remove();
                req.msg = "1".equals(type) ? "已取消点赞" : "已取消收藏";
                return null;
            }
        }
        who.add(me);
        if ("1".equals(type)) FamilyApi.earn(b.store, me, "评论点赞");
        req.msg = "1".equals(type) ? "点赞成功" : "收藏成功";
        return null;
    }

    /** An empty reason asks whether I reported the content (my reason, or null); else records it once. */
    private Object report(Req req) throws ApiError {
        String id = str(post(req.need("c_id")), "id");
        String me = str(req.user(), "uuid");
        JsonObject earlier = null;
        for (JsonObject r : b.store.where("reports", "c_id", id)) {
            if (me.equals(str(r, "uuid"))) earlier = r;
        }
        String reason = req.param("reason").trim();
        if (reason.isEmpty()) return earlier == null ? null : str(earlier, "reason");
        if (earlier != null) throw new ApiError("20029", "您已举报过了");
        JsonObject r = new JsonObject();
        r.addProperty("c_id", id);
        r.addProperty("uuid", me);
        r.addProperty("reason", reason);
        r.addProperty("time", now());
        b.store.array("reports").add(r);
        req.msg = "举报成功";
        return "举报成功";
    }
}
