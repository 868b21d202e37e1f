/*
 * Shared video constants: extra keys, a minimum shoot duration, and the default maximum clip time
 * used when no "duration" extra is given.
 */
package com.app.goumiaomu.video;

public class VideoUtils {
    private static final String TAG = "VideoUtils";

    public static final String VIDEO_PATH_URI_KEY = "video-uri";
    public static final String VIDEO_PATH_KEY = "video-path";
    public static final long MIN_SHOOT_DURATION = 3000L;
    public static final int VIDEO_MAX_TIME = 10;
    public static final int MAX_COUNT_RANGE = 10;
}
