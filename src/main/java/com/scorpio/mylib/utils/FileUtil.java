package com.scorpio.mylib.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    private static String dirName;

    /** Sets the name of the app's file directory. */
    public static void init(String name) {
        dirName = name;
    }

    /** Deletes everything in the app's internal cache directory. */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
