/*
 * Turns a location error code into a user-facing message. Codes 1 and 9 keep the generic retry
 * message. Code 0 and unlisted codes give the unknown-error text. Codes 6, 8 and 20 append the
 * detail string passed in.
 */
package com.app.goumiaomu.mmodule.amap;

public class MAMapUtils {

	public static String getErrorLocMsg(int errorCode, String locationDetail) {
		String msg = "定位错误,请返回重试";
		switch (errorCode) {
			case 1:
			case 9:
				break;
			case 2:
				msg = "定位失败，由于仅扫描到单个wifi，且没有基站信息。";
				break;
			case 3:
				msg = "网络异常，请检查网络后再试";
				break;
			case 4:
				msg = "网络情况差,请检查网络后再试";
				break;
			case 5:
				msg = "您可以稍后再试，或检查网络链路是否存在异常。";
				break;
			case 6:
				msg = "定位错误：" + locationDetail;
				break;
			case 7:
				msg = "KEY鉴权失败。";
				break;
			case 8:
				msg = "定位错误:" + locationDetail;
				break;
			case 13:
				msg = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用。";
				break;
			case 14:
				msg = "GPS 定位失败，由于设备当前 GPS 状态差。";
				break;
			case 15:
				msg = "定位结果被模拟导致定位失败";
				break;
			case 16:
				msg = "当前POI检索条件、行政区划检索条件下，无可用地理围栏";
				break;
			case 18:
				msg = "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式";
				break;
			case 19:
				msg = "定位失败，由于手机没插sim卡且WIFI功能被关闭";
				break;
			case 20:
				msg = "模糊定位异常，用户设置应用位置权限为“大致位置”时定位异常:" + locationDetail;
				break;
			case 0:
			default:
				msg = "未知定位错误";
				break;

		}
		return msg;
	}
}
