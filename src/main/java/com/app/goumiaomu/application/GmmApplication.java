/*
 * Application entry point that initializes shared services. Only when privacy consent is recorded
 * does it run AppStartInitializer, and it waits on that stage before onCreate returns.
 */
package com.app.goumiaomu.application;

import android.app.Application;

import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.toast.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

public class GmmApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.init(this);
        // Registered before any activity exists, so creating the first activity triggers the
        // first-activity initializers.
        ActivityLifeCycle.init(this);
        ToastUtils.init(this);

        Fresco.initialize(this);

        if(MBusinessConfig.privacyAgreed()) {
            AppStartInitializer initializer = new AppStartInitializer();
            initializer.execute();
            initializer.await();
        }
    }
}
