/*
 * Asks AMap for the route distance between a start and an end point, either through a listener
 * that fills a caller's callback or as a blocking query run inside a Future from
 * Async.runOnAMapThread. Both paths build the same query with createQuery and convert AMap's
 * DistanceResult with castResult, which decides success and copies the first distance item and the
 * query's points. Each call reports privacy consent and creates its own DistanceSearch, so no
 * search object is shared between requests.
 */
package com.app.goumiaomu.mmodule.amap;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.thread.Async;
import com.app.goumiaomu.mbase.utils.ServerTime;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * 高德路径计算
 **/
public class MAMapDistance {
    private static final String TAG = "MAMapDistance";

    MAMapDistance() {
    }

    private DistanceSearch.DistanceQuery createQuery(LatLonPoint start, LatLonPoint end) {
        // The query holds exactly one origin and one destination, which is why castResult reads
        // only the first distance item and the first origin.
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        /*起始坐标点*/
        distanceQuery.addOrigins(start);
        /*结束坐标点*/
        distanceQuery.setDestination(end);
        distanceQuery.setType(1);
        return distanceQuery;
    }

    public void getDistance(LatLonPoint start, LatLonPoint end, MAMapCallback<MAMapResult.DistanceResult> callback) {
        // Privacy display and consent are reported to the AMap services SDK, both as agreed, on
        // every call before a DistanceSearch is built.
        ServiceSettings.updatePrivacyShow(AppInfo.getApplication(), true, true);
        ServiceSettings.updatePrivacyAgree(AppInfo.getApplication(), true);
        DistanceSearch distancesearch = null;
        try {
            distancesearch = new DistanceSearch(AppInfo.getApplication());
        } catch (Exception ignored) {
        }
        if (distancesearch != null) {
            // A fresh listener per request carries this caller's callback, so concurrent requests
            // each answer their own caller.
            distancesearch.setDistanceSearchListener(new MOnDistanceSearchListener(callback));
            distancesearch.calculateRouteDistanceAsyn(createQuery(start, end));
        }
    }

    public Future<MAMapResult.DistanceResult> getDistance(LatLonPoint start, LatLonPoint end) {
        ServiceSettings.updatePrivacyShow(AppInfo.getApplication(), true, true);
        ServiceSettings.updatePrivacyAgree(AppInfo.getApplication(), true);
        DistanceSearch distancesearch = null;
        try {
            distancesearch = new DistanceSearch(AppInfo.getApplication());
        } catch (AMapException ignored) {
        }
        DistanceSearch.DistanceQuery distanceQuery = createQuery(start, end);
        DistanceSearch finalDistanceSearch = distancesearch;
        // The Future yields a failed result for a missing search object (code -1) or an
        // AMapException (the SDK's error code), and otherwise whatever castResult returns.
        return Async.runOnAMapThread(new Callable<MAMapResult.DistanceResult>() {
            @Override
            public MAMapResult.DistanceResult call() {
                MAMapResult.DistanceResult distanceResult = null;
                try {
                    if (finalDistanceSearch != null) {
                        // The synchronous call reports failure by throwing AMapException, so the
                        // code handed to castResult here is always CODE_AMAP_SUCCESS.
                        DistanceResult distanceResult1 = finalDistanceSearch.calculateRouteDistance(distanceQuery);
                        distanceResult = castResult(distanceResult1, AMapException.CODE_AMAP_SUCCESS);
                    } else {
                        distanceResult = new MAMapResult.DistanceResult();
                        distanceResult.isSuccess = false;
                        distanceResult.code = -1;
                        distanceResult.time = ServerTime.getTime();
                    }
                } catch (AMapException e) {
                    e.printStackTrace();
                    distanceResult = new MAMapResult.DistanceResult();
                    distanceResult.isSuccess = false;
                    distanceResult.code = e.getErrorCode();
                    distanceResult.time = ServerTime.getTime();
                }
                return distanceResult;
            }
        });
    }

    private class MOnDistanceSearchListener implements DistanceSearch.OnDistanceSearchListener {

        private final MAMapCallback<MAMapResult.DistanceResult> callback;

        MOnDistanceSearchListener(MAMapCallback<MAMapResult.DistanceResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onDistanceSearched(DistanceResult distanceResult, int code) {
            // castResult gives null when the response has no query; the callback then receives
            // success false with a null result.
            MAMapResult.DistanceResult distance = castResult(distanceResult, code);
            callback.onResult(distance != null && distance.isSuccess, distance);
        }
    }

    /**
     * Success needs the code to equal CODE_AMAP_SUCCESS and at least one distance item; otherwise
     * the result keeps the given code with isSuccess false. Null only when the response or its
     * query is missing.
     */
    private MAMapResult.DistanceResult castResult(DistanceResult distanceResult, int code) {
        if (distanceResult == null || distanceResult.getDistanceQuery() == null) {
            Log.e(TAG, "distanceResult is null or distanceResult.getDistanceQuery() not instanceof MDistanceQuery!");
            return null;
        }
        DistanceSearch.DistanceQuery query = distanceResult.getDistanceQuery();
        if (query == null) {
            Log.e(TAG, "query is null!");
            return null;
        }
        MAMapResult.DistanceResult distance = new MAMapResult.DistanceResult();
        distance.code = code;
        if ((code == AMapException.CODE_AMAP_SUCCESS) && distanceResult.getDistanceResults() != null && distanceResult.getDistanceResults().size() != 0) {
            DistanceItem distanceItem = distanceResult.getDistanceResults().get(0);
            distance.isSuccess = true;
            // Distance comes from the first item; latitude and longitude record the origin and the
            // dest fields the destination, each copied only when present.
            distance.distance = distanceItem.getDistance();
            List<LatLonPoint> originsList = query.getOrigins();
            if (originsList != null && originsList.size() > 0) {
                LatLonPoint latLonPoint = originsList.get(0);
                distance.latitude = latLonPoint.getLatitude();
                distance.longitude = latLonPoint.getLongitude();
            }
            if (query.getDestination() != null) {
                distance.destLatitude = query.getDestination().getLatitude();
                distance.destLongitude = query.getDestination().getLongitude();
            }
        } else {
            // 失败
            distance.isSuccess = false;
        }
        return distance;
    }
}
