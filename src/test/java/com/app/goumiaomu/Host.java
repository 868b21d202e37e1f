/*
 * A JUnit rule that gives each test its own GmmBackend server on a free port and points the app at
 * it. It also starts each test logged out by clearing the singleton caches. Its static helpers
 * pump Robolectric's main looper while real threads do network work: until polls a condition,
 * settle waits a fixed time, and row lays out a list row. The instance methods login and post talk
 * to the backend over plain HTTP. login then stores the token in MLoginCache so screens built
 * afterwards act logged in.
 */
package com.app.goumiaomu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.mbase.cache.MDiskCache;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.utils.SystemProperties;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import gmmbackend.GmmBackend;

/**
 * Test rule doing the host's part: a fresh backend stand-in for each test, the app pointed at it
 * (debug.gmm.baseurl), and the main looper run while the app waits on the network.
 */
public class Host extends ExternalResource {

    /** The stand-in's seeded demo user. */
    public static final String PHONE = "13800000001";
    /**
     * This is the seeded password for every seeded phone, since login(phone) sends it for any
     * number.
     */
    public static final String PASSWORD = "gmm123456";

    public GmmBackend backend;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the server pick a free port, and baseUrl() then reports the one it chose.
        backend = GmmBackend.start(0);
        // The caches are singletons that outlive one test's application: start each test logged out.
        MLoginCache.instance().clear();
        MDiskCache.instance().clear();
        // The property must be set before any activity is built, or early requests go to the
        // default address.
        SystemProperties.set("debug.gmm.baseurl", backend.baseUrl());
    }

    @Override
    protected void after() {
        backend.stop();
    }

    /** Runs the main looper (and its clock) until done is true; fails after 10 s. */
    public static void until(Callable<Boolean> done) {
        // The deadline is wall-clock time, 10,000 ms from the first call, and does not depend on
        // the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!done.call()) {
                // The AssertionError from a timeout is not an Exception, so it passes through the
                // catch below unwrapped.
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                // Idling 50 ms advances the looper's clock, which runs delayed posts such as
                // countdown ticks. The sleep then gives network threads real time to post their
                // results.
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Exceptions thrown by the condition itself are turned into test failures here.
            throw new AssertionError(e);
        }
        // One more idle runs whatever the final poll's answer posted, so callers see the screen
        // updated.
        ShadowLooper.idleMainLooper();
    }

    /** Lets pending work (network included) finish when there is nothing specific to wait for. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        // This condition depends only on time, so settle always pumps the looper for about 500 ms
        // and never times out.
        until(() -> System.currentTimeMillis() >= end);
    }

    /** The rows a list's adapter holds. */
    public static List<?> data(RecyclerView rv) {
        // The cast assumes the list uses a BaseQuickAdapter. Any other adapter throws
        // ClassCastException.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The laid-out row at a list position, scrolled into view. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        until(() -> {
            // Layout is requested on every poll so the scrolled position gets bound. The wait ends
            // once a holder exists for it.
            rv.requestLayout();
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity a, int id) {
        // The id must name a TextView on the screen. A missing id gives a NullPointerException and
        // another view type a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Logs the demo user in at the stand-in and stores the token as the login screen does. */
    public void login() throws Exception {
        login(PHONE);
    }

    /** Logs a seeded user in at the stand-in and stores the token as the login screen does. */
    public void login(String phone) throws Exception {
        // The phone is pasted into the JSON as it is, so it must be plain digits. The password is
        // always PASSWORD.
        String body = post("/auth/login",
                "{\"username\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\",\"deviceType\":\"ANDROID\"}");
        // A failed login has no data.access_token, so this line throws and the test fails in its
        // setup.
        String token = new com.google.gson.JsonParser().parse(body).getAsJsonObject()
                .getAsJsonObject("data").get("access_token").getAsString();
        // Only the user name and token are stored. Nickname and avatar stay empty until a screen
        // loads them.
        MLoginCache.instance().setUserName(phone);
        MLoginCache.instance().setAccessToken(token);
    }

    public String post(String path, String json) throws Exception {
        // There is no explicit timeout, so a stalled server blocks the test thread.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream on an HTTP error status, so only success
        // bodies are returned.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body. An empty body throws NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
