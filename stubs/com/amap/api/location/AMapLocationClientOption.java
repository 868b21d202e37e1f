// Stand-in for the AMap location SDK (not served here): how a location client locates.
package com.amap.api.location;

/**
 * Options of an AMapLocationClient. Only needAddress and onceLocation change what the stand-in
 * device reports; mode, timeout and "wait for a fresh fix" are kept as given (the stand-in has
 * one fixed source and no network request).
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /**
         * Satellite and network positioning together.
         */
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private long httpTimeOut = 30000;
    private boolean onceLocation;
    private boolean onceLocationLatest;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /**
     * Whether a fix carries the address fields (address, city, district, codes).
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    /**
     * true: the client reports one fix and stops; false: it keeps reporting until stopped.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
