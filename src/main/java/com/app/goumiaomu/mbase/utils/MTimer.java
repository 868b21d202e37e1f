/*
 * Records named timestamps for a group of work and logs, for each point, the time since the timer
 * was created and since the previous point. Timers live in a static map keyed by group name, so
 * getTimer with the same name returns the same instance until print runs. print logs only when
 * debug logging is on, then drops the group from the map.
 */
package com.app.goumiaomu.mbase.utils;

import android.os.SystemClock;

import com.app.goumiaomu.mbase.app.DebugConfig;
import com.app.goumiaomu.mbase.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MTimer {

    public static final String TAG = "MTimer";
    private final List<TimerPoint> points;
    private final String groupName;
    private final long initTime;

    private static Map<String, MTimer> sTimerMap;

    /**
     * A lookup miss builds a new timer, and its constructor registers it in the map.
     */
    public static MTimer getTimer(String name) {
        MTimer timer = null;
        if (sTimerMap != null) {
            timer = sTimerMap.get(name);
        }
        if (timer == null) {
            timer = new MTimer(name);
        }
        return timer;
    }

    private MTimer(String groupName) {
        this.groupName = groupName;
        this.points = new ArrayList<>();
        initTime = SystemClock.elapsedRealtime();
        if (sTimerMap == null) {
            sTimerMap = new HashMap<>();
        }
        sTimerMap.put(groupName, this);
    }

    public void addPoint(String name) {
        points.add(new TimerPoint(name, SystemClock.elapsedRealtime()));
    }

    public synchronized void print() {
        if (DebugConfig.debugLog()) {
            long lastTime = this.initTime;
            long elapsed;
            long cost;
            for (TimerPoint point : points) {
                elapsed = point.time - initTime;
                // With creation at 1000 and points at 1200 and 1500, the lines read elapsed 200
                // cost 200, then elapsed 500 cost 300.
                cost = point.time - lastTime;
                lastTime = point.time;
                Log.d(TAG, String.format("[%-10s] %-20s elapsed: %-5d, cost:%-5d", groupName, point.name, elapsed,cost));
            }
        }
        // Runs whether or not anything was logged, so the next getTimer call for this name starts
        // a fresh timer.
        sTimerMap.remove(groupName);
    }


    private static class TimerPoint {
        String name;
        long time;

        TimerPoint(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

}
