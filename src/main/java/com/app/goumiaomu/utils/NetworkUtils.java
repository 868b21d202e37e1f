package com.app.goumiaomu.utils;

import android.content.Context;

import com.app.goumiaomu.mbase.log.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络工具
 */
public class NetworkUtils {

    private static final String TAG = "NetworkUtils";

    /**
     * 本机 IPv4 地址（第一个已启用、非回环网卡上的地址），没有时返回 null
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.w(TAG, "getIPAddress fail:" + e.getMessage());
        }
        return null;
    }
}
