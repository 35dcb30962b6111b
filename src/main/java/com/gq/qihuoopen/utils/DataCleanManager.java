/*
 * Empties the app's internal and external cache directories by deleting everything inside them,
 * while keeping the two directories themselves.
 */
package com.gq.qihuoopen.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除应用缓存目录中的文件
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are deleted first because File.delete removes a directory only when it is
            // empty.
            deleteContents(file);
            file.delete();
        }
    }
}
