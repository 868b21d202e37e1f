/*
 * Runs an H5 page inside WebViewActivity and calls its JavaScript bridge object directly, as page
 * script would. After login it checks the loaded url and the title, the token hand-out, hiding the
 * top bar, a location answer evaluated back into the page, both routes of the file chooser with
 * their results, and finally navigating back and closing. Both chooser calls share one callback
 * that records what the page would receive.
 */
package com.app.goumiaomu.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.PicDialogActivity;
import com.app.goumiaomu.activity.VideoDialogActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** An H5 page in WebViewActivity and the page's `gmm` bridge, called as the page would. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule
    public Host host = new Host();

    @Test
    public void pageLoadsAndBridgeAnswers() throws Exception {
        host.login();
        String url = "https://app.nursery-shop.example/informationDetail?sysInformationId=50001";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView view = web.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(view);
        // ShadowWebView records the last loaded url and the last evaluated script, which lets the
        // test read what the activity sent to the page.
        assertEquals(url, page.getLastLoadedUrl());
        // The title arrives through the chrome client's callback, so the test feeds it in by hand.
        page.getWebChromeClient().onReceivedTitle(view, "冬季苗木移栽的五个要点");
        assertEquals("冬季苗木移栽的五个要点", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        WebViewActivity.JavaScriptInterface gmm = (WebViewActivity.JavaScriptInterface) page.getJavascriptInterface("gmm");
        // getUserInfo answers with the access token alone.
        assertEquals(MLoginCache.instance().getAccessToken(), gmm.getUserInfo());
        // The flag is a string, and "0" hides the top bar; settling before the check lets any
        // posted UI work run.
        gmm.setNavigationBarVisible("0");
        Host.settle();
        assertEquals(View.GONE, web.findViewById(R.id.rl_top).getVisibility());

        // location: the stand-in device's fix, through MAMapUI's permission step
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) web.getSystemService(Context.LOCATION_SERVICE);
        // Both the permissions and an enabled GPS provider are set first, so the request can pass
        // the permission step and reach a fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gmm.getLocation("onLocation");
        // The answer is delivered by evaluating script in the page, so the test waits until some
        // script has been evaluated.
        Host.until(() -> page.getLastEvaluatedJavascript() != null);
        String answer = page.getLastEvaluatedJavascript();
        // The name passed to getLocation becomes the JavaScript function, called with a JSON
        // string.
        assertTrue(answer, answer.startsWith("javascript:onLocation('{\"lat\":30.2592,\"lng\":120.13,"));
        assertTrue(answer, answer.contains("\"districtCode\":\"330106\""));

        // file input: images through the photo picker, anything else through the video picker
        Uri[][] chosen = new Uri[1][];
        // A one-element array holds the last value the callback got, because a lambda can only
        // capture effectively final locals.
        ValueCallback<Uri[]> input = uris -> chosen[0] = uris;
        page.getWebChromeClient().onShowFileChooser(view, input, accept("image/*"));
        Intent pick = shadowOf(web).getNextStartedActivity();
        assertEquals(PicDialogActivity.class.getName(), pick.getComponent().getClassName());
        // The photo picker is asked for one item only.
        assertEquals(1, pick.getIntExtra("maxSelect", 0));
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("code", "SUCCESS")
                .putExtra("urls", new String[]{"http://127.0.0.1/resource/oss/file/a.jpg"}));
        // The urls of a SUCCESS result reach the page as uris.
        assertEquals("http://127.0.0.1/resource/oss/file/a.jpg", chosen[0][0].toString());
        // An empty array is put back so that the null check below proves the cancel branch passed
        // null to the callback.
        chosen[0] = new Uri[0];
        page.getWebChromeClient().onShowFileChooser(view, input, accept("video/*"));
        pick = shadowOf(web).getNextStartedActivity();
        assertEquals(VideoDialogActivity.class.getName(), pick.getComponent().getClassName());
        // A CANCEL result passes null to the file callback and shows a toast.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("code", "CANCEL"));
        assertNull(chosen[0]);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());

        // back to login, then close
        gmm.navigateBackTo("{\"value\":\"login\"}");
        // A value of login in the JSON opens the login guide.
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        gmm.closeWebView();
        Host.settle();
        // closeWebView's effect is checked only after settling.
        assertTrue(web.isFinishing());
    }

    /**
     * Builds chooser params whose only real content is the one accept type; the mode is a single
     * open, and the other members return false or null.
     */
    private static WebChromeClient.FileChooserParams accept(String type) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{type}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }
}
