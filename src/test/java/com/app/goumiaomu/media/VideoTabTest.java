/*
 * Checks the main screen's video tab against the backend that the Host rule provides: after login
 * and six added products, it opens the second bottom tab, reads the following list, pages the hot
 * list and follows taps to web pages. Each sub-list lives in a child fragment found by its pager
 * tag, so a list is looked up only after its page has been shown.
 */
package com.app.goumiaomu.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.home.main.TabVideoFragment;
import com.app.goumiaomu.mbase.cache.MLoginCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    @Rule
    public Host host = new Host();

    @Test
    public void videosLoadPageAndOpen() throws Exception {
        host.login();
        for (int i = 1; i <= 6; i++) {
            host.backend.addProduct(30014, "视频苗 " + i);   // 12 videos on display: two pages of 10
        }
        // Set before the main activity is built, so its setup already runs with the privacy flag
        // on.
        MBusinessConfig.setPrivacyAgreed(true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) main.getTlMain()).getChildAt(1).performClick();
        Host.settle();
        TabVideoFragment tab = (TabVideoFragment) main.getTlMain().getCurrentFragment();
        View root = tab.requireView();

        // 关注: the caller's favourite videos
        RecyclerView following = list(tab, 0);
        // Waiting for more than one row means the list has loaded before the first title is read.
        Host.until(() -> following.getAdapter().getItemCount() > 1);
        assertEquals("香樟 胸径20公分 视频看苗", title(following, 0));

        // 热门: first page of 10, the rest when scrolled to the end
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.stl_video)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        Host.settle();
        RecyclerView hot = list(tab, 1);
        Host.until(() -> hot.getAdapter().getItemCount() >= 10);
        // Scrolling to the last row asks for the next page, and the wait then requires the rows of
        // both pages.
        hot.scrollToPosition(hot.getAdapter().getItemCount() - 1);
        Host.until(() -> hot.getAdapter().getItemCount() >= 12);

        // a tap opens the video's page, the search icon the wanted list
        hot.scrollToPosition(0);
        // After scrolling back, settling lays out the first row again so its view holder exists
        // for the click.
        Host.settle();
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail url puts the login token as authcode ahead of the product id, so the prefix
        // holds only because host.login ran first.
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").startsWith("https://app.example/seedingsDetail?authcode="
                + MLoginCache.instance().getAccessToken() + "&pushProductId="));
        root.findViewById(R.id.iv_search).performClick();
        assertEquals("https://app.nursery.example/askToBuyList?authcode=" + MLoginCache.instance().getAccessToken(),
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * Pager child fragments are tagged "f" plus their position, so page 0 gives the following list
     * and page 1 the hot list.
     */
    private static RecyclerView list(TabVideoFragment tab, int page) {
        Fragment f = tab.getChildFragmentManager().findFragmentByTag("f" + page);
        return f.requireView().findViewById(R.id.rv_video);
    }

    /**
     * Settles first so the holder at that position is bound before its title is read.
     */
    private static String title(RecyclerView rv, int position) {
        Host.settle();
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
