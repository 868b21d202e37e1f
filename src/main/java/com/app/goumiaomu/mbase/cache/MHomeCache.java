/*
 * Keeps text values as files in a folder under the app's external cache dir, one file per key,
 * with an optional expiry time and an optional dependent key stored in the first two lines. A
 * preferences store maps each key to its last-use time, and two in-memory counters track total
 * bytes and file count. Each put writes the file, updates both counters and the usage time, then
 * runs cleanCache, which evicts least recently used keys until the size and count limits hold
 * again. get checks expiry and the dependent key, deleting the file when either check rejects it.
 */
package com.app.goumiaomu.mbase.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.FileUtils;
import com.app.goumiaomu.mbase.utils.MShareHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 首页的文件缓存，主要用以缓存json数据，根据expire判断是否过期
 */
public class MHomeCache {
    private static final String TAG = "MHomeCache";

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; cleanCache evicts once the tracked total goes above
     * this.
     */
    public static final long MAX_CACHE_SIZE = 100 * 1024 * 1024L;  // 最多100M
    public static final int MAX_CACHE_COUNT = 100;  // 最多100个缓存
    public static final String CACHE_FILE_NAME = "m_home_cache";
    public static final String CACHE_PREFIX = "mc_";

    private final File cacheRoot;
    private static final String SHARE_KEY_CACHE_FILE_UA = "m_home_cache";
    /**
     * Maps each key, without the file prefix, to the millis of its last put or successful get;
     * cleanCache orders eviction by these values.
     */
    private final SharedPreferences lastUseage;
    /**
     * Running totals kept in step by put and remove, and recounted from the folder at construction
     * and after clear.
     */
    private final AtomicLong cacheSize;
    private final AtomicInteger cacheCount;

    public static MHomeCache instance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first instance() call, so the folder scan in the
     * constructor runs then, once, under the JVM's class-init locking.
     */
    private static class SingletonHolder{
        private static final MHomeCache INSTANCE = new MHomeCache();
    }

