/*
 * Lets the user change their phone number: they type a new 11-character number, request an SMS
 * code for it, then submit the number with the code. A "code" of "200" on the code request starts
 * a one-second countdown that is kept only in the button text and re-posted on each tick; failures
 * turn the button into a retry button. Confirm checks the number and code again, posts them as
 * JSON, and closes the screen when the server answers "200".
 */
package com.app.goumiaomu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.SmsType;
import com.app.goumiaomu.databinding.ActivityEditPhoneBinding;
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

public class EditPhoneActivity extends BaseActivity{
    private static final String TAG="EditPhoneActivity";
    private ActivityEditPhoneBinding binding;
    private ImageView ivBack;
    private ClearEditText etPhone;
    private ClearEditText etCaptcha;
    private TextView tvGetCaptcha;
    private TextView tvConfirm;
    private String mStrPhone;
    private String mStrCaptcha;

    private SystemBarDecorator mSystemBarDecorator;

    // 标志验证码重试计时器是否在运行
    private boolean isTimerStart = false;

    /**
     * initView must run first, because initListener uses the view fields it copies from the
     * binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditPhoneBinding.inflate(getLayoutInflater());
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
        etPhone = binding.etPhone;
        etCaptcha = binding.etCaptcha;
        tvGetCaptcha = binding.tvGetCaptcha;
        tvConfirm = binding.tvConfirm;
    }

    private void initData() {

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
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleEditPhone();
            }
        });
    }

    /**
     * true shows "60S" and removes the listener, so no new request can start during the countdown;
     * false puts back a listener that calls handleCaptcha.
     */
    private void setCaptchaState(boolean timerStart) {
        if (timerStart) {
            // updateTimerTv reads the remaining seconds back from this text, so the digits must
            // come directly before the capital S.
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

    /**
     * Nothing is scheduled unless isTimerStart is true; the callbacks set it before they call
     * setCaptchaState.
     */
    private void startRetryTimer() {
        if (!isTimerStart) {
            return;
        }
        // Each tick runs on the UI thread one second later and posts the next one, which keeps a
        // single chain running.
        tvGetCaptcha.postDelayed(new Runnable() {

            @Override
            public void run() {
                updateTimerTv();
            }
        }, 1000);
    }

    /**
     * For example, "  2S  " parses to 2, becomes "  1S  " and posts another tick; the next tick
     * parses 1, which is <= 1, so the button switches to retry.
     */
    private void updateTimerTv() {
        if (isFinishing()) {
            return;
        }
        String s = tvGetCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int index = s.indexOf("S");
        // No "S" (-1), as in the retry text, or an "S" at index 0 ends the chain without changing
        // anything.
        if (index <= 0) {
            return;
        }
        // A parse failure leaves 0, which takes the <= 1 branch and brings back the retry button.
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
     * Returns true when the code request must be stopped: no network, an empty number, or a length
     * other than 11.
     */
    private boolean prepareForCaptcha() {
        if (!TDvice.hasInternet()) {
            UIUtil.showToast(R.string.NetWorkException);
            return true;
        }
        // The number is taken from the editable field, so the code is requested for the number the
        // user typed.
        mStrPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mStrPhone)) {
            UIUtil.showToast(R.string.phone_not_null);
            return true;
        }
        // Only the length is checked, not that every character is a digit; a 10-character entry is
        // rejected, and 11 letters would pass.
        if (mStrPhone.length() != 11) {
            UIUtil.showToast("请输入正确的手机号码");
            return true;
        }
        return false;
    }
    private void handleCaptcha() {
        if (prepareForCaptcha()){
            return;
        }
        // The wait dialog is shown before the request, and both onFailure and onSuccess hide it.
        showWaitDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        // The SMS type here is update_mobile, sent with the new number as GET parameters.
        parameterMap.put("smsType", SmsType.update_mobile.toString());
        parameterMap.put("phoneNumber",  mStrPhone);
        GmmApi.getRequestInstance().requestDataWithGet(this.mStringCallbackGetCaptcha, parameterMap,  "/resource/sms/code", "false");
    }
    /**
     * Both failure branches end in the retry state, so the user can ask for a code again.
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
     * "code" must be present and equal to "200" to start the countdown; otherwise the "message"
     * text or a fixed toast is shown. A JSONException, including one for a missing "code", also
     * re-enables the button.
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
     * The number is checked again here, because the field can be edited after the code was
     * requested; the order is network, empty number, length 11, then code.
     */
    private boolean prepareForEdit() {
        if (!TDvice.hasInternet()) {
            ToastUtils.show(R.string.NetWorkException);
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
        mStrCaptcha = etCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(mStrCaptcha)) {
            UIUtil.showToast(R.string.captcha_not_null);
            return true;
        }
        return false;
    }
    private void handleEditPhone() {
        if (prepareForEdit()) {
            return;
        }
        showWaitDialog();
        // Only the number and the SMS code are sent.
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", mStrPhone);
        map.put("smsCode", mStrCaptcha);

        final String mStrParams = new Gson().toJson(map);

        // Sent as a JSON body, built by Gson from the map, to the mobile-update path.
        GmmApi.getRequestInstance().requestDataWithJson(updateMobileCallBack, mStrParams, "/system/user/front/updateMobile", "true");
    }

    private OkHttpHelper.Callback updateMobileCallBack = new OkHttpHelper.Callback() {

        // A failure only shows a toast and keeps all state, so confirm can be tapped again.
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
            parserUpdateMobile(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {

        }

    };

    /**
     * "200" shows a success toast and closes the screen. Otherwise the "msg" text is shown, or a
     * fixed toast if it is empty. Any exception while parsing shows the generic error toast.
     */
    private void parserUpdateMobile (String result){
        Log.d(TAG, "response=" +result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("code");

            if (TextUtils.equals("200", status)) {
                UIUtil.showToast("修改手机号成功");
                finish();
            } else {

                String info = "";
                if (jsonObject.has("msg")) {
                    info = jsonObject.getString("msg");
                }

                if (!TextUtils.isEmpty(info)) {
                    UIUtil.showToast(info);
                } else {
                    UIUtil.showToast("修改手机号失败");
                }
            }

        }catch (Exception e){
            UIUtil.showToast(R.string.OtherException);
        }
    }
}
