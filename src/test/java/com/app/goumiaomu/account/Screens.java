/*
 * Static helpers the account tests use to act on screens and read results. tap and tapDialog click
 * and then run the main looper so the click's posted work happens at once. next consumes the
 * intent the previous screen started, checks its target class and builds that screen with the
 * intent. toast waits on Host.until for an answer to arrive. userInfo asks the backend directly
 * for the profile behind the cached token.
 */
package com.app.goumiaomu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** What the account tests do on screen: open, tap, type, follow the started screen, read toasts. */
final class Screens {
    private Screens() {
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this idle, listeners that post to the main looper would run only at the next
        // wait.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Setting text neither clicks nor idles the looper. Text watchers run, but their posted work
     * waits for the next tap.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The screen `from` started, of class `to`, created and resumed. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> to) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(to.getName(), i.getComponent().getClassName());
        // setup() takes the screen through create, start, resume and visible.
        return Robolectric.buildActivity(to, i).setup();
    }

    /** Waits for a toast with this text (the app's answer to a request). */
    static void toast(String text) {
        // The latest toast is compared, so an earlier toast with the same text satisfies the wait
        // at once.
        Host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The stand-in's answer to GET_USER_INFO for the stored token, as the app asks it. */
    static JsonObject userInfo(Host host) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.backend.baseUrl()
                + "/system/user/front/getUserInfo").openConnection();
        // The token comes from MLoginCache, so the answer reflects whichever user the app
        // currently has stored.
        c.setRequestProperty("Authorization", "Bearer " + MLoginCache.instance().getAccessToken());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // Only the data object is returned. The outer response code is not checked here.
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Taps the view `id` of the dialog on top. */
    static void tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // A missing id in the dialog gives a NullPointerException here.
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
