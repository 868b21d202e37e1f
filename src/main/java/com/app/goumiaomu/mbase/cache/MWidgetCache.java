/*
 * Stores string values as files under an external cache directory, one file per key, each holding
 * an expiry-time line, a dependency line and then the content. A SharedPreferences store maps each
 * key to its last-use time, and two atomic counters track total bytes and file count; put, get and
 * remove update all three together. After each put, cleanCache evicts the least recently used keys
 * until both the size and count limits hold. The single instance is created on first use through
 * the holder class, and its constructor recounts the directory so the counters start from what is
 * on disk.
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
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 文件缓存类
 */
public class MWidgetCache {

    public static final String CACHE_FILE_NAME = "m_widget_cache";
    public static final String CACHE_PREFIX = "mc_";
    /**
     * Byte limit on the summed file lengths (1 MiB); exceeding this or MAX_CACHE_COUNT makes
     * cleanCache start evicting.
     */
    public static final long MAX_CACHE_SIZE = 1024 * 1024;
    public static final int MAX_CACHE_COUNT = 100;
    /**
     * Preference file holding last-use times, keyed by the cache key without CACHE_PREFIX, valued
     * in epoch milliseconds.
     */
    private static final String SHARE_KEY_CACHE_FILE_UA = "m_widget_cache";
    private static final String TAG = "MWidgetCache";
    private final File cacheRoot;
    private final SharedPreferences lastUseage;
    /**
     * Running totals that put and remove adjust, and that calculateCacheSizeAndCacheCount rebuilds
     * from the directory listing.
     */
    private final AtomicLong cacheSize;
    private final AtomicInteger cacheCount;

    private static class SingletonHolder {
        private static final MWidgetCache INSTANCE = new MWidgetCache();
    }

    public static MWidgetCache instance() {
        return SingletonHolder.INSTANCE;
    }

    private MWidgetCache() {
        cacheRoot = new File(AppInfo.getApplication().getExternalCacheDir(), CACHE_FILE_NAME);
        if (!cacheRoot.exists() && !cacheRoot.mkdirs()) {
            Log.w(TAG, "create cache dir fail:" + cacheRoot.getName());
        }
        lastUseage = MShareHelper.getShare(SHARE_KEY_CACHE_FILE_UA);
        cacheSize = new AtomicLong();
        cacheCount = new AtomicInteger();
        calculateCacheSizeAndCacheCount();
    }

    /**
     * 保存缓存
     * @param key 存储的key
     * @param cacheContent 存储的value
     */
    public void put(String key, String cacheContent) {
        put(key, cacheContent, 0);
    }

    /**
     * 保存缓存
     * @param key 存储的key
     * @param cacheContent 存储的value
     * @param expired 有效时长，毫秒，不大于0时不过期
     */
    public void put(String key, String cacheContent, long expired) {
        put(key, cacheContent, expired, null);
    }

    /**
     * 保存缓存
     *
     * @param key 存储的key
     * @param cacheContent 存储的value
     * @param dep 依赖关系，如果此项与get中的一样，那么数据可用，否则丢弃。
     */
    public void put(String key, String cacheContent, String dep) {
        put(key, cacheContent, 0, dep);
    }

