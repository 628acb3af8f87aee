/*
 * Static access to one private SharedPreferences file, fetched from the application instance on
 * every call. Writes use apply: the in-memory value changes at once and the disk write happens in
 * the background. Callers such as SearchResultsActivity read saved values, like the "x" and "y"
 * coordinates, from here.
 */
package com.dradera.meetfriendsuser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.meetfriendsuser.MFUApplication;

/**
 * The app's settings and session values, all in one SharedPreferences file.
 */
public class SpUtils {

    private static final String NAME = "meetfriendsuser";

    private static SharedPreferences sp() {
        return MFUApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply reports no success or failure; a following read in the same process already sees
        // the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
