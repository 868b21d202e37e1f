/*
 * Lets the logged-in user reset their password in two steps: request an SMS code for the phone
 * number shown, then submit that code with a new password. The phone number comes from the login
 * cache and is read back from the screen each time a request is built. A "code" of "200" on the
 * code request starts a countdown that is kept only in the button's own text and stepped once a
 * second by posted Runnables; any other outcome turns the button into a retry button. Confirm
 * checks the inputs, posts them as JSON, and closes the screen when the server answers "200".
 */
package com.app.goumiaomu.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.SmsType;
import com.app.goumiaomu.databinding.ActivityEditPasswordBinding;
import com.app.goumiaomu.mbase.cache.MLoginCache;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordActivity extends BaseActivity{
    private static final String TAG="EditPasswordActivity";
    private ActivityEditPasswordBinding binding;
    private ImageView ivBack;
    private TextView tvPhone;
    private ClearEditText etCaptcha;
    private TextView tvGetCaptcha;
    private ClearEditText etPassword;
    private ImageView ivPasswordVisible;
    private TextView tvConfirm;
    /**
     * These three fields are filled by prepareForCaptcha and prepareForEdit, and the request
     * builders read them right after.
     */
    private String mStrCaptcha;
    private String mStrPassword;
    private String mStrPhone;

    private SystemBarDecorator mSystemBarDecorator;

    // 标志验证码重试计时器是否在运行
    private boolean isTimerStart = false;

    /**
     * True means the password field shows plain text; initData starts it true, and each tap on the
     * eye icon flips it.
     */
    private boolean passwordVisible = true;

    /**
     * initView must run first, because initData and initListener use the view fields it copies
     * from the binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditPasswordBinding.inflate(getLayoutInflater());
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

    /**
     * Runs on every resume; the decorator is created on the first call and reused after that.
     */
    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        ivBack = binding.ivBack;
        tvPhone = binding.tvPhone;
        etCaptcha = binding.etCaptcha;
        tvGetCaptcha = binding.tvGetCaptcha;
        etPassword = binding.etPassword;
        ivPasswordVisible = binding.ivPasswordVisible;
        tvConfirm = binding.tvConfirm;
    }

    private void initData() {
        // The phone text is only set when the cache holds a non-empty name; otherwise tvPhone
        // keeps its layout text.
        if (!TextUtils.isEmpty(MLoginCache.instance().getUserName())){
            tvPhone.setText(MLoginCache.instance().getUserName());
        }
        passwordVisible = true;
        // Matches passwordVisible = true, so the field, the flag and the toggle start in step.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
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
            public void onClick(View view) {
                handleCaptcha();
            }
        });
        ivPasswordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap changes the input type, the flag and the icon together, so the three
                // never disagree.
                if (passwordVisible) { // hide password
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = false;
                    ivPasswordVisible.setImageResource(R.mipmap.ic_eye_visible);
                } else { // show password
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = true;
                    ivPasswordVisible.setImageResource(R.mipmap.ic_eye_invisible);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleEditPassword();
            }
        });
    }

    /**
     * true shows the start value and removes the click listener, so no second request can be sent
     * while the countdown runs; false puts back a listener that calls handleCaptcha.
     */
    private void setCaptchaState(boolean timerStart) {
        if (timerStart) {
            // The countdown lives only in this text: updateTimerTv parses the digits before the
            // capital S, so this format must keep them directly in front of "S".
            tvGetCaptcha.setText("  60S  ");
            tvGetCaptcha.setOnClickListener(null);
            startRetryTimer();
        } else {
            tvGetCaptcha.setText("  重试  ");
            tvGetCaptcha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleCaptcha();
                }
            });
        }
    }

    private void startRetryTimer() {
        // Only schedules a tick when isTimerStart is true; each callback sets the flag before it
        // calls setCaptchaState.
        if (!isTimerStart) {
            return;
        }
        // Posting to the view runs the tick on the UI thread one second later, and each tick
        // schedules the next one, so a single chain runs.
        tvGetCaptcha.postDelayed(new Runnable() {

            @Override
            public void run() {
                updateTimerTv();
            }
        }, 1000);
    }

    /**
     * For example, "  60S  " trims to "60S", "S" is at index 2, and "60" parses to 60, so the text
     * becomes "  59S  " and the next tick is posted; at "1S" the button switches to retry.
     */
    private void updateTimerTv() {
        // Ends the chain once the activity is finishing, so nothing touches the view after that.
        if (isFinishing()) {
            return;
        }
        String s = tvGetCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int index = s.indexOf("S");
        // -1 (no "S", such as the retry text) and 0 (an "S" with no digits in front of it) both
        // stop the chain without changing anything.
        if (index <= 0) {
            return;
        }
        // If parsing fails, seconds stays 0, which takes the <= 1 branch and brings back the retry
        // button.
        int seconds = 0;
        try {
            seconds = Integer.parseInt(s.substring(0, index));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (seconds <= 1) {
            setCaptchaState(false);
        } else {
            tvGetCaptcha.setText("  " + (seconds - 1) + "S  ");
            startRetryTimer();
        }
    }

    /**
     * Returns true when the request must not go out; here it only checks the network and captures
     * the phone text, without checking that it is empty.
     */
    private boolean prepareForCaptcha() {
        if (!TDvice.hasInternet()) {
            UIUtil.showToast(R.string.NetWorkException);
            return true;
        }
        mStrPhone = tvPhone.getText().toString().trim();
        return false;
    }
    private void handleCaptcha() {
        if (prepareForCaptcha()){
            return;
        }
        // The wait dialog is shown before the request, and both onFailure and onSuccess hide it.
        showWaitDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        // The parameters go out as a GET: the SMS type comes from
        // SmsType.update_password.toString(), together with the phone number.
        parameterMap.put("smsType", SmsType.update_password.toString());
        parameterMap.put("phoneNumber",  mStrPhone);
        GmmApi.getRequestInstance().requestDataWithGet(this.mStringCallbackGetCaptcha, parameterMap,  "/resource/sms/code", "false");
    }
    /**
     * Both a connection failure and any other failure end with the button back in its retry state,
     * so the user can ask again.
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
            //重发按钮可点击
            isTimerStart = false;
            setCaptchaState(isTimerStart);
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
     * "code" is read as a string and compared with "200"; if "code" is missing, getString throws
     * JSONException and the catch re-enables the button. Error text comes from the "message" key,
     * with a fixed toast when that key is empty or missing.
     */
    private void parserGetCaptcha(String rspString) {
        Log.d(TAG, "response=" +rspString);
        try {
            JSONObject jsonObject = new JSONObject(rspString);
            String status = jsonObject.getString("code");
            if (TextUtils.equals("200", status)) {
                isTimerStart = true;
                setCaptchaState(isTimerStart);
            } else {
                String info = "";
                if (jsonObject.has("message")) {
                    info = jsonObject.getString("message");
                }
                if (!TextUtils.isEmpty(info)) {
                    UIUtil.showToast(info);
                } else {
                    UIUtil.showToast("获取验证码失败");
                }

                isTimerStart = false;
                setCaptchaState(isTimerStart);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isTimerStart = false;
            setCaptchaState(isTimerStart);
        }
    }

    /**
     * Checks run in order: network, phone, code, then password. It stops at the first one that
     * fails, shows that check's toast, and returns true; each field is assigned just before its
     * own check.
     */
    private boolean prepareForEdit() {
        if (!TDvice.hasInternet()) {
            ToastUtils.show(R.string.NetWorkException);
            return true;
        }
        mStrPhone = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mStrPhone)) {
            UIUtil.showToast(R.string.phone_not_null);
            return true;
        }
        mStrCaptcha = etCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(mStrCaptcha)) {
            UIUtil.showToast(R.string.captcha_not_null);
            return true;
        }

        // The password is trimmed, so leading and trailing spaces are never sent.
        mStrPassword = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mStrPassword)) {
            ToastUtils.show(R.string.password_not_null);
            return true;
        }
        return false;
    }
    private void handleEditPassword() {
        if (prepareForEdit()) {
            return;
        }
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", mStrPhone);
        map.put("smsCode", mStrCaptcha);
        map.put("password", mStrPassword);

        // This produces a JSON object with the keys phoneNumber, smsCode and password; HashMap
        // does not fix the key order.
        final String mStrParams = new Gson().toJson(map);

        GmmApi.getRequestInstance().requestDataWithJson(updatePasswordCallBack, mStrParams, "/system/user/front/updatePassword", "true");
    }

    /**
     * Handles the response to the request sent in handleEditPassword of this screen.
     */
    private OkHttpHelper.Callback updatePasswordCallBack = new OkHttpHelper.Callback() {

        // A failure only shows a toast and changes no state, so confirm can be tapped again.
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
            parserUpdatePassword(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {

        }

    };

    /**
     * "200" shows a success toast and closes the screen. Any other code shows the "msg" text, or a
     * fixed toast if it is empty. Any exception, such as a missing "code", shows the generic error
     * toast.
     */
    private void parserUpdatePassword (String result){
        Log.d(TAG, "response=" +result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("code");

            if (TextUtils.equals("200", status)) {
                UIUtil.showToast("修改密码成功");
                finish();
            } else {

                String info = "";
                if (jsonObject.has("msg")) {
                    info = jsonObject.getString("msg");
                }

                if (!TextUtils.isEmpty(info)) {
                    UIUtil.showToast(info);
                } else {
                    UIUtil.showToast("修改密码失败");
                }
            }

        }catch (Exception e){
            UIUtil.showToast(R.string.OtherException);
        }
    }
}
