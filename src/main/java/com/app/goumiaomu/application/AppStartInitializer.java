/*
 * Startup initializer stage run from GmmApplication and LazyInitAll. Its setup is empty, and await
 * calls AppInfo.getApplication() after the base wait and discards the result.
 */
package com.app.goumiaomu.application;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.init.BaseInitializer;

public class AppStartInitializer extends BaseInitializer {
    public static final String TAG = "AppStartInitializer";

    @Override
    public void await() {
        super.await();

        AppInfo.getApplication();
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void setup() {
    }
}
