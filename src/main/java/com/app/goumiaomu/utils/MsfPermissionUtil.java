/*
 * Maps permission keys to Android permission arrays and checks whether every permission in an
 * array is granted. It also keeps the last grant outcome per key in MDiskCache as the text "true"
 * or "false" for 48 hours. isPermissionDeniedInner combines a cached "false" with a live check, so
 * a recorded denial no longer counts once the permissions have been granted.
 */
package com.app.goumiaomu.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.cache.MDiskCache;

public class MsfPermissionUtil {

    /**
     * 外部存储读取权限有问题，且有缓存,48h时间
     */
    private static final String PERMISSION_READ_EXTERNAL_STORAGE = "permission_read_external_storage";

    /**
     * 外部存储读写权限有问题，且有缓存,48h时间
     */
    public static final String PERMISSION_EXTERNAL_STORAGE = "permission_external_storage";

    /**
     * 相机权限有问题，且有缓存,48h时间
     */
    public static final String PERMISSION_CAMERA = "permission_camera";

    /**
     * 位置权限有问题，且有缓存,48h时间
     */
    public static final String PERMISSION_LOCATION = "permission_location";

    /**
     * 上次记录为权限被拒绝，且当前仍未授权
     */
    public static boolean isPermissionDeniedInner(String permissionKye) {
        // A missing or expired entry, or a stored "true", makes this false, so only a recorded
        // denial can lead to true.
        boolean isPermissionDenied = TextUtils.equals("false", MDiskCache.instance().get(permissionKye));
        return isPermissionDenied && !isPermissionGranted(AppInfo.getApplication(), getPermissions(permissionKye));
    }

    /**
     * 是否有相关权限，sdk兼容低版本。
     *
     * @return true:有权限，false:无权限
     */
    public static boolean isPermissionGranted(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        try {
            // An empty array, which is what getPermissions returns for an unknown key, counts as
            // not granted.
            if (permissions.length == 0) {
                return false;
            }
            // Every entry must be granted; for the location key, both fine and coarse location are
            // required.
            for (String permission : permissions) {
                if (PermissionChecker.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception thrown while checking is reported as not granted.
            return false;
        }
    }

    public static String[] getPermissions(String key) {
        switch (key) {
            case PERMISSION_LOCATION:
                return new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
            case PERMISSION_READ_EXTERNAL_STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            case PERMISSION_EXTERNAL_STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case PERMISSION_CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            default:
                // Unknown keys get an empty array, which isPermissionGranted reports as false.
                return new String[0];
        }
    }

    public static void updatePermissionIssue(String key, String value) {
        // Skips the write when the cached value already matches, so repeated identical outcomes do
        // not restart the expiry.
        if (TextUtils.equals(value, MDiskCache.instance().get(key))) {
            return;
        }
        // 48 * 60 * 60 * 1000 is 172,800,000 ms, which is 48 hours.
        MDiskCache.instance().put(key, value, 48 * 60 * 60 * 1000L);
    }

}
