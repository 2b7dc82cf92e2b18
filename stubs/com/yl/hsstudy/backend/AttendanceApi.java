/*
 * Part of the backend stand-in (see BackendServer, SchoolApi): attendance. The school gate's
 * machine records students' arrival and leaving (seeded as days before today); the statistics
 * count them per class and day; teachers clock in and out inside the school's fence.
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yl.hsstudy.backend.BackendServer.ApiError;
import com.yl.hsstudy.backend.BackendServer.Req;

import static com.yl.hsstudy.backend.Store.str;

class AttendanceApi {
    private final SchoolApi s;
    private final Store store;

    AttendanceApi(SchoolApi s) {
        this.s = s;
        this.store = s.store();
        // Seeded records name days before today; they get their dates when the server starts.
        for (String k : new String[]{"gate_records", "teacher_attendance"}) {
            for (JsonObject r : store.all(k)) r.addProperty("attence_date", SchoolApi.daysAgo(r));
        }
        BackendServer b = s.server();
        b.on("Interface/getGateMachine", req -> gate(req, true));
        b.on("Interface/getMonthMachine", req -> gate(req, false));
        b.on("Interface/getClassMachine", this::classes);
        b.on("Interface/classMachine", this::students);
        b.on("Interface/judgeWorking", this::judgeWorking);
        b.on("Interface/workAttence", this::workAttence);
        b.on("Interface/getMonthAttence", this::teacherRecords);
    }

    /** Minutes that time is after (late) or before (!late) the standard time, "0" when on time or absent. */
    static String minutes(String time, String standard, boolean late) {
        if (time.isEmpty() || standard.isEmpty()) return "0";
        long m = (seconds(time) - seconds(standard)) / 60 * (late ? 1 : -1);
        return m > 0 ? String.valueOf(m) : "0";
    }

    private static long seconds(String hms) {
        String[] p = hms.split(":");
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + (p.length > 2 ? Long.parseLong(p[2]) : 0);
    }

    /** A gate record as bean/SchoolRecord; the app judges the day from start_late / off_early. */
    private JsonObject gateView(JsonObject r, JsonObject child) {
        JsonObject rule = store.root.getAsJsonObject("gate_rule");
        String day = str(r, "attence_date");
        JsonObject v = new JsonObject();
        v.addProperty("id", str(child, "s_code"));
        v.addProperty("name", str(child, "s_name"));
        v.addProperty("pic_url", str(child, "s_pic"));
        v.addProperty("attence_date", day);
        v.addProperty("start_time", str(r, "start").isEmpty() ? "" : day + " " + str(r, "start"));
        v.addProperty("off_time", str(r, "off").isEmpty() ? "" : day + " " + str(r, "off"));
        v.addProperty("start_late", minutes(str(r, "start"), str(rule, "start"), true));
        v.addProperty("off_early", minutes(str(r, "off"), str(rule, "off"), false));
        v.addProperty("am_off_stand_time", "0");
        for (String k : new String[]{"start_addr", "off_addr", "start_pic", "off_pic"}) v.addProperty(k, str(r, k));
        return v;
    }

    /** A student's (stud_id, else the parent's default child) records of one day or one month. */
    private Object gate(Req req, boolean day) throws ApiError {
        JsonObject u = req.user();
        JsonObject child = req.param("stud_id").isEmpty() ? s.defChild(u) : store.find("children", "s_code", req.param("stud_id"));
        if (child == null) throw new ApiError("30020", "没有找到该学生");
        JsonArray out = new JsonArray();
        for (JsonObject r : store.where("gate_records", "s_code", str(child, "s_code"))) {
            String date = str(r, "attence_date");
            if (day ? date.equals(req.param("date")) : date.startsWith(req.param("date"))) out.add(gateView(r, child));
        }
        return out;
    }

    private JsonObject record(String sCode, String date) {
        for (JsonObject r : store.where("gate_records", "s_code", sCode)) {
            if (date.equals(str(r, "attence_date"))) return r;
        }
        return null;
    }

    /** True when an approved leave of the child covers the date. */
    private boolean onLeave(String sCode, String date) {
        for (JsonObject l : store.where("leaves", "s_code", sCode)) {
            if ("同意".equals(str(l, "check_status")) && str(l, "start_time").substring(0, 10).compareTo(date) <= 0
                    && str(l, "end_time").substring(0, 10).compareTo(date) >= 0) return true;
        }
        return false;
    }

    /** Per managed class on a date: students (need), arrived (real), on leave (offwork), head teacher. */
    private Object classes(Req req) throws ApiError {
        String date = req.param("date").isEmpty() ? SchoolApi.now("yyyy-MM-dd") : req.param("date");
        JsonArray out = new JsonArray();
        for (JsonObject c : s.taught(req.user())) {
            int need = 0, real = 0, leave = 0;
            for (JsonObject child : store.where("children", "class_code", str(c, "class_code"))) {
                need++;
                if (!str(record(str(child, "s_code"), date), "start").isEmpty()) real++;
                else if (onLeave(str(child, "s_code"), date)) leave++;
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", str(c, "class_code"));
            v.addProperty("text", str(c, "text"));
            v.addProperty("need", String.valueOf(need));
            v.addProperty("real", String.valueOf(real));
            v.addProperty("offwork", String.valueOf(leave));
            JsonArray t = c.getAsJsonArray("teachers");
            v.addProperty("teacher_name", t.size() > 0 ? str(s.userByUuid(t.get(0).getAsString()), "name") : "");
            out.add(v);
        }
        return out;
    }

    /** Today's record of each student of a class. */
    private Object students(Req req) throws ApiError {
        req.user();
        String date = SchoolApi.now("yyyy-MM-dd");
        JsonArray out = new JsonArray();
        for (JsonObject child : store.where("children", "class_code", req.need("class_id"))) {
            JsonObject r = record(str(child, "s_code"), date);
            out.add(gateView(r == null ? new JsonObject() : r, child));
        }
        return out;
    }

    private JsonObject rule(JsonObject u) throws ApiError {
        JsonObject rule = store.root.getAsJsonObject("attendance_rule").getAsJsonObject(str(u, "school_code"));
        if (rule == null) throw new ApiError("30021", "学校未设置考勤");
        return rule;
    }

    private Object judgeWorking(Req req) throws ApiError {
        return rule(req.user());
    }

    /** Clocks the teacher in or out (period am / am_off / pm_start / pm) when inside the fence. */
    private Object workAttence(Req req) throws ApiError {
        JsonObject u = req.user();
        JsonObject rule = rule(u);
        String[] at = req.need("lnglat").split(","), school = str(rule, "st_lnglat").split(",");
        if (meters(at, school) >= rule.get("distance_limit").getAsDouble()) throw new ApiError("30022", "当前不在考勤范围内");
        String[] slot;
        switch (req.need("period")) {
            case "am": slot = new String[]{"start_time", "start_addr"}; break;
            case "am_off": slot = new String[]{"am_off_time", "am_off_addr"}; break;
            case "pm_start": slot = new String[]{"pm_start_time", "pm_start_addr"}; break;
            case "pm": slot = new String[]{"off_time", "off_addr"}; break;
            default: throw new ApiError("10001", "打卡类型错误");
        }
        String today = SchoolApi.now("yyyy-MM-dd");
        JsonObject r = null;
        for (JsonObject o : store.where("teacher_attendance", "uuid", str(u, "uuid"))) {
            if (today.equals(str(o, "attence_date"))) r = o;
        }
        if (r == null) {
            r = new JsonObject();
            r.addProperty("uuid", str(u, "uuid"));
            r.addProperty("attence_date", today);
            store.array("teacher_attendance").add(r);
        }
        if (!str(r, slot[0]).isEmpty()) throw new ApiError("30023", "已经打过卡了");
        r.addProperty(slot[0], SchoolApi.now("HH:mm:ss"));
        r.addProperty(slot[1], req.param("address"));
        req.msg = "打卡成功";
        return null;
    }

    private static double meters(String[] a, String[] b) {
        double lat1 = Math.toRadians(Double.parseDouble(a[1])), lat2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLng = Math.toRadians(Double.parseDouble(a[0]) - Double.parseDouble(b[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A teacher's clock-ins of a day as bean/SchoolRecord, late / early in minutes by the school's rule. */
    static JsonObject teacherDay(JsonObject r, JsonObject teacher, JsonObject rule) {
        String day = str(r, "attence_date");
        JsonObject v = new JsonObject();
        v.addProperty("id", str(teacher, "uuid"));
        v.addProperty("name", str(teacher, "name"));
        v.addProperty("attence_date", day);
        for (String k : new String[]{"start_time", "am_off_time", "pm_start_time", "off_time"}) {
            v.addProperty(k, str(r, k).isEmpty() ? "" : day + " " + str(r, k));
        }
        for (String k : new String[]{"start_addr", "am_off_addr", "pm_start_addr", "off_addr"}) v.addProperty(k, str(r, k));
        v.addProperty("start_late", minutes(str(r, "start_time"), str(rule, "start_time"), true));
        v.addProperty("am_off_early", minutes(str(r, "am_off_time"), str(rule, "am_off_time"), false));
        v.addProperty("pm_start_late", minutes(str(r, "pm_start_time"), str(rule, "pm_start_time"), true));
        v.addProperty("off_early", minutes(str(r, "off_time"), str(rule, "off_time"), false));
        v.addProperty("am_off_stand_time", str(rule, "am_off_time"));
        v.addProperty("pm_start_stand_time", str(rule, "pm_start_time"));
        return v;
    }

    /** A teacher's (teacher_id, else mine) records of a day (yyyy-MM-dd) or month (yyyy-MM). */
    private Object teacherRecords(Req req) throws ApiError {
        JsonObject u = req.user();
        String tid = req.param("teacher_id").isEmpty() ? str(u, "uuid") : req.param("teacher_id");
        JsonObject rule = rule(u);
        JsonArray out = new JsonArray();
        for (JsonObject r : store.where("teacher_attendance", "uuid", tid)) {
            if (str(r, "attence_date").startsWith(req.param("date"))) out.add(teacherDay(r, s.userByUuid(tid), rule));
        }
        return out;
    }
}
