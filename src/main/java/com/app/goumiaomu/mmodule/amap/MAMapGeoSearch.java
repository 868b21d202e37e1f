/*
 * Turns an address or place name into coordinates with AMap geocoding, either asynchronously
 * through a callback or as a blocking lookup in a Future from Async.runOnAMapThread. Both paths
 * check an LRU cache first and go through castResult, which fills the result from the first
 * returned address and caches only successful results under the query name. One GeocodeSearch,
 * built in the constructor, serves every request; the async path carries each caller's callback
 * inside its MGeocodeQuery, while geoSearchCallback and address keep only the latest request for
 * errors that cannot be tied to a query.
 */
package com.app.goumiaomu.mmodule.amap;

import android.text.TextUtils;
import android.util.LruCache;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.thread.Async;
import com.app.goumiaomu.mbase.utils.ServerTime;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * 高德地理编码
 **/
public class MAMapGeoSearch {
    private static final String TAG = "MAMapGeoSearch";
    /**
     * Stays null if construction fails; both search methods then return an error instead of
     * querying.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Overwritten by every uncached async search; used as the fallback target when a response has
     * no usable query callback.
     */
    private MAMapCallback<MAMapResult.GeoSearchResult> geoSearchCallback;
    private String address;
    // 地址解析缓存
    private final LruCache<String, MAMapResult.GeoSearchResult> genResultCache = new LruCache<>(128);

    MAMapGeoSearch() {
        ServiceSettings.updatePrivacyShow(AppInfo.getApplication(), true, true);
        ServiceSettings.updatePrivacyAgree(AppInfo.getApplication(), true);
        try {
            geocodeSearch = new GeocodeSearch(AppInfo.getApplication());
        } catch (AMapException ignored) {
        }
        if (geocodeSearch != null) {
            // Instance field initializers run before the constructor body, so
            // onGeocodeSearchListener, though declared lower in the file, is already set here.
            geocodeSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
        }
    }

    public void search(String name, MAMapCallback<MAMapResult.GeoSearchResult> callback) {
        // An empty or null name fails at once, with no code, leaving the stored callback and
        // address untouched.
        if (TextUtils.isEmpty(name)) {
            MAMapResult.GeoSearchResult error = new MAMapResult.GeoSearchResult();
            error.isSuccess = false;
            callback.onResult(false, error);
            return;
        }
        this.address = name;
        MAMapResult.GeoSearchResult cacheResult = this.genResultCache.get(name);
        // A cache hit calls back synchronously, on the caller's thread, before this method
        // returns.
        if (cacheResult != null) {
            callback.onResult(cacheResult.isSuccess, cacheResult);
            return;
        }
        // The callback travels inside the query so the shared listener can route the response back
        // to this caller even after later searches replace geoSearchCallback.
        MGeocodeQuery query = new MGeocodeQuery(name, "");
        query.callback = callback;
        this.geoSearchCallback = callback;
        // 根据查询对象（地址名，城市名）异步进行地理编码
        if (this.geocodeSearch != null) {
            geocodeSearch.getFromLocationNameAsyn(query);
        } else {
            MAMapResult.GeoSearchResult error = new MAMapResult.GeoSearchResult();
            error.code = 1012;
            geoSearchCallback.onResult(false, error);
        }
    }

    public Future<MAMapResult.GeoSearchResult> search(String name) {
        MGeocodeQuery query = new MGeocodeQuery(name, "");
        return Async.runOnAMapThread(new Callable<MAMapResult.GeoSearchResult>() {
            @Override
            public MAMapResult.GeoSearchResult call() {
                // The cache holds at most 128 results, one entry each, dropping the least recently
                // used; a hit returns without any request.
                MAMapResult.GeoSearchResult cacheResult = genResultCache.get(name);
                if (cacheResult != null) {
                    return cacheResult;
                }
                try {
                    if (geocodeSearch != null) {
                        // This synchronous lookup reports failure by throwing AMapException, so a
                        // returned list counts as CODE_AMAP_SUCCESS and castResult judges success
                        // by whether it has entries.
                        List<GeocodeAddress> listAddress = geocodeSearch.getFromLocationName(query);
                        return castResult(query, listAddress, AMapException.CODE_AMAP_SUCCESS);
                    } else {
                        MAMapResult.GeoSearchResult error = new MAMapResult.GeoSearchResult();
                        error.isSuccess = false;
                        error.name = name;
                        error.code = -1;
                        error.time = ServerTime.getTime();
                        return error;
                    }
                } catch (AMapException e) {
                    e.printStackTrace();
                    MAMapResult.GeoSearchResult error = new MAMapResult.GeoSearchResult();
                    error.isSuccess = false;
                    error.name = name;
                    error.code = e.getErrorCode();
                    error.time = ServerTime.getTime();
                    return error;
                }
            }
        });
    }

