/*
 * Checks the 我的 tab itself: what it shows logged out and logged in, the daily sign-in, and the VIP
 * card for accounts in different VIP states. Each test opens the tab with MineTab.open and
 * compares the text it reads with Host.text against values held by host.backend, such as the user
 * id and the coin balance. The tab fills asynchronously, so every check after a login or a resume
 * first waits with Host.until for a field the response fills.
 */
package com.app.goumiaomu.mine;

import static com.app.goumiaomu.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.CollectManageActivity;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public Host host = new Host();

    /** Logged out the tab offers 去登录 and gates its shortcuts; logged in it shows the account. */
    @Test
    public void showsAccountWhenLoggedInAndGatesShortcutsWhenNot() throws Exception {
        // The tab is opened before any login, so it draws the logged-out state.
        ActivityController<MainTabActivity> c = MineTab.open();
        MainTabActivity a = c.get();
        Host.settle();
        assertTrue(a.findViewById(R.id.tv_go_to_login).isShown());
        assertEquals("去登录", text(a, R.id.tv_go_to_login));
        assertFalse(a.findViewById(R.id.ll_has_login).isShown());
        // Neither VIP card shows while logged out.
        assertFalse(a.findViewById(R.id.cl_no_vip).isShown() || a.findViewById(R.id.cl_has_vip).isShown());
        // A gated shortcut sends a logged-out user to LoginGuideActivity instead of the favourites
        // screen.
        a.findViewById(R.id.ll_collect).performClick();
        assertEquals(LoginGuideActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        host.login();
        c.pause().resume(); // back on the tab: it redraws from the stand-in
        // Waits until both the today-coins text and the VIP tip are filled, so the reloaded data
        // is drawn before the assertions run.
        Host.until(() -> text(a, R.id.tv_today_gold_num).startsWith("今日+")
                && text(a, R.id.tv_has_vip_tips).length() > 0);
        assertFalse(a.findViewById(R.id.tv_go_to_login).isShown());
        assertEquals(Host.PHONE, text(a, R.id.tv_phone));
        assertEquals("个人会员", text(a, R.id.tv_crown_grade)); // name-verified, VIP level v1
        assertTrue(a.findViewById(R.id.tv_company_certify).isShown()); // no company yet
        assertTrue(a.findViewById(R.id.cl_has_vip).isShown());
        assertEquals("个人会员，2099-12-31到期", text(a, R.id.tv_has_vip_tips));
        // The user id is looked up at the backend by phone, and must match the one the app cached
        // at login.
        String uid = host.backend.userIdOfPhone(Host.PHONE);
        assertEquals(uid, MLoginCache.instance().getUserId());
        // The backend keeps coins as a double while the tab shows a whole number, so the expected
        // text casts to long, e.g. 120.0 becomes "120".
        assertEquals(String.valueOf((long) host.backend.coinNum(uid)), text(a, R.id.tv_gold_num));
        assertTrue(((RecyclerView) a.findViewById(R.id.rv_my_rights)).getAdapter().getItemCount() > 0);
        // For the seeded account, the first task reads done and the second is still to do.
        assertEquals("已完成", text(a, R.id.tv_go_one));
        assertEquals("去完成", text(a, R.id.tv_go_two));

        // After login the same shortcut opens CollectManageActivity instead of the login guide.
        a.findViewById(R.id.ll_collect).performClick();
        assertEquals(CollectManageActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap signs in at the stand-in; the coins rise and the button turns 已签到, no longer tappable. */
    @Test
    public void signInAddsCoinsOncePerDay() throws Exception {
        host.login();
        MainTabActivity a = MineTab.open().get();
        // The sign state text stays empty until the tab's data arrives.
        Host.until(() -> text(a, R.id.tv_sign_state).length() > 0);
        assertEquals("签到+10", text(a, R.id.tv_sign_state));
        String uid = host.backend.userIdOfPhone(Host.PHONE);
        // The balance before signing in is the base for the +10 checks below.
        double before = host.backend.coinNum(uid);

        a.findViewById(R.id.ll_sign_in).performClick();
        Host.until(() -> "已签到".equals(text(a, R.id.tv_sign_state)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // The backend balance must rise by exactly the 10 shown on the button; the 0.001 delta
        // absorbs double rounding.
        assertEquals(before + 10, host.backend.coinNum(uid), 0.001);
        // (long) before + 10 casts first and then adds, so a balance of 120.0 is expected to show
        // as "130".
        assertEquals(String.valueOf((long) before + 10), text(a, R.id.tv_gold_num));
        assertEquals("今日+10", text(a, R.id.tv_today_gold_num));
        // Once signed in for the day, the button no longer takes taps.
        assertFalse(a.findViewById(R.id.ll_sign_in).isClickable());
    }

    /** The VIP card follows the user's vipState: open (none yet) or expired with renew; a verified company shows its name. */
    @Test
    public void vipCardFollowsVipState() throws Exception {
        host.login("13800000008"); // v0: no VIP yet, company verified
        ActivityController<MainTabActivity> c = MineTab.open();
        MainTabActivity a = c.get();
        // The no-VIP tips text fills once the tab's data arrives.
        Host.until(() -> text(a, R.id.tv_open_vip_tips).length() > 0);
        assertTrue(a.findViewById(R.id.cl_no_vip).isShown());
        assertFalse(a.findViewById(R.id.cl_has_vip).isShown());
        RecyclerView levelRights = a.findViewById(R.id.rv_vip);
        // The level-rights list must hold between one and five entries.
        assertTrue(levelRights.getAdapter().getItemCount() > 0 && levelRights.getAdapter().getItemCount() <= 5);
        assertEquals("肥西县紫蓬苗木基地", text(a, R.id.tv_company_name));
        assertTrue(a.findViewById(R.id.ll_company_authed).isShown());

        host.login("13800000007"); // v2 that ended 2026-03-31
        // The same activity is paused and resumed, so it reloads for the newly logged-in account.
        c.pause().resume();
        // Waiting on the full expired text ensures the second account's data, not the first's, has
        // been drawn.
        Host.until(() -> text(a, R.id.tv_has_vip_tips).equals("企业会员已过期"));
        assertTrue(a.findViewById(R.id.cl_has_vip).isShown());
        assertFalse(a.findViewById(R.id.cl_no_vip).isShown());
        assertTrue(a.findViewById(R.id.iv_vip_renew).isShown());
        // The expected title ends with a space, and the comparison keeps it.
        assertEquals("续费继续享 ", text(a, R.id.tv_vip_info_title));
    }
}
