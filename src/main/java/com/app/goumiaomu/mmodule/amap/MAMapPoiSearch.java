/*
 * Looks up points of interest by keyword through the AMap search service and reports them through
 * a callback. poiSearch answers empty input and cached keywords at once; otherwise it stores the
 * keyword and callback in fields and starts an asynchronous search. The listener reads those
 * fields when the result arrives, so results go to the most recent call's keyword and callback.
 * castResult takes the first hit's coordinates as the result, lists every returned item as JSON,
 * and caches searches that found items.
 */
package com.app.goumiaomu.mmodule.amap;

import android.text.TextUtils;
import android.util.LruCache;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ServerTime;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 搜索Poi
 */
public class MAMapPoiSearch {
	private static final String TAG = "MAMapPoiSearch";

	/**
	 * Set on each search and read by the listener when the asynchronous result arrives.
	 */
	private MAMapCallback<MAMapResult.PoiSearchResult> poiSearchCallback;
	/**
	 * Keyword of the latest search; castResult uses it as the result name and cache key.
	 */
	private String addressName;
	private PoiSearchV2 poiSearch;
	/**
	 * Holds up to 128 results keyed by keyword; only searches that returned items are stored.
	 */
	private final LruCache<String, MAMapResult.PoiSearchResult> poiResultCache;

	private final PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {
		@Override
		public void onPoiSearched(PoiResultV2 poiResultV2, int rCode) {
			// A null result is reported as a failure carrying the SDK result code.
			if (poiResultV2 == null) {
				Log.e(TAG, "PoiResultV2 is null ");
				if (poiSearchCallback != null) {
					final MAMapResult.PoiSearchResult result = new MAMapResult.PoiSearchResult();
					result.code = rCode;
					poiSearchCallback.onResult(false, result);
				}
				return;
			}
			final MAMapResult.PoiSearchResult poiResult = castResult(poiResultV2.getPois(), rCode);
			poiSearchCallback.onResult(poiResult.isSuccess, poiResult);
		}

		@Override
		public void onPoiItemSearched(PoiItemV2 poiItemV2, int rCode) {
		}
	};

	MAMapPoiSearch() {
		// Privacy consent is registered before any PoiSearchV2 is created.
		ServiceSettings.updatePrivacyShow(AppInfo.getApplication(), true, true);
		ServiceSettings.updatePrivacyAgree(AppInfo.getApplication(), true);
		poiResultCache = new LruCache<>(128);
	}


	public void poiSearch(String address, final MAMapCallback<MAMapResult.PoiSearchResult> poiSearchCallback) {
		// A null or empty keyword is answered immediately without searching.
		if (TextUtils.isEmpty(address)) {
			MAMapResult.PoiSearchResult result = new MAMapResult.PoiSearchResult();
			result.isSuccess = false;
			poiSearchCallback.onResult(false, result);
			return;
		}
		// A cache hit returns the stored object; its time field is not checked here.
		MAMapResult.PoiSearchResult poiResult = poiResultCache.get(address);
		if (poiResult != null) {
			poiSearchCallback.onResult(poiResult.isSuccess, poiResult);
			return;
		}
		addressName = address;
		PoiSearchV2.Query query = new PoiSearchV2.Query(addressName, "", "");
		//keyWord表示搜索字符串，
		//第二个参数表示POI搜索类型，
		//cityCode表示POI搜索区域，传空字符串
		query.setPageSize(5);// 设置每页最多返回多少条poiitem
		query.setPageNum(1);//设置查询页码
		// A constructor failure is swallowed.
		try {
			poiSearch = new PoiSearchV2(AppInfo.getApplication(), query);
		} catch (AMapException e) {
		}
		// Stored before the search starts, so the listener sees this callback.
		this.poiSearchCallback = poiSearchCallback;
		if (poiSearch != null) {
			poiSearch.setOnPoiSearchListener(onPoiSearchListener);
			poiSearch.searchPOIAsyn();
		} else {
			MAMapResult.PoiSearchResult result = new MAMapResult.PoiSearchResult();
			result.code = 1012;
			this.poiSearchCallback.onResult(false, result);
		}
	}


	private MAMapResult.PoiSearchResult castResult(List<PoiItemV2> poiItemList, int rCode) {
		MAMapResult.PoiSearchResult poiResult = new MAMapResult.PoiSearchResult();
		poiResult.code = rCode;
		poiResult.name = addressName;
		poiResult.time = ServerTime.getTime();
		// A non-success code, a null list or an empty list gives zero coordinates and an empty
		// array, and the result is not cached.
		if (rCode != AMapException.CODE_AMAP_SUCCESS || poiItemList == null || poiItemList.size() == 0) {
			poiResult.isSuccess = true;
			poiResult.latitude = 0;
			poiResult.longitude = 0;
			poiResult.coordsList = new JSONArray();
		} else {
			// The first item's coordinates become the headline latitude and longitude.
			LatLonPoint point = poiItemList.get(0).getLatLonPoint();
			poiResult.isSuccess = true;
			poiResult.latitude = point.getLatitude();
			poiResult.longitude = point.getLongitude();

			JSONArray coordsList = new JSONArray();
			// Each item becomes a JSON object; if building one throws, only that item is dropped.
			for (PoiItemV2 item : poiItemList) {
				final LatLonPoint coords = item.getLatLonPoint();
				try {
					JSONObject addressObj = new JSONObject();
					addressObj.put("latitude", coords.getLatitude());
					addressObj.put("longitude", coords.getLongitude());
					addressObj.put("address", item.getSnippet());
					addressObj.put("name", item.getTitle());
					addressObj.put("province", item.getProvinceName());
					addressObj.put("city", item.getCityName());
					addressObj.put("district", item.getAdName());    //区/县信息
					addressObj.put("pcode", item.getProvinceCode());
					addressObj.put("citycode", item.getCityCode());
					addressObj.put("adcode", item.getAdCode());
					coordsList.put(addressObj);
				} catch (Exception e) {
				}
			}
			poiResult.coordsList = coordsList;
			// Cached under name, which is the keyword of this search.
			poiResultCache.put(poiResult.name, poiResult);
		}
		return poiResult;
	}
}