    /**
     * E.g. three addresses for one name: latitude and longitude come from the first, all three
     * stay in listAddress for callers that compare candidates, and the result is cached under the
     * query name so the next search of that text skips AMap. Failures get zero coordinates and are
     * not cached, so they are retried.
     */
    private MAMapResult.GeoSearchResult castResult(MGeocodeQuery geocodeQuery, List<GeocodeAddress> listAddress, int code) {
        String name = geocodeQuery != null ? geocodeQuery.getLocationName() : "";
        MAMapResult.GeoSearchResult result = new MAMapResult.GeoSearchResult();
        result.code = code;
        result.name = name;
        result.time = ServerTime.getTime();
        if ((code == AMapException.CODE_AMAP_SUCCESS) && listAddress != null && listAddress.size() != 0) {
            LatLonPoint latLonPoint = listAddress.get(0).getLatLonPoint();
            result.isSuccess = true;
            result.latitude = latLonPoint.getLatitude();
            result.longitude = latLonPoint.getLongitude();
            // 多个地址备用
            result.listAddress = listAddress;
            // 成功的解析结果做个缓存
            genResultCache.put(result.name, result);
        } else {
            // 失败
            result.isSuccess = false;
            result.latitude = 0;
            result.longitude = 0;
        }
        return result;
    }

    /**
     * Adds a per-request callback to AMap's GeocodeQuery; the listener recognises this class's
     * requests by this type and reads the callback from it.
     */
    static class MGeocodeQuery extends GeocodeQuery {
        private MAMapCallback<MAMapResult.GeoSearchResult> callback;

        // locationName :名称 +地址
        // city 城市名：可以为空字符串""
        public MGeocodeQuery(String locationName, String city) {
            super(locationName, city);
        }
    }

    private final GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
            // A response without an MGeocodeQuery cannot be tied to a caller, so the failure goes
            // to the latest stored callback, named after the latest address, with AMap's code.
            if (geocodeResult == null || geocodeResult.getGeocodeQuery() == null || !(geocodeResult.getGeocodeQuery() instanceof MGeocodeQuery)) {
                Log.e(TAG, "geocodeResult is null or geocodeResult.getGeocodeQuery() not instanceof MGeocodeQuery!");
                if (geoSearchCallback != null) {
                    MAMapResult.GeoSearchResult result = new MAMapResult.GeoSearchResult();
                    result.code = code;
                    if (!TextUtils.isEmpty(address)) {
                        result.name = address;
                    }
                    geoSearchCallback.onResult(false, result);
                }
                return;
            }
            MGeocodeQuery query = (MGeocodeQuery) geocodeResult.getGeocodeQuery();
            // castResult runs before the callback check, so a successful response is cached even
            // when no callback is found.
            MAMapResult.GeoSearchResult result = castResult(query, geocodeResult.getGeocodeAddressList(), code);
            MAMapCallback<MAMapResult.GeoSearchResult> callback = query.callback;
            if (callback == null) {
                Log.w(TAG, "geocodeResult.getGeocodeQuery().callback is null");
                if (geoSearchCallback != null) {
                    MAMapResult.GeoSearchResult result1 = new MAMapResult.GeoSearchResult();
                    result1.code = code;
                    geoSearchCallback.onResult(false, result1);
                }
                return;
            }
            callback.onResult(result.isSuccess, result);
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {

        }
    };
}
