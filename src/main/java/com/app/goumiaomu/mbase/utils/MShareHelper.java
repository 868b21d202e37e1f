/*
 * Static shortcuts over SharedPreferences: every call looks up the named preference file in
 * private mode from the application AppInfo returns, and each overload without a file name uses
 * the file "PERFERENCE". Writes choose the typed setter from the value's runtime class, with null
 * meaning removal, and either apply asynchronously or commit synchronously.
 */
package com.app.goumiaomu.mbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.goumiaomu.mbase.app.AppInfo;

import java.util.Map;

/**
 * 默认的本地SharedPreference帮助类
 */
public class MShareHelper {
    private static final String TAG = MShareHelper.class.getSimpleName();

    /**
     * Key names for debug settings; this class only declares them and never reads them itself.
     */
    public static final String MMASTER_DEBUG_IP = "mmaster_debug_ip";
    public static final String MMASTER_DEBUG_PORT_MY = "mmaster_debug_port_my";
    public static final String MMASTER_DEBUG_PORT_SCHOOL = "mmaster_debug_port_school";
    public static final String MMASTER_DEBUG_PORT_GRADE = "mmaster_debug_port_grade";
    public static final String MMASTER_DEBUG_PORT_DETAIL = "mmaster_debug_port_detail";
    public static final String MMASTER_DEBUG_PORT_ASSISTANT_DETAIL = "mmaster_debug_port_assistant_detail";
    public static final String MMASTER_DEBUG_PORT_SIGNIN = "mmaster_debug_port_signin";
    public static final String MMASTER_DEBUG_PORT_SETTINGS = "mmaster_debug_port_settings";

    public static SharedPreferences getDefaultShare() {
        // The file name is spelled as stored; changing it would point every default overload at a
        // different, empty file.
        return getShare("PERFERENCE");
    }

    public static SharedPreferences getShare(String shareName) {
        return AppInfo.getApplication().getSharedPreferences(shareName, Context.MODE_PRIVATE);
    }

    private static <T> boolean writeInternal(String shareName, String k, T v, boolean sync) {
        boolean ret = false;
        SharedPreferences.Editor editor = getShare(shareName).edit();
        // Null removes the key and counts as success.
        if (v == null) {
            editor.remove(k);
            ret = true;
        } else if (v.getClass() == Integer.class) {
            editor.putInt(k, (Integer) v);
            ret = true;
        } else if (v.getClass() == String.class) {
            editor.putString(k, (String) v);
            ret = true;
        } else if (v.getClass() == Long.class) {
            editor.putLong(k, (Long) v);
            ret = true;
        } else if (v.getClass() == Float.class) {
            editor.putFloat(k, (Float) v);
            ret = true;
        } else if (v.getClass() == Boolean.class) {
            editor.putBoolean(k, (Boolean) v);
            ret = true;
        }
        // The editor is committed or applied even when nothing was put; the result reports only
        // whether the type was accepted, not whether the disk write succeeded.
        if (sync) {
            editor.commit();
        } else {
            editor.apply();
        }
        return ret;
    }

    public static <T> boolean write(String shareName, String k, T v) {
        return writeInternal(shareName, k, v, false);
    }

    public static <T> boolean commit(String shareName, String k, T v) {
        return writeInternal(shareName, k, v, true);
    }

    public static void remove(String shareName, String k) {
        SharedPreferences.Editor editor = getShare(shareName).edit();
        // Removal is always asynchronous.
        editor.remove(k).apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T read(String shareName, String k, T def) {
        SharedPreferences pref = getShare(shareName);
        // getAll returns the stored value whatever its type, so the unchecked cast only fails
        // where the caller uses it: a stored int 3 read with a String default throws
        // ClassCastException at the assignment.
        Map<String, ?> all = pref.getAll();
        if (all.containsKey(k)) {
            return (T) all.get(k);
        }
        return def;
    }

    /**
     * Unlike read, these typed getters throw ClassCastException when the key holds another type.
     */
    public static int readInt(String shareName, String k, int def) {
        return getShare(shareName).getInt(k, def);
    }

    public static long readLong(String shareName, String k, long def) {
        return getShare(shareName).getLong(k, def);
    }

    public static boolean readBoolean(String shareName, String k, boolean def) {
        return getShare(shareName).getBoolean(k, def);
    }

    public static String readString(String shareName, String k, String def) {
        return getShare(shareName).getString(k, def);
    }

    public static boolean hasKey(String shareName, String k) {
        return getShare(shareName).contains(k);
    }


    /**
     * These overloads all forward to the "PERFERENCE" file.
     */
    public static <T> boolean write(String k, T v) {
        return write("PERFERENCE", k, v);
    }

    public static <T> boolean commit(String k, T v) {
        return commit("PERFERENCE", k, v);
    }

    public static void remove(String k) {
        remove("PERFERENCE", k);
    }

    public static <T> T read(String k, T def) {
        return read("PERFERENCE", k, def);
    }

    public static int readInt(String k, int def) {
        return readInt("PERFERENCE", k, def);
    }

    public static long readLong(String k, long def) {
        return readLong("PERFERENCE", k, def);
    }

    public static boolean readBoolean(String k, boolean def) {
        return readBoolean("PERFERENCE", k, def);
    }

    public static String readString(String k, String def) {
        return readString("PERFERENCE", k, def);
    }

    public static boolean hasKey(String k) {
        return getShare("PERFERENCE").contains(k);
    }


}
