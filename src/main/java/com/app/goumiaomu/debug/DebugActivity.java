/*
 * Debug screen with two buttons. One asks for camera permission and then opens the scan screen for
 * a result. The other opens whatever text the last scan put on the result view. The result
 * callback writes the scanned code into that view, and the view's text is what openUri later
 * receives. openUri picks between a system view intent, the in-app web view or doing nothing,
 * based on the URI's path and scheme.
 */
package com.app.goumiaomu.debug;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.runtimepermission.PermissionUtil;
import com.app.goumiaomu.scan.ScanActivity;

public class DebugActivity extends FragmentActivity {
    private static final String TAG = "DebugActivity";

    private ActivityResultLauncher<Intent> scanLauncher;
    /**
     * Each id here gets the shared click listener in onCreate. An id missing from debug_act makes
     * findViewById return null, and onCreate throws.
     */
    private static final int[] DEBUG_BUTTONS = new int[]{
            R.id.debug_scan,
            R.id.debug_scan_result,
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_act);
        // onClickListener and scanResultCallback are field initializers, so both are already set
        // here even though they are declared further down.
        for (int id : DEBUG_BUTTONS) {
            findViewById(id).setOnClickListener(onClickListener);
        }
        // Registration happens in onCreate because result launchers must be registered before the
        // activity is started. scanLauncher stays null until this runs.
        initScan();
    }

    //生成按钮监听器
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.debug_scan) {
                startScan();
            } else if (v.getId() == R.id.debug_scan_result) {
                // Reads the text back from the result view itself, so it has content only after a
                // successful scan.
                openUri(((TextView) findViewById(R.id.debug_scan_result)).getText());
            }
        }
    };

    private void initScan() {
        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), scanResultCallback);
    }

    private void startScan() {
        try {
            PermissionUtil.buildPermissionTask(this, new String[]{Manifest.permission.CAMERA})
                    .setRationalStr(getString(R.string.scene_camera_explain)) //提示内容
                    .setShowRational(true) // 是否显示提示
                    .setBizName("message") // 设置业务名称
                    .setTaskOnPermissionGranted(new Runnable() {
                        @Override
                        public void run() {
                            //跳转扫码页面
                            Intent intent = new Intent(DebugActivity.this, ScanActivity.class);
                            scanLauncher.launch(intent);
                        }
                    }).setTaskOnPermissionDenied(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }).execute();
        } catch (Exception e) {
        }
    }

    //获取结果
    private final ActivityResultCallback<ActivityResult> scanResultCallback = result -> {
        // A null result, any result code other than OK, or a missing data intent counts as
        // failure. For example, backing out of the scanner gives RESULT_CANCELED.
        if (result == null || Activity.RESULT_OK != result.getResultCode() || null == result.getData()) {
            Toast.makeText(DebugActivity.this, "扫码失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scanned text is read from the "code" extra. If it is null or empty, a toast is shown
        // and the result view is left as it was.
        String content = result.getData().getStringExtra("code");
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(DebugActivity.this, "扫码成功,但是结果为空", Toast.LENGTH_SHORT).show();
        } else {
            TextView tvResult = findViewById(R.id.debug_scan_result);
            tvResult.setVisibility(View.VISIBLE);
            tvResult.setText(content);
        }
    };

    private void openUri(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            Log.w(TAG, "open fail:" + content);
            return;
        }

        String url = String.valueOf(content);
        Uri uri = Uri.parse(url);

        // A path ending in .apk is handed to the system first. If no activity accepts it, the
        // exception is printed and the scheme checks below still run.
        if (isApk(uri)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        // startsWith covers both http and https, which open in WebViewActivity with the URL under
        // the "url" key. Any other non-empty scheme, such as tel, is sent to the system as a view
        // intent.
        if (scheme.startsWith("http")) {
            try {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isApk(Uri uri) {
        return uri.getPath() != null && uri.getPath().endsWith(".apk");
    }

}
