// Stand-in for the AMap search SDK (not served here): the POI (place) search, answering from the
// built-in places of LocalMapService.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalMapService;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places by keyword, one page at a time.
 */
public class PoiSearchV2 {

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResultV2 poiResult, int rCode);

        void onPoiItemSearched(PoiItemV2 poiItem, int rCode);
    }

    /**
     * A keyword (empty: every place), a place type and a city ("" for anywhere), with paging.
     * Pages are numbered from 1.
     */
    public static class Query {

        private final String query;
        private final String city;
        private int pageSize = 10;
        private int pageNum = 1;

        /**
         * @param query the keyword
         * @param ctgr  the place type; the built-in places carry no type, so it does not narrow
         *              the search
         * @param city  a city name, city code or district code, or ""
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    /**
     * @throws AMapException when the privacy consent was not given through ServiceSettings first
     */
    public PoiSearchV2(Context context, Query query) throws AMapException {
        LocalMapService.checkPrivacy();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches and hands the requested page to the listener later on the main thread.
     */
    public void searchPOIAsyn() {
        // The search and paging run right here on the calling thread, and the listener always gets
        // the success code. The SDK searches on a background thread and can report error codes.
        List<PoiItemV2> found = LocalMapService.search(query.query, query.city);
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        final PoiResultV2 result = new PoiResultV2(new ArrayList<>(found.subList(from, to)));
        LocalMapService.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
