/*
 * Drives the debug screen's scan button from start to finish: the camera permission request, the
 * scan screen started for a result, that screen's own camera-capture request, and the decoded text
 * shown back on the debug screen. The first test answers the permission request through its
 * callback and gives the scan screen a generated QR bitmap. The second grants the permission up
 * front, so each tap starts the scan screen at once, and checks the toasts for cancelled and empty
 * scans and what tapping the shown text opens. Each screen is built on its own, so every result
 * code and intent is handed back by hand with receiveResult.
 */
package com.app.goumiaomu.debug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.scan.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The debug screen's scan, and what it does with the scanned text. */
@RunWith(RobolectricTestRunner.class)
public class DebugScanTest {

    @Test
    public void scanDecodesTheCameraPictureAndOpensTheCode() throws Exception {
        // setup() runs create, start and resume, so the view tree exists before the click.
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        debug.findViewById(R.id.debug_scan).performClick();

        // the camera permission is asked through PermissionUtil; the user allows it
        ShadowActivity.PermissionsRequest ask = shadowOf(debug).getLastRequestedPermission();
        // Only CAMERA is requested; asking for any other permission here would break this exact
        // array comparison.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.requestedPermissions);
        // Granting on the shadow application makes later permission checks pass; the callback
        // below only reports the answer.
        shadowOf(debug.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The request code from the recorded request lets the activity match this result to its
        // own ask.
        debug.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Idling runs any work the permission handler posted to the main looper, so the scan
        // screen has been started before the queue is read.
        ShadowLooper.idleMainLooper();

        // the scan screen has the camera take a picture of a QR code and decodes it
        ShadowActivity.IntentForResult scan = shadowOf(debug).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan screen is built from the exact intent the debug screen started, so it gets the
        // same extras.
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera's thumbnail comes back as a Bitmap under the "data" extra, which is where the
        // scan screen reads the picture to decode.
        shadowOf(scanner).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", qr("https://app.nursery.example/debug?env=test")));
        // After a successful decode the scan screen finishes itself; its result goes back with the
        // original request intent, so the request code matches.
        assertTrue(scanner.isFinishing());
        shadowOf(debug).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        TextView result = debug.findViewById(R.id.debug_scan_result);
        // The result view is shown only once a code has been received.
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("https://app.nursery.example/debug?env=test", result.getText().toString());
        // An http(s) result opens the in-app web view with the scanned text as its "url" extra.
        result.performClick();
        Intent page = shadowOf(debug).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.nursery.example/debug?env=test", page.getStringExtra("url"));
    }

    @Test
    public void failedScansToastAndOtherTextsOpenByScheme() {
        // Granting before the build means the scan button starts the scan screen directly, with no
        // permission request; scan() depends on this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        TextView result = debug.findViewById(R.id.debug_scan_result);

        // a picture without a code: the scan screen cancels → 扫码失败
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan(debug).intent).setup().get();
        // A blank 120 by 120 bitmap holds no code, so decoding fails and the scan screen reports
        // RESULT_CANCELED instead of finishing with a result.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        // scan(debug) taps again only to get a started intent with the right request code; a
        // cancel with null data gives the failure toast.
        shadowOf(debug).receiveResult(scan(debug).intent, Activity.RESULT_CANCELED, null);
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());
        // An OK result whose "code" is empty gets its own toast, so an empty scan is kept apart
        // from a cancel.
        shadowOf(debug).receiveResult(scan(debug).intent, Activity.RESULT_OK, new Intent().putExtra("code", ""));
        assertEquals("扫码成功,但是结果为空", ShadowToast.getTextOfLatestToast());

        // an .apk goes to the system viewer even over http; other schemes too; no scheme: nothing
        for (String text : new String[]{"https://app.nursery.example/app.apk", "tel:4000000000", "plain text"}) {
            shadowOf(debug).receiveResult(scan(debug).intent, Activity.RESULT_OK, new Intent().putExtra("code", text));
            // Drops the scan-screen intent that scan(debug) just queued, so the next started
            // activity is the one caused by tapping the text.
            shadowOf(debug).clearNextStartedActivities();
            result.performClick();
            Intent opened = shadowOf(debug).getNextStartedActivity();
            // Text without a scheme starts nothing. The .apk link and the tel: text both go out as
            // ACTION_VIEW with the text as data, not to the web view.
            if (text.equals("plain text")) {
                assertNull(opened);
            } else {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(text, opened.getDataString());
            }
        }
    }

    /** Taps 扫码 (camera already allowed) and returns the scan screen's start. */
    private static ShadowActivity.IntentForResult scan(DebugActivity debug) {
        // Because the camera is already granted, this one click starts the scan screen and no
        // permission request is recorded.
        debug.findViewById(R.id.debug_scan).performClick();
        return shadowOf(debug).getNextStartedActivityForResult();
    }

    /** A picture of a QR code holding text, as the camera hands it back. */
    private static Bitmap qr(String text) throws Exception {
        // The writer fits the code, with its quiet margin, into a 240 by 240 matrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Set cells become opaque black and unset cells opaque white. Rows are stored one
                // after another (index y * width + x), which is the layout createBitmap expects
                // when the stride equals the width.
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
