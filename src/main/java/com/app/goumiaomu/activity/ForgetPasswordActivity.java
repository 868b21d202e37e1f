/*
 * Lets a user reset a password with a phone number and an SMS code. Tapping the captcha button
 * validates the phone number and sends a GET request for a code. A "200" reply starts a 60-second
 * countdown that is drawn in the button text itself, while any failure turns the button into a
 * retry button. Tapping confirm validates the phone, code and password, posts them as JSON, and
 * closes the screen on success. Each request shows a wait dialog that its callback hides before
 * handling the result. isTimerStart is the shared switch for the countdown: it is set only by a
 * successful code reply, cleared on every failure path, and the countdown stops scheduling ticks
 * once it is false.
 */
package com.app.goumiaomu.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.SmsType;
import com.app.goumiaomu.databinding.ActivityForgetPasswordBinding;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.toast.ToastUtils;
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

public class ForgetPasswordActivity extends BaseActivity {
    private static final String TAG = "ForgetPasswordActivity";
    private ActivityForgetPasswordBinding binding;
    private ImageView ivBack;
    private ClearEditText etPhone;
    private ClearEditText etCaptcha;
    private ClearEditText etPassword;
    private TextView tvConfirm;
    private TextView tvGetCaptcha;
    private LinearLayout llCaptcha;
    private LinearLayout llPassword;
    private long mLongStartLoginTime;
    private long mLongEndLoginTime;

    private String mStrPhone;
    private String mStrCaptcha;
    private String mStrPassword;

    private ImageView ivPasswordVisible;
    /**
     * True means the password field shows plain text; initData sets both the flag and the matching
     * input type.
     */
    private boolean passwordVisible = true;

    /**
     * Read by startRetryTimer before each tick is scheduled.
     */
    private boolean isTimerStart = false;
    private SystemBarDecorator mSystemBarDecorator;


    /**
     * Handles the SMS code request; parserGetCaptcha decides between starting the countdown and
     * showing retry.
     */
    private OkHttpHelper.Callback mStringCallbackGetCaptcha = new OkHttpHelper.Callback() {

        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
            // After a network or other failure the flag is cleared and the button shows retry, so
            // the user can ask for a code again.
            isTimerStart = false;
            setCaptchaState(false);
        }

        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            parserGetCaptcha(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };

    /**
     * Handles the reset request; a failure only shows a toast and leaves the entered fields as
     * they are for another attempt.
     */
    private OkHttpHelper.Callback forgetPasswordCallback = new OkHttpHelper.Callback() {

        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            parserForgetPassword(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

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
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
    }


    private void initView() {
        ivBack = binding.ivBack;
        etPhone = binding.etPhone;
        etCaptcha = binding.etCaptcha;
        etPassword = binding.etPassword;
        tvGetCaptcha = binding.tvGetCaptcha;
        tvConfirm = binding.tvConfirm;
        llCaptcha = binding.llCaptcha;
        llPassword = binding.llPassword;


        ivPasswordVisible = binding.ivPasswordVisible;
    }

    private void initData() {
        passwordVisible = true;
        // The field starts as a visible-password input, which matches passwordVisible being true.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }


    private void initListener() {
        //返回登录注册页面
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        //点击获取验证码
        tvGetCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCaptcha();
            }
        });

