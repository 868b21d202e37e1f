/*
 * Covers the coin screens: MyCoinActivity's balance, its paged history and pull to refresh, then
 * CoinRechargeActivity and RechargeDialogActivity through both pay channels. Each activity is
 * built from the intent the previous screen started, so every step receives the extras the app
 * passes. Expected values come from host.backend: balances through coinNum, formatted with num the
 * way the screens show them, and order states through orderStatusesOf. get makes an authorised
 * request to the backend outside the app, so the later reload has new data to show.
 */
package com.app.goumiaomu.pay;

import static com.app.goumiaomu.Host.data;
import static com.app.goumiaomu.Host.row;
import static com.app.goumiaomu.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.CoinRechargeActivity;
import com.app.goumiaomu.activity.MyCoinActivity;
import com.app.goumiaomu.activity.RechargeDialogActivity;
import com.app.goumiaomu.bean.MyCoinDetailBean;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/** My coins, recharge and pay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public Host host = new Host();

    /** My coins, from the Mine tab: balance and today's coins, the paged history, pull to reload, recharge. */
    @Test
    public void myCoinsShowBalanceAndHistory() throws Exception {
        // Login comes before the activity is built, so the tab loads as a logged-in user.
        host.login();
        MBusinessConfig.setPrivacyAgreed(true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(4).performClick();
        // MLoginCache holds the user id once the tab's load has finished; the id is needed to
        // query the backend.
        Host.until(() -> MLoginCache.instance().getUserId() != null);
        String uid = MLoginCache.instance().getUserId();
        main.findViewById(R.id.ll_view_consumption_details).performClick();
        // MyCoinActivity is built from the intent the main screen started.
        MyCoinActivity coins = Robolectric.buildActivity(MyCoinActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = coins.findViewById(R.id.rv_detail);
        // The first history page holds 10 entries.
        Host.until(() -> data(rv).size() == 10 && text(coins, R.id.tv_gold_num).length() > 0);
        String balance = num(host.backend.coinNum(uid));
        assertEquals(balance, text(coins, R.id.tv_gold_num));
        assertEquals("今日+0", text(coins, R.id.tv_today_gold_num));

        // the history's second page loads at the list end
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // The second page adds the last 2 entries, 12 in all.
        Host.until(() -> data(rv).size() == 12);

        // pull to refresh reloads balance and history from the stand-in
        get("/user/signRecord/front/sign");
        // The sign-in just made added coins at the backend, so the expected balance is read again.
        String after = num(host.backend.coinNum(uid));
        SwipeRefreshLayout srl = coins.findViewById(R.id.srl_main);
        assertTrue(srl.isEnabled()); // the list is at the top: pulling is allowed
        // a finished pull calls the layout's refresh listener (its settle animation needs real frames)
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        // Both the header balance and the newest history entry's afterCoinNum must show the new
        // balance before the checks run.
        Host.until(() -> text(coins, R.id.tv_gold_num).equals(after)
                && after.equals(((MyCoinDetailBean) data(rv).get(0)).afterCoinNum));
        assertEquals("今日+10", text(coins, R.id.tv_today_gold_num));
        // The newest row shows the +10 sign-in change and the balance after it.
        assertEquals("+10|" + after, text(row(rv, 0), R.id.tv_change) + "|" + text(row(rv, 0), R.id.tv_result));

        assertTrue(coins.findViewById(R.id.tv_recharge_gold).isShown());
        coins.findViewById(R.id.tv_recharge_gold).performClick();
        assertEquals(CoinRechargeActivity.class.getName(),
                shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
    }

    /** Recharge: packages, the code's stops, the agreement dialog, then both channels answer unpaid: the
     * orders stay unpaid and the balance is unchanged. */
    @Test
    public void rechargeEndsUnpaidOnBothChannels() throws Exception {
        host.login();
        String uid = host.backend.userIdOfPhone(Host.PHONE);
        // The balance before any payment; it is checked unchanged at the end.
        double before = host.backend.coinNum(uid);
        MyCoinActivity coins = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        coins.findViewById(R.id.tv_recharge_gold).performClick();
        CoinRechargeActivity recharge = Robolectric.buildActivity(CoinRechargeActivity.class,
                shadowOf(coins).getNextStartedActivity()).setup().get();
        RecyclerView grid = recharge.findViewById(R.id.rv_main);
        // Waits for the packages and the balance line to arrive.
        Host.until(() -> data(grid).size() > 0 && text(recharge, R.id.tv_balance).length() > 0);
        // The balance line is the formatted number followed by the 苗币 unit.
        assertEquals(num(before) + "苗币", text(recharge, R.id.tv_balance));
        assertEquals("60币|¥6", text(row(grid, 0), R.id.tv_account) + "|" + text(row(grid, 0), R.id.tv_money));

        recharge.findViewById(R.id.tv_confirm).performClick();
        // Confirming with no package selected stops at a toast.
        assertEquals("请先选择充值金额", ShadowToast.getTextOfLatestToast());
        row(grid, 0).performClick();
        recharge.findViewById(R.id.tv_confirm).performClick();
        // With a package chosen but the agreement unticked, confirm opens the agreement dialog
        // instead of a pay screen.
        assertTrue(shadowOf(recharge).getNextStartedActivity() == null);
        Dialog statement = ShadowDialog.getLatestDialog();
        // Confirming in the dialog ticks cb_agree and then starts the pay screen.
        statement.findViewById(R.id.tv_confirm).performClick();
        assertTrue(((CheckBox) recharge.findViewById(R.id.cb_agree)).isChecked());
        Intent payIntent = shadowOf(recharge).getNextStartedActivity();
        // The first package's price, 6, is passed as the double extra payMoney.
        assertEquals(6.0, payIntent.getDoubleExtra("payMoney", 0), 0);

        // WeChat (first channel, preselected): its cashier answers cancelled through WXPayEntryActivity
        RechargeDialogActivity pay = Robolectric.buildActivity(RechargeDialogActivity.class, payIntent).setup().get();
        // The pay button names the preselected channel and the amount formatted as a double, hence
        // ¥6.0.
        Host.until(() -> text(pay, R.id.tv_pay).equals("微信支付 支付¥6.0"));
        pay.findViewById(R.id.tv_pay).performClick();
        // The WeChat result screen is started asynchronously, so the test waits until one is
        // queued.
        Host.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent wx = shadowOf(pay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Building WXPayEntryActivity from that intent delivers the cancelled result, which
        // finishes the pay screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        Host.until(pay::isFinishing);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast the app sent carries the WeChat result code; -2 is the WeChat SDK's
        // user-cancel code.
        assertEquals(-2, sent.get(sent.size() - 1).getIntExtra("errCode", 0));

        // Alipay, for a VIP order as the page bridge starts it
        Intent vip = new Intent(coins, RechargeDialogActivity.class).putExtra("payType", "buyVip")
                .putExtra("vipLevelCode", "v2").putExtra("years", "1").putExtra("payMoney", 598.0);
        // This pay screen is built straight from an intent carrying the VIP extras, with no
        // recharge screen before it.
        RechargeDialogActivity pay2 = Robolectric.buildActivity(RechargeDialogActivity.class, vip).setup().get();
        RecyclerView channels = pay2.findViewById(R.id.rv_main);
        // Both channels must be listed before the second one, Alipay, is chosen.
        Host.until(() -> data(channels).size() == 2);
        row(channels, 1).performClick();
        // Choosing a channel relabels the pay button at once.
        assertEquals("支付宝 支付¥598.0", text(pay2, R.id.tv_pay));
        pay2.findViewById(R.id.tv_pay).performClick();
        Host.until(pay2::isFinishing);
        // The Alipay attempt ends with the cancel toast.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // Each attempt left one order at the backend, and both are still unpaid.
        assertEquals(Arrays.asList("unpaid", "unpaid"), host.backend.orderStatusesOf(uid));
        // A delta of 0 confirms that neither attempt added any coins.
        assertEquals(before, host.backend.coinNum(uid), 0);
    }

    // ---------------------------------------------------------------- helpers

    private static String num(double v) {
        // Whole values drop the .0, e.g. 120.0 gives "120" while 120.5 stays "120.5", matching how
        // the screens show balances.
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** A call the app would make, with the stored token (here: today's sign-in, which adds coins). */
    private void get(String path) throws Exception {
        // Calls the backend directly with the app's stored token, outside the app's own request
        // code.
        HttpURLConnection c = (HttpURLConnection) new URL(host.backend.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + MLoginCache.instance().getAccessToken());
        // Any status but 200 fails the test; the body is closed unread to end the exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
