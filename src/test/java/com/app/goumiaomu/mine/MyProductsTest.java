/*
 * Checks the my-products screen from the 我的 tab: status chips with counts, one ViewPager2 page of
 * products per status, paging at the list end, and the nursery filter dialog. chip reads a chip's
 * status and count, page finds a status page's list, and rows counts the loaded products. The
 * expected numbers come from the seeded demo account, whose pages hold ten rows each.
 */
package com.app.goumiaomu.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.AllProductActivity;
import com.app.goumiaomu.dialog.ChangeMyNurseryDialog;
import com.app.goumiaomu.product.ProductListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyProductsTest {

    @Rule
    public Host host = new Host();

    /**
     * Joins the status and the count with no separator, e.g. 全部 and (12) give 全部(12).
     */
    private static String chip(AllProductActivity a, int i) {
        RecyclerView chips = a.findViewById(R.id.rv_type);
        return ((TextView) chips.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_status)).getText().toString()
                + ((TextView) chips.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_count)).getText();
    }

    private static RecyclerView page(AllProductActivity a, int i) {
        // ViewPager2 tags its fragments "f" plus the item id, so page 1 is "f1"; the cast fails
        // unless that page has already been created.
        androidx.fragment.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + i);
        return ((ProductListFragment) f).requireView().findViewById(R.id.rv_order);
    }

    /** Rows of a product page, without the load-more footer. */
    private static int rows(RecyclerView list) {
        // getData counts only the products, while getItemCount would also count the load-more
        // footer.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** My products load and page per status; the chips count them; the nursery switch filters both. */
    @Test
    public void productsByStatusAndNursery() throws Exception {
        host.login();
        AllProductActivity a = MineTab.tap(MineTab.open().get(), R.id.ll_my_product, AllProductActivity.class);
        // The first page holds 10 of the 12 products, so one request returns at most ten rows.
        Host.until(() -> chip(a, 0).equals("全部(12)") && rows(page(a, 0)) == 10);
        // seeded: 12 products of the demo user, 6 on display, 2 in review, 2 unpublished, 2 rejected
        assertEquals("展示中(6)", chip(a, 1));
        assertEquals("未通过(2)", chip(a, 4));
        assertEquals("切换苗圃(3)", ((TextView) a.findViewById(R.id.tv_nursery_num)).getText().toString());

        RecyclerView all = page(a, 0);
        all.scrollToPosition(all.getAdapter().getItemCount() - 1); // the list end asks the next page
        // The second page brings the remaining 2 rows: 10 + 2 = 12.
        Host.until(() -> rows(all) == 12);

        ((RecyclerView) a.findViewById(R.id.rv_type)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping chip 1 moves the pager to the on-display page, which loads its 6 products.
        Host.until(() -> rows(page(a, 1)) == 6);
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) a.findViewById(R.id.vp_main)).getCurrentItem());

        a.findViewById(R.id.ll_change_nursery).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(ChangeMyNurseryDialog.class, d.getClass());
        // Idling lets the dialog's nursery list bind before its first row is tapped.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) d.findViewById(R.id.rv_main)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirm applies the chosen nursery, reloading the chips and both visited pages.
        d.findViewById(R.id.tv_confirm).performClick();
        // nursery 小张苗圃一号 holds 6 of them, 3 on display
        Host.until(() -> chip(a, 0).equals("全部(6)") && rows(page(a, 0)) == 6 && rows(page(a, 1)) == 3);
        // The header now names the chosen nursery.
        assertEquals("小张苗圃一号", ((TextView) a.findViewById(R.id.tv_nursery_name)).getText().toString());
        assertEquals("展示中(3)", chip(a, 1));
    }
}
