/*
 * Wraps android.util.Log with a global minimum level and a "GMM." tag prefix, so each call prints
 * only when its level is at least the configured one.
 */
package com.app.goumiaomu.mbase.log;

/**类说明:封装Log打印
 */
public class Log{

	private static final String TAG = Log.class.getSimpleName();
	/**
	 * Defaults to WARN, so verbose, debug and info calls print nothing until setLogLevel lowers
	 * the level.
	 */
	private static int slogLevel = android.util.Log.WARN;

	public static void setLogLevel(int level) {
		// Written straight to android.util.Log, so this line appears whatever the current level
		// is.
		android.util.Log.d(TAG, "log level:" + level);
		slogLevel = level;
	}
	
	/**
	 * Uses Android's level order VERBOSE < DEBUG < INFO < WARN < ERROR; with the level at WARN, e
	 * passes and d fails.
	 */
	public static boolean checkLogLevel(int level){
	    return level >= slogLevel;
	}

	public static int v(String tag, String msg) {
		return (checkLogLevel(android.util.Log.VERBOSE))?android.util.Log.v("GMM."+tag, msg):0;
	}

	public static int v(String tag, String msg, Throwable tr) {
		return (checkLogLevel(android.util.Log.VERBOSE))?android.util.Log.v("GMM."+tag, msg, tr):0;
	}

	public static int d(String tag, String msg) {
		// Each wrapper returns the Android call's result, or 0 when the level is filtered out; for
		// example, Log.d("InitJob", ...) prints under the tag "GMM.InitJob".
		return (checkLogLevel(android.util.Log.DEBUG))?android.util.Log.d("GMM."+tag, msg):0;
	}

	public static int d(String tag, String msg, Throwable tr) {
		return (checkLogLevel(android.util.Log.DEBUG))?android.util.Log.d("GMM."+tag, msg, tr):0;
	}

	public static int i(String tag, String msg) {
		return (checkLogLevel(android.util.Log.INFO))?android.util.Log.i("GMM."+tag, msg):0;
	}

	public static int i(String tag, String msg, Throwable tr) {
		return (checkLogLevel(android.util.Log.INFO))?android.util.Log.i("GMM."+tag, msg, tr):0;
	}

	public static int w(String tag, String msg) {
		return (checkLogLevel(android.util.Log.WARN))?android.util.Log.w("GMM."+tag, msg):0;
	}

	public static int w(String tag, String msg, Throwable tr) {
		return (checkLogLevel(android.util.Log.WARN))?android.util.Log.w("GMM."+tag, msg, tr):0;
	}

	public static int w(String tag, Throwable tr) {
		return (checkLogLevel(android.util.Log.WARN))?android.util.Log.w("GMM."+tag, tr):0;
	}

	public static int e(String  tag, String msg) {
		return (checkLogLevel(android.util.Log.ERROR))?android.util.Log.e("GMM."+tag, msg):0;
	}

	public static int e(String tag, String msg, Throwable tr) {
		return (checkLogLevel(android.util.Log.ERROR))?android.util.Log.e("GMM."+tag, msg, tr):0;
	}
}
