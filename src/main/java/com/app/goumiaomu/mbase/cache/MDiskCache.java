/*
 * Keeps string values on disk as one file per key, named with the "mc_" prefix, in a folder under
 * the app's external cache directory. Each file holds an absolute expiry time on its first line (0
 * means it never expires), an etag on its second line, and then the raw value. A SharedPreferences
 * store maps each key to the time it was last written or read. After every put, that store is used
 * to evict the least recently used entries once the total size or the file count goes over its
 * limit. Two atomic counters track the size and count; they are seeded by a directory scan at
 * construction, and put and remove keep them up to date.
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
 * M 缓存类
 */
public class MDiskCache {
    private static final String TAG = "MCache";
    public static final String CACHE_FILE_NAME = "m_disk_cache";
    private static final String SHARE_KEY_CACHE_FILE_UA = CACHE_FILE_NAME;
    public static final String CACHE_PREFIX = "mc_";
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes. The product fits in an int before it is widened to
     * long.
     */
    public static final long MAX_CACHE_SIZE = 100 * 1024 * 1024;
    public static final int MAX_CACHE_COUNT = 100;

    /**
     * The holder idiom creates the single instance on the first call to instance(). The JVM's
     * class-initialisation locking covers concurrent first calls.
     */
    private static class SingletonHolder {
        private static final MDiskCache INSTANCE = new MDiskCache();
    }

    public static MDiskCache instance() {
        return SingletonHolder.INSTANCE;
    }

    private final File cacheRoot;
    private final SharedPreferences lastUseage;
    private final AtomicLong cacheSize;
    private final AtomicInteger cacheCount;

    private MDiskCache() {
        cacheRoot = new File(AppInfo.getApplication().getExternalCacheDir(),
                CACHE_FILE_NAME);
        // A failed mkdirs is only logged. Later writes then fail inside put's catch block.
        if (!cacheRoot.exists() && !cacheRoot.mkdirs()) {
            Log.w(TAG, "create cache dir fail:" + cacheRoot.getName());
        }
        lastUseage = MShareHelper.getShare(SHARE_KEY_CACHE_FILE_UA);
        cacheSize = new AtomicLong();
        cacheCount = new AtomicInteger();
        // This must run last, because it writes into the atomics assigned just above.
        calculateCacheSizeAndCacheCount();
    }

    /**
     * @param key   缓存key
     * @param value 缓存内容
     *              该函数会做文件覆盖操作
     */
    public void put(String key, String value) {
        put(key, value, 0, null);
    }

    /**
     * @param key    缓存key
     * @param value  缓存内容
     * @param expire 过期时间(单位获取毫秒数)
     *               该函数会做文件覆盖操作
     */
    public void put(String key, String value, long expire) {
        put(key, value, expire, null);
    }

    /**
     * @param key 缓存key
     * @param value 缓存内容
     * @param etag eTag标记值
     * 该函数会做文件覆盖操作
     */
    public void put(String key, String value, String etag) {
        put(key, value, 0, etag);
    }

    /**
     * @param key    缓存key
     * @param value  缓存内容
     * @param expire 过期时间(单位获取毫秒数)
     * @param etag 可对比唯一标记
     *               该函数会做文件覆盖操作
     */
    public void put(String key, String value, long expire, String etag) {
        // Removing the old file first subtracts its size and count. Without this, overwriting a
        // key would count it twice.
        remove(key);
        File file = new File(cacheRoot, CACHE_PREFIX + key);
        // A relative lifetime becomes an absolute deadline. For example, expire = 60000 at time T
        // stores T+60000, while 0 or a negative value stores 0 (no expiry).
        String expireLine = String.valueOf(expire > 0 ? System.currentTimeMillis() + expire : 0);
        if (TextUtils.isEmpty(etag)) {
            etag = "";
        }
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        BufferedWriter writer = null;
        try {
            fos = new FileOutputStream(file);
            osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
            writer = new BufferedWriter(osw);
            // The etag must not contain a newline, because get reads it back as a single line. The
            // value itself may contain newlines, since get reads everything after the two header
            // lines.
            writer.write(expireLine + '\n');
            writer.write(etag + '\n');
            writer.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the outermost writer first flushes its buffer into the underlying stream.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (file.exists()) {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
                cacheCount.incrementAndGet();
                cacheSize.set(cacheSize.get() + file.length());
            }
            // Eviction runs after every write. The entry just written has the newest use time, so
            // it is removed last.
            cleanCache();
        }
    }

    /**
     * @param key 缓存key
     * @return 缓存内容
     */
    public String get(String key) {
        return get(key, null);
    }

