// Stand-in for the AMap search SDK (not served here): the distance service. Without the vendor's
// road data every query type is answered with the straight-line (great-circle) distance.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalMapService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Measures the distance from one or more origins to a destination.
 */
public class DistanceSearch {

    public interface OnDistanceSearchListener {

        void onDistanceSearched(DistanceResult distanceResult, int rCode);
    }

    /**
     * Origins, a destination and the kind of distance wanted.
     */
    public static class DistanceQuery {

        private final List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type;

        public DistanceQuery() {
        }

        public void addOrigins(LatLonPoint... points) {
            origins.addAll(Arrays.asList(points));
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /**
         * The kind of distance (by road, on foot, ...). The stand-in measures every kind as a
         * straight line.
         */
        public void setType(int type) {
            this.type = type;
        }

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public LatLonPoint getDestination() {
            return destination;
        }
    }

    private OnDistanceSearchListener listener;

    /**
     * @throws AMapException when the privacy consent was not given through ServiceSettings first
     */
    public DistanceSearch(Context context) throws AMapException {
        LocalMapService.checkPrivacy();
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Measures at once.
     */
    public DistanceResult calculateRouteDistance(DistanceQuery query) throws AMapException {
        // Never throws AMapException here, and the distance is computed locally as a straight
        // line. The SDK's synchronous call asks its servers and throws AMapException when that
        // request fails.
        return measure(query);
    }

    /**
     * Measures and hands the result to the listener later on the main thread.
     */
    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        // The distances are computed right here on the calling thread, and the listener always
        // gets the success code. The SDK queries its servers on a background thread and can report
        // error codes.
        final DistanceResult result = measure(query);
        LocalMapService.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistanceSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private DistanceResult measure(DistanceQuery query) {
        LatLng destination = new LatLng(query.getDestination().getLatitude(), query.getDestination().getLongitude());
        List<DistanceItem> items = new ArrayList<>();
        for (LatLonPoint origin : query.getOrigins()) {
            items.add(new DistanceItem(AMapUtils.calculateLineDistance(
                    new LatLng(origin.getLatitude(), origin.getLongitude()), destination)));
        }
        return new DistanceResult(query, items);
    }
}
