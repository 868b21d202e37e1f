package com.app.goumiaomu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ActivityAboutUsBinding;
import com.app.goumiaomu.dialog.DialogBuilder;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.utils.DensityUtils;

/**
 * 关于我们：显示当前版本号；点击电话一行确认后打开拨号界面。
 */
public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding; //视图绑定
    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initData() {
        //当前版本
        binding.tvVersion.setText("V" + AppInfo.getVersionName());
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //客服电话：确认后打开拨号界面，号码取自 tvPhone
        binding.llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String phone = binding.tvPhone.getText().toString().trim();
                DialogBuilder.build(AboutUsActivity.this)
                        .setMessage(getString(R.string.sure_to_call), Gravity.CENTER, DensityUtils.dip2px(10.0F),
                                DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F))
                        .setOnOkClick(new Runnable() {
                            @Override
                            public void run() {
                                // ACTION_DIAL 只打开拨号界面，不直接拨出，不需要电话权限
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                startActivity(intent);
                            }
                        })
                        .confirm();
            }
        });
    }
}
