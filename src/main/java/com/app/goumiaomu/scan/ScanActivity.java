/*
 * Has no UI of its own and serves only to relay one camera capture and its decode result back to
 * the caller.
 */
package com.app.goumiaomu.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * Scan screen (for debugging; DebugActivity starts it once the camera permission is granted).
 * Asks the camera app for a photo and decodes the QR code or bar code in it with ZXing: when decoded it returns RESULT_OK with the content in the extra "code";
 * a cancelled photo, no camera app or no code in the photo gives RESULT_CANCELED, on which DebugActivity says the scan failed.
 */
public class ScanActivity extends Activity {

    /**
     * The only request this activity makes, so onActivityResult does not check the request code.
     */
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that every early finish, such as a back press or a failed launch, reports
        // RESULT_CANCELED unless a decoded code later replaces it.
        setResult(RESULT_CANCELED);
        // Only on a fresh start, because after recreation the capture is already running and its
        // result will still arrive here.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
            } catch (RuntimeException e) { // no camera app, or the camera can't be used
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no output file given, the camera app hands the photo (a thumbnail) back in the extra "data"
        Bitmap photo = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        String code = photo == null ? null : decode(photo);
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra("code", code));
        }
        finish();
    }

    /** The content of the code in the image, null when there is no code it can read */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row with stride width; a 160x120 thumbnail gives 19200
        // ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // With no format hint MultiFormatReader tries every format it supports, and TRY_HARDER
            // trades speed for accuracy, which suits a small thumbnail.
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
