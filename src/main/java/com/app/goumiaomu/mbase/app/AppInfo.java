/*
 * Holds process-wide application facts in static fields: the Application, package name, version
 * name and code, the version code from the previous launch, the debuggable flag and the process
 * name. init must run first, because nearly every getter reads sApplication. Most values are
 * looked up once and cached, with an empty string or -1 marking not-yet-loaded. The last-launch
 * version code lives in shared preferences and is read and overwritten during init, which lets
 * isVersionUpdate tell whether this launch follows an install or update.
 */
package com.app.goumiaomu.mbase.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.MShareHelper;
import com.app.goumiaomu.mbase.utils.NetworkInfo;

import java.lang.reflect.Method;
import java.util.List;

public class AppInfo {
    private static final String TAG = "AppInfo";
    private static final String KEY_SHARE_MMASTER_VERSION_CODE = "gmm_version_code";

    private static Application sApplication;

    /**
     * 包名
     */
    private static String sPackageName = "";
    private static String sVersionName = "";
    private static long sVersionCode = -1;
    private static long sLastVersionCode = -1;
    private static PackageInfo sPackageInfo;
    private static int sDebugState = 0;

    private static String sTtidNumber = "";
    private static String sProcessName;

    public static void init(Application appContext) {
        // Stored before DebugConfig.init, which calls isDebuggable and so reads sApplication.
        sApplication = appContext;
        DebugConfig.init();
        MConfig.init();
        NetworkInfo.instance();
        //别漏掉这个调用
        AppInfo.getLastVersionCode();
        // Placed after DebugConfig.init so that debugLog() already reflects the system property or
        // the debuggable flag.
        Log.setLogLevel(DebugConfig.debugLog() ? android.util.Log.VERBOSE : android.util.Log.INFO);
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean isDebuggable() {
        // 0 means not yet checked, 1 means debuggable and 2 means not debuggable.
        if (sDebugState == 0) {
            if ((sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                sDebugState = 1;
            } else {
                sDebugState = 2;
            }
        }
        return sDebugState == 1;
    }

    public static String getPackageName() {
        if (!TextUtils.isEmpty(sPackageName)) {
            return sPackageName;
        }
        sPackageName = sApplication.getPackageName();
        return sPackageName;
    }

    public static String getVersionName() {
        if (!TextUtils.isEmpty(sVersionName)) {
            return sVersionName;
        }
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            sVersionName = packageInfo.versionName;
        }
        return sVersionName;
    }

    /**
     * 28及以上使用getLongVersionCode，低于28仍使用versionCode
     */
    public static long getVersionCode() {
        // -1 means not loaded. If package info cannot be found, the value stays -1 and the lookup
        // is retried on the next call.
        if (sVersionCode != -1) return sVersionCode;
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            try {
                // Before API 28 only the int versionCode exists; from 28 on, the long code is
                // used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    sVersionCode = packageInfo.versionCode;
                } else {
                    sVersionCode = packageInfo.getLongVersionCode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sVersionCode;
    }

    public static boolean isVersionUpdate() {
        // Example: with 5 stored and 6 installed, 5 is compared against 6, so this is true for the
        // whole process. The next launch reads 6 and gets false. On first install the stored value
        // is the default 0.
        return getLastVersionCode() != getVersionCode();
    }

    public static long getLastVersionCode() {
        if (sLastVersionCode == -1) {
            try {
                sLastVersionCode = MShareHelper.read(KEY_SHARE_MMASTER_VERSION_CODE, 0L);
                // The in-memory value keeps the old code while the stored one is brought up to the
                // current code.
                if (sLastVersionCode != getVersionCode()) {//初始化或者已更新
                    MShareHelper.write(KEY_SHARE_MMASTER_VERSION_CODE, getVersionCode());
                }
            }catch (Exception e){
                sLastVersionCode = 0;
                MShareHelper.remove(KEY_SHARE_MMASTER_VERSION_CODE);
            }
        }
        return sLastVersionCode;
    }


    private static PackageInfo getPackageInfo() {
        if (sPackageInfo != null) {
            return sPackageInfo;
        }
        try {
            // Flags 0 requests basic package info. A failure is printed and leaves the field null,
            // so later calls retry.
            sPackageInfo = sApplication.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sPackageInfo;
    }



    public static MProcess getProcess() {
        return MProcess.valueOfName(getProcessName());
    }

    public static synchronized String getProcessName() {
        if (!TextUtils.isEmpty(sProcessName)) {
            //已缓存进程名, 直接返回
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        } else {
            // Older versions first try ActivityThread.currentProcessName through reflection, then
            // fall back to scanning running processes for this pid.
            String processNameByActivityThread = getCurrentProcessNameByActivityThread();
            sProcessName = TextUtils.isEmpty(processNameByActivityThread) ? getCurrentProcessNameByActivityManager() : processNameByActivityThread;
        }
        return sProcessName;
    }

    private static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            // The class is loaded without being initialised, and the method is static, so invoke
            // gets a null receiver. Any Throwable, including a missing method, yields null.
            @SuppressLint("PrivateApi") final Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            final Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    @Nullable
    private static String getCurrentProcessNameByActivityManager() {
        final int myPid = android.os.Process.myPid();
        final ActivityManager myActivityManager = (ActivityManager) sApplication.getSystemService(Context.ACTIVITY_SERVICE);
        if (myActivityManager != null) {
            final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = myActivityManager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                    if (processInfo.pid == myPid) {
                        return processInfo.processName;
                    }
                }
            }
        }
        // Returns null when the service or this pid is not found.
        return null;
    }

    public static boolean isMainProcess() {
        // Compares against the enum entry whose name equals the app's package name.
        return MProcess.valueOfName(AppInfo.getProcessName()) == MProcess.Main;
    }
}
