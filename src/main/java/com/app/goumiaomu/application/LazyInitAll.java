/*
 * Runs the three initializer stages in order, awaiting the first two and delaying the idle one. It
 * skips the privacy consent check that GmmApplication and ActivityLifeCycle apply before the same
 * stages.
 */
package com.app.goumiaomu.application;

import com.app.goumiaomu.mbase.init.BaseInitializer;
import com.app.goumiaomu.mbase.thread.Async;

public class LazyInitAll {

    public static void execute() {
        BaseInitializer initializer = new AppStartInitializer();
        initializer.execute();
        initializer.await();

        BaseInitializer initializer1 = new FirstActivityInitializer();
        initializer1.execute();
        initializer1.await();

        Async.runDelayedOnUiThread(() -> {
            new IdleInitializer().execute();
        }, 3000);
    }
}
