/*
 * Measures and empties the app's internal and external cache folders by walking them recursively.
 * The total size is formatted for display with the platform Formatter. Clearing removes everything
 * inside the two folders but leaves the folders themselves.
 */
package com.dradera.meetfriendsuser.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's caches: its internal and external cache folders (Glide's disk cache lives there too).
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // getExternalCacheDir returns null when external storage is unavailable, which counts as
        // zero bytes here.
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so the file's own length is used.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete does not remove a non-empty folder.
            // Failed deletions are ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
