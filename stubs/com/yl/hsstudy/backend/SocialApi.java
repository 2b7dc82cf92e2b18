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

import java.util.ArrayList;
import java.util.List;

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
            return b.contents.page(req, b.contents.posts(p -> b.contents.has("follows", me, str(p, "author")) && b.contents.released(p) && b.contents.canSee(p, me)), req.user());
        });
        b.on("Interface/addReply", this::addReply);
        b.on("Interface/getReplyDetail", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : b.store.where("comments", "parent", req.need("commentId"))) list.add(b.contents.commentView(c));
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

    /** The items of the request's page (page from 1, rows per page; 10 when absent). */
    static List<JsonObject> slice(Req req, List<JsonObject> all) {
        int page = req.param("page").isEmpty() ? 1 : Integer.parseInt(req.param("page"));
        int rows = req.param("rows").isEmpty() ? 10 : Integer.parseInt(req.param("rows"));
        int from = Math.max(0, (page - 1) * rows);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + rows));
    }

    /** A reply to comment commentId (to the user uuid) under the post topicId. */
    private Object addReply(Req req) throws ApiError {
        JsonObject parent = b.store.find("comments", "id", req.need("commentId"));
        if (parent == null) throw new ApiError("20012", "评论不存在或已删除");
        JsonObject c = b.contents.comment(req, req.need("topicId"), req.param("content"), str(parent, "id"));
        c.addProperty("to", req.param("uuid"));
        return null;
    }

    /** Users I neither am, follow nor block nor am blocked by, with their interest tags. */
    private Object getRecommendUser(Req req) throws ApiError {
        String me = str(req.user(), "uuid");
        JsonArray list = new JsonArray();
        for (JsonObject u : b.store.all("users")) {
            String id = str(u, "uuid");
            if (id.equals(me) || b.contents.has("follows", me, id) || b.contents.has("blacklist", me, id) || b.contents.has("blacklist", id, me)) continue;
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
            v.addProperty("hasFollow", b.contents.has("follows", me, id));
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
            JsonObject u = b.contents.user(str(r, "uuid"));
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
