// Stand-in for the AMap search SDK (not served here): the geocoder, answering from the built-in
// places of LocalMapService.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalMapService;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns addresses into coordinates.
 */
public class GeocodeSearch {

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode);

        void onGeocodeSearched(GeocodeResult geocodeResult, int rCode);
    }

    private OnGeocodeSearchListener listener;

    /**
     * @throws AMapException when the privacy consent was not given through ServiceSettings first
     */
    public GeocodeSearch(Context context) throws AMapException {
        LocalMapService.checkPrivacy();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the address up at once; an address naming no known place gives an empty list.
     */
    public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) throws AMapException {
        // Never throws AMapException here, and the lookup is done at once from the built-in
        // places. The SDK's synchronous call makes a network request and throws AMapException when
        // that fails.
        return lookUp(query);
    }

    /**
     * Looks the address up and hands the result to the listener later on the main thread.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        // The lookup runs right here on the calling thread, and the listener always gets the
        // success code. The SDK searches on a background thread and can report error codes.
        final List<GeocodeAddress> addresses = lookUp(query);
        LocalMapService.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, addresses), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private List<GeocodeAddress> lookUp(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        for (PoiItemV2 place : LocalMapService.geocode(query.getLocationName(), query.getCity())) {
            addresses.add(new GeocodeAddress(place.getLatLonPoint()));
        }
        return addresses;
    }
}
