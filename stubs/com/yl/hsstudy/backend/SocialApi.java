/*
 * Part of the backend stand-in (see BackendServer): the social side of the home tab - posts
 * ("posts"), their likes, collects, comments and replies ("comments"), who follows whom
 * ("follows": from -> to), blocked users ("blacklist") and live rooms ("liveRooms"), seeded from
 * social.json. Answers use the field names of bean/ContentList, FollowList, RecommendUser,
 * CommentInfo, User, HomeLiveRoom and LiveState.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static com.yl.hsstudy.backend.Store.str;

public class SocialApi {
    private final BackendServer b;

    SocialApi(BackendServer b) {
        this.b = b;
        b.on("Interface/getRecommendContent", req -> page(req, posts(p -> true), req.user()));
        b.on("Interface/getFollowerContent", req -> {
            String me = str(req.user(), "uuid");
            return page(req, posts(p -> follows(me, str(p, "author"))), req.user());
        });
        b.on("Interface/getPublishList", req -> {
            String uuid = owner(req);
            return page(req, posts(p -> uuid.equals(str(p, "author"))), req.user());
        });
        b.on("Interface/getCollectList", req -> {
            String uuid = owner(req);
            return page(req, posts(p -> Store.contains(p.getAsJsonArray("collects"), uuid)), req.user());
        });
        b.on("Interface/getContentDetail", req -> postView(post(req.need("contentId")), str(req.user(), "uuid")));
        b.on("Interface/recordContentExt", this::recordContentExt);
        b.on("Interface/getCommentList", this::getCommentList);
        b.on("Interface/addComment", this::addComment);
        b.on("Interface/addReply", this::addReply);
        b.on("Interface/getReplyDetail", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : b.store.where("comments", "parent", req.need("commentId"))) list.add(commentView(c));
            return list;
        });
        b.on("Interface/getFollowList", req -> followList(req, "from", "to"));
        b.on("Interface/getFansList", req -> followList(req, "to", "from"));
        b.on("Interface/getRecommendUser", this::getRecommendUser);
        b.on("Interface/addFollow", this::addFollow);
        b.on("Interface/cancelFollow", req -> {
            unfollow(str(req.user(), "uuid"), req.need("uuid"));
            req.msg = "已取消关注";
            return null;
        });
        b.on("Interface/blacklisted", this::blacklisted);
        b.on("Interface/searchUser", this::searchUser);
        b.on("Interface/getIndexLive", this::getIndexLive);
        b.on("Interface/checkLiveAuth", req -> {
            JsonObject room = room(req.need("cid"));
            if (!str(req.user(), "uuid").equals(str(room, "uuid"))) throw new ApiError("20010", "没有该直播间的直播权限");
            return null;
        });
        b.on("Interface/getLiveState", req -> {
            boolean living = Store.bool(room(req.need("cid")), "living");
            JsonObject v = new JsonObject();
            v.addProperty("living", living);
            v.addProperty("status", living ? "直播中" : "未开播");
            return v;
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private String nextId(String collection, String prefix) {
        return prefix + (b.store.array(collection).size() + 1) + "_" + Long.toHexString(System.nanoTime() & 0xffffff);
    }

    /** The uuid field, or the signed-in user when it is empty. */
    private String owner(Req req) throws ApiError {
        String uuid = req.param("uuid");
        return uuid.isEmpty() ? str(req.user(), "uuid") : uuid;
    }

    private JsonObject user(String uuid) {
        JsonObject u = b.store.find("users", "uuid", uuid);
        return u == null ? new JsonObject() : u;
    }

    boolean follows(String from, String to) {
        for (JsonObject f : b.store.where("follows", "from", from)) {
            if (to.equals(str(f, "to"))) return true;
        }
        return false;
    }

    private void unfollow(String from, String to) {
        for (Iterator<JsonElement> it = b.store.array("follows").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (from.equals(str(f, "from")) && to.equals(str(f, "to"))) it.remove();
        }
    }

    /** Posts that pass the filter, newest first. */
    private List<JsonObject> posts(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : b.store.all("posts")) {
            if (filter.test(p)) list.add(p);
        }
        list.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
        return list;
    }

    /** The page (page, rows) of the posts, as ContentList items seen by the user. */
    private JsonArray page(Req req, List<JsonObject> posts, JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonObject p : slice(req, posts)) list.add(postView(p, str(me, "uuid")));
        return list;
    }

    /** The items of the request's page (page from 1, rows per page; 10 when absent). */
    static List<JsonObject> slice(Req req, List<JsonObject> all) {
        int page = req.param("page").isEmpty() ? 1 : Integer.parseInt(req.param("page"));
        int rows = req.param("rows").isEmpty() ? 10 : Integer.parseInt(req.param("rows"));
        int from = Math.max(0, (page - 1) * rows);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + rows));
    }

    private JsonObject post(String id) throws ApiError {
        JsonObject p = b.store.find("posts", "id", id);
        if (p == null) throw new ApiError("20011", "内容不存在或已删除");
        return p;
    }

    /** A post as bean/ContentList for the viewer me. */
    private JsonObject postView(JsonObject p, String me) {
        JsonObject author = user(str(p, "author"));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "title", "contents", "path", "type", "icon_path", "show_address", "address"}) {
            v.addProperty(k, str(p, k));
        }
        v.addProperty("status", "1");
        v.addProperty("operate_user_id", str(p, "author"));
        v.addProperty("authorName", str(author, "name"));
        v.addProperty("authorPic", str(author, "picUrl"));
        v.addProperty("operate_time", str(p, "time"));
        int comments = 0;
        for (JsonObject c : b.store.where("comments", "post", str(p, "id"))) comments++;
        v.addProperty("commentNum", String.valueOf(comments));
        v.addProperty("likeNum", p.getAsJsonArray("likes").size());
        v.addProperty("hasLike", Store.contains(p.getAsJsonArray("likes"), me));
        v.addProperty("hasCollect", Store.contains(p.getAsJsonArray("collects"), me));
        v.addProperty("followAuthor", follows(me, str(p, "author")));
        if (!str(p, "video").isEmpty()) {
            JsonObject video = new JsonObject();
            video.addProperty("videoName", str(p, "title"));
            video.addProperty("origUrl", str(p, "video"));
            v.add("video_path", video);
            v.addProperty("vid", str(p, "id"));
        }
        return v;
    }

    /** type 1 toggles the user's like, type 2 the collect. */
    private Object recordContentExt(Req req) throws ApiError {
        JsonObject p = post(req.need("contentId"));
        String type = req.need("type");
        JsonArray who = p.getAsJsonArray("1".equals(type) ? "likes" : "2".equals(type) ? "collects" : null);
        if (who == null) throw new ApiError("10001", "不支持的操作类型: " + type);
        String me = str(req.user(), "uuid");
        for (Iterator<JsonElement> it = who.iterator(); it.hasNext(); ) {
            if (it.next().getAsString().equals(me)) {
                it.remove();
                req.msg = "1".equals(type) ? "已取消点赞" : "已取消收藏";
                return null;
            }
        }
        who.add(me);
        req.msg = "1".equals(type) ? "点赞成功" : "收藏成功";
        return null;
    }

    /** A comment as bean/CommentInfo (and bean/Comment's cId, pic_url). */
    private JsonObject commentView(JsonObject c) {
        JsonObject u = user(str(c, "uuid"));
        JsonObject v = new JsonObject();
        v.addProperty("id", str(c, "id"));
        v.addProperty("cId", str(c, "post"));
        v.addProperty("uuid", str(c, "uuid"));
        v.addProperty("name", str(u, "name"));
        v.addProperty("content", str(c, "content"));
        v.addProperty("create_time", str(c, "time"));
        v.addProperty("picUrl", str(u, "picUrl"));
        v.addProperty("pic_url", str(u, "picUrl"));
        v.addProperty("replyNum", b.store.where("comments", "parent", str(c, "id")).size());
        return v;
    }

    /** The post's top-level comments, newest first (by contentId, or c_id with page and rows). */
    private Object getCommentList(Req req) throws ApiError {
        String id = req.param("contentId").isEmpty() ? req.need("c_id") : req.param("contentId");
        post(id);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : b.store.where("comments", "post", id)) {
            if (str(c, "parent").isEmpty()) top.add(0, c);
        }
        JsonArray list = new JsonArray();
        // The detail screens ask for all comments at once (no page); the c_id form pages them.
        for (JsonObject c : req.param("page").isEmpty() ? top : slice(req, top)) list.add(commentView(c));
        return list;
    }

    private JsonObject comment(Req req, String post, String content, String parent) throws ApiError {
        if (content.trim().isEmpty()) throw new ApiError("10001", "请输入评论");
        post(post);
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("comments", "m"));
        c.addProperty("post", post);
        c.addProperty("uuid", str(req.user(), "uuid"));
        c.addProperty("content", content);
        c.addProperty("time", now());
        c.addProperty("parent", parent);
        b.store.array("comments").add(c);
        req.msg = "评论成功";
        return c;
    }

    private Object addComment(Req req) throws ApiError {
        comment(req, req.need("c_id"), req.param("content"), "");
        return null;
    }

    /** A reply to comment commentId (to the user uuid) under the post topicId. */
    private Object addReply(Req req) throws ApiError {
        JsonObject parent = b.store.find("comments", "id", req.need("commentId"));
        if (parent == null) throw new ApiError("20012", "评论不存在或已删除");
        JsonObject c = comment(req, req.need("topicId"), req.param("content"), str(parent, "id"));
        c.addProperty("to", req.param("uuid"));
        return null;
    }

    /** FollowList of the user (uuid, else me): mine = "from" rows for follows, "to" rows for fans. */
    private Object followList(Req req, String mine, String other) throws ApiError {
        String uuid = owner(req);
        String me = str(req.user(), "uuid");
        JsonArray info = new JsonArray();
        for (JsonObject f : b.store.where("follows", mine, uuid)) {
            String id = str(f, other);
            JsonObject u = user(id);
            JsonObject v = new JsonObject();
            v.addProperty("uuid", id);
            v.addProperty("name", str(u, "name"));
            v.addProperty("pic_url", str(u, "picUrl"));
            v.addProperty("sign", str(u, "sign"));
            // Follows: the person follows the list's owner back. Fans: I follow the fan.
            v.addProperty("follow_both", "from".equals(mine) ? follows(id, uuid) : follows(me, id));
            info.add(v);
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", info.size());
        list.add("info", info);
        return list;
    }

    /** Users I neither am, follow nor block, with their interest tags. */
    private Object getRecommendUser(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        JsonArray list = new JsonArray();
        for (JsonObject u : b.store.all("users")) {
            String id = str(u, "uuid");
            if (id.equals(me) || follows(me, id) || blocked(me, id)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("uuid", id);
            v.addProperty("name", str(u, "name"));
            v.addProperty("pic_url", str(u, "picUrl"));
            JsonArray tags = new JsonArray();
            if (u.has("tags")) {
                for (JsonElement t : u.getAsJsonArray("tags")) tags.add(str(b.store.find("tags", "id", t.getAsString()), "name"));
            }
            v.add("tagName", tags);
            list.add(v);
        }
        return list;
    }

    private boolean blocked(String from, String to) {
        for (JsonObject x : b.store.where("blacklist", "from", from)) {
            if (to.equals(str(x, "to"))) return true;
        }
        return false;
    }

    /** uuid: one account or several joined by commas. */
    private Object addFollow(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        for (String id : req.need("uuid").split(",")) {
            if (b.store.find("users", "uuid", id) == null) throw new ApiError("20013", "用户不存在");
            if (id.equals(me)) throw new ApiError("20014", "不能关注自己");
            if (follows(me, id)) continue;
            JsonObject f = new JsonObject();
            f.addProperty("from", me);
            f.addProperty("to", id);
            b.store.array("follows").add(f);
        }
        req.msg = "关注成功";
        return null;
    }

    /** Blocks the user: they stop following me and I stop following them. */
    private Object blacklisted(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        String id = req.need("uuid");
        if (b.store.find("users", "uuid", id) == null) throw new ApiError("20013", "用户不存在");
        unfollow(me, id);
        unfollow(id, me);
        if (!blocked(me, id)) {
            JsonObject x = new JsonObject();
            x.addProperty("from", me);
            x.addProperty("to", id);
            x.addProperty("time", now());
            b.store.array("blacklist").add(x);
        }
        req.msg = "已拉黑";
        return null;
    }

    /** Users other than me whose name or phone contains the condition, as bean/User. */
    private Object searchUser(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        String q = req.need("condition").trim();
        JsonArray list = new JsonArray();
        for (JsonObject u : b.store.all("users")) {
            String id = str(u, "uuid");
            if (id.equals(me) || !(str(u, "name").contains(q) || str(u, "phone").contains(q))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("uuid", id);
            v.addProperty("name", str(u, "name"));
            v.addProperty("nickname", str(u, "name"));
            v.addProperty("pic_url", str(u, "picUrl"));
            v.addProperty("sign", str(u, "sign"));
            v.addProperty("hasFollow", follows(me, id));
            list.add(v);
        }
        return list;
    }

    private JsonObject room(String cid) throws ApiError {
        JsonObject r = b.store.find("liveRooms", "cid", cid);
        if (r == null) throw new ApiError("20015", "直播间不存在");
        return r;
    }

    /** Live rooms as bean/HomeLiveRoom, a page (page, rows) of them. */
    private Object getIndexLive(Req req) throws ApiError {
        req.user();
        JsonArray list = new JsonArray();
        for (JsonObject r : slice(req, b.store.all("liveRooms"))) {
            JsonObject u = user(str(r, "uuid"));
            JsonObject v = new JsonObject();
            for (String k : new String[]{"uuid", "roomid", "cid", "theme", "icon", "start_time", "end_time"}) {
                v.addProperty(k, str(r, k));
            }
            v.addProperty("pushurl", "rtmp://127.0.0.1/live/" + str(r, "cid"));
            v.addProperty("rtmppullurl", "rtmp://127.0.0.1/live/" + str(r, "cid"));
            v.addProperty("userPic", str(u, "picUrl"));
            v.addProperty("userName", str(u, "name"));
            v.addProperty("status", Store.bool(r, "living") ? 1 : 0);
            list.add(v);
        }
        return list;
    }
}
