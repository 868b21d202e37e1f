/*
 * Gets the device location through a single-shot AMap location client and shares one result among
 * all callers. Each getLocation call queues its callback, then either answers from the cached
 * result while it is still fresh or starts one location request. Callers that arrive while a
 * request is running only wait in the queue. The listener overwrites the shared locationCache,
 * stops the client, clears the running flag and drains the queue. Results that carry a city are
 * also saved to MDiskCache.
 */
package com.app.goumiaomu.mmodule.amap;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.cache.MDiskCache;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ServerTime;

import java.util.LinkedList;
import java.util.Queue;

/**
 * description: 定位
 */
public class MAMapLocation {
	private static final String TAG = "MAMapLocation";

	/**
	 * Stays null if construction throws; every use checks for null first.
	 */
	private AMapLocationClient client;
	/**
	 * Pending callers, all answered at once by performLocationCallback and then removed.
	 */
	private final Queue<MAMapCallback<MAMapResult.LocationResult>> locationCallbacks;

	/**
	 * True between startLocation and the listener or a cancel, so a second startLocation is never
	 * issued while one is in flight.
	 */
	private volatile boolean isLocationRunning = false;
	/**
	 * One object overwritten in place; every callback receives this same instance.
	 */
	private MAMapResult.LocationResult locationCache;
	/**
	 * Compared against differences of ServerTime.getTime values, so it is in the same unit.
	 */
	private static final int LOCATION_EXPIRED = 10000;//缓存定位过期时间
	/**
	 * Zero means unset; isLocationValid replaces zero with LOCATION_EXPIRED on its first check.
	 */
	private int locationExpiredTime;

