/*
 * Holds app-wide constant keys and file names, plus the current server environment index, which is
 * loaded from shared preferences at init and can be changed at runtime.
 */
package com.app.goumiaomu.mbase.app;

import com.app.goumiaomu.mbase.utils.MShareHelper;

public class MConfig {

    public static final String LOG_MMASTER_PREFIX = "GMM.";
    public static final String APPKEY_DEBUG = "YOUR_APPKEY_DEBUG";
    public static final String APPKEY_ONLINE = "YOUR_APPKEY_ONLINE";
    public static final String DEFAULT_SHARE_FILE_NAME = "PERFERENCE";
    public static final String FAIL_IMAGE_SHARE_FILE_NAME = "msf_fail_image";

    public static final String AEM_APPID = "YOUR_AEM_APPID";
    public static final String ASSISTANT_AEM_APPID = "YOUR_ASSISTANT_AEM_APPID";
    public static final String MTL_IDENTIFIER = "YOUR_MTL_IDENTIFIER";
    public static final String CHANNEL_META_KEY = "mmaster_channel";
    public static final String SHARE_KEY_MTOP_ENV = "ENV_INDEX";
    public static final String APP_TAG = "Msf";

    static String TTID_DEFAULT = "600000";
    static int envInt;



    // 环境: 1 日常, 2 预发, 3 线上
    public static void init(){
        // With no stored value, the environment defaults to 3, online.
        envInt = MShareHelper.read(MConfig.SHARE_KEY_MTOP_ENV, 3);
    }

    public static void setMtopEnv(int index) {
        envInt = index;
        // Updates the in-memory value at once and persists it, so the next init reads it back.
        MShareHelper.commit(MConfig.SHARE_KEY_MTOP_ENV, index);
    }

    public static int getMtopEnv() {
        return envInt;
    }

    public static boolean isOnline() {
        // Only an exact 1, 2 or 3 matches these checks; any other stored index makes all three
        // false.
        return envInt == 3;
    }

    public static boolean isPre() {
        return envInt == 2;
    }

    public static boolean isDebug() {
        return envInt == 1;
    }


}
