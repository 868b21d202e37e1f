/*
 * Shows account settings for the signed-in user: it displays the cached user name in the phone row
 * and sends each row tap to its own screen. onCreate binds the layout, copies views into fields,
 * fills data, then attaches listeners, in that order. The cancel-account row asks for
 * confirmation; on OK it clears the stored access token and head URL from MLoginCache and restarts
 * MainTabActivity as a new task.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ActivityAccountAndSecurityBinding;
import com.app.goumiaomu.dialog.DialogBuilder;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.utils.DensityUtils;

/**
 * 账号与安全
 */
public class AccountAndSecurityActivity extends BaseActivity {
    private static final String TAG = "AccountAndSecurityActivity";
    private ImageView ivBack;
    private LinearLayout llPhoneInfo;
    private TextView tvPhone;
    private LinearLayout llPassword;
    private LinearLayout llCancelAccount;
    private ActivityAccountAndSecurityBinding binding;
    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView copies its views, and initView must run before
        // initData and initListener use those fields.
        binding = ActivityAccountAndSecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar style is set again on every resume, not only on creation, so it is
        // restored each time the screen returns to the foreground.
        setStatusBar();
    }

    private void setStatusBar() {
        // The decorator is created lazily on the first resume and reused on later ones.
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        ivBack = binding.ivBack;
        llPhoneInfo = binding.llPhoneInfo;
        tvPhone = binding.tvPhone;
        llPassword = binding.llPassword;
        llCancelAccount = binding.llCancelAccount;
    }

    private void initData() {
        // When the cache has no user name (null or empty), tvPhone keeps the text the layout gives
        // it.
        if (!TextUtils.isEmpty(MLoginCache.instance().getUserName())) {
            tvPhone.setText(MLoginCache.instance().getUserName());
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llPhoneInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountAndSecurityActivity.this, EditPhoneActivity.class);
                startActivity(intent);
            }
        });
        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountAndSecurityActivity.this, EditPasswordActivity.class);
                startActivity(intent);
            }
        });
        llCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is centred, with four 10dp values converted to pixels for its
                // spacing.
                DialogBuilder.build(AccountAndSecurityActivity.this)
                        .setMessage(AccountAndSecurityActivity.this.getString(R.string.sure_to_cancel_account)
                                , Gravity.CENTER, DensityUtils.dip2px(10), DensityUtils.dip2px(10),
                                DensityUtils.dip2px(10), DensityUtils.dip2px(10))
                        .setOnOkClick(new Runnable() {
                            @Override
                            public void run() {
                                // Only the access token and head URL are removed; the cached user
                                // name is left in place.
                                MLoginCache.instance().removeAccessToken();
                                MLoginCache.instance().removeHeadUrl();
                                Intent intent = new Intent(AccountAndSecurityActivity.this, MainTabActivity.class);
                                // NEW_TASK together with CLEAR_TASK clears the whole back stack,
                                // so Back from MainTabActivity cannot return to this screen or the
                                // ones before it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setOnCancelClick(new Runnable() {
                            @Override
                            public void run() {
                            }
                        })
                        .confirm();
            }
        });
    }
}
