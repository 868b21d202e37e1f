/*
 * Displays a page inflated from its view binding where the back arrow finishes the activity and
 * nothing else is wired up. Each onResume sets an immersive white status bar through a
 * SystemBarDecorator that is created once and kept.
 */
package com.app.goumiaomu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ActivityPurchaseMmBinding;
import com.app.goumiaomu.util.SystemBarDecorator;

public class PurchaseMMActivity extends BaseActivity {

    private SystemBarDecorator mSystemBarDecorator;
    private ActivityPurchaseMmBinding binding;

    private ImageView ivBack;
    private TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseMmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView has to come first, since initListener sets the click handler on the ivBack
        // field that initView fills in.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
    }

    private void setStatusBar() {
        // Building the decorator lazily keeps one instance per activity, while the status bar
        // settings are reapplied on every resume.
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        ivBack = binding.ivBack;
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing removes this page and shows the one below it.
                finish();
            }
        });
    }

    private void initData() {

    }
}
