/*
 * Tracks the app's activities through Android lifecycle callbacks and starts the staged
 * initializers for each launch. One shared instance, registered by init, keeps every created
 * activity in totalActivityList until it is destroyed, and every resumed activity in
 * resumedActivityList until it pauses. The first activity created while no tracked activity
 * remains runs FirstActivityInitializer and schedules IdleInitializer, but only when privacy
 * consent is recorded. The query and finish helpers read these two lists and match activities by
 * simple class name.
 */
package com.app.goumiaomu.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.mbase.init.BaseInitializer;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.thread.Async;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {
    private final static String TAG = "ActivityLifeCycle";

    /**
     * True until an activity is created, and true again once every tracked activity has been
     * destroyed; it gates the per-launch initializers.
     */
    private boolean isFirst = true;
    /**
     * Holds activities in resume order, so the last element is the most recently resumed one that
     * has not paused yet.
     */
    protected List<Activity> resumedActivityList = new ArrayList<>();

    // 记录所有活动的Activity
    protected List<Activity> totalActivityList = new ArrayList<>();

    private ActivityLifeCycle(){}

    public static ActivityLifeCycle instance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Must run before the first activity is created, or that activity is missing from both lists
     * and does not trigger the first-activity initializers.
     */
    public static void init(Application app){
        app.registerActivityLifecycleCallbacks(instance());
    }

    /**
     * The holder class loads on the first instance() call, so the single instance is created
     * lazily and the JVM's class initialization keeps it to one.
     */
    private static class SingletonHolder {
        private static final ActivityLifeCycle INSTANCE = new ActivityLifeCycle();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        totalActivityList.add(activity);
        if(isFirst) {
            if(MBusinessConfig.privacyAgreed()) {
                BaseInitializer initializer = new FirstActivityInitializer();
                initializer.execute();
                // await() follows execute() directly, so this callback returns only after await()
                // returns.
                initializer.await();

                Async.runDelayedOnUiThread(() -> {
                    new IdleInitializer().execute();
                }, 3000);
            }
        }
        // Cleared even without consent, so later activities do not run the initializers either
        // until all tracked activities are destroyed.
        isFirst = false;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.d(TAG, "onActivityResumed:" + activity.getClass().getSimpleName());
        resumedActivityList.add(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.d(TAG, "onActivityPaused:" + activity.getClass().getSimpleName());
        resumedActivityList.remove(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.d(TAG, "ActivityLifeCycle.onActivityDestroyed");

        // When the last tracked activity is destroyed, isFirst is set again and the next created
        // activity reruns the initializer chain.
        totalActivityList.remove(activity);
        if(totalActivityList != null && totalActivityList.size() == 0) {
            isFirst = true;
        }
    }

    public boolean isForeground() {
        if(resumedActivityList != null && resumedActivityList.size() > 0)
            return true;

        return false;
    }

    /**
     * Matches by simple class name only, so classes with the same simple name in different
     * packages both match.
     */
    public boolean isActivityResumed(String activityName) {
        for(Activity x : resumedActivityList) {
            if(x.getClass().getSimpleName().equals(activityName)) {
                return true;
            }
        }

        return false;
    }

    public boolean isActivityActive(String activityName) {
        for(Activity x : totalActivityList) {
            if(x.getClass().getSimpleName().equals(activityName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 关闭 MainActivity
     */
    public void closeMainActivity(){
        // The entry is removed before finish() so the list stops reporting it at once; the break
        // means only the first activity matching either name is closed.
        if(totalActivityList.size() > 0){
            Iterator<Activity> iterator = totalActivityList.iterator();
            while (iterator.hasNext()){
                Activity activity = iterator.next();
                if(activity.getClass().getSimpleName().equals("MainTabActivity")
                        ||activity.getClass().getSimpleName().equals("AssistantTabActivity")){
                    iterator.remove();
                    if(!activity.isDestroyed() && !activity.isFinishing()){
                        activity.finish();
                    }
                    break;
                }
            }
        }

    }

    /**
     * 判断主页面即（MainTabActivity、AssistantTabActivity）是否活动的
     */
    public boolean isMainActivityActive(){
        return isActivityActive("MainTabActivity") || isActivityActive("AssistantTabActivity");
    }

    /**
     * Returns the last resumed activity that has not paused, or null when none is resumed; for
     * example, if A resumes and then B resumes, B is returned.
     */
    public Activity getTopActivity() {
        if(resumedActivityList != null && resumedActivityList.size() > 0) {
            return resumedActivityList.get(resumedActivityList.size() - 1);
        }

        return null;
    }

    public void finishAllActivity(){
        // Walks from newest to oldest. Entries leave the list only in onActivityDestroyed, so the
        // indexes stay valid while finish() is called.
        for (int i = totalActivityList.size() -1; i >= 0; i--){
            Activity activity = totalActivityList.get(i);
            if(null != activity && !activity.isDestroyed() && !activity.isFinishing()){
                activity.finish();
            }
        }
    }
}
