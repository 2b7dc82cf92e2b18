/*
 * Part of the backend stand-in (see BackendServer, SchoolApi): class timetables, subjects and exam
 * scores - a parent's child's exams, per-subject history, and a teacher's class reports.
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

import static com.yl.hsstudy.backend.Store.str;

class ScoreApi {
    private final SchoolApi s;
    private final Store store;

    ScoreApi(SchoolApi s) {
        this.s = s;
        this.store = s.store();
        BackendServer b = s.server();
        b.on("InterfaceSenior/getSubjectList", this::getSubjectList);
        b.on("InterfaceSenior/getSubjectInfo", req -> subjects(""));
        b.on("InterfaceSenior/getMyExams", this::getMyExams);
        b.on("InterfaceSenior/getExamsDetails", this::getExamsDetails);
        b.on("InterfaceSenior/getMyAnalysis", this::getMyAnalysis);
        b.on("InterfaceSenior/scoreReport", this::scoreReport);
        b.on("InterfaceSenior/getExamsMark", this::getExamsMark);
    }

    private JsonArray subjects(String classCode) {
        JsonArray out = new JsonArray();
        for (JsonObject sub : store.all("subjects")) {
            JsonObject v = SchoolApi.copy(sub, "subject_code", "subject_name");
            v.addProperty("class_code", classCode);
            out.add(v);
        }
        return out;
    }

    private static JsonObject course(String className, String subject) {
        JsonObject c = new JsonObject();
        c.addProperty("class_name", className);
        c.addProperty("subject_name", subject);
        return c;
    }

    /**
     * With mySuject: the subjects. Otherwise the timetable, one row per period and one cell per
     * weekday: a parent's child's class, or the lessons that the teacher gives in any class.
     */
    private Object getSubjectList(Req req) throws ApiError {
        JsonObject u = req.user();
        if (req.params.containsKey("mySuject")) return subjects("");
        JsonObject tables = store.root.getAsJsonObject("timetables");
        JsonArray out = new JsonArray();
        if ("p".equals(SchoolApi.role(u))) {
            JsonObject child = s.defChild(u);
            JsonObject cls = child == null ? null : s.classOf(child);
            if (cls == null || !tables.has(str(cls, "class_code"))) return out;
            for (JsonElement row : tables.getAsJsonArray(str(cls, "class_code"))) {
                JsonArray r = new JsonArray();
                for (JsonElement sub : row.getAsJsonArray()) r.add(course(str(cls, "text"), sub.getAsString()));
                out.add(r);
            }
            return out;
        }
        JsonObject teachers = store.root.getAsJsonObject("subject_teachers");
        for (int period = 0; period < 3; period++) {
            JsonArray r = new JsonArray();
            for (int day = 0; day < 5; day++) {
                JsonObject cell = course("", "");
                for (Map.Entry<String, JsonElement> t : tables.entrySet()) {
                    String sub = t.getValue().getAsJsonArray().get(period).getAsJsonArray().get(day).getAsString();
                    JsonObject who = teachers.getAsJsonObject(t.getKey());
                    if (who != null && str(u, "uuid").equals(str(who, sub))) {
                        cell = course(str(store.find("classes", "class_code", t.getKey()), "text"), sub);
                    }
                }
                r.add(cell);
            }
            out.add(r);
        }
        return out;
    }

    /** The student of a request: student_uuid, else the parent's default child. */
    private JsonObject student(Req req) throws ApiError {
        JsonObject child = req.param("student_uuid").isEmpty() ? s.defChild(req.user())
                : store.find("children", "s_code", req.param("student_uuid"));
        if (child == null) throw new ApiError("30030", "没有找到该学生");
        return child;
    }

    private JsonObject subjectScore(JsonObject exam, JsonObject child, JsonObject sub) {
        String code = str(sub, "subject_code");
        JsonObject v = new JsonObject();
        v.addProperty("exam_code", str(exam, "exam_code"));
        v.addProperty("exam_name", str(exam, "exam_name"));
        v.addProperty("subject_name", str(sub, "subject_name"));
        v.addProperty("student_name", str(child, "s_name"));
        v.addProperty("student_uuid", str(child, "s_code"));
        v.addProperty("full_score", str(exam.getAsJsonObject("full"), code));
        v.addProperty("score", str(exam.getAsJsonObject("scores").getAsJsonObject(str(child, "s_code")), code));
        v.addProperty("score_level", "");
        v.addProperty("has_level", "0");
        return v;
    }

    /** The child's exams (newest first) that have the child's scores, one list of subjects each. */
    private List<JsonObject> examsOf(JsonObject child) {
        List<JsonObject> list = new ArrayList<>();
        String school = str(s.classOf(child), "school_code");
        for (JsonObject e : store.all("exams")) {
            if (school.equals(str(e, "school_code")) && e.getAsJsonObject("scores").has(str(child, "s_code"))) list.add(0, e);
        }
        return list;
    }

    private JsonArray examScores(JsonObject exam, JsonObject child) {
        JsonArray out = new JsonArray();
        for (JsonObject sub : store.all("subjects")) {
            if (exam.getAsJsonObject("full").has(str(sub, "subject_code"))) out.add(subjectScore(exam, child, sub));
        }
        return out;
    }

    private Object getMyExams(Req req) throws ApiError {
        JsonObject child = student(req);
        JsonArray out = new JsonArray();
        for (JsonObject e : examsOf(child)) out.add(examScores(e, child));
        return out;
    }

    private Object getExamsDetails(Req req) throws ApiError {
        JsonObject child = student(req);
        JsonObject exam = store.find("exams", "exam_code", req.need("exam_code"));
        if (exam == null) throw new ApiError("30031", "考试不存在");
        JsonObject out = new JsonObject();
        out.add("score", examScores(exam, child));
        return out;
    }

    /** One subject's scores of the student over the exams, oldest first. */
    private Object getMyAnalysis(Req req) throws ApiError {
        JsonObject child = student(req);
        JsonObject sub = store.find("subjects", "subject_code", req.need("subject"));
        if (sub == null) throw new ApiError("30032", "科目不存在");
        JsonArray out = new JsonArray();
        List<JsonObject> exams = examsOf(child);
        for (int i = exams.size() - 1; i >= 0; i--) {
            if (exams.get(i).getAsJsonObject("full").has(str(sub, "subject_code"))) out.add(subjectScore(exams.get(i), child, sub));
        }
        return out;
    }

    /** The students of a class (class_code, else every class the teacher manages). */
    private List<JsonObject> students(Req req, String classCode) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.taught(req.user())) {
            if (classCode.isEmpty() || classCode.equals(str(c, "class_code"))) {
                list.addAll(store.where("children", "class_code", str(c, "class_code")));
            }
        }
        return list;
    }

    /** Per exam of the class: subject count (sum), full total and the class's average total. */
    private Object scoreReport(Req req) throws ApiError {
        List<JsonObject> kids = students(req, req.param("class_code"));
        JsonArray out = new JsonArray();
        List<JsonObject> exams = store.all("exams");
        for (int i = exams.size() - 1; i >= 0; i--) {
            JsonObject e = exams.get(i);
            JsonObject full = e.getAsJsonObject("full"), scores = e.getAsJsonObject("scores");
            double fullTotal = 0, total = 0;
            int n = 0;
            for (Map.Entry<String, JsonElement> f : full.entrySet()) fullTotal += f.getValue().getAsDouble();
            for (JsonObject k : kids) {
                JsonObject mine = scores.getAsJsonObject(str(k, "s_code"));
                if (mine == null) continue;
                n++;
                for (Map.Entry<String, JsonElement> sc : mine.entrySet()) total += sc.getValue().getAsDouble();
            }
            if (n == 0) continue;
            JsonObject v = SchoolApi.copy(e, "exam_code", "exam_name");
            v.addProperty("has_level", "0");
            v.addProperty("sum", String.valueOf(full.size()));
            v.addProperty("full_score", String.valueOf((int) fullTotal));
            v.addProperty("average", String.format("%.1f", total / n));
            v.add("cell", new JsonObject());
            v.add("row", new JsonArray());
            out.add(v);
        }
        return out;
    }

    /** An exam's subjects (full score, average of the exam's class) and each subject's scores, best first. */
    private Object getExamsMark(Req req) throws ApiError {
        JsonObject exam = store.find("exams", "exam_code", req.need("exam_code"));
        if (exam == null) throw new ApiError("30031", "考试不存在");
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject k : students(req, str(exam, "class_code"))) if (exam.getAsJsonObject("scores").has(str(k, "s_code"))) kids.add(k);
        JsonArray total = new JsonArray(), details = new JsonArray();
        for (JsonObject sub : store.all("subjects")) {
            if (!exam.getAsJsonObject("full").has(str(sub, "subject_code"))) continue;
            List<JsonObject> rows = new ArrayList<>();
            double sum = 0;
            for (JsonObject k : kids) {
                JsonObject row = subjectScore(exam, k, sub);
                sum += Double.parseDouble(str(row, "score"));
                rows.add(row);
            }
            rows.sort((x, y) -> Double.compare(Double.parseDouble(str(y, "score")), Double.parseDouble(str(x, "score"))));
            JsonObject item = new JsonObject();
            item.addProperty("subject_name", str(sub, "subject_name"));
            item.addProperty("full_score", str(exam.getAsJsonObject("full"), str(sub, "subject_code")));
            item.addProperty("average", String.format("%.1f", kids.isEmpty() ? 0 : sum / kids.size()));
            total.add(item);
            JsonObject d = new JsonObject();
            d.addProperty("subject_name", str(sub, "subject_name"));
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) list.add(r);
            d.add("details", list);
            details.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("total", total);
        out.add("details", details);
        return out;
    }
}
