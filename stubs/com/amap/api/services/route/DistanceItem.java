// Stand-in for the AMap search SDK (not served here): the distance from one origin.
package com.amap.api.services.route;

/**
 * The distance in metres from one origin of a DistanceQuery to its destination.
 */
public class DistanceItem {

    /**
     * Only the distance is kept. The SDK's DistanceItem also gives a duration and origin ids.
     */
    private final float distance;

    DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
