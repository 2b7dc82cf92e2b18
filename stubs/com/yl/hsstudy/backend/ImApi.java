/*
 * Part of the backend stand-in (see BackendServer): what the IM stand-in (stubs NimServer) asks the
 * app's server, in plain JSON outside the envelope. An IM login succeeds for the account (a user's
 * uuid) and the IM token that login gave it; the user's groups are the classes of its children
 * (parent) or the classes it teaches (teacher).
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.Raw;
import com.yl.hsstudy.backend.BackendServer.Req;

import static com.yl.hsstudy.backend.Store.str;

public class ImApi {
    private final BackendServer b;

    ImApi(BackendServer b) {
        this.b = b;
        b.on("im/login", this::login);
        b.on("im/user", req -> {
            JsonObject u = b.store.find("users", "uuid", req.param("accid"));
            return u == null ? new Raw(404, "no such account") : new Raw(200, imUser(u));
        });
        b.on("im/teams", this::teams);
    }

    private Object login(Req req) {
        JsonObject u = b.store.find("users", "uuid", req.param("accid"));
        if (u == null) return new Raw(404, "no such account");
        if (!b.isLiveToken(req.param("accid"), req.param("token"))) return new Raw(401, "wrong token");
        return new Raw(200, imUser(u));
    }

    private static JsonObject imUser(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("accid", str(u, "uuid"));
        v.addProperty("name", str(u, "name"));
        v.addProperty("avatar", str(u, "picUrl"));
        v.addProperty("sign", str(u, "sign"));
        return v;
    }

    private Object teams(Req req) {
        String uuid = req.param("accid");
        JsonArray teams = new JsonArray();
        for (JsonObject c : b.store.all("classes")) {
            boolean member = Store.contains(c.getAsJsonArray("teachers"), uuid);
            for (JsonObject child : b.store.where("children", "class_code", str(c, "class_code"))) {
                member |= Store.contains(child.getAsJsonArray("parents"), uuid);
            }
            if (member) {
                JsonObject t = new JsonObject();
                t.addProperty("id", str(c, "class_code"));
                t.addProperty("name", str(c, "text"));
                t.addProperty("type", "Advanced");
                teams.add(t);
            }
        }
        return new Raw(200, teams);
    }
}
