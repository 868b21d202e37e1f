/*
 * Compares dotted version strings one segment at a time.
 */
package com.app.goumiaomu.mbase.utils;

import android.text.TextUtils;

public class BizUtils {

    /**
     * 比较两个版本号，大于0表示version1较新，小于0表示version2较新，0表示相同
     */
    public static int compareVersion(String version1, String version2) {
        // Empty or null input throws instead of returning a result.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            throw new RuntimeException("compareVersion error:illegal params:(" + version1 + "," + version2 + ")");
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        // Within a segment the longer string is newer, and equal lengths fall back to string
        // order, so "1.10" against "1.9" gives 2 - 1 = 1.
        for (int index = 0; index < minLength; index++) {
            diff = versionArr1[index].length() - versionArr2[index].length();
            if (diff != 0) {
                break;
            }
            diff = versionArr1[index].compareTo(versionArr2[index]);
            if (diff != 0) {
                break;
            }
        }
        // When all shared segments match, more segments wins: "1.2" against "1.2.0" gives 2 - 3 =
        // -1.
        return diff != 0 ? diff : versionArr1.length - versionArr2.length;
    }
}
