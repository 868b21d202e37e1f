// Stand-in for the AMap search SDK (not served here): the privacy consent of the search services.
package com.amap.api.services.core;

import android.content.Context;

/**
 * The search services may be created only after the privacy policy was shown and agreed to;
 * until then their constructors throw AMapException.
 */
public class ServiceSettings {

    static volatile boolean privacyShown;
    static volatile boolean privacyAgreed;

    /**
     * @param isContains the app's privacy policy mentions the map services
     * @param isShow     the policy was shown to the user
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
