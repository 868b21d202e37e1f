/*
 * Reads the active network from ConnectivityManager. It reports whether a connection is available
 * and sorts the connection into Wi-Fi, one of two mobile codes, or 0 for no network or an
 * unclassified type.
 */
package com.app.goumiaomu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;

/**
 * 手机网络信息
 */
public class TDvice {
    private static final String TAG = "TDvice";

    /**
     * Non-zero codes returned by getNetworkType; 0 means no active network or a type not handled
     * there.
     */
    public final static int NETTYPE_WIFI = 0x01;
    public final static int NETTYPE_CMWAP = 0x02;
    public final static int NETTYPE_CMNET = 0x03;

    public static final int REQUEST_TIMEOUT = 30 * 1000;
    public static final int SO_TIMEOUT = 30 * 1000;

    /**
     * 检测网络是否可用
     */
    public static boolean hasInternet() {
        // Any failure while getting the service or the network info is printed and reported as no
        // connection.
        boolean state = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppInfo.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null)
                state = info.isAvailable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "网络状态：" + state);
        return state;
    }

    public static int getNetworkType() {
        ConnectivityManager connMgr = (ConnectivityManager) AppInfo.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unlike hasInternet, this method does not catch exceptions, so they propagate to the
        // caller.
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        int netType = 0;
        if (info == null) {
            return netType;
        }
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = info.getExtraInfo();
            // On a mobile network, extra info equal to "cmnet" after lower-casing maps to
            // NETTYPE_CMNET, and any other non-empty value maps to NETTYPE_CMWAP. Empty or null
            // extra info leaves 0.
            if (!TextUtils.isEmpty(extraInfo)) {
                if (extraInfo.toLowerCase().equals("cmnet")) {
                    netType = NETTYPE_CMNET;
                } else {
                    netType = NETTYPE_CMWAP;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETTYPE_WIFI;
        }
        return netType;
    }
}
