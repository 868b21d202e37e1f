/*
 * Starts the real application under Robolectric and checks two things that only show at run time.
 * The manifest's application class must be the one built. A hard-coded numeric resource id used in
 * the code must still name the intended resource.
 */
package com.app.goumiaomu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.goumiaomu.application.GmmApplication;
import com.app.goumiaomu.mbase.app.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build: the manifest's application starts, and literal ids in the code name their resources. */
@RunWith(RobolectricTestRunner.class)
public class AppBuildTest {

    @Test
    public void applicationStartsAndLiteralIdsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GmmApplication);
        // AppInfo must hand back this same instance, so the application has registered itself by
        // the time it starts.
        assertEquals(app, AppInfo.getApplication());
        // MoreSettingsActivity and PersonInfoActivity load "res://mipmap/2131623981" as the default head.
        assertEquals("com.app.goumiaomu:mipmap/ic_default_head", app.getResources().getResourceName(2131623981));
    }
}