    /**
     * @param key 缓存key
     * @param etag etag对比标记
     * @return 缓存内容
     */
    public String get(String key, String etag) {
        File file = new File(cacheRoot, CACHE_PREFIX + key);
        if (!file.exists()) {
            return null;
        }
        // Both the requested etag and the stored one are turned into null when empty, so "" and
        // null compare as equal. A get without an etag on an entry saved with etag "abc" therefore
        // counts as a mismatch: it returns null and deletes the entry.
        if (TextUtils.isEmpty(etag)) {
            etag = null;
        }
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        // 过期或标记不一致时删除缓存, 否则刷新最近使用时间
        boolean stale = false;
        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
            reader = new BufferedReader(isr);
            String expire = reader.readLine();
            String strTag = reader.readLine();
            if (TextUtils.isEmpty(strTag)) {
                strTag = null;
            }
            boolean expired = false;
            // An expiry line that is not all digits is treated as not expired. A digit string too
            // large for a long returns null from the catch, leaving the file in place.
            if (!TextUtils.isEmpty(expire) && TextUtils.isDigitsOnly(expire)) {
                //is number
                try {
                    long expireTime = Long.parseLong(expire);
                    expired = expireTime != 0 && System.currentTimeMillis() > expireTime;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            // Returning here lets the finally block close the streams before it deletes the stale
            // file.
            if (expired || !TextUtils.equals(etag, strTag)) {
                //过期或标记不一致
                stale = true;
                return null;
            } else {
                StringBuilder builder = new StringBuilder();
                char[] buf = new char[1024];
                int n;
                // This copies every character after the two header lines, in chunks of 1024.
                while ((n = reader.read(buf)) != -1) {
                    builder.append(buf, 0, n);
                }
                return builder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Any outcome other than stale counts as a use, including an IOException, and
            // refreshes the key's LRU timestamp.
            if (stale) {
                remove(key);
            } else {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
            }
        }
        return null;
    }

    /**
     * @param key 缓存key
     */
    public void remove(final String key) {
        File file = new File(cacheRoot, CACHE_PREFIX + key);
        // The length is read before deleting, because a deleted file reports 0. A missing file
        // makes delete return false, so the counters and preferences are left untouched.
        long size = file.length();
        if (file.delete()) {
            cacheSize.set(cacheSize.get() - size);
            cacheCount.decrementAndGet();
            lastUseage.edit().remove(key).apply();
        }
    }

    private void calculateCacheSizeAndCacheCount() {
        // Every file in the directory is counted, whether or not it has the "mc_" prefix.
        int totalSize = 0;
        int totalCount = 0;
        File[] files = cacheRoot.listFiles();
        if (files != null) {
            totalCount = files.length;
            for (File file : files) {
                totalSize += file.length();
            }
        }
        cacheSize.set(totalSize);
        cacheCount.set(totalCount);
    }

    public void cleanCache() {
        // Eviction starts when either limit is exceeded, for example a 101st file even if the
        // total is far under 100 MB.
        if (cacheSize.get() > MAX_CACHE_SIZE || cacheCount.get() > MAX_CACHE_COUNT) {
            // Entries are ordered by last-use time, oldest first. The cast expects every
            // preference value to be the Long written by put or get.
            TreeSet<Map.Entry<String, ?>> sorted = new TreeSet<>(new Comparator<Map.Entry<String, ?>>() {
                @Override
                public int compare(Map.Entry<String, ?> o1, Map.Entry<String, ?> o2) {
                    return Long.compare((Long) o1.getValue(), (Long) o2.getValue());
                }
            });
            Map<String, ?> map = lastUseage.getAll();
            if (map != null) {
                sorted.addAll(map.entrySet());
            }
            // The oldest keys are removed one at a time until both limits hold again. Only keys
            // that have a use-time entry can be evicted.
            for (Map.Entry<String, ?> entry : sorted) {
                remove(entry.getKey());
                if (cacheSize.get() <= MAX_CACHE_SIZE && cacheCount.get() <= MAX_CACHE_COUNT) {
                    break;
                }
            }
        }
    }

    public void clear() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FileUtils.delete(file);
        }
        // After deleting the files and the use times, the counters are rebuilt from whatever is
        // left in the directory.
        lastUseage.edit().clear().apply();
        calculateCacheSizeAndCacheCount();
    }

    /**
     * The location and city are stored as entries with no expiry and no etag, under fixed keys.
     * Their getters pass no etag, so they only match entries saved without one.
     */
    public void setLongitude(String longitude) {
        put("longitude", longitude);
    }

    public String getLongitude() {
        return get("longitude");
    }

    public void setLatitude(String latitude) {
        put("latitude", latitude);
    }

    public String getLatitude() {
        return get("latitude");
    }

    public void setCity(String city) {
        put("city", city);
    }

    public String getCity() {
        return get("city");
    }
}
