/*
 * Returns a timestamp intended to track the server clock from a stored sync value plus time
 * elapsed on the local monotonic clock.
 */
package com.app.goumiaomu.mbase.utils;

import android.os.SystemClock;

import com.app.goumiaomu.mbase.log.Log;

public class ServerTime {

    private static final String TAG = "ServerTime";
    private static long mLastSyncLocalTime = -1;
    private static long sTime = -1;

    public static long getTime(){
        // -1 marks that no sync has happened yet, so the device wall clock is returned.
        if(sTime==-1){
            Log.w(TAG, "time does not sync!");
            return System.currentTimeMillis();
        }

        long ts = (SystemClock.elapsedRealtime()-mLastSyncLocalTime)/1000 + sTime;

        if((ts-System.currentTimeMillis())<10*1000){
            ts = System.currentTimeMillis();
        }

        return ts;
    }
}
