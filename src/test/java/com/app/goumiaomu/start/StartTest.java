/*
 * Drives the app's launch under Robolectric. The splash screen hands over to the main tab screen,
 * which shows a privacy consent dialog whose answer is stored in MBusinessConfig. The tests also
 * cover a splash destroyed before it hands over, the dialog's two agreement links and its decline
 * button, a view deep link that selects the Mine tab, the double-Back exit, and the centre tab's
 * publish dialog gated on login. startFromLauncher is the shared path: it checks the splash's
 * hand-over and then builds the main screen.
 */
package com.app.goumiaomu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.SplashActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Start, privacy consent, deep link and double-Back exit; the centre "+" tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public Host host = new Host();

    /**
     * Builds the splash with no intent, as the launcher would, and waits for it to start
     * something. Peeking leaves that intent in place, so getNextStartedActivity can take it, check
     * its target and build the main screen from it.
     */
    private MainTabActivity startFromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
    }

    private static String tabTitle(MainTabActivity main, int i) {
        // Each tab is a ViewGroup whose second child is the title TextView.
        return ((TextView) ((ViewGroup) main.getTlMain().getChildAt(i)).getChildAt(1)).getText().toString();
    }

    @Test
    public void startShowsFiveTabsAndAgreeStoresConsent() {
        MainTabActivity main = startFromLauncher();
        assertEquals(5, main.getTlMain().getChildCount());
        assertEquals("首页", tabTitle(main, 0));
        assertEquals("视频", tabTitle(main, 1));
        assertEquals("", tabTitle(main, 2));
        assertEquals("消息", tabTitle(main, 3));
        assertEquals("我的", tabTitle(main, 4));

        // No consent is stored at this point, so the main screen shows the dialog. Confirming it
        // must store consent and leave the screen open.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_confirm).performClick();
        assertTrue(MBusinessConfig.privacyAgreed());
        assertFalse(main.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed before the looper runs three seconds on, and nothing may be
        // started afterwards, so its pending hand-over dies with it.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void declineClosesTheAppAndTheLinksOpenTheAgreements() {
        MainTabActivity main = startFromLauncher();
        Dialog privacy = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.tv_content)).getText();
        // The dialog text carries two ClickableSpans in reading order: the service agreement
        // first, then the privacy agreement opened in WebViewActivity.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(null);
        assertEquals("https://app.nursery.example/service",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(null);
        Intent privacyPage = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacyPage.getComponent().getClassName());
        assertEquals(MBusinessConfig.getPrivacyAgreementUrl(), privacyPage.getStringExtra("url"));

        privacy.findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse(MBusinessConfig.privacyAgreed());
    }

    @Test
    public void deepLinkSelectsItsTabAndTwoBacksLeave() {
        // Consent is stored first, so no dialog covers the screen; the tab value my selects
        // position 4.
        MBusinessConfig.setPrivacyAgreed(true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("gmm://open?tab=my"))).setup().get();
        assertEquals(4, main.getTabPosition());

        // Each press is a full down-and-up pair. The first press only shows the exit hint.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void centreTabGatesPublishingOnLogin() throws Exception {
        MBusinessConfig.setPrivacyAgreed(true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // While logged out, the publish entry leads to LoginGuideActivity, and the selection stays
        // on the home tab.
        main.getTlMain().getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_publish_mm).performClick();
        assertEquals(LoginGuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, main.getTabPosition());

        host.login();
        main.getTlMain().getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_purchase_publish).performClick();
        // After login, the purchase entry opens a page whose URL carries the cached access token
        // as authcode.
        assertEquals("https://app.nursery.example/buySeedings?authcode=" + MLoginCache.instance().getAccessToken(),
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }
}
