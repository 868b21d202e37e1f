/*
 * Finds the device's local IPv4 address by walking the network interfaces listed by the system.
 */
package com.app.goumiaomu.utils;

import android.content.Context;

import com.app.goumiaomu.mbase.log.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network helpers
 */
public class NetworkUtils {

    private static final String TAG = "NetworkUtils";

    /**
     * This device's IPv4 address (on the first network interface that is up and not loopback); null when there is none
     */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces are walked in the order the system lists them, so with several networks
            // up, that order decides which address comes back.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, and the first IPv4 address found is returned at
                    // once.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // On failure the method falls through to null, the same result as finding no address.
            Log.w(TAG, "getIPAddress fail:" + e.getMessage());
        }
        return null;
    }
}
