/*
 * Login flows driven through real screens against the backend. Each test builds screens with
 * Robolectric, taps and types through Screens, and follows started intents with next. It waits on
 * toasts or on SMS codes the backend recorded for a phone. The guide shows the agreement dialog
 * until its box is ticked and then starts LoginCaptchaActivity with loginType 2 for SMS or 1 for
 * password. Success is checked three ways: the screen's isLogin, the cached user name and
 * finishing screens.
 */
package com.app.goumiaomu.account;

import static com.app.goumiaomu.Host.text;
import static com.app.goumiaomu.account.Screens.next;
import static com.app.goumiaomu.account.Screens.tap;
import static com.app.goumiaomu.account.Screens.tapDialog;
import static com.app.goumiaomu.account.Screens.toast;
import static com.app.goumiaomu.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.ForgetPasswordActivity;
import com.app.goumiaomu.activity.LoginCaptchaActivity;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.dialog.LoginStatementDialog;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mine.MineTab;
import com.app.goumiaomu.mbase.cache.MLoginCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login guide and its agreement, SMS-code and password login, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public Host host = new Host();

    /** The guide's login buttons wait for the agreement: its dialog ticks the box and goes on. */
    @Test
    public void j4_guideAsksForTheAgreementFirst() {
        // This first test starts from the Mine tab while logged out, so its login button leads to
        // the guide.
        MainTabActivity main = MineTab.open().get();
        tap(main, R.id.tv_go_to_login);
        LoginGuideActivity guide = next(main, LoginGuideActivity.class).get();

        tap(guide, R.id.tv_phone_login);
        // The tap without the agreement ticked must not start any screen.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginStatementDialog);
        tapDialog(R.id.tv_confirm);
        assertTrue(((CheckBox) guide.findViewById(R.id.cb_agree)).isChecked());
        // Confirming the dialog both ticks the box and carries on the held-back tap, which starts
        // the SMS login with loginType 2.
        assertEquals(2, shadowOf(guide).getNextStartedActivity().getIntExtra("loginType", 0));

        tap(guide, R.id.tv_password_login);
        assertEquals(1, shadowOf(guide).getNextStartedActivity().getIntExtra("loginType", 0));
        tap(guide, R.id.tv_back);
        assertTrue(guide.isFinishing());
    }

    /** A code from the stand-in logs the user in; the login screens close, the app stays. */
    @Test
    public void j5_smsCodeLogin() {
        ActivityController<LoginGuideActivity> guide = Robolectric.buildActivity(LoginGuideActivity.class).setup();
        tap(guide.get(), R.id.cb_agree);
        tap(guide.get(), R.id.tv_phone_login);
        LoginCaptchaActivity login = next(guide.get(), LoginCaptchaActivity.class).get();
        // The guide is paused and stopped while the login screen is in front, so restart() below
        // is a real return to it.
        guide.pause().stop();
        assertEquals("验证码登录", text(login, R.id.tv_title));

        type(login, R.id.et_phone, Host.PHONE);
        tap(login, R.id.cb_agree);
        tap(login, R.id.tv_get_captcha);
        // The code is read only once the button shows the 60 s countdown, so the request has been
        // sent by then.
        Host.until(() -> text(login, R.id.tv_get_captcha).contains("60S"));
        // lastSmsCode returns the code the backend last issued for that phone.
        type(login, R.id.et_captcha, host.backend.lastSmsCode(Host.PHONE));
        tap(login, R.id.tv_login);
        toast("登录成功");

        assertTrue(login.isLogin());
        assertEquals(Host.PHONE, MLoginCache.instance().getUserName());
        assertTrue(login.isFinishing());
        // Once logged in, the guide finishes itself on return, so the user never lands back on it.
        guide.restart();
        assertTrue("the guide closes once logged in", guide.get().isFinishing());
    }

    /** Password mode, reached from the guide's password button, logs in with the seeded password. */
    @Test
    public void j6_passwordLogin() {
        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        tap(guide, R.id.cb_agree);
        tap(guide, R.id.tv_password_login);
        LoginCaptchaActivity login = next(guide, LoginCaptchaActivity.class).get();
        assertEquals("密码登录", text(login, R.id.tv_title));

        type(login, R.id.et_phone, Host.PHONE);
        type(login, R.id.et_password, Host.PASSWORD);
        tap(login, R.id.cb_agree);
        tap(login, R.id.tv_login);
        toast("登录成功");
        assertTrue(login.isLogin());
        assertTrue(login.isFinishing());
    }

    /** A password reset by SMS code is the one the password login then accepts. */
    @Test
    public void j7_forgottenPasswordIsReset() {
        // With loginType 1 the screen opens directly in password mode, skipping the guide.
        Intent pw = new Intent().putExtra("loginType", 1);
        LoginCaptchaActivity login = Robolectric.buildActivity(LoginCaptchaActivity.class, pw).setup().get();
        tap(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class).get();

        type(forget, R.id.et_phone, Host.PHONE);
        tap(forget, R.id.tv_get_captcha);
        // There is no countdown check here, so the test waits until the backend has recorded a
        // code.
        Host.until(() -> host.backend.lastSmsCode(Host.PHONE) != null);
        type(forget, R.id.et_captcha, host.backend.lastSmsCode(Host.PHONE));
        type(forget, R.id.et_password, "newpass789");
        tap(forget, R.id.tv_confirm);
        toast("重置密码成功");
        assertTrue(forget.isFinishing());

        type(login, R.id.et_phone, Host.PHONE);
        // The old password must now fail with the wrong-credentials toast before the new one
        // succeeds.
        type(login, R.id.et_password, Host.PASSWORD);
        tap(login, R.id.cb_agree);
        tap(login, R.id.tv_login);
        toast("用户名或密码错误");
        type(login, R.id.et_password, "newpass789");
        tap(login, R.id.tv_login);
        toast("登录成功");
        assertTrue(login.isLogin());
    }

    /** The login screen's checks: phone, code, agreement (dialog, then a retry), a wrong code. */
    @Test
    public void loginChecksStopBadInput() {
        LoginCaptchaActivity login = Robolectric.buildActivity(LoginCaptchaActivity.class).setup().get();
        // The checks run in order, so each input fixes only the first failing rule: empty phone,
        // then a 10-digit phone, then a missing code.
        type(login, R.id.et_phone, "");
        tap(login, R.id.tv_get_captcha);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "1380000000");
        tap(login, R.id.tv_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, Host.PHONE);
        tap(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The agreement box is still unticked here, so asking for a code brings up the agreement
        // dialog instead.
        tap(login, R.id.tv_get_captcha);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginStatementDialog);
        tapDialog(R.id.tv_cancel);
        Host.settle();
        // Settling first gives any stray request time to land, so the null really means nothing
        // was sent.
        assertNull("declined: no code sent", host.backend.lastSmsCode(Host.PHONE));
        tap(login, R.id.tv_get_captcha);
        tapDialog(R.id.tv_confirm);
        Host.until(() -> host.backend.lastSmsCode(Host.PHONE) != null);
        assertTrue(((CheckBox) login.findViewById(R.id.cb_agree)).isChecked());

        String code = host.backend.lastSmsCode(Host.PHONE);
        // A code that differs from the issued one is chosen, so the wrong-code toast is certain.
        type(login, R.id.et_captcha, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.tv_login);
        toast("验证码错误");
        assertFalse(login.isLogin());
        // After a wrong code the screen stays open and logged out, so the user can retry.
        assertFalse(login.isFinishing());
    }
}
