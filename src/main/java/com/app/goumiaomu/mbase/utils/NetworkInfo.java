/*
 * Reports whether the device currently has a usable network, through a lazily created singleton
 * that reads the system ConnectivityManager from the application context. On Android M and later
 * it checks the active network's capabilities. On older releases it falls back to the active
 * NetworkInfo connection flag.
 */
package com.app.goumiaomu.mbase.utils;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.annotation.RequiresPermission;

import com.app.goumiaomu.mbase.app.AppInfo;

public class NetworkInfo {

    private static final String TAG = "NetworkInfo";

    public static final int REQUEST_TIMEOUT = 30000;
    public static final int SO_TIMEOUT = 30000;
    public static final int NETTYPE_WIFI = 0x01;
    public static final int NETTYPE_CMWAP = 0x02;
    public static final int NETTYPE_CMNET = 0x03;

    /**
     * The holder class is loaded, and the instance built, on the first call to instance().
     */
    private static class SingletonHolder{
        private static final NetworkInfo INSTANCE = new NetworkInfo();
    }

    public static NetworkInfo instance() {
        return SingletonHolder.INSTANCE;
    }

    private NetworkInfo() {

    }

    /**
     * 判断网络是否可用
     *
     * @return true通，false不通
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppInfo.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                // A null capabilities object, as when there is no active network, gives false;
                // otherwise only the internet capability decides.
                return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } else {
                android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                return networkInfo != null
                        && networkInfo.isConnected();
            }
        }
        // Also reached when the connectivity service is unavailable.
        return false;
    }

}
