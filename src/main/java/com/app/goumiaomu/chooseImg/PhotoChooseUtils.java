/*
 * Builds picture and video listings for a media picker from the system MediaStore and from an
 * app-private msf folder. The scan methods query every matching item once, newest first by
 * date_modified. They fill a GalleryInfo with the distinct parent folders and one uri or info
 * entry per item. The list methods then take one of those folder paths and return only the files
 * sitting directly in it. Content uris are built by appending the row's _ID to the table uri
 * queried, and each cursor is closed in a finally block. Read failures are printed, and the items
 * gathered so far are returned.
 */
package com.app.goumiaomu.chooseImg;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ImgUtils;
import com.app.goumiaomu.video.VideoInfo;

import java.io.File;
import java.util.ArrayList;

public class PhotoChooseUtils {

    private final static String TAG = "PhotoChooseUtils";

    /**
     * 获取图片EXTERNAL_CONTENT下裸路径,视频和msf不包含在内
     */
    public static GalleryInfo getGalleryInfo(Context context) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // ContentResolver.query may return null, in which case an empty GalleryInfo comes back.
        Cursor ret = context.getContentResolver().query(
                uri, //指定获取的内容提供器
                new String[]{android.provider.MediaStore.Images.ImageColumns._ID, android.provider.MediaStore.Images.ImageColumns.DATA},
                MediaStore.Images.Media.MIME_TYPE + "= ? or " + MediaStore.Images.Media.MIME_TYPE + "= ?" + " or " + MediaStore.Images.Media.MIME_TYPE + "= ?",
                new String[]{"image/jpeg", "image/png", "image/heic"},
                "date_modified DESC"); //指定按照日期逆向排列

        GalleryInfo info = new GalleryInfo();

