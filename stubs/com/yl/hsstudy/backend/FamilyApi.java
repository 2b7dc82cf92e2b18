/*
 * Part of the backend stand-in (see BackendServer): families and students - my children and
 * applications to bind a child, family members and invitations, student and parent records,
 * health records, gate check-in, recipes, playroom evaluations, little red flowers, attendance
 * statistics, VIP goods and orders (payment is never confirmed: orders stay unpaid), phone
 * contacts. Seed data: family.json.
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.yl.hsstudy.backend.Store.str;

public class FamilyApi {
    private final BackendServer b;
    private final CampusApi campus;

    FamilyApi(BackendServer b, CampusApi campus) {
        this.b = b;
        this.campus = campus;
        b.on("Interface/getChildList", this::getChildList);
        b.on("Interface/getRelation", req -> b.store.array("relations"));
        b.on("Interface/bindChild", this::bindChild);
        b.on("Interface/getBindList", this::getBindList);
    }

    private String option(String collection, String id) {
        return str(b.store.find(collection, "id", id), "text");
    }

    /** A parent's children; a teacher's students (the classes taught, all the school's for a principal). */
    private Object getChildList(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonArray list = new JsonArray();
        if ("p".equals(CampusApi.role(u))) {
            for (JsonObject c : b.store.where("children", "parents", str(u, "uuid"))) list.add(b.accounts.childView(c));
        } else {
            for (JsonObject cls : campus.classesOf(u)) {
                for (JsonObject c : b.store.where("children", "class_code", str(cls, "class_code"))) list.add(b.accounts.childView(c));
            }
        }
        return list;
    }

    /** An application to bind the student of that number and name; it waits for the school's review. */
    private Object bindChild(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject child = b.store.find("children", "s_code", req.need("s_code"));
        if (child == null || !str(child, "s_name").equals(req.need("s_name"))) throw new ApiError("20020", "学号与姓名不匹配");
        if (Store.contains(child.getAsJsonArray("parents"), str(u, "uuid"))) throw new ApiError("20021", "您已绑定该学生");
        JsonObject a = new JsonObject();
        a.addProperty("id", campus.nextId("child_applies"));
        a.addProperty("uuid", str(u, "uuid"));
        a.addProperty("name", req.need("name"));
        a.addProperty("picUrl", str(u, "picUrl"));
        a.addProperty("status", "0");
        a.addProperty("ctime", CampusApi.now());
        a.addProperty("student_name", str(child, "s_name"));
        a.addProperty("s_code", str(child, "s_code"));
        a.addProperty("relation", option("relations", req.need("relation")));
        a.addProperty("description", req.param("description"));
        a.addProperty("ismaster", "班主任");
        b.store.array("child_applies").add(a);
        req.msg = "申请已提交";
        return null;
    }

    /** My applications to bind a child (type "student"), newest first. */
    private Object getBindList(Req req) throws ApiError {
        JsonObject u = req.user();
        if (!"student".equals(req.param("type"))) throw new ApiError("404", "未实现的接口: getBindList type " + req.param("type"));
        List<JsonObject> list = b.store.where("child_applies", "uuid", str(u, "uuid"));
        Collections.reverse(list);
        return CampusApi.page(list, req);
    }
}
