/*
 * Helpers around photos: turning a uri into a local file, compressing an image stream under a size
 * limit, making a shareable FileProvider uri and telling the media scanner about a saved file.
 * compressStream decodes the caller's stream and then opens the uri again through the app's
 * content resolver to read EXIF, so both must point to the same image. The methods keep no state
 * and get the application context from AppInfo.
 */
package com.app.goumiaomu.mbase.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image file helpers
 */
public class ImgUtils {

    private static final String TAG = "ImgUtils";

    /**
     * Creates the folder when missing and returns the path as given
     */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        // mkdirs is tried only when the folder is missing; a failure is only logged, so callers
        // still get the path and a later write there may fail.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "create dir fail:" + dirPath);
        }
        return dirPath;
    }

    /**
     * Decodes the image stream, turns it upright by its EXIF orientation and compresses it as JPEG: quality starts at 100
     * and drops by 10 until the file is at most maxSize KB (10 at least); a maxSize of 0 or less has no limit.
     * Returns null when the stream is not an image.
     *
     * @param fileUri     where the image comes from, read for its EXIF orientation
     * @param inputStream the image data; the caller closes it
     * @param maxSize     the largest size, in KB
     */
    public static ByteArrayOutputStream compressStream(Uri fileUri, InputStream inputStream, int maxSize) {
        // Decodes at full size, so the whole bitmap stays in memory until it is recycled below.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (bitmap == null) {
            return null;
        }
        // Rotation comes before compression so the JPEG bytes carry upright pixels.
        bitmap = rotateByExif(fileUri, bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Worked case: maxSize 200 sets a limit of 204800 bytes; a 900 KB result at quality 100 is
        // retried at 90, then 80 and so on, stopping at the first fit or at quality 10, which is
        // kept even if still too big.
        while (maxSize > 0 && out.size() > maxSize * 1024 && quality > 10) {
            // reset drops the previous attempt, so out holds only the latest encoding.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The bitmap is recycled here and must not be used afterwards; the returned stream holds
        // the only copy of the image.
        bitmap.recycle();
        return out;
    }

    /**
     * JPEG re-encoding drops the EXIF data, so its rotation is applied to the pixels.
     */
    private static Bitmap rotateByExif(Uri fileUri, Bitmap bitmap) {
        int degrees;
        // A second stream from the uri, because decoding has already used up the caller's stream;
        // try-with-resources closes it.
        try (InputStream in = AppInfo.getApplication().getContentResolver().openInputStream(fileUri)) {
            // With no stream the image is left exactly as decoded.
            if (in == null) {
                return bitmap;
            }
            // A missing tag reads as ORIENTATION_NORMAL.
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                // Normal, flipped and transposed orientations return the bitmap untouched; only
                // the three pure rotations are applied.
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            Log.w(TAG, "read exif fail:" + e.getMessage());
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For example, a 4000x3000 photo tagged ROTATE_90 becomes 3000x4000; filter true smooths
        // the resampling.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same object when nothing changes, and recycling it then
        // would destroy the result.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The file's FileProvider uri (authority: package name + ".fileprovider")
     */
    public static Uri getPhotoUri(File file) {
        // The authority must match a provider declared in the manifest, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(AppInfo.getApplication(), AppInfo.getPackageName() + ".fileprovider", file);
    }

    /**
     * Asks the media store to scan the image so that it shows in the gallery
     */
    public static void updateToPhotoNew(File file) {
        // Always tagged image/jpeg, whatever the file holds; the null callback means no completion
        // notice.
        MediaScannerConnection.scanFile(AppInfo.getApplication(), new String[]{file.getAbsolutePath()},
                new String[]{"image/jpeg"}, null);
    }

    /**
     * The file of a uri: a file uri gives its path; a content uri is copied to the cache folder and the copy returned. null when it can't be opened
     */
    public static File uriToFile(Context context, Uri uri) throws IOException {
        // A file uri needs no copy: its path is used directly, whether or not the file exists.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Opened before the name query, so a uri that can't be opened returns null with no copy
        // made; a missing target throws FileNotFoundException instead.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            return null;
        }
        String name = queryDisplayName(context, uri);
        if (name != null) {
            // Keeping only the last path segment stops a display name such as a/b.jpg from writing
            // outside the cache folder.
            name = new File(name).getName();
        }
        // Names that would refer to the folder itself or to its parent are replaced as well.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            // The current time in milliseconds keeps fallback names apart, though two calls in the
            // same millisecond get the same name.
            name = "img_" + System.currentTimeMillis() + ".jpg";
        }
        // Copies go to the app's cache folder, which the system may clear when storage runs low.
        File file = new File(context.getCacheDir(), name);
        // writeToLocal closes the stream.
        IOUtils.writeToLocal(inputStream, file.getAbsolutePath());
        return file;
    }

    private static String queryDisplayName(Context context, Uri uri) {
        // try-with-resources closes the cursor; a null cursor or an empty result gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DISPLAY_NAME, the only column requested.
                return cursor.getString(0);
            }
        }
        return null;
    }
}