        //点击确定重置密码
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestResetPassword();
            }
        });

        //点击密码是否可见
        ivPasswordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the field between hidden and visible password input types and swaps the
                // eye icon; passwordVisible records which type is active.
                if (passwordVisible) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = false;
                    ivPasswordVisible.setImageResource(R.mipmap.ic_eye_visible);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = true;
                    ivPasswordVisible.setImageResource(R.mipmap.ic_eye_invisible);
                }
            }
        });

    }


    /**
     * With true, the button shows "60S", loses its click listener so no second code can be
     * requested mid-count, and starts ticking. With false, it shows retry and gets a fresh click
     * handler, because the listener was set to null when counting began.
     */
    private void setCaptchaState(boolean isStart) {
        if (isStart) {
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


    /**
     * Each call schedules one tick a second later on the button's view; the chain goes on only
     * because updateTimerTv calls back here, and it stops once isTimerStart is false.
     */
    private void startRetryTimer() {
        if (!isTimerStart) {
            return;
        }
        tvGetCaptcha.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTimerTv();
            }
        }, 1000);
    }

    /**
     * Reads the remaining seconds back out of the button text. For example, "  60S  " trims to
     * "60S", "S" sits at index 2, the substring "60" parses to 60, the button becomes "  59S  "
     * and the next tick is scheduled.
     */
    private void updateTimerTv() {
        // Ends the chain once the activity is finishing, so no later tick touches a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        String time = tvGetCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int index = time.indexOf("S");
        // The retry label has no "S", so a stray tick that arrives after a reset stops here.
        if (index <= 0) {
            return;
        }
        int time_int = 0;
        try {
            // If parsing fails, time_int stays 0 and the branch below ends the countdown.
            time_int = Integer.parseInt(time.substring(0, index));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When a tick finds "1S" the count ends and the button switches to retry instead of
        // showing "0S".
        if (time_int <= 1) {
            setCaptchaState(false);
        } else {
            tvGetCaptcha.setText("  " + (time_int - 1) + "S  ");
            startRetryTimer();
        }
    }
    //解析验证码
    private void parserGetCaptcha(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // org.json returns the code as a string even when the JSON holds it as a number, so
            // the comparison with "200" works either way.
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                isTimerStart = true;
                setCaptchaState(true);
            } else {
                String message = "";
                // This reply carries its error text under "message", while the reset reply uses
                // "msg".
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message");
                }
                if (!TextUtils.isEmpty(message)) {
                    UIUtil.showToast(message);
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
     * Returns true to block the code request when there is no network, the phone field is empty,
     * or the trimmed number is not exactly 11 characters. The checks stop at the first failure, so
     * only one toast appears. It also stores the trimmed phone number in mStrPhone for
     * handleCaptcha.
     */
    private boolean prepareForCaptcha() {
        if (!TDvice.hasInternet()) {
            UIUtil.showToast(R.string.NetWorkException);
            return true;
        }

        if (TextUtils.isEmpty(mStrPhone = etPhone.getText().toString().trim())) {
            UIUtil.showToast(R.string.phone_not_null);
            return true;
        }
        if (mStrPhone.length() != 11) {
            UIUtil.showToast("请输入正确的手机号码");
            return true;
        }

        return false;
    }

     /**
     * 验证获取验证码
     */
    private void handleCaptcha() {
        if (prepareForCaptcha()) {
            return;
        }
        showWaitDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("smsType", SmsType.forget_password.toString());
        hashMap.put("phoneNumber", mStrPhone);
        // The reply goes to mStringCallbackGetCaptcha, which hides the wait dialog shown above.
        GmmApi.getRequestInstance().requestDataWithGet(mStringCallbackGetCaptcha, hashMap, "/resource/sms/code", "false");
    }

    //重置密码验证
    private void requestResetPassword() {
        if (prepareForReset()) {
            return;
        }
        showWaitDialog();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phoneNumber", mStrPhone);
        hashMap.put("smsCode", mStrCaptcha);
        hashMap.put("password", mStrPassword);
        // Gson turns the map into a single JSON object with the keys phoneNumber, smsCode and
        // password.
        Gson gson = new Gson();
        String sendJSON = gson.toJson(hashMap);

        GmmApi.getRequestInstance().requestDataWithJson(forgetPasswordCallback, sendJSON, "/system/user/front/forgetPassword", "true");
    }

    private void requestHasPassword() {
        if (prepareForReset()) {
            return;
        }
    }

    /**
     * Returns true to block the reset request. It also fills mStrPhone, mStrCaptcha and
     * mStrPassword, which requestResetPassword reads right after it. The password is trimmed, so
     * leading and trailing spaces are never sent.
     */
    private boolean prepareForReset() {
        // The checks run in order and return at the first failure, so the user sees only one toast
        // at a time.
        if (!TDvice.hasInternet()) {
            ToastUtils.show(R.string.NetWorkException);
            return true;
        }

        if (TextUtils.isEmpty(mStrPhone = etPhone.getText().toString().trim())) {
            ToastUtils.show(R.string.phone_not_null);
            return true;
        }
        if (mStrPhone.length() != 11) {
            ToastUtils.show("请输入正确的手机号码");
            return true;
        }

        if (TextUtils.isEmpty(mStrCaptcha = etCaptcha.getText().toString().trim())) {
            ToastUtils.show(R.string.captcha_not_null);
            return true;
        }
        if (TextUtils.isEmpty(mStrPassword = etPassword.getText().toString().trim())) {
            ToastUtils.show(R.string.password_not_null);
            return true;
        }
        return false;
    }

   //重置密码解析
    private void parserForgetPassword(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);

            String code = jsonObject.getString("code");
            // On success the screen closes and the user returns to the previous one.
            if (TextUtils.equals("200", code)) {
                UIUtil.showToast("重置密码成功");
                finish();
            } else {
                String message = "";
                if (jsonObject.has("msg")) {
                    message = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(message)) {
                    UIUtil.showToast(message);
                } else {
                    UIUtil.showToast("重置密码失败");

                }
            }
        } catch (Exception e) {
            // Any parse error, including a reply with no "code", shows the generic error toast and
            // keeps the screen open.
            UIUtil.showToast(R.string.OtherException);
        }
    }


}
