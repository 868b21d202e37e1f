/*
 * Shows the app's version name, prefixed by "V", and a back arrow that closes the screen. onCreate
 * inflates the binding, fills the text and wires the click. Every onResume reapplies a white
 * immersive status bar through a decorator that is created on first use.
 */
package com.app.goumiaomu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ActivityAboutUsBinding;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.util.SystemBarDecorator;

/**
 * About us: shows the current version.
 */
public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding; // view binding
    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and initListener run, because both read its
        // views.
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
    }

    /**
     * Runs on every resume, so the white bar is applied each time the screen comes to the front;
     * the decorator is built once and then reused.
     */
    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initData() {
        // current version
        binding.tvVersion.setText("V" + AppInfo.getVersionName());
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
