/*
 * Keeps small objects in files under the app's files dir using Java serialization, with the key as
 * the file name. It also turns API error answers into a log line and a toast. getObject and
 * saveObject share cacheFile, which picks the directory and creates it on first use. Any read or
 * write failure is logged and swallowed, so a missing entry and an unreadable file both read as
 * null.
 */
package com.app.goumiaomu.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.util.UIUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Shared home helpers: a local object cache and API error handling
 */
public class CommonMethod {

    private static final String TAG = "CommonMethod";

    /**
     * Cache directory under the app's files dir; one file per key.
     */
    private static final String CACHE_DIR = "object_cache";

    /**
     * Reads a cached object (Java serialization); null when there is none or it can't be read
     */
    public static Object getObject(Context context, String key) {
        File file = cacheFile(context, key);
        if (!file.exists()) {
            return null;
        }
        // try-with-resources closes the stream on every path; a class that no longer matches the
        // stored data fails here and reads as null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            Log.w(TAG, "getObject fail, key=" + key + ", " + e);
            return null;
        }
    }

    /**
     * Caches an object (it must be serializable), replacing the old value of the same key
     */
    public static void saveObject(Context context, String key, Object value) {
        File file = cacheFile(context, key);
        // FileOutputStream truncates any existing file first, so a write that fails partway leaves
        // a file that getObject later reports as null.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            Log.w(TAG, "saveObject fail, key=" + key + ", " + e);
        }
    }

    /**
     * The API answered an error code: shows the msg of the answer
     */
    public static void handleApiException(Context context, JSONObject jsonObject) {
        // optString returns "" for a missing msg, so an answer without one is only logged.
        String msg = jsonObject.optString("msg");
        Log.w(TAG, "api error: code=" + jsonObject.optString("code") + ", msg=" + msg);
        if (!TextUtils.isEmpty(msg)) {
            UIUtil.showToast(msg);
        }
    }

    private static File cacheFile(Context context, String key) {
        // The callers pass getActivity(), which is null once the fragment has left its screen.
        Context appContext = context != null ? context.getApplicationContext() : AppInfo.getApplication();
        File dir = new File(appContext.getFilesDir(), CACHE_DIR);
        // The directory is created on first use; the result of mkdirs is not checked, and a
        // failure shows up later as a logged stream error.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The key becomes the file name as given, so it must be a valid file name without path
        // separators.
        return new File(dir, key);
    }
}
