// Stand-in for the AMap search SDK (not served here): the reply to a distance query.
package com.amap.api.services.route;

import java.util.List;

/**
 * The query asked and one DistanceItem per origin, in the order of the origins.
 */
public class DistanceResult {

    private final DistanceSearch.DistanceQuery distanceQuery;
    private final List<DistanceItem> distanceResults;

    DistanceResult(DistanceSearch.DistanceQuery distanceQuery, List<DistanceItem> distanceResults) {
        this.distanceQuery = distanceQuery;
        this.distanceResults = distanceResults;
    }

    public DistanceSearch.DistanceQuery getDistanceQuery() {
        return distanceQuery;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
