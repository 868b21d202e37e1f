/*
 * Drives the message tab of MainTabActivity under Robolectric, with the Host rule supplying the
 * backend, login and waiting helpers. The test first opens the tab with a token the server rejects
 * and checks that the token is cleared. It then logs in, reloads through pull, reads each category
 * row with row, and checks the intent that a row tap starts. openTab, list and pull all reach the
 * tab's current fragment through getTlMain, so list and pull only work after openTab has selected
 * child 3 and settled.
 */
package com.app.goumiaomu.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.MessageCenterActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The message tab (tab 3 of the main screen). */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Rule
    public Host host = new Host();

    @Test
    public void categoriesLoadWithUnreadCountsAndOpenTheCentre() throws Exception {
        // a token the server no longer knows: 401 → 请先登录 and the token is dropped
        MLoginCache.instance().setAccessToken("expired");
        // The token is set before the tab opens, so the tab's first load is sent with it.
        MainTabActivity main = openTab();
        Host.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected request clears the stored token, so the login below starts from no token.
        assertNull(MLoginCache.instance().getAccessToken());

        // logged in, a pull reloads: one row per category with its unread count
        host.login();
        // The list is looked up once and the same instance is polled below, so the tab's fragment
        // must stay in place across the reload.
        RecyclerView rows = list(main);
        // The pull makes the open tab request its categories again, now with the token stored by
        // login.
        pull(main);
        // The response arrives asynchronously, so the test polls until both category rows are
        // bound before reading them.
        Host.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("系统消息 3", row(rows, 0));
        assertEquals("互动通知 5", row(rows, 1));

        // Position 1 is the 互动通知 row; its tap starts the centre with that category's type code and
        // title as string extras.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent centre = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals("2", centre.getStringExtra("type"));
        assertEquals("互动通知", centre.getStringExtra("typeStr"));
    }

    /** The main screen with the message tab tapped. */
    static MainTabActivity openTab() {
        // Privacy is agreed before setup, because setup runs the activity through create, start
        // and resume at once.
        MBusinessConfig.setPrivacyAgreed(true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) main.getTlMain()).getChildAt(3).performClick();
        // The wait lets the tapped tab's fragment and view be in place before callers look inside
        // it.
        Host.settle();
        return main;
    }

    static RecyclerView list(MainTabActivity main) {
        // requireView throws if the current fragment has no view yet, which fails the test early.
        return main.getTlMain().getCurrentFragment().requireView().findViewById(R.id.rv_main);
    }

    /** A pull to refresh: what the swipe gesture calls once released. */
    static void pull(MainTabActivity main) throws Exception {
        SwipeRefreshLayout srl = main.getTlMain().getCurrentFragment().requireView().findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener; reading
        // it by reflection calls the same listener a released swipe would, without the gesture or
        // its animation.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }

    /** A category row as shown: its title, then the badge's count when the badge shows. */
    static String row(RecyclerView rows, int position) {
        View item = rows.findViewHolderForAdapterPosition(position).itemView;
        String title = ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
        // The count is appended only while ll_msg is visible, so a category with a hidden badge
        // yields just its title, e.g. "系统消息" rather than "系统消息 3".
        return item.findViewById(R.id.ll_msg).getVisibility() == View.VISIBLE
                ? title + " " + ((TextView) item.findViewById(R.id.tv_count)).getText() : title;
    }
}
