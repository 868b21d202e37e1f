/*
 * Walks the picture dialog through its gallery and camera branches, using DeviceMedia and files
 * the test writes itself. The gallery part fills the media store, grants camera and storage
 * permissions, and checks the photo selector's list, folder spinner and selection limit before the
 * dialog returns the chosen uri. The camera parts use shoot() to get the capture intent and write
 * a JPEG where its output uri points. They pass results back through back() and reply(), which
 * assert that the dialog finishes with RESULT_OK and return its result intent. Outcomes arrive in
 * the "code" extra ("SUCCESS" or "CANCEL") and the "urls" string array.
 */
package com.app.goumiaomu.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.PicDialogActivity;
import com.app.goumiaomu.chooseImg.PhotoSelectActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Picking a photo from the gallery, or taking one (cropped square), for a caller. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    @Rule
    public Host host = new Host();

    /**
     * One application for building explicit intents, granting permissions and finding the app's
     * external files directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void galleryAndCameraReturnTheImages() throws Exception {
        // Installed before any row is added, so add() and the selector's queries reach the same
        // provider.
        DeviceMedia.install();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        DeviceMedia.add(images, "DCIM/Camera/a.jpg", "image/jpeg", 100, 0);
        Uri b = DeviceMedia.add(images, "Pictures/b.png", "image/png", 200, 0);
        DeviceMedia.add(images, "Download/c.gif", "image/gif", 300, 0);
        // The modified times 100, 200, 300 and 50 decide the newest-first order in the selector.
        DeviceMedia.add(images, "DCIM/Camera/old/d.gif", "image/gif", 50, 0);     // not in the Camera folder itself
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Gallery, one image as the callers ask: jpeg and png newest first, filtered by folder.
        PicDialogActivity dialog = dialog(new Intent().putExtra("maxSelect", 1));
        dialog.findViewById(R.id.tv_gallery).performClick();
        Intent pick = shadowOf(dialog).getNextStartedActivity();
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, pick).setup().get();
        RecyclerView grid = select.findViewById(R.id.rv_main);
        Host.settle();
        // Two rows: the gifs are left out, and b (200) comes before a (100), so position 0 is b.
        assertEquals(2, grid.getAdapter().getItemCount());
        select.findViewById(R.id.btn_confirm).performClick();
        // Confirming with nothing chosen only toasts and does not return.
        assertEquals("请选择一张图片", ShadowToast.getTextOfLatestToast());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();     // b
        // A second pick would exceed maxSelect 1, so it is refused with a toast and b stays
        // picked.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();     // a: over the limit
        assertEquals("最多能够传1张图片", ShadowToast.getTextOfLatestToast());
        ((Spinner) select.findViewById(R.id.spinner)).setSelection(2);       // 所有图片, Pictures, Camera
        Host.settle();
        // Only a is listed; d is in a subfolder of Camera, and is a gif anyway.
        assertEquals(1, grid.getAdapter().getItemCount());
        select.findViewById(R.id.btn_confirm).performClick();                // the pick stays across folders
        Intent result = back(dialog, pick, select);
        assertEquals("SUCCESS", result.getStringExtra("code"));
        // urls holds content-uri strings, so b's uri from insert comes back as is.
        assertArrayEquals(new String[]{b.toString()}, result.getStringArrayExtra("urls"));

        // Camera, square: the camera writes its photo, the crop screen squares it, even when the
        // dialog was recreated while the camera was open.
        ActivityController<PicDialogActivity> camera = Robolectric.buildActivity(PicDialogActivity.class,
                new Intent(app, PicDialogActivity.class).putExtra("maxSelect", 1).putExtra("square", true)).setup();
        Intent capture = shoot(camera.get());
        File photo = photo(capture);
        // recreate() destroys and rebuilds the dialog while the camera is open. The result is
        // delivered to the new instance with the original capture intent, so the dialog must keep
        // the photo's target across recreation.
        dialog = camera.recreate().get();
        // Data is null, as with a real camera that writes to EXTRA_OUTPUT; the dialog has to use
        // the uri it chose.
        shadowOf(dialog).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(dialog).getNextStartedActivity();
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Host.settle();
        cropScreen.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        // Saving the crop finishes the screen asynchronously, so the test polls until it is
        // finishing.
        Host.until(cropScreen::isFinishing);
        result = back(dialog, crop, cropScreen);
        assertEquals("SUCCESS", result.getStringExtra("code"));
        Uri cropped = Uri.parse(result.getStringArrayExtra("urls")[0]);
        assertTrue(cropped.toString(), cropped.getLastPathSegment().startsWith("msf_crop"));
        // The crop is written next to the photo in the same directory and must not be empty.
        assertTrue(new File(photo.getParentFile(), cropped.getLastPathSegment()).length() > 0);

        // A photo asked with a watermark still comes back; backing out of the crop cancels.
        dialog = dialog(new Intent().putExtra("watermark", "{\"text\":\"苗\"}"));
        capture = shoot(dialog);
        result = reply(dialog, capture, Activity.RESULT_OK, null);
        assertEquals("SUCCESS", result.getStringExtra("code"));
        // With a watermark and no square, there is no crop step; the returned url is the capture's
        // own output uri.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString(), result.getStringArrayExtra("urls")[0]);

        dialog = dialog(new Intent().putExtra("square", true));
        shadowOf(dialog).receiveResult(shoot(dialog), Activity.RESULT_OK, null);
        // Backing out of the crop screen is a RESULT_CANCELED with no data; the dialog turns it
        // into "CANCEL" while still finishing with RESULT_OK, which reply() asserts.
        result = reply(dialog, shadowOf(dialog).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("CANCEL", result.getStringExtra("code"));
    }

    /** Opens the camera from the dialog and writes the photo it takes; returns the capture intent. */
    private Intent shoot(PicDialogActivity dialog) throws Exception {
        dialog.findViewById(R.id.tv_camera).performClick();
        Intent capture = shadowOf(dialog).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (FileOutputStream out = new FileOutputStream(photo(capture))) {
            // A 400 by 300 image is not square, so the square crop has work to do.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return capture;
    }

    private File photo(Intent capture) {
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri's last segment is taken as the file name in the "msf" folder under the
        // app's DCIM external files directory, where the dialog's photos are expected.
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "msf/" + output.getLastPathSegment());
    }

    private PicDialogActivity dialog(Intent intent) {
        // setClass makes the intent explicit, so the intent the test passes in needs only extras.
        return Robolectric.buildActivity(PicDialogActivity.class, intent.setClass(app, PicDialogActivity.class)).setup().get();
    }

    /** Hands the finished screen's result to the dialog; returns what the dialog gives its caller. */
    private static Intent back(Activity dialog, Intent started, Activity finished) {
        // Forwards the finished screen's own result code and intent, as Android would on return.
        return reply(dialog, started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Hands a result to the dialog; returns what the dialog gives its caller. */
    private static Intent reply(Activity dialog, Intent started, int resultCode, Intent data) {
        shadowOf(dialog).receiveResult(started, resultCode, data);
        assertTrue(dialog.isFinishing());
        // The dialog answers its caller with RESULT_OK whatever happened, so callers must read the
        // "code" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        return shadowOf(dialog).getResultIntent();
    }
}
