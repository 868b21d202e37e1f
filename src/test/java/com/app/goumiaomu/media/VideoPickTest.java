/*
 * Drives video picking end to end: a dialog activity, opened as a web page's file input opens it,
 * either starts the camera capture intent or the gallery selector, and each answer comes back
 * through the dialog's own activity result. Three clips are put in the device media store and the
 * camera and storage permissions are granted first, so neither branch stops at a permission
 * prompt. A fresh dialog is built for each branch because result() requires the dialog to be
 * finishing. The gallery leg keeps the pick intent so it can later relay the selector's result
 * into the same dialog.
 */
package com.app.goumiaomu.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.Host;
import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.VideoDialogActivity;
import com.app.goumiaomu.video.VideoPreviewActivity;
import com.app.goumiaomu.video.VideoSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Recording a video for a caller, and browsing the gallery's videos with a preview. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickTest {

    @Rule
    public Host host = new Host();

    /**
     * The Robolectric application, used to grant permissions and to address the dialog's intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recordOrBrowseVideos() throws Exception {
        // Media rows must exist before the selector queries them; each add takes a path, a mime
        // type and two numbers, and for v2 the second number surfaces as the shown duration.
        DeviceMedia.install();
        Uri videos = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        // This uri is returned later as the camera's result data, and the dialog has to resolve it
        // back to the file's path under external storage.
        Uri recorded = DeviceMedia.add(videos, "DCIM/Camera/v1.mp4", "video/mp4", 300, 8000);
        DeviceMedia.add(videos, "Movies/v2.3gp", "video/3gp", 200, 65000);
        DeviceMedia.add(videos, "Download/v3.mkv", "video/x-matroska", 100, 1000);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The expected urls are absolute file paths, so they are built from the external storage
        // root.
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();

        // Camera: it records (at most 10 s) and answers with the clip's media store uri.
        VideoDialogActivity dialog = dialog();
        dialog.findViewById(R.id.tv_camera).performClick();
        Intent record = shadowOf(dialog).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        assertEquals(10, record.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        // Feeding the capture result back makes the dialog finish with SUCCESS and the resolved
        // path as its only url.
        shadowOf(dialog).receiveResult(record, Activity.RESULT_OK, new Intent().setData(recorded));
        Intent result = result(dialog);
        assertEquals("SUCCESS", result.getStringExtra("code"));
        assertArrayEquals(new String[]{storage + "/DCIM/Camera/v1.mp4"}, result.getStringArrayExtra("urls"));

        // Gallery: mp4/3gp/avi newest first, by folder; a tap previews the clip, close returns.
        dialog = dialog();
        dialog.findViewById(R.id.tv_gallery).performClick();
        Intent pick = shadowOf(dialog).getNextStartedActivity();
        // The selector is built from the very intent the dialog started, so every extra the dialog
        // set reaches it.
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class, pick).setup().get();
        RecyclerView grid = select.findViewById(R.id.rv_main);
        Host.settle();
        // Only two of the three seeded clips are listed, because the mkv falls outside the
        // accepted types.
        assertEquals(2, grid.getAdapter().getItemCount());
        ((Spinner) select.findViewById(R.id.spinner)).setSelection(2);       // 所有视频, Camera, Movies
        Host.settle();
        // With the Movies folder chosen only v2.3gp remains; its 65000 is shown as 01:05, so the
        // duration is read as milliseconds: 65 s is 1 min 5 s.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("01:05", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvDuration)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(select).getNextStartedActivity();
        assertEquals(storage + "/Movies/v2.3gp", preview.getStringExtra("video-path"));
        // The toast count is taken before the player starts, so a failure toast from playback
        // would show up as a difference.
        int toasts = ShadowToast.shownToastCount();
        VideoPreviewActivity player = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get();
        Host.settle();
        assertEquals(toasts, ShadowToast.shownToastCount()); // the clip plays
        player.findViewById(R.id.iv_close).performClick();
        assertTrue(player.isFinishing());
        // A clip that is gone: the preview says so.
        Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent(preview).putExtra("video-path", storage + "/Movies/gone.mp4")).setup();
        // A path with no file behind it makes the player toast its failure message.
        Host.settle();
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());

        // Leaving the gallery without a clip cancels.
        select.findViewById(R.id.iv_back).performClick();
        // Robolectric does not link the two activities, so the selector's result code and intent
        // are relayed by hand; after a back press they carry no clip and the dialog answers CANCEL
        // without urls.
        shadowOf(dialog).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        result = result(dialog);
        assertEquals("CANCEL", result.getStringExtra("code"));
        assertNull(result.getStringArrayExtra("urls"));
    }

    /** As the web page's file input asks (WebViewActivity.showVideo). */
    private VideoDialogActivity dialog() {
        // Each call runs a new dialog through its whole lifecycle, so no state carries over from
        // the previous branch.
        return Robolectric.buildActivity(VideoDialogActivity.class,
                new Intent(app, VideoDialogActivity.class).putExtra("maxSelect", 1)).setup().get();
    }

    /**
     * The dialog always finishes with RESULT_OK, and success or cancel is told apart only by the
     * code extra, so this checks finishing and the result code and returns the extras for the
     * caller to inspect.
     */
    private static Intent result(Activity dialog) {
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        return shadowOf(dialog).getResultIntent();
    }
}
