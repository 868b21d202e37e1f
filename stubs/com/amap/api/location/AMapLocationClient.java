// Stand-in for the AMap location SDK (not served here): the location client. Location is a
// device; this stand-in device reports the position set in the Java system properties
// debug.gmm.lat / debug.gmm.lng, by default a point in 杭州市西湖区, with the address of the
// nearest built-in place of the stand-in map service.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.amap.api.services.core.LocalMapService;
import com.amap.api.services.core.PoiItemV2;

/**
 * Locates after startLocation and reports to the listener on the main thread: once when the
 * option asks for a single fix, otherwise every two seconds until stopLocation.
 */
public class AMapLocationClient {

    public static final String PROPERTY_LATITUDE = "debug.gmm.lat";
    public static final String PROPERTY_LONGITUDE = "debug.gmm.lng";
    /**
     * 杭州市西湖区, by the lake's north shore.
     */
    public static final double DEFAULT_LATITUDE = 30.2592;
    public static final double DEFAULT_LONGITUDE = 120.1300;

    /**
     * Error code of a fix refused for lack of the location permission.
     */
    private static final int ERROR_NO_PERMISSION = 12;
    /**
     * The AMap SDK repeats at the option's interval; this stub always waits two seconds, whatever
     * the option sets.
     */
    private static final long REPEAT_INTERVAL = 2000;
    /**
     * A position farther than this from every built-in place gets no address.
     */
    private static final float ADDRESS_RADIUS = 30000;

    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, REPEAT_INTERVAL);
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    /**
     * @param isContains the app's privacy policy mentions location
     * @param isShow     the policy was shown to the user
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /**
     * @throws Exception when the privacy consent was not given through updatePrivacyShow and
     *                   updatePrivacyAgree first
     */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy policy not shown or not agreed");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
    }

    public boolean isStarted() {
        return started;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            location.setErrorCode(ERROR_NO_PERMISSION);
            location.setErrorInfo("缺少定位权限");
            location.setLocationDetail("定位权限被禁用,请授予应用定位权限");
            return location;
        }
        // The AMap SDK measures the device. This stub reads the position from the system
        // properties and falls back to the defaults; a value that is not a number throws
        // NumberFormatException.
        double latitude = coordinate(PROPERTY_LATITUDE, DEFAULT_LATITUDE);
        double longitude = coordinate(PROPERTY_LONGITUDE, DEFAULT_LONGITUDE);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy and location type are fixed here, whereas the SDK reports what each fix
        // achieved.
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(1);
        location.setErrorCode(0);
        location.setErrorInfo("success");
        if (option.isNeedAddress()) {
            // The address comes from the nearest built-in place within 30 km, not from the SDK's
            // geocoding; beyond that, the address fields stay null.
            PoiItemV2 place = LocalMapService.nearest(latitude, longitude, ADDRESS_RADIUS);
            if (place != null) {
                location.setAddress(LocalMapService.fullAddress(place));
                location.setCity(place.getCityName());
                location.setCityCode(place.getCityCode());
                location.setDistrict(place.getAdName());
                location.setAdCode(place.getAdCode());
            }
        }
        return location;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private static double coordinate(String property, double defaultValue) {
        String value = System.getProperty(property);
        return TextUtils.isEmpty(value) ? defaultValue : Double.parseDouble(value);
    }
}
