/*
 * Stores small string values as separate files in the app cache directory, one file per key, and
 * evicts the least recently used files once total bytes or file count pass fixed limits. put
 * writes a file holding an absolute expiry time, a dependency tag and the value. get reads the
 * file back and deletes it when it has expired or when the caller's tag differs. A
 * SharedPreferences map from each key to its last-use time, plus in-memory byte and file counters,
 * is kept in step by put, get and remove, and cleanCache reads these to choose what to evict.
 * Getters and setters for login data wrap fixed keys.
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
 * MLoginCache 不适合储存过大的数据文件，不适合储存视频、图片等较为庞大的文件
 */
public class MLoginCache {

    private static final String TAG = "MLoginCache";

    /**
     * Each cache file is named with this prefix plus the raw key, so put, get and remove with the
     * same key reach the same file; for example, key "userId" maps to "mc_userId".
     */
    public static final String CACHE_PREFIX = "mc_";
    /**
     * Limit in bytes (1048576) on the summed file lengths held in cacheSize; cleanCache acts only
     * when the total goes above it.
     */
    public static final long MAX_CACHE_SIZE = 1024 * 1024;// 缓存大小1Mb
    /**
     * Limit on cacheCount, which also counts any file the startup scan found in the directory, not
     * only files written by put.
     */
    public static final int MAX_CACHE_COUNT = 100;// 缓存最大数量
    public static final String CACHE_FILE_NAME = "m_login_cache";
    /**
     * Name of the preferences file that maps each key to the millisecond time it was last written
     * or read; its entries are what cleanCache sorts for eviction.
     */
    private static final String SHARE_KEY_CACHE_FILE_UA = "m_login_cache";

    /**
     * Running totals that the constructor seeds from a directory scan and that put and remove then
     * adjust; they live only in memory and are rebuilt when the process starts.
     */
    private final AtomicLong cacheSize;
    private final AtomicInteger cacheCount;
    private final File cacheRoot;
    private final SharedPreferences lastUseage;

    /**
     * The holder class is loaded, and the constructor runs, only on the first call, so AppInfo
     * must already provide the application by then.
     */
    public static MLoginCache instance(){
        return MLoginCache.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MLoginCache INSTANCE = new MLoginCache();
    }

    private MLoginCache() {
        // A failed mkdirs is only logged; later writes into the missing directory then throw
        // inside put and are caught there.
        cacheRoot = new File(AppInfo.getApplication().getCacheDir(), CACHE_FILE_NAME);
        if (!cacheRoot.exists()) {
            boolean result = this.cacheRoot.mkdirs();
            if (!result) {
                Log.w(TAG, "create cache dir fail:" + cacheRoot.getName());
            }
        }
        lastUseage = MShareHelper.getShare(SHARE_KEY_CACHE_FILE_UA);
        cacheSize = new AtomicLong();
        cacheCount = new AtomicInteger();
        // Counts every file already in the directory, so entries left by an earlier process count
        // toward the limits straight away.
        calculateCacheSizeAndCacheCount();
    }

    /**
     * 保存 String数据 到 缓存中
     *
     * @param key   保存的key
     * @param value 保存的String数据
     */
    public void put(String key, String value) {
        this.put(key, value, 0, null);
    }

    /**
     * 保存 String数据 到 缓存中
     *
     * @param key           保存的key
     * @param value         保存的String数据
     * @param savedTimeMils 有效时间，保存到什么时候，单位毫秒 0代表永久有效
     */
    public void put(String key, String value, long savedTimeMils) {
        this.put(key, value, savedTimeMils, null);
    }

    /**
     * 保存 String数据 到 缓存中
     *
     * @param key         保存的key
     * @param value       保存的String数据
     * @param dependKey   key、value依赖dependKey的value，当dependKey的value被修改时，key、value被删除
     */
    public void put(String key, String value, String dependKey) {
        this.put(key, value, 0, dependKey);
    }

