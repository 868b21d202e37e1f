// Stand-in for the AMap search SDK (not served here): one geocode match.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * A position the geocoder found for an address.
 */
public class GeocodeAddress {

    /**
     * Only the position is kept. The SDK's GeocodeAddress also gives the formatted address and its
     * areas.
     */
    private final LatLonPoint latLonPoint;

    GeocodeAddress(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
