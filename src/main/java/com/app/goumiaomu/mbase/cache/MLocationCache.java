/*
 * A singleton string cache that keeps each key in its own file under the app's external cache
 * folder and records each key's last use time in SharedPreferences. put first drops any old entry,
 * then writes a file holding an expiry line, a dependency line and the value, adds the file to the
 * running size and count, and calls cleanCache, which evicts the least recently used keys until
 * both limits hold. get reads the two header lines, deletes the entry when it has expired or its
 * dependency differs, and otherwise refreshes its use time. The counters are seeded by a folder
 * scan at construction and kept current by put and remove.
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
 * 基于文件的简单缓存。注意有的key下可能会存过大数据导致其他数据不停的被清除
 */
public class MLocationCache {
    /**
     * 存放缓存的文件夹
     */
    public static final String CACHE_FILE_NAME = "m_location_cache";
    /**
     * 缓存文件的前缀
     */
    public static final String CACHE_PREFIX = "mc_";
    /**
     * 最大的缓存大小 单位字节
     */
    public static final long MAX_CACHE_SIZE = 1024 * 1024;
    /**
     * 最大的缓存数量
     */
    public static final int MAX_CACHE_COUNT = 100;
    /**
     * 记录缓存最近使用时间的SharedPreferences名称
     */
    private static final String SHARE_KEY_CACHE_FILE_UA = "m_location_cache";
    private static final String TAG = "MLocationCache";