    /**
     * 保存 String数据 到 缓存中
     *
     * @param key           保存的key
     * @param value         保存的String数据
     * @param savedTimeMils 有效时间，保存到什么时候，单位毫秒 0代表永久有效
     * @param dependKey   key、value依赖dependKey的value，当dependKey的value被修改时，key、value被删除
     */
    public void put(String key, String value, long savedTimeMils, String dependKey) {
        // Deleting the old file first subtracts its length and count, so overwriting a key does
        // not inflate the totals.
        remove(key);

        File file = new File(cacheRoot, CACHE_PREFIX + key);
        // The stored expiry is absolute: a savedTimeMils of 5000 at time 1000 writes "6000", while
        // a duration of 0 or less writes "0", meaning no expiry.
        String time = String.valueOf(savedTimeMils > 0 ? (System.currentTimeMillis() + savedTimeMils) : 0);
        // A null or empty tag becomes an empty second line, which get reads back as null.
        if (TextUtils.isEmpty(dependKey)) {
            dependKey = "";
        }
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter writer = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
            writer = new BufferedWriter(outputStreamWriter);
            // The layout is the expiry line, then the tag line, then the value as is; the value
            // may contain line breaks because get reads the rest of the file as raw characters,
            // not line by line.
            writer.write(time + '\n');
            writer.write(dependKey + '\n');
            writer.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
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
            // The use time and counters are updated only if the file exists after closing, so a
            // failed open leaves them unchanged; cleanCache then runs after every write, so the
            // limits are checked at once.
            if (file.exists()) {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
                cacheCount.incrementAndGet();
                cacheSize.set(cacheSize.get() + file.length());
            }
            cleanCache();
        }
    }

    /**
     * 读取缓存数据
     *
     * @param key 数据对应的key
     * @return 缓存取出的数据
     */
    public String get(String key) {
        return get(key, null);
    }

    /**
     * 读取缓存数据
     *
     * @param key       数据对应的key
     * @param dependKey 依赖的key
     * @return 缓存取出的数据
     */
    public String get(String key, String dependKey) {
        String value = null;
        boolean outdated = false;
        // A missing file returns null without touching the use time.
        File file = new File(cacheRoot, CACHE_PREFIX + key);
        if (!file.exists()) {
            return null;
        }
        // Turning an empty tag into null lets it match an entry stored without a tag, since both
        // sides are null when TextUtils.equals compares them.
        if (TextUtils.isEmpty(dependKey)) {
            dependKey = null;
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            reader = new BufferedReader(inputStreamReader);
            String cacheSaveTime = reader.readLine();
            String cacheDependKey = reader.readLine();
            cacheDependKey = TextUtils.isEmpty(cacheDependKey) ? null : cacheDependKey;
            // 超过缓存有效期
            if (!TextUtils.isEmpty(cacheSaveTime) && TextUtils.isDigitsOnly(cacheSaveTime)) {
                try {
                    long saveTimeMils = Long.parseLong(cacheSaveTime);
                    // For example, a stored "6000" read at time 7000 marks the entry outdated; the
                    // return still passes through finally, which deletes the file. A stored "0"
                    // never expires.
                    if (saveTimeMils != 0 && System.currentTimeMillis() > saveTimeMils) {
                        outdated = true;
                        return null;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            // 比对依赖
            if (TextUtils.equals(dependKey, cacheDependKey)) {
                StringBuilder dataBuilder = new StringBuilder();
                char[] buf = new char[1024];
                int n;
                // Reads everything after the two header lines in 1024-char chunks, keeping any
                // line breaks in the value.
                while ((n = reader.read(buf)) != -1) {
                    dataBuilder.append(buf, 0, n);
                }
                value = dataBuilder.toString();
            } else {
                outdated = true;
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
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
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
            // 过期或依赖不一致时删除缓存，否则记录使用时间
            if (outdated) {
                remove(key);
            } else {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
            }
        }
        return value;
    }

    /**
     * 删除缓存数据
     *
     * @param key 数据对应的key
     */
    public void remove(String key) {
        File file = new File(cacheRoot, CACHE_PREFIX + key);
        // The length is read before delete because it is 0 afterwards; for a key with no file,
        // delete returns false, and the counters and preferences stay unchanged.
        long fileSize = file.length();
        boolean result = file.delete();
        if (result) {
            cacheSize.set(cacheSize.get() - fileSize);
            cacheCount.decrementAndGet();
            lastUseage.edit().remove(key).apply();
        }
    }

    private void calculateCacheSizeAndCacheCount() {
        int size = 0;
        int count = 0;
        // listFiles returns null when the directory is missing or unreadable, which leaves both
        // totals at zero.
        File[] cachedFiles = cacheRoot.listFiles();
        if (cachedFiles != null) {
            count = cachedFiles.length;
            for (File cachedFile : cachedFiles) {
                size += cachedFile.length();
            }
        }
        cacheSize.set(size);
        cacheCount.set(count);
    }

    /**
     * 清除缓存，清除规则为LRU（最近最少使用），最大缓存：1M，最多缓存数：100
     */
    public void cleanCache() {
        if (cacheSize.get() > MAX_CACHE_SIZE || cacheCount.get() > MAX_CACHE_COUNT) {

            // Orders the preference entries by stored timestamp, ascending, so the least recently
            // written or read key comes first.
            TreeSet<Map.Entry<String, ?>> sortedSet = new TreeSet<>(new Comparator<Map.Entry<String, ?>>() {
                @Override
                public int compare(Map.Entry<String, ?> o1, Map.Entry<String, ?> o2) {
                    return Long.compare((Long) o1.getValue(), (Long) o2.getValue());
                }
            });

            Map<String, ?> all = lastUseage.getAll();
            if (all != null) {
                sortedSet.addAll(all.entrySet());
            }
            // Removes keys oldest first and stops once both size and count are within their
            // limits; for example, with 101 files of 100 bytes each, one removal brings the count
            // to 100 and ends the loop.
            for (Map.Entry<String, ?> entry : sortedSet) {
                remove(entry.getKey());
                if (cacheSize.get() <= MAX_CACHE_SIZE && cacheCount.get() <= MAX_CACHE_COUNT) {
                    break;
                }
            }
        }
    }

    // ------------------------------------Start--------------------------------------设置access_token数据
    public void setAccessToken(String access_token) {
        // These wrappers use fixed keys with no expiry and no tag, so each value stays until it is
        // removed, cleared or evicted under the LRU limits.
        put("accessToken", access_token);
    }

    public String getAccessToken() {
        return get("accessToken");
    }

    public void removeAccessToken() {
        remove("accessToken");
    }
    // -------------------------------------End---------------------------------------

    // ------------------------------------Start--------------------------------------设置用户userId数据
    public void setUserId(String userId) {
        put("userId", userId);
    }

    public String getUserId() {
        return get("userId");
    }

    // ------------------------------------Start--------------------------------------设置用户username数据
    public void setUserName(String username) {
        put("username", username);
    }

    public String getUserName() {
        return get("username");
    }


    // ------------------------------------Start--------------------------------------设置用户nickname数据

    public void setNickName(String nickName) {
        put("nickName", nickName);
    }

    public String getNickName() {
        return get("nickName");
    }

    // ------------------------------------Start--------------------------------------设置用户head_url数据
    public void setHeadUrl(String url) {
        put("headUrl", url);
    }

    public String getHeadUrl() {
        return get("headUrl");
    }

    // -------------------------------------Start-------------------------------------删除用户head_url数据
    public void removeHeadUrl() {
        remove("headUrl");
    }

    /**
     * 删除所有数据
     */
    public void clear() {
        // Deletes every entry in the directory, not only prefixed files, then empties the use-time
        // map and rescans, so the counters match whatever is left.
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            FileUtils.delete(f);
        }
        lastUseage.edit().clear().apply();
        calculateCacheSizeAndCacheCount();
    }
}
