/*
 * Sets two debug switches, logging and a test-activity flag, from a bitmask. The mask comes from
 * the system property debug.gmm.config when that is all digits; otherwise debuggable builds get
 * both bits and other builds get none.
 */
package com.app.goumiaomu.mbase.app;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.utils.SystemProperties;

public class DebugConfig {
    private static final int DEBUG_LOG_MASK = 1;
    private static final int DEBUG_LOG_TEST_ACT = 2;
    private static final String DEBUG_SYSTEM_PROP = "debug.gmm.config";
    private static boolean sDebugLog;
    private static boolean sDebugAct;

    public static void init(){
        String sysprop = SystemProperties.get(DEBUG_SYSTEM_PROP, null);
        int config = 0;
        // Example: "3" turns on both switches and "2" turns on only debugAct. "-1" is not digits
        // only, so it falls back.
        if(!TextUtils.isEmpty(sysprop) && TextUtils.isDigitsOnly(sysprop)){
            config = Integer.parseInt(sysprop);
        }else {
            if(AppInfo.isDebuggable()){
                config = DEBUG_LOG_MASK | DEBUG_LOG_TEST_ACT;
            }
        }
        sDebugLog = (config & DEBUG_LOG_MASK) > 0;
        sDebugAct = (config & DEBUG_LOG_TEST_ACT) > 0;
    }

    public static boolean debugLog() {
        return sDebugLog;
    }

    public static boolean debugAct() {
        return sDebugAct;
    }
}