    /**
     * The holder class is initialised on the first call, so the cache folder is created and
     * scanned only when the cache is first used, and JVM class initialisation makes that happen
     * once.
     */
    public static MLocationCache instance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MLocationCache INSTANCE = new MLocationCache();
    }

    private final File cacheRoot;
    /**
     * Maps each key, without the file prefix, to its last use time in milliseconds; cleanCache
     * orders eviction by these values.
     */
    private final SharedPreferences lastUseage;
    /**
     * Running totals of bytes and files on disk, compared against MAX_CACHE_SIZE and
     * MAX_CACHE_COUNT.
     */
    private final AtomicLong cacheSize;
    private final AtomicInteger cacheCount;

    private MLocationCache() {
        cacheRoot = new File(AppInfo.getApplication().getExternalCacheDir(), CACHE_FILE_NAME);
        if (!cacheRoot.exists()) {
            boolean mkdirsResult = cacheRoot.mkdirs();
            if (!mkdirsResult) {
                Log.w(TAG, "create cache dir fail:" + cacheRoot.getName());
            }
        }
        lastUseage = MShareHelper.getShare(SHARE_KEY_CACHE_FILE_UA);
        cacheSize = new AtomicLong();
        cacheCount = new AtomicInteger();
        // Seeds the totals from every file already in the folder, whatever its name.
        calculateCacheSizeAndCacheCount();
    }

    /*----------------put-------------*/
    /**
     * 将一个key-value放入缓存中，该数据将永不删除
     *
     * @param key   数据的key
     * @param value 数据
     */
    public void put(String key, String value) {
        // An effective time of 0 means no expiry, and a null dependency is stored as an empty
        // line.
        put(key, value, 0, null);
    }

    /**
     * 将一个key-value放入缓存中，该数据将在制定时常后删除，注意不是到达指定时常一定会删除，而是在该数据被读取时先比较是否过期，过期则删除并返回null
     *
     * @param key       数据的key
     * @param value     数据
     * @param effective 有效时长 毫秒
     */
    public void put(String key, String value, long effective) {
        put(key, value, effective, null);
    }

    /**
     * 将一个key-value放入缓存中，该数据将永不删除,
     * 注意这里增加了一个依赖属性
     *
     * @param key   数据的key
     * @param value 数据
     * @param dep   依赖属性，只有在取数据时的依赖属性相同才能取出
     */
    public void put(String key, String value, String dep) {
        put(key, value, 0, dep);
    }

    /**
     * 将一个key-value放入缓存中，该数据将在制定时常后删除，注意不是到达指定时常一定会删除，而是在该数据被读取时先比较是否过期，过期则删除并返回null
     *
     * @param key       数据的key
     * @param value     数据
     * @param effective 有效时长 毫秒
     * @param dep       依赖属性，只有在取数据时的依赖属性相同才能取出
     */
    public void put(String key, String value, long effective, String dep) {
        // Removing first subtracts the old file's length and count, so overwriting a key does not
        // count it twice.
        remove(key);
        File cacheFile = new File(cacheRoot, CACHE_PREFIX + key);
        // For example, effective 60000 at time 1000000 stores 1060000; zero or a negative value
        // stores 0, which get treats as never expiring.
        long expire = effective > 0 ? System.currentTimeMillis() + effective : 0;
        FileOutputStream fos = null;
        OutputStreamWriter os = null;
        BufferedWriter writer = null;
        // Empty and null dependencies both become an empty line, which get reads back as null, so
        // a put without a dependency matches a get without one.
        dep = TextUtils.isEmpty(dep) ? "" : dep;
        try {
            fos = new FileOutputStream(cacheFile);
            os = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
            writer = new BufferedWriter(os);
            // File layout: first line expiry, second line dependency, then the raw value.
            writer.write(String.valueOf(expire) + "\n");
            writer.write(String.valueOf(dep) + "\n");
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
            if (os != null) {
                try {
                    os.close();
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
            // Runs after the streams are closed, so the measured length includes the flushed
            // content.
            if (cacheFile.exists()) {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
                cacheCount.incrementAndGet();
                cacheSize.set(cacheSize.get() + cacheFile.length());
            }
            // If this value alone exceeds MAX_CACHE_SIZE, eviction can go through every tracked
            // key, this one included.
            cleanCache();
        }
    }


    /*----------------get-------------*/

    /**
     * 取出一个数据，该方法会比较数据是否过期，如果过期则删除并返回NULL
     *
     * @param key 数据key
     */
    public String get(String key) {
        return get(key, null);
    }

    /**
     * 取出一个数据，注意和put时不同，get带了依赖属性，这这会校验依赖属性，只有与put时相等才会返回数据，该方法会比较数据是否过期，如果过期则删除并返回NULL
     *
     * @param key 数据key
     * @param dep 依赖属性
     */
    public String get(String key, String dep) {
        File cacheFile = new File(cacheRoot, CACHE_PREFIX + key);
        if (!cacheFile.exists()) {
            return null;
        }
        // Normalised to null so it compares equal to an empty stored dependency line.
        dep = TextUtils.isEmpty(dep) ? null : dep;
        String value = null;
        // 过期或依赖属性不符时删除该数据，否则只更新使用时间
        boolean invalid = false;
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            fis = new FileInputStream(cacheFile);
            isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
            reader = new BufferedReader(isr);
            String expireStr = reader.readLine();
            String depLocal = reader.readLine();
            depLocal = TextUtils.isEmpty(depLocal) ? null : depLocal;
            // 判断过期
            if (!TextUtils.isEmpty(expireStr) && TextUtils.isDigitsOnly(expireStr)) {
                try {
                    long expire = Long.parseLong(expireStr);
                    if (expire != 0) {
                        if (System.currentTimeMillis() > expire) {//过期
                            invalid = true;
                            // The finally block still runs and, because invalid is set, deletes
                            // the expired file.
                            return null;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Here invalid stays false, so the file is kept and its use time is refreshed.
                    return null;
                }
            }
            // 判断依赖属性
            if (!TextUtils.equals(dep, depLocal)) {
                invalid = true;
                return null;
            }
            // The rest of the file is read in 1024-character chunks until end of stream.
            char[] buf = new char[1024];
            int n;
            StringBuilder strBuilder = new StringBuilder();
            // The rest is read as it was stored, so a multi-line value keeps its line breaks.
            while ((n = reader.read(buf)) != -1) {
                strBuilder.append(buf, 0, n);
            }
            value = strBuilder.toString();
        } catch (IOException e) {
            // On a read error the value stays null, but the entry is kept and marked as used.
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
            if (invalid) {
                remove(key);
            } else {
                lastUseage.edit().putLong(key, System.currentTimeMillis()).apply();
            }
        }
        return value;
    }

    /*----------------remove-------------*/

    /**
     * 删除一个数据
     *
     * @param key 数据的key
     */
    public void remove(String key) {
        File cacheFile = new File(cacheRoot, CACHE_PREFIX + key);
        // The length is read before deleting because a deleted file reports 0.
        long fileLength = cacheFile.length();
        boolean deleteSuccess = cacheFile.delete();
        // Totals and the use time change only when a file was really deleted, so removing an
        // absent key changes nothing.
        if (deleteSuccess) {
            cacheSize.set(cacheSize.get() - fileLength);
            cacheCount.decrementAndGet();
            lastUseage.edit().remove(key).apply();
        }
    }

    /**
     * Counts every file in the folder, including ones not written by put.
     */
    private void calculateCacheSizeAndCacheCount() {
        File[] files = cacheRoot.listFiles();
        int size = 0;
        int count = 0;
        if (files != null) {
            count = files.length;
            for (File cacheFile : files) {
                size += cacheFile.length();
            }
        }
        cacheSize.set(size);
        cacheCount.set(count);
    }

    /*----------------cache clean-------------*/

    /**
     * 清理缓存，该方法在put中会自动调用，大小控制在1M，数量控制在100个 如果超过，则按最近使用时间从旧到新删除，直到不再超过
     */
    public void cleanCache() {
        // Eviction starts only when at least one limit is exceeded.
        if (cacheSize.get() > MAX_CACHE_SIZE || cacheCount.get() > MAX_CACHE_COUNT) {
            TreeSet<Map.Entry<String, ?>> orderValue = new TreeSet<>(new Comparator<Map.Entry<String, ?>>() {
                @Override
                public int compare(Map.Entry<String, ?> o1, Map.Entry<String, ?> o2) {
                    // Sorts oldest use time first; the cast expects every stored preference value
                    // to be a Long.
                    return Long.compare((Long) o1.getValue(), (Long) o2.getValue());
                }
            });
            Map<String, ?> all = lastUseage.getAll();
            if (all != null) {
                orderValue.addAll(all.entrySet());
            }
            // Each removal lowers the totals, so the loop stops as soon as both are back within
            // their limits.
            for (Map.Entry<String, ?> entry : orderValue) {
                String key = entry.getKey();
                remove(key);
                if (cacheSize.get() <= MAX_CACHE_SIZE && cacheCount.get() <= MAX_CACHE_COUNT) {
                    break;//暂停清除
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
            // Deletion goes through FileUtils.delete for each entry in the cache folder.
            FileUtils.delete(file);
        }
        lastUseage.edit().clear().apply();
        // Recounting, instead of setting zero, keeps any file that failed to delete in the totals.
        calculateCacheSizeAndCacheCount();
    }

    public void setLocationTime(String time) {
        // Stored under a fixed key with no expiry and no dependency, so getLocationTime returns it
        // until it is evicted or overwritten.
        put("locationTime", time);
    }

    public String getLocationTime() {
        return get("locationTime");
    }

    public void setSaveGeoLocationTime(String time) {
        // Same pattern as setLocationTime under its own fixed key, read back by
        // getSaveGeoLocationTime.
        put("saveGeoLocationTime", time);
    }

    public String getSaveGeoLocationTime() {
        return get("saveGeoLocationTime");
    }

}
