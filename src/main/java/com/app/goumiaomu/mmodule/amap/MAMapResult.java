/*
 * Holds the result fields shared by the map operations: success flag, coordinates, result code,
 * time and an optional JSON list of places. Each subclass adds the fields for one operation:
 * location, POI search, geocoding or distance.
 */
package com.app.goumiaomu.mmodule.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;

import java.util.List;

import org.json.JSONArray;

/**
 * description: 回调结果类
 */

public class MAMapResult {
	public boolean isSuccess;    //是否成功
	public double latitude;      //纬度
	public double longitude;     //经度
	public JSONArray coordsList; //搜索地址列表
	public int code;           //结果码
	public long time;            //返回时间点


	/**
	 * 获取latLonPoint
	 */
	public LatLonPoint getLatLonPoint() {
		// A new point is built on each call from the current coordinates.
		return new LatLonPoint(this.latitude, this.longitude);
	}

	/**
	 * 判断坐标是否有效
	 */
	public boolean valid() {
		// Both values must be strictly positive; for example, the zeroed (0, 0) left by a failed
		// location is invalid.
		return this.latitude > 0 && this.longitude > 0;
	}


	//定位
	public static class LocationResult extends MAMapResult {
		public String address;     //地址
		public String msg;         //失败描述信息
		public float accuracy;       //定位精度
		public int locationType;   //定位类型
		public String district;
		public String city;
		public String cityCode;
		public String adCode;
	}

	// POI搜索
	public static class PoiSearchResult extends MAMapResult {
		public String name;        //搜索的地址名
	}

	//地址转坐标
	public static class GeoSearchResult extends MAMapResult {
		public String name;        //搜索的地址名
		public List<GeocodeAddress>listAddress;
	}

	//距离
	public static class DistanceResult extends MAMapResult {
		public double destLatitude;
		public double destLongitude;
		public String name;        //搜索的地址名
		public float distance;     //单位米
	}
}
