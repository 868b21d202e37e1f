/*
 * Shared helpers for the 我的 tab tests. open builds MainTabActivity and taps into the tab; tap
 * follows a click to the activity it starts; list finds a view inside a pager page chosen by
 * fragment class; pagerTab switches pages. Each returns live Robolectric activities and views that
 * the tests then poll.
 */
package com.app.goumiaomu.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.home.MainTabActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The way into the jobs of the 我的 tab, as a user takes it. */
public final class MineTab {
    private MineTab() {
    }

    /** MainTabActivity with the privacy agreed, its fifth tab (我的) tapped. */
    public static ActivityController<MainTabActivity> open() {
        MBusinessConfig.setPrivacyAgreed(true);
        // setup drives the activity through create, start and resume, so the tab bar exists to be
        // tapped.
        ActivityController<MainTabActivity> c = Robolectric.buildActivity(MainTabActivity.class).setup();
        ((ViewGroup) c.get().findViewById(R.id.tl_main)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper(); // the tab's fragment is added
        return c;
    }

    /** Taps view id of from and starts the screen it asked for, which must be expected. */
    static <T extends Activity> T tap(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        // The new activity is built from the captured intent so it receives the caller's extras;
        // the assertion before it fails the test when a different screen was started.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The list (or other view) listId of the pager page of class page in a. */
    static <V extends View> V list(FragmentActivity a, Class<? extends Fragment> page, int listId) {
        // Takes the first fragment of the given class among those the manager holds, so the wanted
        // page must already have been added.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.requireView().findViewById(listId);
            }
        }
        // Reached only when no fragment of that class is present, failing the test with the page's
        // name.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Taps tab i of the pager's SlidingTabLayout2 (R.id.stl_main). */
    static void pagerTab(Activity a, int i) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.stl_main)).getChildAt(0)).getChildAt(i).performClick();
        // Idling lets the page change and its fragment work run before the caller taps inside the
        // page.
        ShadowLooper.idleMainLooper();
    }
}
