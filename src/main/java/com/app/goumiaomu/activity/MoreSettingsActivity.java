/*
 * Shows the account and settings menu, keeps the signed-in user's header current from the server,
 * and opens a screen or web page for each row. onCreate binds the views and hides the login header
 * and logout button when no access token is cached. It then wires the click listeners. Each
 * onResume reapplies the status bar and, when logged in, requests user info, and parserUserInfo
 * writes the JSON reply into the header views. Logging out clears the cached login data and
 * restarts the home tab in a fresh task.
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

import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.UserInfoBean;
import com.app.goumiaomu.databinding.ActivityMoreSettingsBinding;
import com.app.goumiaomu.dialog.DialogBuilder;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.home.model.MHomeData;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.net.ConnectException;

import org.json.JSONObject;

public class MoreSettingsActivity extends BaseActivity {

    private static final String TAG = "MoreSettingsActivity";
    private ActivityMoreSettingsBinding binding; //视图绑定

    private ImageView ivBack;
    private SimpleDraweeView ivHead;
    private TextView tvNick;
    private TextView tvPhone;
    private LinearLayout llLoginInfo;
    private LinearLayout llPersonInfo;
    private LinearLayout llAccountAndSecurity;
    private LinearLayout llAddressManage;
    private LinearLayout llCompanyInfo;
    private TextView tvCompanyState;
    private LinearLayout llTermOfService;
    private LinearLayout llPrivacyPolicy;
    private LinearLayout llAboutUs;
    private LinearLayout llFeedback;
    private TextView tvLogout;

    private SystemBarDecorator mSystemBarDecorator;

    //获取用户信息回调
    private OkHttpHelper.Callback getUserInfoCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception e) {
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String data) {
            //解析用户信息
            parserUserInfo(data);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because initData and initListener use the view fields it fills.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar is reapplied on each return to the front, not only once at creation.
        setStatusBar();
        //如果登录了, 则保持最新的用户信息
        if (isLogin()) {
            MHomeData.getUserInfo(getUserInfoCallback);
        }
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        // enable status bar tint
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        ivBack = binding.ivBack;
        ivHead = binding.ivContent;
        tvNick = binding.tvNick;
        tvPhone = binding.tvPhone;
        llLoginInfo = binding.llLoginInfo;
        llPersonInfo = binding.llPersonInfo;
        llAccountAndSecurity = binding.llAccountAndSecurity;
        llAddressManage = binding.llAddressManage;
        llCompanyInfo = binding.llCompanyInfo;
        tvCompanyState = binding.tvCompanyState;
        llTermOfService = binding.llTermOfService;
        llPrivacyPolicy = binding.llPrivacyPolicy;
        llAboutUs = binding.llAboutUs;
        llFeedback = binding.llFeedback;
        tvLogout = binding.tvLogout;
    }

    private void initData() {
        // Visibility is decided once, here, from the cached token and is not rechecked on resume.
        // A null or empty token hides both the login header and the logout button.
        if (TextUtils.isEmpty(MLoginCache.instance().getAccessToken())) {
            llLoginInfo.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
        } else {
            llLoginInfo.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //个人信息
        llPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoreSettingsActivity.this, PersonInfoActivity.class);
                startActivity(intent);
            }
        });
        //账户与安全
        llAccountAndSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoreSettingsActivity.this, AccountAndSecurityActivity.class);
                startActivity(intent);
            }
        });
        //收货地址管理
        llAddressManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoreSettingsActivity.this, ReceivingAddressActivity.class);
                startActivity(intent);
            }
        });
        //企业信息
        llCompanyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company-info and feedback pages both receive the cached access token as the
                // authcode query value, read at click time rather than at creation.
                Intent intent = new Intent(MoreSettingsActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.nursery.example/authEnterprise?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //服务条款
        llTermOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoreSettingsActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The terms page takes its URL from MBusinessConfig, while the privacy and
                // feedback pages use fixed addresses.
                bundle.putString("url", MBusinessConfig.getLicenseAgreementUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //隐私政策
        llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoreSettingsActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.nursery.example/privacy");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //意见反馈
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoreSettingsActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.nursery.example/feedback?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //关于我们
        llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoreSettingsActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });
        //退出登录
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogBuilder.build(MoreSettingsActivity.this)
                        .setMessage(getString(R.string.sure_to_logout), Gravity.CENTER, DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F))
                        .setOnOkClick(new Runnable() {
                            @Override
                            public void run() {
                                // The token and cached head URL are cleared before navigating, so
                                // the cleared state is already in place when MainTabActivity
                                // starts. NEW_TASK combined with CLEAR_TASK removes every activity
                                // in the current task.
                                UIUtil.showToast("退出登录成功");
                                MLoginCache.instance().removeAccessToken();
                                MLoginCache.instance().removeHeadUrl();
                                //跳转到首页
                                Intent intent = new Intent(MoreSettingsActivity.this, MainTabActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                                // Called right after finish, so the fade pair is the animation
                                // used for this exit.
                                MoreSettingsActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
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

    //解析用户信息
    private void parserUserInfo(String response) {
        Log.d(TAG, "response=" + response);
        try {
            // Here code is read as an int, unlike the string code in the message screens. Code 200
            // parses the data field with Gson into UserInfoBean. Anything that throws, such as
            // malformed JSON or a missing code or data field, ends in the generic error toast.
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                //解析获取到的用户信息
                UserInfoBean userInfoBean = new Gson().fromJson(jsonObject.getString("data"), UserInfoBean.class);
                if (null != userInfoBean) {
                    if (TextUtils.isEmpty(userInfoBean.getHeadUrl())) {
                        ivHead.setImageURI("res://mipmap/" + R.mipmap.ic_default_head);
                    } else {
                        ivHead.setImageURI(userInfoBean.getHeadUrl());
                    }
                    // The nickname line falls back to the username when the nickname is empty. The
                    // phone line shows the username in every case.
                    if (!TextUtils.isEmpty(userInfoBean.getNickName())) {
                        tvNick.setText(userInfoBean.getNickName());
                    } else {
                        tvNick.setText("" + userInfoBean.getUsername());
                    }
                    tvPhone.setText("" + userInfoBean.getUsername());
                    // Only companyAuthType 1 counts as authenticated. Any other value, for example
                    // 0 or 2, shows the unauthenticated text.
                    if (userInfoBean.getCompanyAuthType() == 1) {
                        tvCompanyState.setText("已认证");
                    } else {
                        tvCompanyState.setText("未认证");
                    }
                }
            } else {
                // For non-200 codes, the server's msg is shown when it is present and non-empty.
                // Otherwise a fixed login-failure text is shown.
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("登录失败");
                }
                // For example, a reply with code 401 and no msg shows the login-failure text and
                // then drops the token. Code 500 only shows the toast and keeps the token.
                if (code == 401) {
                    //登录失效，清除token
                    MLoginCache.instance().removeAccessToken();
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }
}
