// Stand-in for the AMap search SDK (not served here): a geocode request.
package com.amap.api.services.geocoder;

/**
 * An address to turn into coordinates, optionally limited to a city ("" for anywhere).
 */
public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * Package-private here. The SDK's getCity is public.
     */
    String getCity() {
        return city;
    }
}