        if (ret != null) {
            try {
                int pathColumn = ret.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                Log.d(TAG, "pathColumn=" + pathColumn);
                while (ret.moveToNext()) {
                    // The parent folder of each file; folders keeps first-seen order, so the
                    // folder of the newest image comes first.
                    String relativePath = genRelativePath(ret.getString(pathColumn));
                    // 获取文件夹列表
                    if (!info.folders.contains(relativePath)) {
                        // The contains check costs a linear search per row and keeps one entry per
                        // folder: two images in /x/Camera add /x/Camera only once.
                        info.folders.add(relativePath);
                    }
                    // getLong(0) relies on _ID being first in the projection above; id 42, for
                    // example, is appended as the last path segment of the table uri.
                    Uri curl = ContentUris.withAppendedId(uri, ret.getLong(0));
                    // 获取图片列表
                    info.photos.add(curl);
                }
            } catch (Exception e) {
                // Any read error ends the loop; rows already read stay in info and are returned.
                e.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released on both the normal and the error
                // path.
                ret.close();
            }
        }
        return info;
    }


    /**
     * 获取图片EXTERNAL_CONTENT下裸路径, 获取图片uri和本地路径filePath
     */
    public static GalleryInfo getImgGalleryInfo(Context context) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor ret = context.getContentResolver().query(
                uri, //指定获取的内容提供器
                new String[]{android.provider.MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                MediaStore.Images.Media.MIME_TYPE + "= ? or " + MediaStore.Images.Media.MIME_TYPE + "= ?" + " or " + MediaStore.Images.Media.MIME_TYPE + "= ?",
                new String[]{"image/jpeg", "image/png", "image/heic"},
                "date_modified DESC"); //指定按照日期逆向排列

        // Same query and folder logic as getGalleryInfo, but each row becomes an ImageInfo with
        // uri and raw path instead of a bare uri in photos.
        GalleryInfo info = new GalleryInfo();
        if (ret != null) {
            try {
                int pathColumn = ret.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                Log.d(TAG, "pathColumn=" + pathColumn);
                while (ret.moveToNext()) {
                    String filePath = ret.getString(pathColumn);
                    String relativePath = genRelativePath(filePath);
                    // 获取文件夹列表
                    if (!info.folders.contains(relativePath)) {
                        info.folders.add(relativePath);
                    }
                    ImageInfo imageInfo = new ImageInfo();
                    Uri curl = ContentUris.withAppendedId(uri, ret.getLong(0));
                    imageInfo.uri = curl;
                    // Kept exactly as read from DATA, next to the content uri.
                    imageInfo.filePath = filePath;
                    info.imageInfo.add(imageInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ret.close();
            }
        }
        return info;
    }

    /**
     * 获取视频EXTERNAL_CONTENT下裸路径
     */
    public static GalleryInfo getVideoGalleryInfo(Context context) {
        Uri uri;
        // From Android 10 (Q) the table uri is taken for the external volume by name; older
        // releases use the fixed external content uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        // Selects mp4, 3gp and avi rows, newest first; the projection also brings DURATION, which
        // MediaStore gives in milliseconds.
        Cursor ret = context.getContentResolver().query(
                uri, //指定获取的内容提供器
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                MediaStore.Images.Media.MIME_TYPE + " in" + "(?, ?, ?)",
                new String[]{"video/mp4", "video/3gp", "video/avi"},
                "date_modified DESC"); //指定按照日期逆向排列
        GalleryInfo info = new GalleryInfo();
        if (ret != null) {
            try {
                int pathColumn = ret.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                Log.d(TAG, "pathColumn=" + pathColumn);
                while (ret.moveToNext()) {
                    String filePath = ret.getString(pathColumn);
                    String relativePath = genRelativePath(filePath);
                    // 获取文件夹列表
                    if (!info.folders.contains(relativePath)) {
                        info.folders.add(relativePath);
                    }
                    Uri curl = ContentUris.withAppendedId(uri, ret.getLong(0));
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.uri = curl;
                    // Duration from MediaStore, in milliseconds.
                    videoInfo.duration = ret.getInt(ret.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    // The same _ID used for the uri, read as an int and kept as videoId.
                    int videoId = ret.getInt(ret.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    videoInfo.filePath = filePath;
                    videoInfo.videoId = videoId;
                    // 获取视频列表
                    info.videosInfo.add(videoInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ret.close();
            }
        }
        return info;
    }

    /**
     * 通过Folder列出图片uri,都在EXTERNAL_CONTENT下
     */
    public static ArrayList<Uri> listImages(Context context, String folderPath) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{android.provider.MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};
        // Matches files directly inside folderPath only: the first pattern takes everything under
        // it, and the second drops anything one or more levels deeper.
        String selection = android.provider.MediaStore.Images.ImageColumns.DATA + " like ? and "
                + android.provider.MediaStore.Images.ImageColumns.DATA + " not like ?";
        // Example: with folderPath /sdcard/DCIM/Camera, /sdcard/DCIM/Camera/a.jpg passes and
        // /sdcard/DCIM/Camera/old/b.jpg fails the second pattern. folderPath is expected without a
        // trailing slash, as genRelativePath produces.
        String[] selectionArgs = new String[]{folderPath + "/%", folderPath + "/%/%"};

        // Unlike the scan methods, no MIME filter is applied here; any image row in the folder is
        // returned.
        Cursor ret = context.getContentResolver().query(uri, //指定获取的内容提供器
                projection, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC"); //指定按照日期逆向排列

        // Stays empty when the cursor is null or the folder has no direct images.
        ArrayList<Uri> arr = new ArrayList<Uri>();
        if (ret != null) {
            try {
                while (ret.moveToNext()) {
                    Uri curl = ContentUris.withAppendedId(uri, ret.getLong(0));
                    arr.add(curl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ret.close();
            }
        }
        return arr;
    }

    /**
     * 通过Folder列出图片uri和本地路径
     */
    public static ArrayList<ImageInfo> listImageWithPath(Context context, String folderPath) {
        // Same folder filter as listImages, returning ImageInfo entries with uri and raw path.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{android.provider.MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};
        String selection = MediaStore.Images.ImageColumns.DATA + " like ? and "
                + MediaStore.Images.ImageColumns.DATA + " not like ?";
        String[] selectionArgs = new String[]{folderPath + "/%", folderPath + "/%/%"};

        Cursor ret = context.getContentResolver().query(uri, //指定获取的内容提供器
                projection, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC"); //指定按照日期逆向排列

        ArrayList<ImageInfo> arr = new ArrayList<>();
        if (ret != null) {
            try {
                int pathColumn = ret.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                while (ret.moveToNext()) {
                    String filePath = ret.getString(pathColumn);
                    ImageInfo info = new ImageInfo();
                    info.filePath = filePath;
                    info.uri = ContentUris.withAppendedId(uri, ret.getLong(0));
                    arr.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ret.close();
            }
        }
        return arr;
    }

    /**
     * 通过Folder列出视频uri,都在EXTERNAL_CONTENT下
     */
    public static ArrayList<VideoInfo> listVideos(Context context, String folderPath) {
        // Uses the same table choice as getVideoGalleryInfo and the same direct-children filter as
        // listImages, with no MIME filter.
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        String selection = android.provider.MediaStore.Images.ImageColumns.DATA + " like ? and "
                + android.provider.MediaStore.Images.ImageColumns.DATA + " not like ?";
        String[] selectionArgs = new String[]{folderPath + "/%", folderPath + "/%/%"};

        Cursor ret = context.getContentResolver().query(uri, //指定获取的内容提供器
                projection, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC"); //指定按照日期逆向排列

        ArrayList<VideoInfo> arr = new ArrayList<>();
        if (ret != null) {
            try {
                int pathColumn = ret.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                while (ret.moveToNext()) {
                    String filePath = ret.getString(pathColumn);
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.uri = ContentUris.withAppendedId(uri, ret.getLong(0));
                    // Same per-row fields as getVideoGalleryInfo: uri, duration, integer id and
                    // path.
                    videoInfo.duration = ret.getInt(ret.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    int videoId = ret.getInt(ret.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    videoInfo.filePath = filePath;
                    videoInfo.videoId = videoId;
                    arr.add(videoInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ret.close();
            }
        }
        return arr;
    }

    /**
     * 生成相对路径
     */
    private static String genRelativePath(String filePath) {
        String relativePath = "";
        // Cuts at the last slash, so /sdcard/DCIM/Camera/a.jpg gives /sdcard/DCIM/Camera. A path
        // with no slash is returned whole, and a null path throws here, ending the caller's scan
        // through its catch.
        if (filePath.contains("/")) {
            relativePath = filePath.substring(0, filePath.lastIndexOf("/"));
        } else {
            relativePath = filePath;
        }
        return relativePath;
    }

    /**
     * 获取msf目录下的图片列表,仅图片
     */
    public static GalleryInfo getMsfGalleryInfo(Context context) {
        GalleryInfo info = new GalleryInfo();
        // The msf folder lives under the app's own external DCIM directory, not in MediaStore, so
        // its files are listed from disk.
        File root = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "msf");
        if (!root.exists()) {
            // Created on first use so later saves and listings find it.
            root.mkdirs();
        }
        // The single folder entry is the label msf, not a path, and it is added even when the
        // folder holds no images.
        info.folders.add("msf");
        // listFiles gives null if root is not a readable directory, and it promises no order, so
        // unlike the MediaStore scans these photos are not sorted by date.
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Only names ending in a known image extension are kept; the uri comes from
                // ImgUtils.getPhotoUri.
                if (checkIsImageFile(files[i].getPath())) {
                    info.photos.add(ImgUtils.getPhotoUri(files[i]));
                }
            }
        }
        return info;
    }


    /**
     * Returns the same images as photos in getMsfGalleryInfo, as a bare list, creating the folder
     * if it is missing.
     */
    public static ArrayList<Uri> listMsfImages(Context context, String folderPath) {
        ArrayList<Uri> arr = new ArrayList<>();
        File root = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "msf");
        if (!root.exists()) {
            root.mkdirs();
        }
        File[] files = root.listFiles();
        // An empty or unreadable folder yields an empty list.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (checkIsImageFile(files[i].getPath())) {
                    arr.add(ImgUtils.getPhotoUri(files[i]));
                }
            }
        }
        return arr;
    }




    /**
     * 判断是否是图片
     */
    public static boolean checkIsImageFile(String fName) {
        boolean isImageFile = false;
        // 获取扩展名
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1).toLowerCase();
        // Only jpg, jpeg, png, gif and bmp pass, case-insensitively: IMG_1.JPG gives jpg and
        // passes, while a.heic fails. With no dot, lastIndexOf is -1, so the whole name is
        // compared and fails.
        if (FileEnd.equals("jpg") || FileEnd.equals("png") || FileEnd.equals("gif")
                || FileEnd.equals("jpeg") || FileEnd.equals("bmp")) {
            isImageFile = true;
        }
        return isImageFile;
    }
}
