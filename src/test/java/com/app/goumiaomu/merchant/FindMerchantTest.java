/*
 * Checks the home tab's second page: the banner, the category grid, the recommended merchants,
 * opening a store and the contact call. The page's views come from the child fragment tagged f1
 * once its tab is clicked, and each check waits for the data the backend supplies.
 */
package com.app.goumiaomu.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.SupplierDetailActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's 找苗商 page. */
@RunWith(RobolectricTestRunner.class)
public class FindMerchantTest {

    @Rule
    public Host host = new Host();

    @Test
    public void merchantsLoadOpenAndCall() {
        MBusinessConfig.setPrivacyAgreed(true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Fragment home = main.getTlMain().getCurrentFragment();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.requireView().findViewById(R.id.stl_main)).getChildAt(0);
        // The strip wraps its tabs in one inner container, hence getChildAt(0) above; its child 1
        // selects the merchant page.
        tabs.getChildAt(1).performClick();
        View root = home.getChildFragmentManager().findFragmentByTag("f1").requireView();
        RecyclerView list = root.findViewById(R.id.rv_recommend);
        BaseQuickAdapter<?, ?> merchants = (BaseQuickAdapter<?, ?>) list.getAdapter();

        // banner, the eight seeded categories on one page, the seven recommended merchants
        Banner<?, ?> banner = root.findViewById(R.id.home_banner);
        // The three parts load separately, so one wait covers the banner adapter, seven merchants
        // and the category pager adapter before any of them is read.
        Host.until(() -> banner.getAdapter() != null && merchants.getData().size() == 7
                && ((ViewPager) root.findViewById(R.id.vp_home_type)).getAdapter() != null);
        assertEquals(3, banner.getRealCount());
        // The first pager page is a GridView, and all eight categories fit on it.
        GridView categories = (GridView) ((ViewPager) root.findViewById(R.id.vp_home_type)).getChildAt(0);
        assertEquals(8, categories.getAdapter().getCount());
        // Settling lays out the grid so its first cell exists before its text is read.
        Host.settle();
        assertEquals("求购大厅", ((TextView) categories.getChildAt(0).findViewById(R.id.tv_home_type)).getText().toString());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州绿源苗木有限公司", ((TextView) row.findViewById(R.id.tv_company)).getText().toString());

        // a tap opens the merchant's store
        row.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(SupplierDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store is keyed by the merchant's user id, passed as a string extra.
        assertEquals("10002", store.getStringExtra("userId"));

        // 联系TA, confirmed, dials the merchant's contact number
        row.findViewById(R.id.tv_contact).performClick();
        // The call needs the confirm dialog's OK, and the dial intent appears only afterwards, so
        // the test waits for a started activity instead of reading it at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        Host.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }
}
