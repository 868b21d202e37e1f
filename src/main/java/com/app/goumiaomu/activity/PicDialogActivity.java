/*
 * Offers a gallery or camera choice and returns one or more image URIs to the calling screen.
 * Launch options come from intent extras. The gallery route hands off to PhotoSelectActivity, and
 * the camera route writes to a fresh file under the app's external DCIM/msf folder. Both routes
 * first pass checkPermission, and in square mode a camera or single-pick image is cropped before
 * returning. Every outcome ends in doSendResult, which finishes with RESULT_OK, a status string in
 * "code" and any URIs in "urls", while photoUri and imageFile carry state from launching the
 * camera or crop to handling its result.
 */
package com.app.goumiaomu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.goumiaomu.R;
import com.app.goumiaomu.chooseImg.PhotoSelectActivity;
import com.app.goumiaomu.databinding.ActivityPicDialogBinding;
import com.app.goumiaomu.dialog.DialogBuilder;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ImgUtils;
import com.app.goumiaomu.model.PermissionErrorCode;
import com.app.goumiaomu.runtimepermission.PermissionUtil;
import com.app.goumiaomu.utils.MsfPermissionUtil;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PicDialogActivity extends BaseActivity {
    private final String TAG = "PicDialogActivity";
    private ActivityPicDialogBinding binding;
    /**
     * Camera, single-pick, multi-pick and crop request codes must all differ for onActivityResult
     * to route them; Crop.REQUEST_CROP comes from the crop library.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    /**
     * Target URI for camera or crop output, and the URI returned when no crop follows.
     */
    private Uri photoUri;
    private Bitmap originalBitmap;
    private boolean hideGalleryPick = false;
    private boolean hideCameraPick = false;
    private boolean square = false;
    private boolean multipleSelection = false;
    private boolean isShowDialog;
    private Bitmap sourceBitmap;
    private Bitmap watermarkBlankBitmap;
    private Bitmap watermarkBitmap;
    private boolean isWaterMark;
    private String watermark;
    /**
     * The field default is replaced in initBundleData whenever an intent is present, where a
     * missing extra gives 1.
     */
    private int maxSelect = 9;
    private boolean isCheckRepeat;
    /**
     * Not used for picking; it is passed back unchanged in the result Intent.
     */
    private int maxSize = 0;
    private JSONObject watermaskJson;
    /**
     * File behind the camera or crop URI; the camera branch checks that it exists to tell a taken
     * photo from an aborted capture.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityPicDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBundleData();
        initBodyView();
    }

    /**
     * 保存photoUri，避免进程被kill掉后photoUri为空
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // imageFile is saved as well, because the camera result branch tests imageFile rather than
        // photoUri.
        if (photoUri != null) {
            outState.putParcelable("photoUri", photoUri);
        }
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Values are restored only if still null, so anything already set after recreation is not
        // overwritten.
        if (photoUri == null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        if (imageFile == null) {
            String imagePath = savedInstanceState.getString("imageFile");
            if (imagePath != null) {
                imageFile = new File(imagePath);
            }
        }
    }

    /**
     * 初始化Intent传过来的数据
     */
    private void initBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            hideGalleryPick = intent.getBooleanExtra("hideGalleryPick", false);
            hideCameraPick = intent.getBooleanExtra("hideCameraPick", false);
            square = intent.getBooleanExtra("square", false);
            //是否多张选择
            multipleSelection = intent.getBooleanExtra("multipleSelection", true);
            //多张模式下最多可选择多少张
            maxSelect = intent.getIntExtra("maxSelect", 1);
            maxSize = intent.getIntExtra("maxSize", 0);
            isCheckRepeat = intent.getBooleanExtra("check", false);
            watermark = intent.getStringExtra("watermark");
            // A non-empty watermark turns watermark mode on even if the JSON below fails to parse,
            // in which case watermaskJson stays null.
            isWaterMark = !TextUtils.isEmpty(watermark);
            if (isWaterMark) {
                try {
                    watermaskJson = JSON.parseObject(watermark);
                } catch (Exception e) {
                }
            }
        }

    }

    private void initBodyView() {
        binding.tvGallery.setOnClickListener(view -> gallery());
        binding.tvCamera.setOnClickListener(view -> camera());
        binding.tvCancel.setOnClickListener(view -> {
            this.sendResult(true);
        });
        //看情况隐藏弹框中的相册选择
        if (hideGalleryPick) {
            binding.tvGallery.setVisibility(View.GONE);
            // Either hide flag removes the shared divider, since only one option is left to show.
            findViewById(R.id.bottom_line).setVisibility(View.GONE);
        }
        //看情况隐藏弹框中的拍照选择
        if (hideCameraPick) {
            binding.tvCamera.setVisibility(View.GONE);
            findViewById(R.id.bottom_line).setVisibility(View.GONE);
        }


    }

    public void gallery() {
        // The choice panel is hidden as soon as a choice is made; nothing in this class shows it
        // again, and the screen ends through a result.
        binding.llMain.setVisibility(View.INVISIBLE);
        checkPermission(() -> {
            multipleSelection = true;
            Intent intent = new Intent(this, PhotoSelectActivity.class);
            // PhotoSelectActivity receives the picking limits and the raw watermark string and
            // answers with an "images" array.
            intent.putExtra("maxSelect", maxSelect);
            intent.putExtra("isCheckRepeat", isCheckRepeat);
            intent.putExtra("watermark", watermark);
            startActivityForResult(intent, REQUEST_PICK_MULTI_PHOTO);
        }, false);

    }

    public void camera() {
        binding.llMain.setVisibility(View.INVISIBLE);

        checkPermission(() -> {
            // A new timestamped file is made per capture, and EXTRA_OUTPUT tells the camera to
            // write the full-size photo to photoUri.
            photoUri = createImageUri("msf_pic2_");
            if (photoUri != null) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                captureIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                startActivityForResult(captureIntent, REQUEST_TAKE_PHOTO);
            } else {
                // If no URI could be made, the user is told, and OK returns a CANCEL result.
                DialogBuilder.build(this).setMessage(this.getString(R.string.activity_camera_start_failed))
                        .setOnOkClick(() -> this.sendResult(true)).alert();
            }
        }, true);
    }

    /**
     * Runs onGranted only once the permission is granted. A stored inner denial for the same key
     * short-circuits to a failure result before any system prompt. The camera needs CAMERA, and
     * the gallery needs read and write external storage. A grant or denial is written back under
     * the same key, and any exception is reported as the matching permission-denied code.
     */
    private void checkPermission(Runnable onGranted, boolean isCamera) {
        try {

            // 当外层权限标记为关闭时, 直接回调错误码
            if (MsfPermissionUtil.isPermissionDeniedInner(
                    isCamera ? "permission_camera" : "permission_external_storage")) {
                sendFailResult((isCamera ? PermissionErrorCode.HY_CAMERA_PERMISSION_DENIED
                        : PermissionErrorCode.HY_PHOTO_PERMISSION_DENIED).toString());
                return;
            }

            PermissionUtil
                    .buildPermissionTask(this,
                            isCamera ? new String[]{Manifest.permission.CAMERA}
                                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .setRationalStr(isCamera ? AppInfo.getApplication().getString(R.string.scene_camera_explain)
                            : AppInfo.getApplication().getString(R.string.scene_storage_explain)).setShowRational(true)
                    .setBizName("message")
                    .setTaskOnPermissionGranted(new Runnable() {
                        @Override
                        public void run() {
                            // permission is granted
                            MsfPermissionUtil.updatePermissionIssue(
                                    isCamera ? "permission_camera" : "permission_external_storage",
                                    "true");
                            onGranted.run();
                        }
                    }).setTaskOnPermissionDenied(new Runnable() {
                @Override
                public void run() {
                    MsfPermissionUtil.updatePermissionIssue(isCamera ? "permission_camera" :
                            "permission_external_storage", "false");
                    sendFailResult((isCamera ? PermissionErrorCode.HY_CAMERA_PERMISSION_DENIED
                            : PermissionErrorCode.HY_PHOTO_PERMISSION_DENIED).toString());
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
            sendFailResult((isCamera ? PermissionErrorCode.HY_CAMERA_PERMISSION_DENIED
                    : PermissionErrorCode.HY_PHOTO_PERMISSION_DENIED).toString());
        }

    }

    /**
     * Builds a file named prefix + yyyyMMddHHmmss + ".jpg" in DCIM/msf under the app's external
     * files directory; the name has second resolution, so two calls with the same prefix in the
     * same second give the same path. imageFile is cleared first so that a failed path check
     * leaves it null instead of pointing at an older file.
     */
    private Uri createImageUri(String prefix) {
        imageFile = null;
        String fileName = prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "msf");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            imageFile = new File(ImgUtils.checkDirPath(dir.getAbsolutePath()), fileName);
        } catch (Exception e) {
            Log.e(TAG, "createImageFileException", e);
        }

        return ImgUtils.getPhotoUri(imageFile);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.d(TAG, "onActivityResult, requestCode=" + requestCode + ", resultCode=" + resultCode);

        // A single pick reports its image as the result data; photoUri keeps its earlier value
        // when data is null.
        if (requestCode == REQUEST_PICK_PHOTO) {
            if (data != null) {
                photoUri = data.getData();
            }
            resultUri(requestCode, resultCode);
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            // A null or absent file means no photo was saved, which is returned as CANCEL.
            if (imageFile == null || !imageFile.exists()) {
                sendResult(true);
            } else {
                try {
                    if (!isWaterMark) {
                        //镜像到相册
                        ImgUtils.updateToPhotoNew(imageFile);
                    }
                    // If this throws, the exception is only printed, no result is sent and the
                    // screen stays open.
                    resultUri(requestCode, resultCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_PICK_MULTI_PHOTO) {
            // Any non-OK result from the multi picker is returned as CANCEL.
            if (resultCode != RESULT_OK) {
                sendResult(true);
            } else {
                Parcelable[] images = data.getParcelableArrayExtra("images");
                executeUpload(images);
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            // After a crop, resultUri sees REQUEST_CROP and returns photoUri, which by then points
            // at the cropped file.
            resultUri(requestCode, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Converts each parcelable with toString into the urls array and returns SUCCESS with no
     * network call; for a Uri this yields the string the caller turns back with Uri.parse.
     */
    private void executeUpload(Parcelable[] images) {
        String[] uriStrs = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            uriStrs[i] = images[i].toString();
        }
        sendSuccessResult(uriStrs);
    }

    private void resultUri(int requestCode, int resultCode) {
        // Returns at once when square mode is off or a crop has just finished; otherwise the
        // picture is cropped first. A non-OK code becomes CANCEL, e.g. a camera result of
        // RESULT_CANCELED.
        if (!square || requestCode == Crop.REQUEST_CROP) {
            this.sendResult(resultCode != RESULT_OK);
        } else {
            crop(photoUri);
        }

    }

    private void sendResult(Boolean isCancel) {
        if (isCancel) {
            //用户点击取消, 无图片
            sendFailResult("CANCEL");
        } else {
            Log.d(TAG, "ready for compressStream");
            // Wraps the single photoUri in an array so one-image and multi-image results share the
            // same path.
            executeUpload(new Uri[]{photoUri});
        }
    }

    private void sendFailResult(String reason) {
        doSendResult(null, reason);
    }

    private void sendSuccessResult(String[] srcs) {
        doSendResult(srcs, "SUCCESS");
    }

    private void doSendResult(String[] data, String code) {

        // RESULT_OK is used for success and failure alike; callers read "code", and "urls" is null
        // on failure.
        Intent intent = new Intent();
        intent.putExtra("urls", data);
        intent.putExtra("code", code);
        intent.putExtra("maxSize", maxSize);
        setResult(RESULT_OK, intent);
        finish();
        // Called right after finish to replace the exit transition with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    private void crop(Uri fromUri) {
        // photoUri is switched to a new crop target before starting, so the crop result is read
        // from there while fromUri still names the source.
        photoUri = createImageUri("msf_crop");
        if (photoUri != null) {
            //裁剪后,原图改为截图的
            Crop.of(fromUri, photoUri).asSquare().start(this);
        } else {
            DialogBuilder.build(this).setMessage(this.getString(R.string.activity_camera_process_failed))
                    .setOnOkClick(new Runnable() {
                        @Override
                        public void run() {
                            PicDialogActivity.this.sendResult(true);
                        }
                    }).alert();
        }
    }


    private void showUploading() {
        // While this flag is set, the back key is consumed without sending a result.
        isShowDialog = true;
        binding.llMain.setVisibility(View.INVISIBLE);
        findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.loading.setVisibility(View.VISIBLE);
    }

    private void hideUploading() {
        isShowDialog = false;
        binding.loading.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Each bitmap is recycled only if it is set and not yet recycled, then cleared, all before
        // super.onDestroy.
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }

        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (watermarkBlankBitmap != null && !watermarkBlankBitmap.isRecycled()) {
            watermarkBlankBitmap.recycle();
            watermarkBlankBitmap = null;
        }
        if (watermarkBitmap != null && !watermarkBitmap.isRecycled()) {
            watermarkBitmap.recycle();
            watermarkBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both states: outside the uploading state it returns CANCEL, and
        // during it nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 上传时, 禁止掉物理返回键

            if (!isShowDialog) {
                this.sendResult(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*********************************
     * 常量定义
     **************************************/
    private static final int REQUEST_PICK_PHOTO = 2;
    private static final int REQUEST_PICK_MULTI_PHOTO = 3;
}
