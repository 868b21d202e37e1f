/*
 * Checks the browsing-history screen from the 我的 tab: a products page whose rows are grouped under
 * day headers, and a stores page, both loaded from host.backend. tapRow clicks a row and idles the
 * main looper, so fold changes and started activities are visible to the next assertion. The
 * offline test stops the backend before the screen opens, so both pages' first loads fail and show
 * retry buttons.
 */
package com.app.goumiaomu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.FootPrintManageActivity;
import com.app.goumiaomu.activity.SupplierDetailActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.fragment.FootPrintCompanyFragment;
import com.app.goumiaomu.fragment.FootPrintProductFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FootPrintTest {

    @Rule
    public Host host = new Host();

    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Footprints come grouped by day; a day folds and unfolds; children open the product or the store. */
    @Test
    public void footprintsGroupByDayFoldAndOpen() throws Exception {
        host.login();
        FootPrintManageActivity a = MineTab.tap(MineTab.open().get(), R.id.ll_foot_print, FootPrintManageActivity.class);
        RecyclerView products = MineTab.list(a, FootPrintProductFragment.class, R.id.rv_main);
        RecyclerView stores = MineTab.list(a, FootPrintCompanyFragment.class, R.id.rv_main);
        // Counts above zero mean the first responses have been bound; the exact totals are checked
        // next.
        Host.until(() -> products.getAdapter().getItemCount() > 0 && stores.getAdapter().getItemCount() > 0);
        // seeded: 8 product views on 3 days (3 on 2026-12-14), 5 store views on 3 days; all unfolded
        assertEquals(3 + 8, products.getAdapter().getItemCount());
        // Position 0 is the first day's header, and its tv_title shows that day.
        assertEquals("2026-12-14", ((TextView) products.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_title)).getText().toString());

        // Tapping the header folds its day and removes that day's three children: 11 items become
        // 8.
        tapRow(products, 0);
        assertEquals(3 + 8 - 3, products.getAdapter().getItemCount());
        // A second tap on the same header unfolds it again, restoring all 11 items.
        tapRow(products, 0);
        assertEquals(3 + 8, products.getAdapter().getItemCount());

        // Position 1 is the first child under the first header; a product child opens
        // WebViewActivity with the product id at the end of its url.
        tapRow(products, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").endsWith("pushProductId=30022")); // the latest view that day

        // The pager moves to the stores page before the tap; its position 1 is a store under the
        // first header.
        MineTab.pagerTab(a, 1);
        tapRow(stores, 1);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(SupplierDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("10003", store.getStringExtra("userId"));
    }

    /** Offline: both lists end their loading with the network error and its retry. */
    @Test
    public void offlineFootprintsOfferARetry() throws Exception {
        host.login();
        // Stopping the backend before the screen opens makes every request fail from the start.
        host.backend.stop();
        FootPrintManageActivity a = MineTab.tap(MineTab.open().get(), R.id.ll_foot_print, FootPrintManageActivity.class);
        // Here list returns the retry button rather than a list; its generic view type lets the
        // same helper return any view.
        View products = MineTab.list(a, FootPrintProductFragment.class, R.id.tv_retry);
        View stores = MineTab.list(a, FootPrintCompanyFragment.class, R.id.tv_retry);
        // Both retry buttons become visible only after their failed loads have finished.
        Host.until(() -> products.getVisibility() == View.VISIBLE && stores.getVisibility() == View.VISIBLE);
    }
}
