/*
 * Lets a caller pick videos from an in-app selection screen or record one with the system camera,
 * then returns the result to that caller. Options arrive as intent extras read once in onCreate.
 * Each button hides the menu, passes a permission check, then launches either the selection screen
 * or the capture intent. onActivityResult turns the returned path or parcelables into a string
 * array handed to doSendResult. Every reply goes out as RESULT_OK, so callers must read the "code"
 * extra ("SUCCESS", "CANCEL" or a permission error) to tell success from failure.
 */
package com.app.goumiaomu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ActivityVideoDialogBinding;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.model.PermissionErrorCode;
import com.app.goumiaomu.runtimepermission.PermissionUtil;
import com.app.goumiaomu.utils.ImgUtils;
import com.app.goumiaomu.utils.MsfPermissionUtil;
import com.app.goumiaomu.video.VideoSelectActivity;
import com.app.goumiaomu.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoDialogActivity extends BaseActivity {
    private final String TAG = "VideoDialogActivity";
    private ActivityVideoDialogBinding binding;

    /**
     * Request codes that onActivityResult compares against to know which launched screen is
     * returning.
     */
    private static final int REQUEST_TAKE_VIDEO = 1;
    private static final int REQUEST_PICK_VIDEO = 2;
    private static final int REQUEST_PICK_MULTI_VIDEO = 3;
    private static final int REQUEST_VIDEO_CLIP = 4;
    private static final int REQUEST_VIDEO_CLIP_LOCAL = 5;

    private File imageFile;
    private boolean hideGalleryPick = false;
    private boolean hideCameraPick = false;
    private boolean square = false;
    private boolean multipleSelection = false;
    private int maxSelect = 9;
    /**
     * Not used for picking here; it is only echoed back in the "maxSize" extra of every reply.
     */
    private int maxSize = 0;
    private boolean isCheckRepeat;
    /**
     * Sent to the selection screen as "duration" and to the camera as EXTRA_DURATION_LIMIT, which
     * MediaStore reads in seconds.
     */
    private int maxClipTime;
    private int clipType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initBundleData();
        initBodyView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * If the intent is null, the field initializers stay in effect. Note that "multipleSelection"
     * defaults to true here while the field starts false, and the "check" extra fills
     * isCheckRepeat.
     */
    private void initBundleData() {
        Intent intent = getIntent();
        if (null != intent) {
            hideGalleryPick = intent.getBooleanExtra("hideGalleryPick", false);
            hideCameraPick = intent.getBooleanExtra("hideCameraPick", false);
            square = intent.getBooleanExtra("square", false);
            multipleSelection = intent.getBooleanExtra("multipleSelection", true);
            maxSelect = intent.getIntExtra("maxSelect", 9);
            maxSize = intent.getIntExtra("maxSize", 0);
            isCheckRepeat = intent.getBooleanExtra("check", false);
            maxClipTime = intent.getIntExtra("duration", VideoUtils.VIDEO_MAX_TIME);
            clipType = intent.getIntExtra("clipType", 0);

        }
    }

    /**
     * Hiding either option also hides the shared bottom_line divider, so only one option plus
     * cancel remains.
     */
    private void initBodyView() {
        binding.tvGallery.setOnClickListener(v -> gallery());
        binding.tvCamera.setOnClickListener(v -> camera());
        binding.tvCancel.setOnClickListener(v -> sendFailResult("CANCEL"));

        if (hideGalleryPick) {
            binding.tvGallery.setVisibility(View.GONE);
            findViewById(R.id.bottom_line).setVisibility(View.GONE);
        }

        if (hideCameraPick) {
            binding.tvCamera.setVisibility(View.GONE);
            findViewById(R.id.bottom_line).setVisibility(View.GONE);
        }
    }

    public void gallery() {
        // The menu is hidden before the permission flow starts. Each denial path goes through
        // doSendResult, which finishes the activity, so the menu is not shown again.
        binding.llMain.setVisibility(View.INVISIBLE);
        checkPermission(() -> {
            Intent intent = new Intent(VideoDialogActivity.this, VideoSelectActivity.class);
            intent.putExtra("maxSelect", maxSelect);
            intent.putExtra("isCheckRepeat", isCheckRepeat);
            intent.putExtra("duration", maxClipTime);
            intent.putExtra("clipType", clipType);
            startActivityForResult(intent, REQUEST_PICK_MULTI_VIDEO);
        }, false);

    }

    public void camera() {
        binding.llMain.setVisibility(View.INVISIBLE);
        checkPermission(() -> {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Asks the camera app to record in portrait; honouring this extra is up to that app.
            intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxClipTime);
            startActivityForResult(intent, REQUEST_TAKE_VIDEO);
        }, true);

    }

    /**
     * A denial already recorded for this key makes the method fail at once without prompting
     * again. Otherwise it requests camera or storage permission with a rationale, records "true"
     * or "false" for the outcome, and then either runs onGranted or replies with the matching
     * permission error code. An exception thrown while building the request produces that same
     * error code.
     */
    private void checkPermission(final Runnable onGranted, final boolean isCamera) {
        try {
            if (MsfPermissionUtil.isPermissionDeniedInner(isCamera ? "permission_camera" : "permission_external_storage")) {
                sendFailResult((isCamera ? PermissionErrorCode.HY_CAMERA_PERMISSION_DENIED : PermissionErrorCode.HY_PHOTO_PERMISSION_DENIED).toString());
                return;
            }

            PermissionUtil.buildPermissionTask(this, isCamera ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}).setRationalStr(isCamera ? AppInfo.getApplication().getString(R.string.scene_camera_explain) : AppInfo.getApplication().getString(R.string.scene_storage_explain)).setShowRational(true).setBizName("message").setTaskOnPermissionGranted(new Runnable() {
                @Override
                public void run() {
                    MsfPermissionUtil.updatePermissionIssue(isCamera ? "permission_camera" : "permission_external_storage", "true");
                    onGranted.run();
                }
            }).setTaskOnPermissionDenied(new Runnable() {
                @Override
                public void run() {
                    MsfPermissionUtil.updatePermissionIssue(isCamera ? "permission_camera" : "permission_external_storage", "false");
                    sendFailResult((isCamera ? PermissionErrorCode.HY_CAMERA_PERMISSION_DENIED : PermissionErrorCode.HY_PHOTO_PERMISSION_DENIED).toString());
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
            sendFailResult((isCamera ? PermissionErrorCode.HY_CAMERA_PERMISSION_DENIED : PermissionErrorCode.HY_PHOTO_PERMISSION_DENIED).toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Log.d(TAG, "onActivityResult, requestCode=" + requestCode + ", resultCode=" + resultCode);

        // The camera reply does not check resultCode. It only needs non-null data carrying a URI,
        // and anything else is reported as CANCEL.
        if (requestCode == REQUEST_TAKE_VIDEO) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Turns the returned content URI into a path string. An empty result is caught
                    // by executeUpload and becomes CANCEL.
                    String videoPath = ImgUtils.getVideoPath(this, uri);
                    executeUpload(videoPath);
                } else {
                    sendFailResult("CANCEL");
                }
            } else {
                sendFailResult("CANCEL");
            }
        } else if (requestCode == REQUEST_PICK_MULTI_VIDEO) {
            if (resultCode != Activity.RESULT_OK) {
                sendFailResult("CANCEL");
            } else {
                // On RESULT_OK this assumes data is non-null. A missing or empty "videos" array
                // becomes CANCEL inside executeUpload.
                Parcelable[] parcelables = data.getParcelableArrayExtra("videos");
                executeUpload(parcelables);
            }
        } else if (requestCode == REQUEST_VIDEO_CLIP) {
            // When resultCode is not OK, or the extras are null, this branch sends no reply and
            // the activity stays open.
            if (resultCode == Activity.RESULT_OK) {
                Bundle extra = data.getExtras();

                if (extra != null) {
                    String path = extra.getString("videoURL");
                    executeUpload(path);
                }
            }
        } else if (requestCode == REQUEST_VIDEO_CLIP_LOCAL) {
            if (resultCode == Activity.RESULT_OK) {
                String path = data.getStringExtra("videoURL");
                executeUpload(path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps a single path into a one-element array. For example, "/sdcard/a.mp4" goes through
     * Uri.parse and toString and comes back unchanged, giving urls = ["/sdcard/a.mp4"]. An empty
     * or null path is reported as CANCEL.
     */
    private void executeUpload(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            sendFailResult("CANCEL");
            return;
        }
        Uri uri = Uri.parse(videoPath);
        List<Uri> list = new ArrayList<>();
        list.add(uri);
        Uri[] fileUris = list.toArray(new Uri[list.size()]);
        String[] urls = new String[fileUris.length];
        for (int i = 0; i < fileUris.length; i++) {
            urls[i] = fileUris[i].toString();
        }
        sendSuccessResult(urls);
    }

    /**
     * Each element is converted with its own toString(), so the strings returned depend on the
     * Parcelable type the selection screen put in "videos".
     */
    private void executeUpload(Parcelable[] fileUris) {
        if (fileUris == null || fileUris.length == 0) {
            sendFailResult("CANCEL");
            return;
        }
        String[] urls = new String[fileUris.length];
        for (int i = 0; i < fileUris.length; i++) {
            urls[i] = fileUris[i].toString();
        }
        sendSuccessResult(urls);
    }

    private void sendFailResult(String msg) {
        doSendResult(null, msg);
    }

    private void sendSuccessResult(String[] urls) {
        doSendResult(urls, "SUCCESS");
    }

    /**
     * Both success and failure use RESULT_OK: a failure carries urls = null and the error code,
     * and a success carries the url strings and "SUCCESS". The fade transition is applied after
     * finish() so the dialog fades out instead of sliding.
     */
    private void doSendResult(String[] urls, String code) {
        Intent intent = new Intent();
        intent.putExtra("urls", urls);
        intent.putExtra("code", code);
        intent.putExtra("maxSize", maxSize);

        VideoDialogActivity.this.setResult(Activity.RESULT_OK, intent);
        VideoDialogActivity.this.finish();
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and reported as CANCEL. The default handling would finish with
        // RESULT_CANCELED and no "code" extra.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendFailResult("CANCEL");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
