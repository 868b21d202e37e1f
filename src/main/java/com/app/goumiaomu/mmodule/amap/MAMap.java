/*
 * Singleton entry point over the AMap helpers: location, geocoding and POI search requests are
 * passed straight to their helpers, while the getDistance methods chain them. Each distance
 * request first asks the location helper for the current position, then starts a Future-based
 * geocode of the target name, and hands a task to Async.runOnAMapThread that waits for that
 * geocode and either measures the distance or reports a failure. The four helpers are created once
 * with the singleton and are shared by every caller, so the location expiry one call sets is set
 * on the object every later call uses.
 */
package com.app.goumiaomu.mmodule.amap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.thread.Async;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * 高德地图
 * 1.获取当前位置
 * 2.地理编码
 * 3.POI搜索
 **/
public class MAMap {

    /**
     * 异步方法，future get超时时间
     */
    public static final int FUTURE_TIME_OUT = 30;
    private static final String TAG = "MAMap";
    /**
     * Created once in the private constructor and never reassigned; every request through the
     * singleton shares these objects, including state they keep, such as the geocoder's latest
     * callback and its result cache.
     */
    private final MAMapLocation maMapLocation;
    private final MAMapGeoSearch maMapGeoSearch;
    private final MAMapDistance maMapDistance;
    private final MAMapPoiSearch maMapPoiSearch;

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE once, when this nested class is
     * first initialized, which happens on the first instance() call rather than when MAMap is
     * loaded.
     */
    private static class SingletonHolder {
        private static final MAMap INSTANCE = new MAMap();
    }

    public static MAMap instance() {
        return MAMap.SingletonHolder.INSTANCE;
    }

    private MAMap() {
        this.maMapLocation = new MAMapLocation();
        this.maMapGeoSearch = new MAMapGeoSearch();
        this.maMapDistance = new MAMapDistance();
        this.maMapPoiSearch = new MAMapPoiSearch();
    }

    public void getLocation(MAMapCallback<MAMapResult.LocationResult> callback) {
        this.maMapLocation.getLocation(callback);
    }

    public void getLocation(boolean useCache, MAMapCallback<MAMapResult.LocationResult> callback) {
        this.maMapLocation.getLocation(useCache, callback);
    }

    /**
     * 取消定位
     */
    public void cancelLocation(MAMapCallback<MAMapResult.LocationResult> callback) {
        this.maMapLocation.cancelLocation(callback);
    }

    public void geoSearch(String name, MAMapCallback<MAMapResult.GeoSearchResult> callback) {
        this.maMapGeoSearch.search(name, callback);
    }

    /**
     * Poi Search
     */
    public void poiSearch(String name, MAMapCallback<MAMapResult.PoiSearchResult> callback) {
        this.maMapPoiSearch.poiSearch(name, callback);
    }

    /**
     * @param name            poi or 地点名称
     * @param expireTime      定位有效期
     * @param distanceCallback 回调
     */
    public void getDistance(String name, int expireTime, MAMapCallback<MAMapResult.DistanceResult> distanceCallback) {
        // The expiry is set on the location helper that every caller shares, before the request is
        // made; the other distance methods reset it with initLocationExpiredTime instead.
        this.maMapLocation.setLocationExpiredTime(expireTime);
        // The success flag is not consulted; whether the position is usable is decided later by
        // location.valid().
        this.maMapLocation.getLocation((success, location) -> {
            // The geocode starts only once the location has arrived and runs as its own Future;
            // the task below just waits for it.
            Future<MAMapResult.GeoSearchResult> geoSearchFuture = this.maMapGeoSearch.search(name);
            Async.runOnAMapThread(() -> {
                try {
                    // Blocks the task for at most FUTURE_TIME_OUT seconds, that is 30; a timeout,
                    // an interruption or an exception inside the geocode task lands in the catch
                    // and ends in the error result.
                    MAMapResult.GeoSearchResult geoResult = geoSearchFuture.get(FUTURE_TIME_OUT, TimeUnit.SECONDS);
                    if (location.valid() && geoResult.valid()) {
                        // Both points are valid, so the route-distance helper takes over and calls
                        // distanceCallback itself; the return skips the error result below.
                        this.maMapDistance.getDistance(location.getLatLonPoint(), geoResult.getLatLonPoint(), distanceCallback);
                        return;
                    } else {
                        Log.w(TAG, "invalid locationResult or geoSearchResult");
                    }
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    e.printStackTrace();
                }
                // Reached from both the invalid branch and the catch, so the caller gets a failed
                // result with code -1 whichever of them occurred.
                MAMapResult.DistanceResult errorResult = new MAMapResult.DistanceResult();
                errorResult.isSuccess = false;
                errorResult.code = -1;
                distanceCallback.onResult(false, errorResult);
            });
        });
    }

