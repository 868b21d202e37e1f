/*
 * Account-security flows checked against the backend's state, not only the screens. A @Before logs
 * the seeded user in over HTTP, so every screen starts logged in. The password and phone changes
 * request an SMS code, type the code the backend recorded, confirm and wait for the success toast.
 * They then query the backend: login result codes for the old and new passwords, or which user id
 * owns which phone. Cancelling the account checks that the token is cleared and the home screen is
 * restarted in a new task.
 */
package com.app.goumiaomu.account;

import static com.app.goumiaomu.Host.text;
import static com.app.goumiaomu.account.Screens.next;
import static com.app.goumiaomu.account.Screens.tap;
import static com.app.goumiaomu.account.Screens.tapDialog;
import static com.app.goumiaomu.account.Screens.toast;
import static com.app.goumiaomu.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.AccountAndSecurityActivity;
import com.app.goumiaomu.activity.EditPasswordActivity;
import com.app.goumiaomu.activity.EditPhoneActivity;
import com.app.goumiaomu.activity.MoreSettingsActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change the password or the phone, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Rule
    public Host host = new Host();

    @Before
    public void logIn() throws Exception {
        // This runs after the rule's before(), so it hits this test's fresh backend and caches.
        host.login();
    }

    private static AccountAndSecurityActivity accountAndSecurity() {
        return Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
    }

    /**
     * The top-level code field of the login response is returned as a string, for example "200"
     * for success.
     */
    private String loginCode(String password) throws Exception {
        return JsonParser.parseString(host.post("/auth/login", "{\"username\":\"" + Host.PHONE + "\",\"password\":\""
                + password + "\",\"deviceType\":\"ANDROID\"}")).getAsJsonObject().get("code").getAsString();
    }

    /** A code sent to the user's phone lets a new password replace the old one at the stand-in. */
    @Test
    public void j11_passwordIsChanged() throws Exception {
        AccountAndSecurityActivity security = accountAndSecurity();
        tap(security, R.id.ll_password);
        EditPasswordActivity edit = next(security, EditPasswordActivity.class).get();
        // The edit screen shows the cached phone, and the SMS code goes to that number without it
        // being typed.
        assertEquals(Host.PHONE, text(edit, R.id.tv_phone));

        tap(edit, R.id.tv_get_captcha);
        Host.until(() -> host.backend.lastSmsCode(Host.PHONE) != null);
        type(edit, R.id.et_captcha, host.backend.lastSmsCode(Host.PHONE));
        type(edit, R.id.et_password, "changed456");
        tap(edit, R.id.tv_confirm);
        toast("修改密码成功");
        assertTrue(edit.isFinishing());
        // After the change the old password gets "500" and the new one "200".
        assertEquals("500", loginCode(Host.PASSWORD));
        assertEquals("200", loginCode("changed456"));
    }

    /** A code sent to the new number moves the account to it. */
    @Test
    public void j12_phoneIsChanged() {
        // The user id is read before the change, so the test can prove the same account moved to
        // the new number.
        String userId = host.backend.userIdOfPhone(Host.PHONE);
        AccountAndSecurityActivity security = accountAndSecurity();
        tap(security, R.id.ll_phone_info);
        EditPhoneActivity edit = next(security, EditPhoneActivity.class).get();

        type(edit, R.id.et_phone, "13912345678");
        tap(edit, R.id.tv_get_captcha);
        Host.until(() -> host.backend.lastSmsCode("13912345678") != null);
        type(edit, R.id.et_captcha, host.backend.lastSmsCode("13912345678"));
        tap(edit, R.id.tv_confirm);
        toast("修改手机号成功");
        assertTrue(edit.isFinishing());
        assertEquals(userId, host.backend.userIdOfPhone("13912345678"));
        // The old number no longer belongs to any user afterwards.
        assertNull(host.backend.userIdOfPhone(Host.PHONE));
    }

    /** Reached from settings, cancelling the account drops the token and restarts at the home screen. */
    @Test
    public void j13_cancelAccount() {
        MoreSettingsActivity settings = Robolectric.buildActivity(MoreSettingsActivity.class).setup().get();
        tap(settings, R.id.ll_account_and_security);
        AccountAndSecurityActivity account = next(settings, AccountAndSecurityActivity.class).get();
        assertEquals(Host.PHONE, text(account, R.id.tv_phone));

        tap(account, R.id.ll_cancel_account);
        // okBtn is the confirm button of the dialog the cancel tap opens. Cancelling needs no
        // further screen.
        tapDialog(R.id.okBtn);
        assertNull(MLoginCache.instance().getAccessToken());
        Intent home = shadowOf(account).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on the flags demands exactly these two, so no other flag may be added to
        // the home intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(account.isFinishing());
    }
}
