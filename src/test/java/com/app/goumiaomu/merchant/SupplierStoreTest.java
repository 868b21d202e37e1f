/*
 * Exercises a merchant store page for user 10004 after login: its header, category chips and
 * products, the grid and list layouts, favouriting round trips, the login gate on products and the
 * call button. open() builds the activity and waits until the header, products, chips and nursery
 * card have all loaded; it is called again to prove that a favourite change persists on a fresh
 * page. The favourite steps depend on their order: the count must go from 1 to 0 before it goes
 * back to 1.
 */
package com.app.goumiaomu.merchant;

import static com.app.goumiaomu.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.SupplierDetailActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A merchant's store page (春华园林, 10004, which the demo user has favourited). */
@RunWith(RobolectricTestRunner.class)
public class SupplierStoreTest {

    @Rule
    public Host host = new Host();

    @Test
    public void storeLoadsSwitchesFavouritesAndGates() throws Exception {
        host.login();
        Activity store = open();
        assertEquals("鄢陵县春华园林绿化工程有限公司", text(store, R.id.tv_company_name));
        assertEquals("钻石会员", text(store, R.id.tv_crown_grade));
        assertEquals("春华鄢陵基地", text(store, R.id.tv_nursery_name));
        assertEquals("切换农场(1)", text(store, R.id.tv_nursery_num));
        RecyclerView products = store.findViewById(R.id.rv_content);
        RecyclerView chips = store.findViewById(R.id.rv_type);
        assertEquals(4, data(chips));    // 全部 + 桂花 紫薇 海棠
        assertEquals(3, data(products));

        // grid, then list: the video product wears the play mask in both modes
        View video = row(products, "西府海棠 地径8公分 视频");
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_gird_mask).getVisibility());
        // Switching to list mode hides each row's grid part and shows the list mask in its place.
        store.findViewById(R.id.iv_change_list).performClick();
        video = row(products, "西府海棠 地径8公分 视频");
        assertEquals(View.GONE, video.findViewById(R.id.cl_grid).getVisibility());
        // A positive height shows the row was laid out again after the switch, not only hidden.
        assertTrue(video.getHeight() > 0);
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_list_mask).getVisibility());
        assertEquals(View.GONE, row(products, "丹桂 胸径12公分").findViewById(R.id.ll_list_mask).getVisibility());

        // a category chip reloads the products of that category
        chips.findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.until(() -> data(products) == 1);

        // the demo user's favourite: off, then on again, each kept by the stand-in
        ImageView heart = store.findViewById(R.id.iv_favorite);
        assertEquals("1", text(store, R.id.tv_favorite_num));
        heart.performClick();
        Host.until(() -> "0".equals(text(store, R.id.tv_favorite_num)));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // A page freshly built by open() also shows 0, so the change was kept by the backend and
        // not only on screen.
        assertEquals("0", text(open(), R.id.tv_favorite_num));
        heart.performClick();
        Host.until(() -> "1".equals(text(store, R.id.tv_favorite_num)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The filled heart resource shows the icon follows the favourite state, not only the
        // count.
        assertEquals(R.mipmap.ic_love_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("1", text(open(), R.id.tv_favorite_num));

        // a product opens its page when logged in, the login guide when not
        shadowOf(Looper.getMainLooper()).idle();
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(store).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The product url embeds the current token, so the expectation is built from the login
        // cache rather than written out.
        assertEquals("https://app.goumiaomu.cn/seedingsDetail?authcode=" + MLoginCache.instance().getAccessToken()
                + "&pushProductId=30023", page.getStringExtra("url"));
        // With the token removed, the same tap is gated and opens the login guide.
        MLoginCache.instance().removeAccessToken();
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        // calling the merchant dials the number the stand-in gives
        store.findViewById(R.id.tv_call_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        Host.until(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000004", dial.getDataString());
    }

    /**
     * All four conditions are needed because each part of the page loads on its own; more than one
     * chip means categories beyond 全部 have arrived.
     */
    private static Activity open() {
        Intent intent = new Intent().putExtra("userId", "10004");
        Activity store = Robolectric.buildActivity(SupplierDetailActivity.class, intent).setup().get();
        Host.until(() -> text(store, R.id.tv_favorite_num).length() > 0
                && data(store.findViewById(R.id.rv_content)) > 0
                && data(store.findViewById(R.id.rv_type)) > 1
                && store.findViewById(R.id.cv_nursery).getVisibility() == View.VISIBLE);
        return store;
    }

    /**
     * Scans only the attached children, so the row must be on screen; the name view is chosen by
     * whether the grid part is visible, and a missing title fails the test.
     */
    private static View row(RecyclerView list, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            int id = v.findViewById(R.id.cl_grid).getVisibility() == View.VISIBLE ? R.id.tv_grid_name : R.id.tv_list_name;
            if (title.equals(((TextView) v.findViewById(id)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Counts the adapter's data list, not the laid-out rows, so rows off screen count too.
     */
    private static int data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