    /**
     * 重新定位
     * 获取和目的地距离
     *
     * @param name            poi or 地点名称
     * @param distanceCallback 回调
     */
    public void getDistance(String name, MAMapCallback<MAMapResult.DistanceResult> distanceCallback) {
        // Resets the shared location expiry with initLocationExpiredTime instead of taking one
        // from the caller; the rest of the flow matches the variant above.
        this.maMapLocation.initLocationExpiredTime();
        this.maMapLocation.getLocation((success, location) -> {
            Future<MAMapResult.GeoSearchResult> geoSearchFuture = this.maMapGeoSearch.search(name);
            Async.runOnAMapThread(() ->
            {
                try {
                    MAMapResult.GeoSearchResult geoResult = geoSearchFuture.get(FUTURE_TIME_OUT, TimeUnit.SECONDS);
                    if (location.valid() && geoResult.valid()) {
                        this.maMapDistance.getDistance(location.getLatLonPoint(), geoResult.getLatLonPoint(), distanceCallback);
                        return;
                    } else {
                        Log.w(TAG, "invalid locationResult or geoSearchResult");
                    }
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    e.printStackTrace();
                }
                MAMapResult.DistanceResult errorResult = new MAMapResult.DistanceResult();
                errorResult.isSuccess = false;
                errorResult.code = -1;
                distanceCallback.onResult(false, errorResult);
            });

        });
    }

