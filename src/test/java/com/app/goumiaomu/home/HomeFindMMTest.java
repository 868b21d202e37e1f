/*
 * Exercises the home "找苗木" page inside the main tab screen against the backend run by the Host
 * rule. It covers the category grid, the banner and the paged seedling list, the login gate in
 * front of the shortcuts, the seedling detail screen, and error and cache behaviour when the
 * backend stops. startHome builds a new main screen, logged out, each time it is called and finds
 * the page among the current tab's child fragments. waitLoaded polls with Host.until until the
 * grid exists and the first 10 seedlings have arrived. nextStarted and nextUrl take started
 * intents off the main screen's queue one at a time, so each tap is checked against the intent it
 * caused.
 */
package com.app.goumiaomu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.MMDetailActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.adapter.HomeMMRecommendAdapter;
import com.app.goumiaomu.home.main.HomeFindMMFragment;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gmmbackend.GmmBackend;

/** Home "找苗木" (categories, banner, recommended seedlings, paging, shortcuts, cache) and seedling detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeFindMMTest {

    @Rule
    public Host host = new Host();

    /**
     * Reassigned by every startHome, so nextStarted and nextUrl always read the most recently
     * built screen.
     */
    private MainTabActivity main;

    /** Starts the app's main screen (privacy agreed, logged out) and returns the view of its first home page. */
    private View startHome() {
        // Both states are set before the build, so the screen starts with privacy agreed and no
        // login.
        MBusinessConfig.setPrivacyAgreed(true);
        MLoginCache.instance().clear();
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The find-seedlings page is a child of the current tab's fragment, not of the activity,
        // so the search goes through that fragment's child manager.
        Fragment tab = main.getTlMain().getCurrentFragment();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFindMMFragment) {
                return f.requireView();
            }
        }
        // Failing here keeps later lookups from running on a null view.
        throw new AssertionError("找苗木 page not shown");
    }

    private static HomeMMRecommendAdapter seedlings(View home) {
        return (HomeMMRecommendAdapter) ((RecyclerView) home.findViewById(R.id.rv_recommend)).getAdapter();
    }

    private static GridView categories(View home) {
        ViewPager pager = home.findViewById(R.id.vp_home_type);
        // The category pager has no adapter until categories load; null then keeps waitLoaded
        // polling. Once loaded, its first child is the GridView of category cells.
        return pager.getAdapter() == null ? null : (GridView) pager.getChildAt(0);
    }

    private static String categoryTitle(View home, int i) {
        return ((TextView) categories(home).getChildAt(i).findViewById(R.id.tv_home_type)).getText().toString();
    }

    private static void tapCategory(View home, int i) {
        // ll_main is the cell's clickable root; the click goes there, not to the title.
        categories(home).getChildAt(i).findViewById(R.id.ll_main).performClick();
    }

    private static void waitLoaded(View home) {
        // 10 is the size of the first page the backend returns for the recommended list.
        Host.until(() -> categories(home) != null && seedlings(home).getData().size() == 10);
    }

    private String nextStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when nothing was started; the tests use this to show a tap did nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    private String nextUrl() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Every URL shortcut must open the in-app web view; this is checked before its "url" extra
        // is read.
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void homeShowsStandInCategoriesBannerAndSeedlingsAndPages() {
        View home = startHome();
        waitLoaded(home);
        // The first grid page holds 8 cells, with the purchase hall first and customer service
        // last.
        assertEquals(8, categories(home).getChildCount());
        assertEquals("求购大厅", categoryTitle(home, 0));
        assertEquals("联系客服", categoryTitle(home, 7));
        // getRealCount counts the banner items without the extra loop copies.
        assertEquals(3, ((Banner) home.findViewById(R.id.home_banner)).getAdapter().getRealCount());
        HomeMMRecommendAdapter list = seedlings(home);
        assertEquals("丹桂 胸径12公分", list.getData().get(0).title);

        // Scrolling to the list end lets the adapter's load-more ask for page 2 (the last 7 seedlings).
        RecyclerView rv = home.findViewById(R.id.rv_recommend);
        // Showing the last item lets the adapter's load-more request page 2. 10 plus 7 gives the
        // 17 awaited next.
        rv.scrollToPosition(list.getItemCount() - 1);
        Host.until(() -> list.getData().size() == 17);
        assertEquals("榉树 胸径12公分 视频", list.getData().get(16).title);
        // Loading must have ended after the second page arrived.
        assertFalse(list.getLoadMoreModule().isLoading());
    }

    @Test
    public void shortcutsOpenTheirPagesBehindTheLoginGate() throws Exception {
        View home = startHome();
        waitLoaded(home);
        // Logged out, search and category 0 stop at the login guide, category 2 opens its page
        // without a login, and category 7 starts nothing.
        home.findViewById(R.id.ll_search).performClick();
        assertEquals(LoginGuideActivity.class.getName(), nextStarted());
        tapCategory(home, 0);
        assertEquals(LoginGuideActivity.class.getName(), nextStarted());
        tapCategory(home, 2);
        assertEquals("https://app.sample.example/priceTrend", nextUrl());
        tapCategory(home, 7);
        assertNull(nextStarted());

        // After login, the gated pages carry the access token as their authcode query value, so
        // the token is read only after login.
        host.login();
        String token = MLoginCache.instance().getAccessToken();
        home.findViewById(R.id.ll_search).performClick();
        assertEquals("https://app.store.example/searchNursery?authcode=" + token, nextUrl());
        home.findViewById(R.id.iv_vip).performClick();
        assertEquals("https://app.store.example/vip", nextUrl());
        tapCategory(home, 0);
        assertEquals("https://app.store.example/publishList?authcode=" + token, nextUrl());
        tapCategory(home, 1);
        assertEquals("https://app.store.example/askToBuyList?authcode=" + token, nextUrl());

        // The stand-in's first banner (loop position 1) is a url jump; autoplay is held as a touch would.
        Banner banner = home.findViewById(R.id.home_banner);
        // Stopping autoplay keeps the page still between the jump and the click. The jump to 1 has
        // no animation, because in the looping banner position 0 holds a copy of the last item.
        banner.stop();
        banner.setCurrentItem(1, false);
        // ViewPager2's only child is its inner RecyclerView, so pages can be looked up by adapter
        // position.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Waits for the page to be laid out; before that, findViewByPosition returns null.
        Host.until(() -> pages.getLayoutManager().findViewByPosition(1) != null);
        pages.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("https://app.sample.example/informationDetail?sysInformationId=50002", nextUrl());
    }

    @Test
    public void seedlingOpensItsH5DetailAndTheDetailScreenShowsItsBanner() throws Exception {
        View home = startHome();
        waitLoaded(home);
        RecyclerView rv = home.findViewById(R.id.rv_recommend);
        // Logged out, the first recommended seedling goes to the login guide. After login, the
        // same tap opens its web detail with token and product id.
        rv.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(LoginGuideActivity.class.getName(), nextStarted());
        host.login();
        rv.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("https://app.store.example/seedingsDetail?authcode=" + MLoginCache.instance().getAccessToken()
                + "&pushProductId=30022", nextUrl());

        // Built with no extras; the banner still shows 3 images.
        Activity detail = Robolectric.buildActivity(MMDetailActivity.class).setup().get();
        assertEquals(3, ((Banner) detail.findViewById(R.id.mm_banner)).getAdapter().getRealCount());
        ImageView back = detail.findViewById(R.id.iv_back);
        assertNotNull(back.getDrawable());
        // The back icon must sit at or above the banner card on the z axis, or the card would
        // cover it.
        assertTrue(back.getZ() >= detail.findViewById(R.id.cv_banner).getZ()); // drawn above the banner card
        back.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void failedRequestsShowTheErrorViewRetryRecoversAndTheCacheServesLaterFailures() throws Exception {
        // The port is kept so the restarted server answers at the same address the app's client
        // already uses.
        int port = host.backend.port();
        host.backend.stop();
        View home = startHome();
        View error = home.findViewById(R.id.home_page_empty_layout);
        // The whole-page error view appears once the first requests fail; its retry text is
        // visible only then.
        Host.until(() -> error.findViewById(R.id.tv_retry).isShown());
        assertEquals("加载失败，点击重试",
                ((TextView) error.findViewById(R.id.view_error_layout_tv_content)).getText().toString());
        assertEquals(0, seedlings(home).getData().size());

        // A server answers again at the same address: the tap reloads categories, banner and list.
        host.backend = GmmBackend.start(port);
        // A tap on the error view itself reloads all three parts.
        error.performClick();
        waitLoaded(home);
        assertFalse(error.isShown());

        // Categories and banner were cached; a later start without a server shows them, the list its error.
        host.backend.stop();
        View again = startHome();
        Host.until(() -> categories(again) != null);
        assertEquals("求购大厅", categoryTitle(again, 0));
        assertEquals(3, ((Banner) again.findViewById(R.id.home_banner)).getAdapter().getRealCount());
        assertFalse(again.findViewById(R.id.home_page_empty_layout).isShown());
        Host.until(() -> seedlings(again).getEmptyLayout().findViewById(R.id.tv_retry).isShown());
        host.backend = GmmBackend.start(port);
        // Child 0 of the list's empty layout is the tap target that retries the list alone.
        seedlings(again).getEmptyLayout().getChildAt(0).performClick();
        Host.until(() -> seedlings(again).getData().size() == 10);
    }
}
