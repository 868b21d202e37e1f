// Stand-in for the AMap location SDK (not served here): the fix callback.
package com.amap.api.location;

/**
 * Receives each fix (or failure) of an AMapLocationClient on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