    /**
     * 根据地址（初送）计算距离，先根据地址搜索地理编码，如果编码和地址信息相差大于1KM，
     * 去做poi精准搜索，用精准搜索的结果做距离计算。
     *
     * @param name            地址
     * @param distanceCallback 距离回调
     */
    public void getDistanceWithAddress(String name, MAMapCallback<MAMapResult.DistanceResult> distanceCallback) {
        this.maMapLocation.initLocationExpiredTime();
        this.maMapLocation.getLocation((success, location) -> {
            Future<MAMapResult.GeoSearchResult> geoSearchFuture = this.maMapGeoSearch.search(name);
            Async.runOnAMapThread(() ->
            {
                try {
                    MAMapResult.GeoSearchResult geoResult = geoSearchFuture.get(FUTURE_TIME_OUT, TimeUnit.SECONDS);
                    // Same validity check as getDistance; if the location or the geocode is
                    // invalid, control falls out of this if to the error result at the end.
                    if (location.valid() && geoResult.valid()) {
                        // Distances here are straight lines from this point, measured locally;
                        // this method never calls the route-distance helper.
                        LatLng locationLatLng = new LatLng(location.latitude, location.longitude);
                        // A valid geocode with no address list is still a failure with code -1,
                        // since there is nothing to measure against.
                        if (geoResult.listAddress != null && geoResult.listAddress.size() > 0) {
                            // A one-element array so the minimum updated in the loop can still be
                            // read inside the anonymous POI callback, which may only capture
                            // effectively final locals.
                            final float[] minGeoDistance = {Float.MAX_VALUE};
                            // Every candidate address is measured and the nearest kept; e.g.
                            // candidates at 2400 m and 1800 m give 1800.
                            for (GeocodeAddress geocodeAddress : geoResult.listAddress) {
                                LatLng latLng = new LatLng(geocodeAddress.getLatLonPoint().getLatitude(), geocodeAddress.getLatLonPoint().getLongitude());
                                float distance = AMapUtils.calculateLineDistance(locationLatLng, latLng);
                                if (distance < minGeoDistance[0]) {
                                    minGeoDistance[0] = distance;
                                }
                            }
                            final MAMapResult.DistanceResult geoDistanceResult = new MAMapResult.DistanceResult();
                            geoDistanceResult.isSuccess = true;
                            geoDistanceResult.distance = minGeoDistance[0];
                            // Threshold in meters: a nearest geocoded address under 1000 m is
                            // reported as is; from 1000 m up, the same name also goes through POI
                            // search in case a more exact place is closer.
                            if (minGeoDistance[0] < 1000) {
                                // 距离小于1公里直接回调
                                distanceCallback.onResult(true, geoDistanceResult);
                            } else {
                                // 否则拿着地址去做poi搜索
                                this.maMapPoiSearch.poiSearch(name, new MAMapCallback<MAMapResult.PoiSearchResult>() {
                                    @Override
                                    public void onResult(boolean success, MAMapResult.PoiSearchResult poiResult) {
                                        // Every POI-side failure, whether an unsuccessful search,
                                        // an empty coordinate list or a bad JSON entry, falls back
                                        // to the geocode distance, still reported as success.
                                        if (success) {
                                            try {
                                                if (poiResult.coordsList != null && poiResult.coordsList.length() > 0) {
                                                    float minPoiDistance = Float.MAX_VALUE;
                                                    for (int i = 0; i < poiResult.coordsList.length(); i++) {
                                                        JSONObject jsonObject = poiResult.coordsList.getJSONObject(i);
                                                        // Each POI entry must be a JSON object with latitude
                                                        // and longitude keys; a missing key throws and sends
                                                        // control to the catch, which keeps the geocode
                                                        // distance.
                                                        LatLng latLng = new LatLng(jsonObject.getDouble("latitude"), jsonObject.getDouble("longitude"));
                                                        float distance = AMapUtils.calculateLineDistance(locationLatLng, latLng);
                                                        if (distance < minPoiDistance) {
                                                            minPoiDistance = distance;
                                                        }
                                                    }
                                                    // 和地址距离相比较，取小值
                                                    if (minPoiDistance < minGeoDistance[0]) {
                                                        MAMapResult.DistanceResult minPoiResult = new MAMapResult.DistanceResult();
                                                        minPoiResult.isSuccess = true;
                                                        minPoiResult.distance = minPoiDistance;
                                                        distanceCallback.onResult(true, minPoiResult);
                                                    } else {
                                                        distanceCallback.onResult(true, geoDistanceResult);
                                                    }
                                                } else {
                                                    distanceCallback.onResult(true, geoDistanceResult);
                                                }
                                            } catch (Exception e) {
                                                distanceCallback.onResult(true, geoDistanceResult);
                                            }
                                        } else {
                                            distanceCallback.onResult(true, geoDistanceResult);
                                        }
                                    }
                                });
                            }
                        } else {
                            MAMapResult.DistanceResult errorResult = new MAMapResult.DistanceResult();
                            errorResult.isSuccess = false;
                            errorResult.code = -1;
                            distanceCallback.onResult(false, errorResult);
                        }
                        // Returns after both the measured and the empty-list case, so the shared
                        // error result below runs only for invalid inputs or a failed geocode
                        // wait.
                        return;
                    }
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    e.printStackTrace();
                }
                MAMapResult.DistanceResult errorResult = new MAMapResult.DistanceResult();
                errorResult.isSuccess = false;
                errorResult.code = -1;
                distanceCallback.onResult(false, errorResult);
            });

        });
    }

}
