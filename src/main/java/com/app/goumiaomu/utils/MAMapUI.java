/*
 * Wraps the MAMap singleton so that location, geocode, POI and distance results reach callers on
 * the UI thread through Async.runOnUiThread. A location request first runs a permission task.
 * Whether permission is granted or denied, or the task throws, it still asks MAMap for a location,
 * and it records the grant outcome through MsfPermissionUtil. locationCallbacks maps each caller's
 * callback to the UI-thread wrapper handed to MAMap, so cancelLocation can give MAMap that same
 * wrapper instance. An entry is removed when its result arrives or when it is cancelled.
 */
package com.app.goumiaomu.utils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.thread.Async;
import com.app.goumiaomu.mmodule.amap.MAMap;
import com.app.goumiaomu.mmodule.amap.MAMapCallback;
import com.app.goumiaomu.mmodule.amap.MAMapResult.DistanceResult;
import com.app.goumiaomu.mmodule.amap.MAMapResult.GeoSearchResult;
import com.app.goumiaomu.mmodule.amap.MAMapResult.LocationResult;
import com.app.goumiaomu.mmodule.amap.MAMapResult.PoiSearchResult;
import com.app.goumiaomu.runtimepermission.PermissionUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MAMapUI {
    private final MAMap maMap = MAMap.instance();
    /**
     * Keys are the callers' callbacks and values are the wrappers given to MAMap.
     * Collections.synchronizedMap makes each put and remove, from the request path and from the
     * result callback, go through one lock.
     */
    private final Map<MAMapCallback<LocationResult>, MAMapCallback<LocationResult>> locationCallbacks =
            Collections.synchronizedMap(new HashMap<>());

    /**
     * The holder class delays creating the single instance until instance() is first called, and
     * JVM class initialization runs that creation once.
     */
    private static class SingletonHolder {
        private static final MAMapUI INSTANCE = new MAMapUI();
    }

    public static MAMapUI instance() {
        return SingletonHolder.INSTANCE;
    }

    private MAMapUI() {
    }

    public void getLocation(final MAMapCallback<LocationResult> callback) {
        // Passes false for permissionOptional and true for cacheEnable.
        getLocation(callback, false, true);
    }

    public void getLocation(final MAMapCallback<LocationResult> callback, final boolean permissionOptional, final boolean cacheEnable) {
        // The wrapper removes the caller's entry before posting the result, so a later
        // cancelLocation for the same callback finds nothing and passes the raw callback to MAMap.
        final MAMapCallback<LocationResult> uiCallback = (success, result) -> {
            locationCallbacks.remove(callback);
            Async.runOnUiThread(() -> callback.onResult(success, result));
        };
        // Registered before the permission task runs, so cancelLocation can find the wrapper while
        // the permission prompt is still pending.
        locationCallbacks.put(callback, uiCallback);
        try {
            PermissionUtil.buildPermissionTask(AppInfo.getApplication(), MsfPermissionUtil.getPermissions(MsfPermissionUtil.PERMISSION_LOCATION))
                    .setRationalStr(AppInfo.getApplication().getString(R.string.scene_location_explain))
                    .setShowRational(true)
                    .setBizName("message")
                    .setTaskOnPermissionGranted(new Runnable() {
                        @Override
                        public void run() {
                            // Stores "true" under the location key in the disk cache for 48 hours.
                            MsfPermissionUtil.updatePermissionIssue(MsfPermissionUtil.PERMISSION_LOCATION, "true");
                            maMap.getLocation(cacheEnable, uiCallback);
                        }
                    })
                    .setTaskOnPermissionDenied(new Runnable() {
                        @Override
                        public void run() {
                            // A denial is recorded as "false", but the location is still
                            // requested, and the caller gets whatever MAMap reports.
                            MsfPermissionUtil.updatePermissionIssue(MsfPermissionUtil.PERMISSION_LOCATION, "false");
                            maMap.getLocation(cacheEnable, uiCallback);
                        }
                    })
                    .execute();
        } catch (Exception e) {
            // If building or running the permission task throws, the request goes straight to
            // MAMap and no permission state is recorded.
            maMap.getLocation(cacheEnable, uiCallback);
        }
    }

    public void cancelLocation(MAMapCallback<LocationResult> callback) {
        // Removing the entry returns the wrapper that MAMap holds. If there is no entry (never
        // requested, already answered or already cancelled), the caller's own callback is passed
        // instead.
        MAMapCallback<LocationResult> uiCallback = locationCallbacks.remove(callback);
        maMap.cancelLocation(uiCallback != null ? uiCallback : callback);
    }

    public void geoSearch(String address, MAMapCallback<GeoSearchResult> callback) {
        // The result is only re-posted to the UI thread. No map entry is kept, so this search
        // cannot be cancelled through this class.
        maMap.geoSearch(address, (success, result) -> Async.runOnUiThread(() -> callback.onResult(success, result)));
    }

    public void poiSearch(String keyword, MAMapCallback<PoiSearchResult> callback) {
        maMap.poiSearch(keyword, (success, result) -> Async.runOnUiThread(() -> callback.onResult(success, result)));
    }

    public void getDistance(String address, final MAMapCallback<DistanceResult> callback) {
        // On the UI thread, the result's name is overwritten with the queried address before
        // delivery. A null result is passed on unchanged along with the success flag.
        maMap.getDistance(address, (success, result) -> Async.runOnUiThread(() -> {
            if (result != null) {
                result.name = address;
            }
            callback.onResult(success, result);
        }));
    }

    public void getDistanceWithAddress(String address, final MAMapCallback<DistanceResult> callback) {
        // Same name overwrite and UI-thread delivery as getDistance, but through MAMap's
        // address-based distance call.
        maMap.getDistanceWithAddress(address, (success, result) -> Async.runOnUiThread(() -> {
            if (result != null) {
                result.name = address;
            }
            callback.onResult(success, result);
        }));
    }
}
