/*
 * Settings, profile and logout screens checked against the backend and the login cache. A @Before
 * logs the seeded user in, so screens load that user's profile from the server. Pickers and
 * editors opened for a result are never run through a real activity stack. The test reads the
 * started intent, builds the target itself or feeds back a made-up result, and then hands the
 * result back with receiveResult. Each change is verified on screen, in MLoginCache and in the
 * backend's getUserInfo answer.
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

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.AboutUsActivity;
import com.app.goumiaomu.activity.EditNickActivity;
import com.app.goumiaomu.activity.MoreSettingsActivity;
import com.app.goumiaomu.activity.PersonInfoActivity;
import com.app.goumiaomu.activity.PicDialogActivity;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mine.MineTab;
import com.app.goumiaomu.mbase.cache.MLoginCache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The settings hub and logout, the avatar and the nickname. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public Host host = new Host();

    @Before
    public void logIn() throws Exception {
        host.login();
    }

    /** Settings shows the user from the stand-in, opens About us, and logs out back to the home screen. */
    @Test
    public void j8_settingsShowTheUserAndLogOut() {
        MainTabActivity main = MineTab.open().get();
        tap(main, R.id.ll_settings);
        MoreSettingsActivity settings = next(main, MoreSettingsActivity.class).get();
        // The nickname arrives from the backend after the screen opens, so it is polled for, not
        // read at once.
        Host.until(() -> "苗木小张".equals(text(settings, R.id.tv_nick)));
        assertEquals(Host.PHONE, text(settings, R.id.tv_phone));
        assertEquals("未认证", text(settings, R.id.tv_company_state));

        tap(settings, R.id.ll_about_us);
        assertTrue(text(next(settings, AboutUsActivity.class).get(), R.id.tv_version).startsWith("V1."));

        tap(settings, R.id.tv_logout);
        tapDialog(R.id.okBtn);
        // The toast is read right after the dialog tap, without waiting, so logout does not need a
        // server answer to show it.
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertNull(MLoginCache.instance().getAccessToken());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(settings.isFinishing());
    }

    /** A picked photo is uploaded and becomes the avatar the stand-in then reports. */
    @Test
    public void j9_avatarIsUploaded() throws Exception {
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        tap(person, R.id.ll_head);
        // The avatar picker is opened for a result, and maxSelect 1 limits it to one photo.
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(PicDialogActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("maxSelect", 0));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        // A real 64×64 PNG is written to the cache dir, so the upload has a readable image file
        // behind the URI.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The result imitates the picker's answer: RESULT_OK, code "SUCCESS" and a urls array with
        // one file URI.
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("code", "SUCCESS")
                .putExtra("urls", new String[]{Uri.fromFile(photo).toString()}));
        toast("修改成功");

        String headUrl = MLoginCache.instance().getHeadUrl();
        // The new avatar URL must point at the backend's file path, so it was uploaded, not kept
        // as the local URI.
        assertTrue(headUrl, headUrl.startsWith(host.backend.baseUrl() + "/resource/oss/file/"));
        assertEquals(headUrl, Screens.userInfo(host).get("headUrl").getAsString());
    }

    /** A new nickname is saved, handed back to the person screen and reported by the stand-in. */
    @Test
    public void j10_nicknameIsChanged() throws Exception {
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        tap(person, R.id.ll_nick_info);
        ShadowActivity.IntentForResult edit = shadowOf(person).getNextStartedActivityForResult();
        EditNickActivity nick = Robolectric.buildActivity(EditNickActivity.class, edit.intent).setup().get();
        // The field starts with the phone number here, because login stored the phone as the user
        // name and no nickname yet.
        assertEquals(Host.PHONE, text(nick, R.id.et_nick));

        type(nick, R.id.et_nick, "园林老王");
        tap(nick, R.id.tv_confirm);
        toast("修改成功");
        assertTrue(nick.isFinishing());
        // The editor was built separately, so its result code and intent are delivered to the
        // person screen by hand.
        shadowOf(person).receiveResult(edit.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("园林老王", text(person, R.id.tv_nick));
        assertEquals("园林老王", MLoginCache.instance().getNickName());
        assertEquals("园林老王", Screens.userInfo(host).get("nickName").getAsString());
    }

    /** The nickname must be 4–20 bytes of UTF-8 and not empty; nothing is sent otherwise. */
    @Test
    public void nicknameLengthIsChecked() throws Exception {
        EditNickActivity nick = Robolectric.buildActivity(EditNickActivity.class).setup().get();
        // A single space counts as empty, so the text is judged after trimming.
        type(nick, R.id.et_nick, " ");
        tap(nick, R.id.tv_confirm);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // UTF-8 bytes are counted, not characters. "abc" is 3 bytes, under 4, and seven CJK
        // characters are 7 × 3 = 21 bytes, over 20.
        for (String bad : new String[]{"abc", "一二三四五六七"}) {
            type(nick, R.id.et_nick, bad);
            tap(nick, R.id.tv_confirm);
            assertEquals(bad, "昵称长度限制：4-20个字符", ShadowToast.getTextOfLatestToast());
        }
        // After settling, the backend still reports the seeded nickname, so no rejected name
        // reached it.
        Host.settle();
        assertEquals("苗木小张", Screens.userInfo(host).get("nickName").getAsString());
        // After rejected input the editor stays open for another try.
        assertFalse(nick.isFinishing());
    }
}
