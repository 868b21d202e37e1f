// Stand-in for the AMap search SDK (not served here): one place found by the search services.
package com.amap.api.services.core;

/**
 * A place: its name, street address, administrative areas and position.
 */
public class PoiItemV2 {

    /**
     * Only these fields are kept. The SDK's PoiItemV2 also carries a POI id, a type and further
     * details of the place.
     */
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String provinceCode;
    private final String cityName;
    private final String cityCode;
    private final String adName;
    private final String adCode;
    private final LatLonPoint latLonPoint;

    PoiItemV2(String title, String snippet, String provinceName, String provinceCode, String cityName,
              String cityCode, String adName, String adCode, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.adCode = adCode;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The street address, without province, city and district.
     */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * The district (区/县) name.
     */
    public String getAdName() {
        return adName;
    }

    /**
     * The district's administrative code.
     */
    public String getAdCode() {
        return adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