    /**
     * 保存缓存
     *
     * @param key 存储的key
     * @param cacheContent 存储的value
     * @param expired 有效时长，毫秒，不大于0时不过期
     * @param dep 依赖关系，如果此项与get中的一样，那么数据可用，否则丢弃。
     */
    public void put(String key, String cacheContent, long expired,
            String dep) {
        // Removing first subtracts the old file's length and count, so rewriting an existing key
        // does not count it twice when the new file is added below.
        remove(key);
        File cacheFile = new File(cacheRoot, CACHE_PREFIX + key);
        // The expiry is stored as an absolute time: expired = 60000 at time T writes T+60000,
        // while 0 or less writes 0, which get treats as never expiring.
        String expTime = String.valueOf(expired > 0 ? System.currentTimeMillis()
                + expired : 0);
        // A null or empty dep is written as an empty line, which get reads back as null, so it
        // matches a get made without a dep.
        if (TextUtils.isEmpty(dep)) {
            dep = "";
        }
        FileOutputStream os = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try {
            os = new FileOutputStream(cacheFile);
            osw = new OutputStreamWriter(os, StandardCharsets.UTF_8);
            bw = new BufferedWriter(osw);
            bw.write(expTime + "\n");
            bw.write(dep + "\n");
            bw.write(cacheContent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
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
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This bookkeeping sits in finally, so a file left on disk after a write exception is
            // still counted and timestamped and can later be evicted.
            if (cacheFile.exists()) {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
                cacheCount.incrementAndGet();
                cacheSize.set(cacheSize.get() + cacheFile.length());
            }
            // Runs after every put, so the limits are enforced only at write time.
            cleanCache();
        }
    }

    /**
     * 获取缓存
     *
     * @param key 保存的key
     * @return 缓存的数据，如果不存在返回null
     */
    public String get(String key) {
        return get(key, null);
    }

    /**
     * 获取缓存
     *
     * @param key 保存的key
     * @param dep 依赖，如果与put中的不同就丢弃。
     * @return 缓存的数据，如果不存在返回null
     */
    public String get(String key, String dep) {
        File cacheFile = new File(cacheRoot, CACHE_PREFIX + key);
        if (!cacheFile.exists()) {
            return null;
        }
        String res = null;
        // An empty dep becomes null to match the stored empty line, which is also turned into null
        // below, so TextUtils.equals compares null with null.
        if (TextUtils.isEmpty(dep)) {
            dep = null;
        }
        FileInputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        // 过期或依赖不一致时，关闭文件后删除该缓存
        boolean invalid = false;
        try {
            is = new FileInputStream(cacheFile);
            isr = new InputStreamReader(is, StandardCharsets.UTF_8);
            br = new BufferedReader(isr);
            String expTime = br.readLine();
            String rdep = br.readLine();
            if (TextUtils.isEmpty(rdep)) {
                rdep = null;
            }
            boolean isExpired = true;
            // A missing or non-numeric expiry line counts as not expired rather than invalid.
            if (TextUtils.isEmpty(expTime) || !TextUtils.isDigitsOnly(expTime)) {
                isExpired = false;
            } else {
                try {
                    long expt = Long.parseLong(expTime);
                    // With a stored T+60000, a read at T+30000 is still valid, while one at
                    // T+60001 marks the entry invalid and deletes it.
                    if (expt == 0 || System.currentTimeMillis() <= expt) {
                        isExpired = false;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A digits-only value too large for a long ends the read with null; the
                    // finally block still runs and, since invalid is false, refreshes the last-use
                    // time instead of deleting.
                    return null;
                }
            }
            if (!isExpired && TextUtils.equals(dep, rdep)) {
                char[] buf = new char[1024];
                int n;
                StringBuilder core = new StringBuilder();
                // Everything after the two header lines is read in 1024-character chunks with read
                // rather than readLine, so newlines inside the content are kept.
                while ((n = br.read(buf)) != -1) {
                    core.append(buf, 0, n);
                }
                res = core.toString();
            } else {
                invalid = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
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
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Deletion waits until the streams are closed; an entry that is read successfully has
            // its last-use time refreshed, which keeps it away from eviction.
            if (invalid) {
                remove(key);
            } else {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
            }
        }
        return res;
    }

    /**
     * 删除指定key的缓存
     *
     * @param key 缓存的key
     */
    public void remove(String key) {
        File file = new File(cacheRoot, CACHE_PREFIX + key);
        // The length is taken before deleting, since a deleted file reports 0; if the file is
        // absent, delete fails and the counters and preferences stay untouched.
        long length = file.length();
        if (file.delete()) {
            cacheSize.set(cacheSize.get() - length);
            cacheCount.decrementAndGet();
            lastUseage.edit().remove(key).apply();
        }
    }

    private void calculateCacheSizeAndCacheCount() {
        File[] fs = cacheRoot.listFiles();
        int count = 0;
        int size = 0;
        if (fs != null) {
            // Every entry in the directory is counted, whatever its name.
            count = fs.length;
            for (File cacheFile : fs) {
                size += cacheFile.length();
            }
        }
        cacheSize.set(size);
        cacheCount.set(count);
    }

    /**
     * 清理不需要的缓存文件，内部操作
     */
    public void cleanCache() {
        // Nothing to do while both totals are within their limits.
        if (cacheSize.get() <= MAX_CACHE_SIZE && cacheCount.get() <= MAX_CACHE_COUNT) {
            return;
        }
        // Orders entries by last-use time, oldest first, so eviction removes the least recently
        // used keys first.
        TreeSet<Map.Entry<String,?>> treeSet = new TreeSet<>(new Comparator<Map.Entry<String,?>>() {
            @Override
            public int compare(Map.Entry<String, ?> o1, Map.Entry<String, ?> o2) {
                return Long.compare((Long)o1.getValue(), (Long)o2.getValue());
            }
        });
        // Every key that put has recorded has a last-use entry here, so this set covers the cached
        // keys.
        Map<String, ?> map = lastUseage.getAll();
        if (map != null) {
            Set<? extends Map.Entry<String, ?>> entries = map.entrySet();
            treeSet.addAll(entries);
        }
        for (Map.Entry<String, ?> entry : treeSet) {
            String key = entry.getKey();
            remove(key);
            // Eviction stops as soon as both limits hold again; for example, 101 files within the
            // byte limit lose only the oldest one.
            if (cacheSize.get() <= MAX_CACHE_SIZE && cacheCount.get() <= MAX_CACHE_COUNT) {
                break;
            }
        }
    }

    /**
     * 清理所有缓存文件，内部操作
     */
    public void clear() {
        File[] fs = cacheRoot.listFiles();
        if (fs == null) {
            return;
        }
        for (File cacheFile : fs) {
            FileUtils.delete(cacheFile);
        }
        // Files are deleted directly, so the in-memory counters are recounted from the directory.
        calculateCacheSizeAndCacheCount();
        // Last-use times are cleared last so no stale key stays in the eviction order.
        lastUseage.edit().clear().apply();
    }

    /**
     * Stored with no expiry and no dependency, so only eviction or clear removes it.
     */
    public void setQueryCountTime(String time) {
        put("queryCountTime",time);
    }

    public String getQueryCountTime() {
        return get("queryCountTime");
    }

    public void setHasAssistant(boolean hasAssistant){
        // The boolean is stored as its string form, "true" or "false"; getHasAssistant returns
        // that text, or null if nothing is cached.
        put("hasAssistant",hasAssistant+"");

    }
    public String getHasAssistant(){
        return get("hasAssistant");
    }

}
