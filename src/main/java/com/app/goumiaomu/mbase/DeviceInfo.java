/*
 * Reports whether the device lists the arm64-v8a ABI among its 64-bit ABIs, or armeabi-v7a among
 * its 32-bit ABIs, by scanning Build's ABI arrays for an exact string match.
 */
package com.app.goumiaomu.mbase;

import android.os.Build;

public class DeviceInfo {
    public static final String ARM64_V8A = "arm64-v8a";
    public static final String ARMEABI_V7A = "armeabi-v7a";

    public static boolean isSupportArm64V8a() {
        String[] archs = Build.SUPPORTED_64_BIT_ABIS;
        // A null array counts as not supported.
        if (archs != null) {
            for (int i = 0; i < archs.length; i++) {
                if (ARM64_V8A.equals(archs[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSupportArmeabiV7a() {
        String[] archs = Build.SUPPORTED_32_BIT_ABIS;
        if (archs != null) {
            for (int i = 0; i < archs.length; i++) {
                if (ARMEABI_V7A.equals(archs[i])) {
                    return true;
                }
            }
        }
        return false;
    }
}
