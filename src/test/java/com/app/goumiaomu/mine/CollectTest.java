/*
 * Checks the favourites screen reached from the 我的 tab: its product, merchant and news pages,
 * their loaded counts, a merchant tap, and the empty views. Each test logs in through the Host
 * rule, enters CollectManageActivity with MineTab.tap, and finds each page's list with
 * MineTab.list. The pages load asynchronously, so the test waits with Host.until before asserting.
 * The expected counts depend on what is seeded for the logged-in account.
 */
package com.app.goumiaomu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.CollectManageActivity;
import com.app.goumiaomu.activity.SupplierDetailActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.fragment.CollectCompanyFragment;
import com.app.goumiaomu.fragment.CollectNewsFragment;
import com.app.goumiaomu.fragment.CollectProductFragment;
import com.app.goumiaomu.mbase.cache.MLoginCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Rule
    public Host host = new Host();

    /** The three favourite pages load from the stand-in; a merchant opens its store page. */
    @Test
    public void favouritesLoadAndMerchantOpensStore() throws Exception {
        host.login();
        // tap asserts that the click started CollectManageActivity and builds it from that same
        // intent, so it gets the extras the app sent.
        CollectManageActivity a = MineTab.tap(MineTab.open().get(), R.id.ll_collect, CollectManageActivity.class);
        RecyclerView products = MineTab.list(a, CollectProductFragment.class, R.id.rv_main);
        RecyclerView merchants = MineTab.list(a, CollectCompanyFragment.class, R.id.rv_main);
        RecyclerView news = MineTab.list(a, CollectNewsFragment.class, R.id.rv_main);
        // All three pages load together, so the wait covers each of them; more than one item means
        // rows beyond the footer have arrived.
        Host.until(() -> news.getAdapter().getItemCount() > 1 && products.getAdapter().getItemCount() > 1
                && merchants.getAdapter().getItemCount() > 1);
        // seeded: the demo user keeps 5 products, 3 merchants and 3 news; a short page adds the end footer
        assertEquals(5 + 1, products.getAdapter().getItemCount());
        // Each count is the seeded favourites plus one footer row, e.g. 3 merchants give 4 items.
        assertEquals(3 + 1, merchants.getAdapter().getItemCount());
        assertEquals(3 + 1, news.getAdapter().getItemCount());

        // The merchant page is made current before its row is tapped, so the click reaches a
        // laid-out row.
        MineTab.pagerTab(a, 1);
        merchants.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(SupplierDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("10006", store.getStringExtra("userId")); // the newest favourite
    }

    /** With no favourites the products page shows the empty view with its button, the others without. */
    @Test
    public void emptyFavouritesShowTheEmptyViewTheCodePicks() throws Exception {
        host.login("13800000008"); // a seeded merchant who favours nothing
        CollectManageActivity a = MineTab.tap(MineTab.open().get(), R.id.ll_collect, CollectManageActivity.class);
        RecyclerView products = MineTab.list(a, CollectProductFragment.class, R.id.rv_main);
        RecyclerView merchants = MineTab.list(a, CollectCompanyFragment.class, R.id.rv_main);
        // isShown also requires every ancestor to be visible, so this waits until the products
        // page's empty view with its button is actually on screen.
        Host.until(() -> products.findViewById(R.id.tv_go_to).isShown());
        // The merchants page shows the empty text instead, and its tv_go_to is then checked not to
        // be shown.
        Host.until(() -> merchants.findViewById(R.id.view_error_layout_tv_content).getVisibility() == View.VISIBLE);
        assertFalse(merchants.findViewById(R.id.tv_go_to).isShown());

        products.findViewById(R.id.tv_go_to).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The button opens a web page whose url ends with the stored access token as authcode, so
        // the expected suffix is built from MLoginCache.
        assertTrue(page.getStringExtra("url").endsWith("searchNursery?authcode=" + MLoginCache.instance().getAccessToken()));
    }
}