	/**
	 * ----------------------------------------------------------------------
	 * 定位监听
	 */
	private final AMapLocationListener aMapLocationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation aMapLocation) {
			Log.d(TAG, "onLocationChanged");
			// On failure, time 0 and zero coordinates make isLocationValid reject the cache, so
			// the next call locates again.
			if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
				locationCache.isSuccess = false;
				locationCache.time = 0;
				locationCache.code = aMapLocation == null ? -1 : aMapLocation.getErrorCode();
				locationCache.latitude = 0;
				locationCache.longitude = 0;
				locationCache.address = null;
				// Code 20 passes getErrorInfo and other codes pass getLocationDetail to the
				// message builder; a null location gives an empty message.
				locationCache.msg = aMapLocation == null ? "" : MAMapUtils.getErrorLocMsg(
						aMapLocation.getErrorCode(), aMapLocation.getErrorCode() == 20 ? aMapLocation.getErrorInfo() :
								aMapLocation.getLocationDetail());
			} else {
				locationCache.isSuccess = true;
				// The timestamp lets isLocationValid age the result.
				locationCache.time = ServerTime.getTime();
				locationCache.latitude = aMapLocation.getLatitude();
				locationCache.longitude = aMapLocation.getLongitude();
				locationCache.code = 0;
				locationCache.address = aMapLocation.getAddress();
				locationCache.msg = aMapLocation.getErrorInfo();
				locationCache.accuracy = aMapLocation.getAccuracy();
				locationCache.locationType = aMapLocation.getLocationType();
				locationCache.district = aMapLocation.getDistrict();
				locationCache.adCode = aMapLocation.getAdCode();
				locationCache.city = aMapLocation.getCity();
				locationCache.cityCode = aMapLocation.getCityCode();
			}
			if (client != null) {
				// Stopped before the flag is cleared, so the next getLocation starts a fresh
				// request.
				client.stopLocation();
			}
			isLocationRunning = false;
			performLocationCallback();
		}
	};

	MAMapLocation() {
		// Privacy consent is registered before the client is created.
		AMapLocationClient.updatePrivacyShow(AppInfo.getApplication(), true, true);
		AMapLocationClient.updatePrivacyAgree(AppInfo.getApplication(), true);
		// An exception leaves client null; getLocation then answers with code -1 without locating.
		try {
			client = new AMapLocationClient(AppInfo.getApplication());
			client.setLocationOption(getDefaultOption());
			client.setLocationListener(aMapLocationListener);
		} catch (Exception e) {
		}
		locationCallbacks = new LinkedList<>();
		locationCache = new MAMapResult.LocationResult();
	}

	/**
	 * 获取定位（如果当前有缓存且有效，使用缓存，不会重新定位）
	 */
	public synchronized void getLocation(final MAMapCallback<MAMapResult.LocationResult> callback) {
		this.getLocation(true, callback);
	}

	/**
	 * 获取定位信息
	 *
	 * @param validCache true：在缓存时间内使用当前缓存，不会重新定位；
	 *                   false：重新定位
	 */
	public synchronized void getLocation(boolean validCache, final MAMapCallback<MAMapResult.LocationResult> callback) {
		Log.d(TAG, "getLocation");
		// The callback is queued first, so every branch reaches it, either right away or when the
		// listener drains the queue.
		locationCallbacks.offer(callback);
		//使用缓存定位信息
		if (validCache && isLocationValid()) {
			Log.d(TAG, "location from cache");
			performLocationCallback();
		} else if (!isLocationRunning) {
			//开始定位
			if (client != null) {
				isLocationRunning = true;
				client.startLocation();
			} else {
				// Only the flag and code are set; the other fields keep the previous result's
				// values.
				locationCache.isSuccess = false;
				locationCache.code = -1;
				performLocationCallback();
			}
		} else {
			// No new request is made; this callback is served by the request already running.
			Log.d(TAG, "on locationing, wait for callback");
		}
	}

	/**
	 * 取消定位
	 */
	public synchronized void cancelLocation(final MAMapCallback<MAMapResult.LocationResult> callback) {
		locationCallbacks.remove(callback);
		// The client is stopped only when no other caller still waits; otherwise the running
		// request continues for them.
		if (locationCallbacks.size() == 0) {
			if (client != null && client.isStarted()) {
				client.stopLocation();
				isLocationRunning = false;
			}
		}
	}

	/**
	 * The method is reentrant from synchronized getLocation, and it runs the callbacks while
	 * holding the object lock.
	 */
	private synchronized void performLocationCallback() {
		Log.d(TAG, "performLocationCallback, size:" + locationCallbacks.size());
		MAMapCallback<MAMapResult.LocationResult> callback;
		while ((callback = locationCallbacks.poll()) != null) {
			callback.onResult(locationCache.isSuccess, locationCache);
		}
		// Coordinates and city are persisted as strings only when a city name is present.
		if (locationCache != null && !TextUtils.isEmpty(locationCache.city)) {
			MDiskCache.instance().setLongitude(locationCache.longitude + "");
			MDiskCache.instance().setLatitude(locationCache.latitude + "");
			MDiskCache.instance().setCity(locationCache.city + "");
		}
	}

	private boolean isLocationValid() {
		if (locationExpiredTime == 0) locationExpiredTime = LOCATION_EXPIRED;
		// The result must have positive latitude and longitude, and its age must be within the
		// expiry.
		return locationCache != null //已获取了定位结果
				&& locationCache.valid() //定位结果是有效的
				&& (ServerTime.getTime() - locationCache.time) <= locationExpiredTime; //定位结果未过期
	}

	private AMapLocationClientOption getDefaultOption() {
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
		mOption.setNeedAddress(true);//设置返回逆地理地址信息
		mOption.setHttpTimeOut(10000);//设置网络请求超时时间
		mOption.setOnceLocation(true);//设置单次定位
		mOption.setOnceLocationLatest(true);//设置等待wifi刷新
		return mOption;
	}


	public int getLocationExpiredTime() {
		return locationExpiredTime;
	}

	public void setLocationExpiredTime(int locationExpiredTime) {
		this.locationExpiredTime = locationExpiredTime;
	}

	public void initLocationExpiredTime() {
		// Restores the default after a custom setLocationExpiredTime.
		if (locationExpiredTime != LOCATION_EXPIRED) locationExpiredTime = LOCATION_EXPIRED;
	}
}
