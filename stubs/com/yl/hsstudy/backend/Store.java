/*
 * Part of the backend stand-in (see BackendServer): the server's in-memory state, a JSON tree of
 * named collections ("users", "classes", "children", "tags", ...), seeded from the *.json data
 * files beside it (school.json: the school, its people and classes).
 */
package com.yl.hsstudy.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Store {
    public final JsonObject root;

    public Store(JsonObject root) {
        this.root = root;
    }

    /**
     * Reads the data files of the school: every *.json in stubs/com/yl/hsstudy/backend under the
     * working directory (one file per part of the app; their top-level collections are put
     * together, the rows of a collection that several files hold joined in file order), else
     * school.json next to this class on the class path.
     */
    public static Store load() throws IOException {
        File dir = new File("stubs/com/yl/hsstudy/backend");
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null && files.length > 0) {
            java.util.Arrays.sort(files);
            JsonObject root = new JsonObject();
            for (File file : files) {
                try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    for (java.util.Map.Entry<String, JsonElement> e : new JsonParser().parse(r).getAsJsonObject().entrySet()) {
                        // A collection that several files hold (e.g. "users") gets the rows of each.
                        if (e.getValue().isJsonArray() && root.has(e.getKey()) && root.get(e.getKey()).isJsonArray()) {
                            root.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                        } else {
                            root.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
            return new Store(root);
        }
        InputStream in = Store.class.getResourceAsStream("school.json");
        if (in == null) throw new IOException("backend data files not found in " + dir.getAbsolutePath());
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    /** The collection's array, created empty when missing. */
    public JsonArray array(String collection) {
        if (!root.has(collection)) root.add(collection, new JsonArray());
        return root.getAsJsonArray(collection);
    }

    public List<JsonObject> all(String collection) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(collection)) list.add(e.getAsJsonObject());
        return list;
    }

    /** The first object of the collection whose key equals value, or null. */
    public JsonObject find(String collection, String key, String value) {
        for (JsonObject o : all(collection)) {
            if (value != null && value.equals(str(o, key))) return o;
        }
        return null;
    }

    /** The objects whose key equals value, or whose array key contains value. */
    public List<JsonObject> where(String collection, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(collection)) {
            JsonElement v = o.get(key);
            if (v == null || v.isJsonNull()) continue;
            if (v.isJsonArray() ? contains(v.getAsJsonArray(), value) : value.equals(v.getAsString())) list.add(o);
        }
        return list;
    }

    /** The string member, "" when missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    public static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        }
        return false;
    }
}