    private MHomeCache(){
        cacheRoot = new File(AppInfo.getApplication().getExternalCacheDir(), CACHE_FILE_NAME);
        // A failed mkdirs is only logged; later writes into the folder then fail inside put's
        // catch.
        if (!cacheRoot.exists() && !cacheRoot.mkdirs()) {
            Log.w(TAG, "create cache dir fail:" + cacheRoot.getName());
        }
        lastUseage = MShareHelper.getShare(CACHE_FILE_NAME);
        cacheSize = new AtomicLong();
        cacheCount = new AtomicInteger();
        calculateCacheSizeAndCacheCount();
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    public void put(String key, String value, long expireTime) {
        put(key, value, expireTime, null);
    }

    public void put(String key, String value, String dependentKey) {
        put(key, value, 0, dependentKey);
    }

    public void put(String key, String value, long time, String dependentKey) {
        // Removing first subtracts the old file's size and count, so overwriting a key does not
        // count it twice.
        remove(key);
        File dstFile = new File(cacheRoot, CACHE_PREFIX + key);
        // A relative time becomes an absolute deadline, e.g. time 60000 at now 1,000,000 stores
        // "1060000"; zero or negative stores "0", meaning no expiry.
        String expireTimeStr = String.valueOf(time > 0 ? time + System.currentTimeMillis() : 0);
        if (TextUtils.isEmpty(dependentKey)) {
            // An empty second line marks "no dependent key"; get reads it back as null.
            dependentKey = "";
        }
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter writer = null;
        BufferedWriter bw = null;
        try {
            fileOutputStream = new FileOutputStream(dstFile);
            writer = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
            bw = new BufferedWriter(writer);
            bw.write(expireTimeStr + "\n");
            bw.write(dependentKey + "\n");
            bw.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The buffered writer is closed first so its buffered text is flushed to the file.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Counters and usage time are updated whenever the file exists, even if the write
            // threw part way.
            if (dstFile.exists()) {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
                cacheCount.incrementAndGet();
                cacheSize.set(cacheSize.get() + dstFile.length());
            }
            // Runs after every put, so the limits are checked each time a file is added.
            cleanCache();
        }
    }

    public String get(String key) {
        return get(key, null);
    }

    public String get(String key, String dependentKey) {
        File cacheFile = new File(cacheRoot, CACHE_PREFIX + key);
        if (cacheFile.exists()) {
            if (TextUtils.isEmpty(dependentKey)) {
                // Empty and null are both mapped to null, so a caller passing "" matches an entry
                // stored without a dependent key.
                dependentKey = null;
            }
            FileInputStream fileInputStream = null;
            InputStreamReader reader = null;
            BufferedReader bufferedReader = null;
            // 过期或依赖不匹配时，关闭流后删除缓存
            boolean invalid = false;
            try {
                fileInputStream = new FileInputStream(cacheFile);
                reader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                bufferedReader = new BufferedReader(reader);
                String expireTimeStr = bufferedReader.readLine();
                String dstDependentKey = bufferedReader.readLine();
                if (TextUtils.isEmpty(dstDependentKey)) {
                    dstDependentKey = null;
                }

                // 过期时间为0表示永不过期
                if (TextUtils.isEmpty(expireTimeStr) || !TextUtils.isDigitsOnly(expireTimeStr) || Long.parseLong(expireTimeStr) == 0 || System.currentTimeMillis() <= Long.parseLong(expireTimeStr)) {
                    // TextUtils.equals treats two nulls as equal, so entries stored without a
                    // dependent key match callers who pass none.
                    boolean matchDependentKey = TextUtils.equals(dependentKey, dstDependentKey);
                    if (matchDependentKey) {
                        StringBuilder sb = new StringBuilder();
                        char[] buf = new char[1024];
                        int n;
                        // The rest is read as it was stored, line breaks included.
                        while ((n = bufferedReader.read(buf)) != -1) {
                            sb.append(buf, 0, n);
                        }
                        return sb.toString();
                    }
                }
                // Reached on expiry or dependent-key mismatch; the file is deleted in finally,
                // after the streams are closed.
                invalid = true;
                return null;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (invalid) {
                    remove(key);
                } else {
                    lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
                }
            }
        }
        return null;
    }

    public void remove(String key) {
        File cacheFile = new File(cacheRoot, CACHE_PREFIX + key);
        // The length is read before deleting, since a deleted file reports length 0.
        long fileLength = cacheFile.length();
        // Counters and usage entry change only if a file was really deleted; a missing key leaves
        // all state as is.
        if (cacheFile.delete()) {
            cacheSize.set(cacheSize.get() - fileLength);
            cacheCount.decrementAndGet();
            lastUseage.edit().remove(key).apply();
        }
    }

    private void calculateCacheSizeAndCacheCount() {
        int totalSize = 0;
        File[] cachedFiles = cacheRoot.listFiles();
        int cacheCount = 0;
        if (cachedFiles != null) {
            // Every entry in the folder counts as one cached item.
            cacheCount = cachedFiles.length;
            for (File file : cachedFiles) {
                totalSize = (int) (totalSize + file.length());
            }
        }
        cacheSize.set(totalSize);
        this.cacheCount.set(cacheCount);
    }

    public void cleanCache() {
        // Eviction starts only when either limit is exceeded.
        if (cacheSize.get() > MAX_CACHE_SIZE || cacheCount.get() > MAX_CACHE_COUNT) {
            // Orders usage entries by last-use time, oldest first; the cast holds because put and
            // get store values with putLong.
            TreeSet<Map.Entry<String, ?>> entries = new TreeSet<>(new Comparator<Map.Entry<String, ?>>() {
                @Override
                public int compare(Map.Entry<String, ?> o1, Map.Entry<String, ?> o2) {
                    return Long.compare((Long) o1.getValue(), (Long) o2.getValue());
                }
            });
            Map<String, ?> lastUsage = lastUseage.getAll();
            if (lastUsage != null) {
                entries.addAll(lastUsage.entrySet());
            }
            for (Map.Entry<String, ?> entry : entries) {
                String key = entry.getKey();
                remove(key);
                // Stops as soon as both limits hold again, so only the oldest keys needed to get
                // back under them are removed.
                if (cacheSize.get() <= MAX_CACHE_SIZE && cacheCount.get() <= MAX_CACHE_COUNT) {
                    break;
                }
            }
        }
    }

    public void clear() {
        File[] items = cacheRoot.listFiles();
        if (items == null) {
            return;
        }
        for (File item : items) {
            // Deletes every item in the folder directly, without going through remove, so the
            // counters are recounted afterwards.
            FileUtils.delete(item);
        }
        lastUseage.edit().clear().apply();
        // Recounts from whatever is left in the folder rather than setting the counters to zero.
        calculateCacheSizeAndCacheCount();
    }

}
