// Stand-in for the AMap search SDK (not served here): the reply type of a reverse geocode. The
// app asks for no reverse geocode, so it only names the type in its listener.
package com.amap.api.services.geocoder;

/**
 * Reply to a reverse geocode (coordinates to address).
 */
public class RegeocodeResult {
}
