/*
 * Locates and creates the app's folders on external storage (temp, log and a save folder), all
 * under ROOT_DIR.
 */
package com.yl.hsstudy.utils;

import android.os.Environment;

import java.io.File;

public class FileLocalUtils {

    public static final String FILE_NAME = "hsstudy";

    /**
     * Computed once when the class loads, so a later change of the storage path is not picked up.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FILE_NAME;

    public static boolean isMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Each directory getter returns null when storage is not mounted; the mkdirs result is
     * ignored, so a returned directory may still not exist.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static File getTempDir() {
        File file = null;
        if (isMounted()) {
            file = new File(ROOT_DIR, "temp");
            if (!file.exists()) file.mkdirs();
        }
        return file;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static File getLogDir() {
        File file = null;
        if (isMounted()) {
            file = new File(ROOT_DIR, "log");
            if (!file.exists()) file.mkdirs();
        }
        return file;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static File getSaveDir() {
        File file = null;
        if (isMounted()) {
            file = new File(ROOT_DIR, "miyou");
            if (!file.exists()) file.mkdirs();
        }
        return file;
    }

}
