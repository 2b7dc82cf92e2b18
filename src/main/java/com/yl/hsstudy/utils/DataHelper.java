/*
 * Stores objects in a preferences file of their own, apart from SPUtils, by Java-serializing them
 * and saving the bytes as Base64 text. getDeviceData reverses both steps, so a value must be read
 * back as the class it was saved as.
 */
package com.yl.hsstudy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects (the user, search histories) in SharedPreferences, serialized and
 * Base64-encoded.
 */
public class DataHelper {
    private static final String FILE_NAME = "device_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The object must be Serializable; otherwise writeObject throws, the exception is caught, and
     * false comes back.
     */
    public static boolean saveDeviceData(Context context, String key, Object data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(data);
            out.close();
            // commit writes synchronously and returns whether the write reached storage.
            return sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null when nothing is stored under the key or it cannot be read back.
     */
    public static Object getDeviceData(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) return null;
        try {
            // Decoded with the same DEFAULT flag used to encode it; a changed or missing class
            // throws here, and the method gives null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object data = in.readObject();
            in.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeSF(Context context, String key) {
        // Also uses commit, so the key is gone from disk when this returns.
        sp(context).edit().remove(key).commit();
    }
}
