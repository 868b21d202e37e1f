/*
 * Follows the avatar tap on the person-info screen through the picture dialog's camera button when
 * the user refuses the camera permission. The dialog finishes with "HY_CAMERA_PERMISSION_DENIED"
 * as its code, and the test hands that result back to the person screen to check its toast. A
 * second dialog built from the same intent then answers with that code at once, without asking
 * again, so the denial outlives the first dialog instance. The login through the Host rule happens
 * before the person screen is built.
 */
package com.app.goumiaomu.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.PersonInfoActivity;
import com.app.goumiaomu.activity.PicDialogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A denied camera permission reaches the caller as its PERMISSION_DENIED code; a stored denial skips the ask. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDeniedTest {

    @Rule
    public Host host = new Host();

    @Test
    public void deniedCameraGivesPermissionDenied() throws Exception {
        host.login();
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();

        // The head tap starts the dialog. That intent is reused to build it, so its extras and the
        // later receiveResult match.
        person.findViewById(R.id.ll_head).performClick();
        Intent ask = shadowOf(person).getNextStartedActivity();
        PicDialogActivity dialog = Robolectric.buildActivity(PicDialogActivity.class, ask).setup().get();
        dialog.findViewById(R.id.tv_camera).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Only the denial is reported; nothing is granted on the shadow application, so later
        // checks still find the camera refused.
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Lets posted work run so the dialog has set its result and begun finishing.
        Host.settle();
        assertTrue(dialog.isFinishing());
        assertEquals("HY_CAMERA_PERMISSION_DENIED", shadowOf(dialog).getResultIntent().getStringExtra("code"));
        shadowOf(person).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals("请开启权限", ShadowToast.getTextOfLatestToast());

        // The denial is remembered: the next try answers at once without asking.
        PicDialogActivity again = Robolectric.buildActivity(PicDialogActivity.class, ask).setup().get();
        again.findViewById(R.id.tv_camera).performClick();
        // Null: the second dialog makes no permission request at all.
        assertNull(shadowOf(again).getLastRequestedPermission());
        // The dialog still finishes with RESULT_OK; the refusal is carried only in the "code"
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("HY_CAMERA_PERMISSION_DENIED", shadowOf(again).getResultIntent().getStringExtra("code"));
    }
}
