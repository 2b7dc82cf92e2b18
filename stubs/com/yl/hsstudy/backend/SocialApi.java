/*
 * Part of the backend stand-in (see BackendServer): the social side of the home tab - the feeds
 * of posts ("posts"), replies to comments ("comments"), recommended and searched users (who
 * follows whom: "follows", from -> to; "blacklist") and live rooms ("liveRooms"), seeded from
 * social.json. ContentApi answers the lists, follows, likes, comments and blocks that the my tab
 * shares with it. Answers use the field names of bean/ContentList, FollowList, RecommendUser,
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
import java.util.List;
import java.util.Locale;

import static com.yl.hsstudy.backend.Store.str;

public class SocialApi {
    private final BackendServer b;

    SocialApi(BackendServer b) {
        this.b = b;
        b.on("Interface/getRecommendContent", req -> {
            String me = str(req.user(), "uuid");
            return b.contents.page(req, b.contents.posts(p -> b.contents.released(p) && b.contents.canSee(p, me)), req.user());
        });
        b.on("Interface/getFollowerContent", req -> {
            String me = str(req.user(), "uuid");
            return b.contents.page(req, b.contents.posts(p -> follows(me, str(p, "author")) && b.contents.released(p) && b.contents.canSee(p, me)), req.user());
        });
        b.on("Interface/addReply", this::addReply);
        b.on("Interface/getReplyDetail", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : b.store.where("comments", "parent", req.need("commentId"))) list.add(commentView(c));
            return list;
        });
        b.on("Interface/getRecommendUser", this::getRecommendUser);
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

    /** The items of the request's page (page from 1, rows per page; 10 when absent). */
    static List<JsonObject> slice(Req req, List<JsonObject> all) {
        int page = req.param("page").isEmpty() ? 1 : Integer.parseInt(req.param("page"));
        int rows = req.param("rows").isEmpty() ? 10 : Integer.parseInt(req.param("rows"));
        int from = Math.max(0, (page - 1) * rows);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + rows));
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

    private JsonObject comment(Req req, String post, String content, String parent) throws ApiError {
        if (content.trim().isEmpty()) throw new ApiError("10001", "请输入评论");
        b.contents.post(post);
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("comments", "m"));
        c.addProperty("post", post);
        c.addProperty("uuid", str(req.user(), "uuid"));
        c.addProperty("content", content);
        c.addProperty("time", now());
        c.addProperty("parent", parent);
        b.store.array("comments").add(c);
        FamilyApi.earn(b.store, str(c, "uuid"), "评论点赞");
        req.msg = "评论成功";
        return c;
    }

    /** A reply to comment commentId (to the user uuid) under the post topicId. */
    private Object addReply(Req req) throws ApiError {
        JsonObject parent = b.store.find("comments", "id", req.need("commentId"));
        if (parent == null) throw new ApiError("20012", "评论不存在或已删除");
        JsonObject c = comment(req, req.need("topicId"), req.param("content"), str(parent, "id"));
        c.addProperty("to", req.param("uuid"));
        return null;
    }

    /** Users I neither am, follow nor block nor am blocked by, with their interest tags. */
    private Object getRecommendUser(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        JsonArray list = new JsonArray();
        for (JsonObject u : b.store.all("users")) {
            String id = str(u, "uuid");
            if (id.equals(me) || follows(me, id) || blocked(me, id) || blocked(id, me)) continue;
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
