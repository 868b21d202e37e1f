/*
 * Runs a phone-number login screen that signs in either with an SMS code or with a password,
 * switching between the two layouts in place. The mode is held in mIntLoginType. It is set from
 * the launching intent and flipped by the two switch links, and it decides which field
 * prepareForLogin checks and which endpoint the login button calls. Requesting a code calls the
 * SMS endpoint; on a 200 reply the code button becomes a self-reposting countdown that ends as a
 * retry button. All three requests first require the agreement checkbox, and accepting the
 * statement dialog ticks it and repeats the blocked action. A successful login stores the phone
 * number and access token in MLoginCache and closes the screen.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.MBusinessConfig;
import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.DeviceType;
import com.app.goumiaomu.bean.SmsLoginBean;
import com.app.goumiaomu.bean.SmsType;
import com.app.goumiaomu.databinding.ActivityLoginCaptchaBinding;
import com.app.goumiaomu.dialog.LoginStatementDialog;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.toast.ToastUtils;
import com.app.goumiaomu.mbase.utils.ResUtils;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.TDvice;
import com.app.goumiaomu.view.ClearEditText;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCaptchaActivity extends BaseActivity {

    private final static String TAG = "LoginCaptchaActivity";
    /**
     * Values of the "loginType" intent extra and of mIntLoginType.
     */
    public static final int LOGIN_TYPE_PASSWORD = 1;
    public static final int LOGIN_TYPE_CAPTCHA = 2;
    private ImageView ivBack;
    private TextView tvTitle;
    private ClearEditText etPhone;
    private ClearEditText etCaptcha;
    private ClearEditText etPassword;
    private TextView tvGetCaptcha;
    private TextView tvLogin;
    private TextView tvAgreement;
    private LinearLayout llPasswordLogin;
    private TextView tvForgetPassword;
    private LinearLayout llCaptchaLogin;
    private LinearLayout llCaptcha;
    private LinearLayout llPassword;

    private CheckBox cbAgree;

    /**
     * Defaults to captcha mode; changed only by initBundle and the two mode-switch links.
     */
    private int mIntLoginType = LOGIN_TYPE_CAPTCHA;

    /**
     * Gates startRetryTimer. It is set true only when a code request returns code 200, and set
     * false on every failed or malformed code reply.
     */
    private boolean isTimerStart = false;

    /**
     * mStrPhone, mStrPassword and mStrCaptcha are filled from trimmed input by the prepare methods
     * just before a request; the login parsers read mStrPhone again when the reply arrives.
     */
    private String mStrPhone;
    private String mStrPassword;
    private String mStrCaptcha;
    private String accessToken;

    private long mLongStartLoginTime;
    private long mLongEndLoginTime;

    private ActivityLoginCaptchaBinding binding;

    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginCaptchaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initBundle must run before initData, which reads the mode, and initView before both
        // initData and initListener, which use the view fields.
        initBundle();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
    }

    /**
     * Non-null while a statement dialog is open, so repeated taps do not stack dialogs; the accept
     * and decline callbacks clear it.
     */
    private LoginStatementDialog loginStatementDialog;

    private void setStatusBar() {
        // The decorator is created once and the immersive status bar is reapplied on every resume.
        if (mSystemBarDecorator==null){
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
    }


    private void initBundle() {
        Intent intent = getIntent();
        // With no intent or no extra, the default captcha mode is kept; getIntExtra falls back to
        // the same default.
        if (intent == null || !intent.hasExtra("loginType")) return;
        mIntLoginType = intent.getIntExtra("loginType", LOGIN_TYPE_CAPTCHA);
    }

    private void initView() {
        ivBack = binding.ivBack;
        tvTitle = binding.tvTitle;
        etPhone = binding.etPhone;
        etCaptcha = binding.etCaptcha;
        etPassword = binding.etPassword;
        tvGetCaptcha = binding.tvGetCaptcha;
        tvLogin = binding.tvLogin;
        tvAgreement = binding.tvAgreement;
        llPasswordLogin = binding.llPasswordLogin;
        tvForgetPassword = binding.tvForgetPassword;
        llCaptchaLogin = binding.llCaptchaLogin;
        llCaptcha = binding.llCaptcha;
        llPassword = binding.llPassword;
        cbAgree = binding.cbAgree;
    }

    private void initData() {
        // Only the exact password constant selects the password layout; any other value shows the
        // captcha layout. The visible switch link is always the one leading to the other mode.
        if (mIntLoginType == LOGIN_TYPE_PASSWORD) {
            llPassword.setVisibility(View.VISIBLE);
            llCaptcha.setVisibility(View.GONE);
            llCaptchaLogin.setVisibility(View.VISIBLE);
            llPasswordLogin.setVisibility(View.GONE);
            tvTitle.setText("密码登录");
        } else {
            llPassword.setVisibility(View.GONE);
            llCaptcha.setVisibility(View.VISIBLE);
            llCaptchaLogin.setVisibility(View.GONE);
            llPasswordLogin.setVisibility(View.VISIBLE);
            tvTitle.setText("验证码登录");
        }
        // Prefills the phone field with the number stored by the last successful login.
        if (!TextUtils.isEmpty(MLoginCache.instance().getUserName())) {
            etPhone.setText(MLoginCache.instance().getUserName());
        }
        String string = ResUtils.getString(R.string.login_statement_two);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan serviceSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        // Each setSpan call here hard-codes the character ranges 24 to 33 and 34 to 43 (end
        // exclusive) of login_statement_two. If that string changes, all six offset pairs must
        // move with it.
        builder.setSpan(serviceSpan, 24, 33, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        BackgroundColorSpan serviceBg = new BackgroundColorSpan(Color.parseColor("#00000000"));
        builder.setSpan(serviceBg, 24, 33, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.setSpan(privacySpan, 34, 43, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        BackgroundColorSpan privacyBg = new BackgroundColorSpan(Color.parseColor("#00000000"));
        builder.setSpan(privacyBg, 34, 43, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan serviceClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(TAG,"点击");
                Intent intent = new Intent(LoginCaptchaActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.seedling-shop.example/service");
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(TAG,"点击");
                Intent intent = new Intent(LoginCaptchaActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.seedling-shop.example/privacy");
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The clickable spans only receive taps because LinkMovementMethod is installed on the
        // same TextView next.
        builder.setSpan(serviceClickSpan, 24, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyClickSpan, 34, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(builder);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvGetCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCaptcha();
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login button dispatches on the current mode, not on which fields are
                // visible.
                if (mIntLoginType == LOGIN_TYPE_CAPTCHA) {
                    requestSmsLogin();
                } else {
                    requestPasswordLogin();
                }
            }
        });

        llPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These visibility changes mirror the password branch of initData and must stay in
                // step with it; the captcha link below mirrors the other branch.
                mIntLoginType = LOGIN_TYPE_PASSWORD;
                llPassword.setVisibility(View.VISIBLE);
                llCaptcha.setVisibility(View.GONE);
                llPasswordLogin.setVisibility(View.GONE);
                llCaptchaLogin.setVisibility(View.VISIBLE);
                tvTitle.setText("密码登录");
            }
        });

        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginCaptchaActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });

        llCaptchaLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntLoginType = LOGIN_TYPE_CAPTCHA;
                llPassword.setVisibility(View.GONE);
                llCaptcha.setVisibility(View.VISIBLE);
                llPasswordLogin.setVisibility(View.VISIBLE);
                llCaptchaLogin.setVisibility(View.GONE);
                tvTitle.setText("验证码登录");
            }
        });
    }


    /**
     * true shows "  60S  " and removes the click listener, so no second code can be requested
     * during the countdown. false shows the retry text and reattaches handleCaptcha. The padding
     * spaces are trimmed off by updateTimerTv.
     */
    private void setCaptchaState(boolean isSend) {
        if (isSend) {
            tvGetCaptcha.setText("  60S  ");
            tvGetCaptcha.setOnClickListener(null);
            startRetryTimer();
        } else {
            tvGetCaptcha.setText("  重试  ");
            tvGetCaptcha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleCaptcha();
                }
            });
        }
    }

    private void startRetryTimer() {
        // Stops the countdown unless the last code request succeeded; each step posts one more
        // tick one second later.
        if (!isTimerStart) return;
        tvGetCaptcha.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTimerTv();
            }
        }, 1000L);
    }

    /**
     * Reads the remaining seconds back from the button text. "  60S  " trims to "60S", the S is at
     * index 2, "60" parses to 60, and the text becomes "  59S  ". When "1S" is reached,
     * setCaptchaState(false) ends the countdown.
     */
    private void updateTimerTv() {
        // A tick that fires after the screen started finishing does nothing further.
        if (isFinishing()) return;
        String timeStr = tvGetCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(timeStr)) return;
        int index = timeStr.indexOf("S");
        // An index of -1 covers the retry text, which has no S, so a stray tick stops here; 0
        // would leave no digits before the S.
        if (index <= 0) return;
        int time = 0;
        try {
            time = Integer.parseInt(timeStr.substring(0, index));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing fails, time stays 0 and the countdown ends at the retry state rather than
        // looping.
        if (time <= 1) {
            setCaptchaState(false);
        } else {
            tvGetCaptcha.setText("  " + (time - 1) + "S  ");
            startRetryTimer();
        }
    }

    private OkHttpHelper.Callback mStringCallbackGetCaptcha = new OkHttpHelper.Callback() {
        @Override
        public void onProgress(long currentBytes, long totalBytes) {

        }

        // Any failure of the code request, network or otherwise, leaves the button in its retry
        // state.
        @Override
        public void onFailure(Exception ex) {
            hideWaitDialog();
            if (ex instanceof ConnectException) UIUtil.showToast(R.string.NetWorkException);
            else UIUtil.showToast(R.string.OtherException);
            // Cleared before setCaptchaState(false) so no leftover timer keeps counting.
            isTimerStart = false;
            setCaptchaState(false);
        }

        @Override
        public void onSuccess(String responseBody) {
            hideWaitDialog();
            parserGetCaptcha(responseBody);
        }
    };

    private void parserGetCaptcha(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject json = new JSONObject(response);
            // The code is compared as text; JSONObject.getString turns a numeric 200 into "200" as
            // well. A missing "code" throws JSONException, handled below.
            if (TextUtils.equals("200", json.getString("code"))) {
                isTimerStart = true;
                setCaptchaState(true);
            } else {
                String msg = "";
                // Error text for code requests is read from "message", while the login parsers
                // read "msg".
                if (json.has("message")) {
                    msg = json.getString("message");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("获取验证码失败");
                }
                isTimerStart = false;
                setCaptchaState(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isTimerStart = false;
            setCaptchaState(false);
        }
    }

    /**
     * Returns true when the request must be abandoned, after toasting the reason; as a side effect
     * it sets mStrPhone. The length check needs exactly 11 characters after trimming.
     */
    private boolean prepareForCaptcha() {
        if (!TDvice.hasInternet()) {
            UIUtil.showToast(R.string.NetWorkException);
            return true;
        }
        mStrPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mStrPhone)) {
            UIUtil.showToast(R.string.phone_not_null);
            return true;
        }
        if (mStrPhone.length() != 11) {
            UIUtil.showToast("请输入正确的手机号码");
            return true;
        }
        return false;
    }

    private void handleCaptcha() {
        // Input is validated before the agreement check, so the dialog only appears for a
        // well-formed number; type 0 makes an accepted dialog resend the code.
        if (prepareForCaptcha()) return;
        if (!cbAgree.isChecked()) {
            showPrivacyStatementDialog(0);
            return;
        }
        showWaitDialog();
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("smsType", SmsType.login.toString());
        getParams.put("phoneNumber", mStrPhone);
        // A GET with the SMS type and phone number as parameters; the reply goes to
        // mStringCallbackGetCaptcha.
        GmmApi.getRequestInstance().requestDataWithGet(mStringCallbackGetCaptcha, getParams, "/resource/sms/code", "false");
    }

    private void requestSmsLogin() {
        // prepareForLogin also fills mStrPhone and mStrCaptcha, which are read below.
        if (prepareForLogin()) return;
        if (!cbAgree.isChecked()) {
            // Type 2 makes an accepted dialog re-run requestSmsLogin.
            showPrivacyStatementDialog(2);
            return;
        }
        showWaitDialog();
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("phoneNumber", mStrPhone);
        getParams.put("smsCode", mStrCaptcha);
        getParams.put("deviceType", DeviceType.ANDROID.toString());
        // The body is a JSON object of three string fields built by Gson from the map.
        String jsonStr = new Gson().toJson(getParams);
        GmmApi.getRequestInstance().requestDataWithJson(mScSmsLogin, jsonStr, "/auth/smsLogin", "false");
    }


    /**
     * Failures only toast; no state changes, so the user can tap login again.
     */
    private OkHttpHelper.Callback mScSmsLogin = new OkHttpHelper.Callback() {

        @Override
        public void onProgress(long currentBytes, long totalBytes) { }

        @Override
        public void onFailure(Exception ex) {
            hideWaitDialog();
            if (ex instanceof ConnectException) UIUtil.showToast(R.string.NetWorkException);
            else UIUtil.showToast(R.string.OtherException);
        }

        @Override
        public void onSuccess(String responseBody) {
            hideWaitDialog();
            parserSmsLogin(responseBody);
        }
    };

    private void requestPasswordLogin() {
        if (prepareForLogin()) return;
        if (!cbAgree.isChecked()) {
            // Type 1 makes an accepted dialog re-run requestPasswordLogin.
            showPrivacyStatementDialog(1);
            return;
        }
        showWaitDialog();
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("username", mStrPhone);
        getParams.put("password", mStrPassword);
        getParams.put("deviceType", DeviceType.ANDROID.toString());
        String jsonStr = new Gson().toJson(getParams);
        GmmApi.getRequestInstance().requestDataWithJson(mScPasswordLogin, jsonStr, "/auth/login", "false");
    }

    /**
     * Same network and phone checks as prepareForCaptcha, but it toasts through ToastUtils. It
     * then checks and stores only the field of the current mode, so the other mode's field may
     * hold an old value or null; it is not sent.
     */
    private boolean prepareForLogin() {
        if (!TDvice.hasInternet()) {
            ToastUtils.show(R.string.NetWorkException);
            return true;
        }
        mStrPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mStrPhone)) {
            ToastUtils.show(R.string.phone_not_null);
            return true;
        }
        if (mStrPhone.length() != 11) {
            ToastUtils.show("请输入正确的手机号码");
            return true;
        }
        if (mIntLoginType == LOGIN_TYPE_PASSWORD) {
            mStrPassword = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(mStrPassword)) {
                ToastUtils.show(R.string.password_not_null);
                return true;
            }
        } else {
            mStrCaptcha = etCaptcha.getText().toString().trim();
            if (TextUtils.isEmpty(mStrCaptcha)) {
                ToastUtils.show(R.string.captcha_not_null);
                return true;
            }
        }
        return false;
    }

    private OkHttpHelper.Callback mScPasswordLogin = new OkHttpHelper.Callback() {

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }

        @Override
        public void onFailure(Exception ex) {
            hideWaitDialog();
            if (ex instanceof ConnectException) UIUtil.showToast(R.string.NetWorkException);
            else UIUtil.showToast(R.string.OtherException);
        }

        @Override
        public void onSuccess(String responseBody) {
            hideWaitDialog();
            parserPasswordLogin(responseBody);
        }
    };

    private void parserSmsLogin(String response) {
        // the response carries the access token, so it is not logged
        Log.d(TAG, "sms login response received");
        try {
            JSONObject json = new JSONObject(response);
            // A missing "data" or "code" throws, and the catch below shows the generic error
            // toast.
            if (TextUtils.equals("200", json.getString("code"))) {
                String dataStr = json.getString("data");
                Gson gson = new Gson();
                // Gson returns null when the data is JSON null, which takes the failure branch.
                SmsLoginBean smsLoginBean = gson.fromJson(dataStr, SmsLoginBean.class);
                if (smsLoginBean != null) {
                    accessToken = smsLoginBean.getAccessToken();
                    // Stores the phone number read when the request was sent; initData uses it to
                    // prefill the next login.
                    MLoginCache.instance().setUserName(mStrPhone);
                    MLoginCache.instance().setAccessToken(accessToken);
                    UIUtil.showToast("登录成功");
                    // Closes only this screen; LoginGuideActivity closes itself on return
                    // (finishAffinity() also ended MainTabActivity, leaving no screen).
                    finish();
                } else {
                    UIUtil.showToast("登录失败");
                }
            } else {
                String msg = "";
                if (json.has("msg")) {
                    msg = json.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("登录失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * Same flow as parserSmsLogin: the password reply's data is parsed into the same SmsLoginBean,
     * and the same cache fields are set on success.
     */
    private void parserPasswordLogin(String response) {
        // the response carries the access token, so it is not logged
        Log.d(TAG, "password login response received");
        try {
            JSONObject json = new JSONObject(response);
            if (TextUtils.equals("200", json.getString("code"))) {
                String dataStr = json.getString("data");
                Gson gson = new Gson();
                SmsLoginBean smsLoginBean = gson.fromJson(dataStr, SmsLoginBean.class);
                if (smsLoginBean != null) {
                    accessToken = smsLoginBean.getAccessToken();
                    MLoginCache.instance().setUserName(mStrPhone);
                    MLoginCache.instance().setAccessToken(accessToken);
                    UIUtil.showToast("登录成功");
                    finish();
                } else {
                    UIUtil.showToast("登录失败");
                }
            } else {
                String msg = "";
                if (json.has("msg")) {
                    msg = json.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("登录失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * type selects what an accepted dialog repeats: 0 requests a code, 1 runs password login, any
     * other value runs SMS login. The lambda keeps the type from the call that created the dialog;
     * calls made while it is open are ignored.
     */
    private void showPrivacyStatementDialog(int type) {
        if (loginStatementDialog == null) {
            loginStatementDialog = new LoginStatementDialog(this);
            loginStatementDialog.setCancelable(false);
            loginStatementDialog.setCanceledOnTouchOutside(false);
            loginStatementDialog.show();
            loginStatementDialog.setCallBack(which -> {
                switch (which) {
                    case 0:
                        // Only drops the reference, so the next blocked action opens a fresh
                        // dialog.
                        loginStatementDialog = null;
                        break;
                    case 1:
                        loginStatementDialog = null;
                        // Ticking the box before the re-run lets the repeated request pass its
                        // agreement check instead of opening the dialog again.
                        cbAgree.setChecked(true);
                        if (type == 0) {
                            handleCaptcha();
                        } else if (type == 1) {
                            requestPasswordLogin();
                        } else requestSmsLogin();
                        break;
                    // Cases 3 and 2 open an agreement page but leave the field set, so returning
                    // to the screen does not allow a second dialog.
                    case 3:
                        try {
                            Intent intent = new Intent(this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", MBusinessConfig.getPrivacyAgreementUrl());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } catch (Exception e) {
                            // opening the agreement page is best effort
                        }
                        break;
                    case 2:
                        try {
                            Intent intent = new Intent(this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", MBusinessConfig.getLicenseAgreementUrl());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } catch (Exception e) {
                            // opening the agreement page is best effort
                        }
                        break;
                }
            });
        }
    }

}
