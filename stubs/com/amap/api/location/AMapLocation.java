// Stand-in for the AMap location SDK (not served here): a fix with its address, or a failure.
package com.amap.api.location;

import android.location.Location;

/**
 * A location with the address fields of the place it lies in. An error code other than 0 marks a
 * failed fix; errorInfo and locationDetail then say why.
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo;
    private String locationDetail;
    private int locationType;
    private String address;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Package-private here, so only this package can set it; the AMap SDK's AMapLocation has
     * public setters.
     */
    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    /**
     * How the fix was obtained; the stand-in device reports 1, a satellite fix.
     */
    public int getLocationType() {
        return locationType;
    }

    void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }

    /**
     * The district's administrative code.
     */
    public String getAdCode() {
        return adCode;
    }

    void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
