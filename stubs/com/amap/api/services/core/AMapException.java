// Stand-in for the AMap search SDK (not served here): the error the search services throw.
package com.amap.api.services.core;

/**
 * A failed search service call, with its result code.
 */
public class AMapException extends Exception {

    /**
     * The result code of a successful search, handed to the listeners.
     */
    public static final int CODE_AMAP_SUCCESS = 1000;

    /**
     * A search object was created before the privacy consent was given (the app reports the same
     * code when its search object could not be created).
     */
    public static final int CODE_AMAP_PRIVACY_NOT_AGREED = 1012;

    private final int errorCode;

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
