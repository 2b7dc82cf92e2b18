/*
 * Recursive helpers over java.io.File: one deletes a tree depth first, and the other sums the byte
 * length of every file beneath a path.
 */
package com.yl.hsstudy.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes a directory's contents and the directory itself; a null or missing dir is ignored.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) return true;
        // listFiles returns null for a plain file, so a file skips the loop and is deleted
        // directly.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // Children go first because File.delete fails on a non-empty directory; a child that could
        // not be removed makes this return false.
        return dir.delete();
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
