// Stand-in for the AMap search SDK (not served here): the map service behind the stand-in search,
// geocode and location classes, answering from a small built-in list of places instead of the
// vendor's servers.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The built-in places lie around the stand-in device position in Hangzhou (杭州市西湖区), with a
 * few in other districts and one in another city.
 */
public final class LocalMapService {

    private static final String ZJ = "浙江省";
    private static final String ZJ_CODE = "330000";
    private static final String HZ = "杭州市";
    private static final String HZ_CODE = "0571";

    private static final List<PoiItemV2> PLACES = Arrays.asList(
            place("西湖风景名胜区", "龙井路1号", ZJ, ZJ_CODE, HZ, HZ_CODE, "西湖区", "330106", 30.2436, 120.1512),
            place("杭州植物园", "桃源岭1号", ZJ, ZJ_CODE, HZ, HZ_CODE, "西湖区", "330106", 30.2567, 120.1231),
            place("浙江大学(玉泉校区)", "浙大路38号", ZJ, ZJ_CODE, HZ, HZ_CODE, "西湖区", "330106", 30.2637, 120.1230),
            place("西溪国家湿地公园", "天目山路518号", ZJ, ZJ_CODE, HZ, HZ_CODE, "西湖区", "330106", 30.2700, 120.0660),
            place("转塘花木城", "转塘街道双流路", ZJ, ZJ_CODE, HZ, HZ_CODE, "西湖区", "330106", 30.1560, 120.0950),
            place("武林广场", "武林广场", ZJ, ZJ_CODE, HZ, HZ_CODE, "拱墅区", "330105", 30.2722, 120.1630),
            place("杭州东站", "天城路1号", ZJ, ZJ_CODE, HZ, HZ_CODE, "上城区", "330102", 30.2910, 120.2120),
            place("萧山花木城", "新街街道", ZJ, ZJ_CODE, HZ, HZ_CODE, "萧山区", "330109", 30.2000, 120.3400),
            place("良渚古城遗址公园", "良渚街道", ZJ, ZJ_CODE, HZ, HZ_CODE, "余杭区", "330110", 30.3960, 119.9950),
            place("安吉竹博园", "递铺街道", ZJ, ZJ_CODE, "湖州市", "0572", "安吉县", "330523", 30.6300, 119.6800));

    private LocalMapService() {
    }

    private static PoiItemV2 place(String title, String snippet, String provinceName, String provinceCode,
                                   String cityName, String cityCode, String adName, String adCode,
                                   double latitude, double longitude) {
        return new PoiItemV2(title, snippet, provinceName, provinceCode, cityName, cityCode, adName, adCode,
                new LatLonPoint(latitude, longitude));
    }

    /**
     * Throws unless ServiceSettings has been told the privacy policy was shown and agreed to.
     */
    public static void checkPrivacy() throws AMapException {
        if (!ServiceSettings.privacyShown || !ServiceSettings.privacyAgreed) {
            throw new AMapException("privacy policy not shown or not agreed",
                    AMapException.CODE_AMAP_PRIVACY_NOT_AGREED);
        }
    }

    /**
     * Runs a listener call later on the main thread, as the service's replies arrive.
     */
    public static void post(Runnable reply) {
        new Handler(Looper.getMainLooper()).post(reply);
    }

    /**
     * The full address of a place: province, city, district and street address.
     */
    public static String fullAddress(PoiItemV2 place) {
        return place.getProvinceName() + place.getCityName() + place.getAdName() + place.getSnippet();
    }

    /**
     * Places whose name or full address contains the keyword (an empty keyword matches every
     * place), limited to a city when one is given (by name, city code or district code).
     */
    public static List<PoiItemV2> search(String keyword, String city) {
        List<PoiItemV2> found = new ArrayList<>();
        for (PoiItemV2 place : PLACES) {
            if (inCity(place, city) && (TextUtils.isEmpty(keyword)
                    || place.getTitle().contains(keyword) || fullAddress(place).contains(keyword))) {
                found.add(place);
            }
        }
        return found;
    }

    /**
     * Places an address names: the address contains the place's name or street address, or the
     * place's name or full address contains the whole address (such as "西湖区").
     */
    public static List<PoiItemV2> geocode(String address, String city) {
        List<PoiItemV2> found = new ArrayList<>();
        if (TextUtils.isEmpty(address)) {
            return found;
        }
        for (PoiItemV2 place : PLACES) {
            if (inCity(place, city) && (address.contains(place.getTitle()) || address.contains(place.getSnippet())
                    || place.getTitle().contains(address) || fullAddress(place).contains(address))) {
                found.add(place);
            }
        }
        return found;
    }

    /**
     * The place nearest to a position, or null when none lies within maxDistance metres.
     */
    public static PoiItemV2 nearest(double latitude, double longitude, float maxDistance) {
        PoiItemV2 nearest = null;
        float nearestDistance = maxDistance;
        LatLng position = new LatLng(latitude, longitude);
        for (PoiItemV2 place : PLACES) {
            LatLonPoint point = place.getLatLonPoint();
            float distance = AMapUtils.calculateLineDistance(position,
                    new LatLng(point.getLatitude(), point.getLongitude()));
            if (distance <= nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private static boolean inCity(PoiItemV2 place, String city) {
        return TextUtils.isEmpty(city)
                || (place.getProvinceName() + place.getCityName() + place.getAdName()).contains(city)
                || city.equals(place.getCityCode()) || city.equals(place.getAdCode());
    }
}
