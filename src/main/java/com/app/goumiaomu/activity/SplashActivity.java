/*
 * Launch screen that switches to immersive status-bar mode and, after a 2000 ms delay, opens
 * MainTabActivity and finishes. Before the jump it packs any deep-link url query parameter or
 * push-message extras into a bundle for the main screen. onDestroy cancels the pending jump.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.thread.Async;
import com.app.goumiaomu.util.SystemBarDecorator;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Set to true by initIntent when the launch carries a URI query or a non-empty push text.
     */
    private boolean hasCallUrl = false;
    private boolean isRestartApp = false;

    private SystemBarDecorator mSystemBarDecorator;
    Intent mainIntent;
    /**
     * Kept so onDestroy can remove the same runnable that was scheduled.
     */
    private Runnable jumpTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_splash);

        // After a 2000 ms delay the launch intent is read and MainTabActivity is opened, unless
        // the splash was destroyed first.
        Async.runDelayedOnUiThread(jumpTask = new Runnable() {
            @Override
            public void run() {
                Bundle bundle = initIntent();
                jumpToMain(bundle);
            }
        }, 2000);
    }



    /**
     * The decorator is created once and reused if this is called again.
     */
    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
    }


    private Bundle initIntent(){
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        // Only a data URI with a query string counts as a deep link. For example, a query of
        // url=abc yields the outUrl "abc".
        if (null != intent && intent.getData() != null && intent.getData().getQuery() != null) {
            hasCallUrl = true;
            String outUrl = intent.getData().getQueryParameter("url");
            Log.d(TAG, "检测到唤起APP行为，outUrl是" + outUrl);
            bundle.putString("outUrl", outUrl);
        }
        // Push extras are taken only when "text" is non-empty. Their "url" then replaces any
        // outUrl set from the deep link above.
        if (null != intent && intent.getExtras() != null) {
            isRestartApp = intent.getBooleanExtra("isRestartApp", false);
            String text = intent.getExtras().getString("text");
            if (!TextUtils.isEmpty(text)) {
                hasCallUrl = true;
                bundle.putString("pushTitle", intent.getExtras().getString("title"));
                bundle.putString("pushContent", text);
                bundle.putString("outUrl", intent.getExtras().getString("url"));
                bundle.putString("msg_type", intent.getExtras().getString("msg_type"));
                bundle.putString("msgId", intent.getExtras().getString("msgId"));
            }
        }
        return bundle;
    }




    private void jumpToMain(Bundle bundle) {
        Intent intent = new Intent(SplashActivity.this, MainTabActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        //页面切换动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing removes the splash, so back from the main screen does not return to it.
        finish();
    }


    @Override
    protected void onDestroy() {
        // Without this, a splash closed early would still open MainTabActivity when the timer
        // fires.
        Async.removeUiRunnable(jumpTask);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
