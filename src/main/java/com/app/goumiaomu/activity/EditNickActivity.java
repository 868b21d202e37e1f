/*
 * Lets the user change their nickname: the field is pre-filled from the login cache, the input is
 * validated, and the new name is sent as JSON to the user-info update endpoint. On a 200 response
 * the cache is updated and the name is returned to the caller as the nick extra with RESULT_OK
 * before the screen closes. Any other response shows the server message or a fixed failure toast.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ActivityEditNickBinding;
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

import org.json.JSONObject;

public class EditNickActivity extends BaseActivity {
    private static final String TAG = "EditNickActivity";

    private ActivityEditNickBinding binding;
    private ImageView ivBack;
    private ClearEditText etNick;
    private TextView tvConfirm;

    /**
     * Trimmed nickname captured by prepareForEdit and reused by handleEditNick and, after success,
     * by parserUpdateNick.
     */
    private String nickName;
    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditNickBinding.inflate(getLayoutInflater());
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
     * Reapplied on every resume; the decorator is created once and kept.
     */
    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white),
                false);
    }

    private void initView() {
        ivBack = binding.ivBack;
        etNick = binding.etNick;
        tvConfirm = binding.tvConfirm;
    }

    /**
     * Falls back to the cached user name when the cached nickname is empty.
     */
    private void initData() {
        // 从缓存中获取用户数据
        if (!TextUtils.isEmpty(MLoginCache.instance().getNickName())) {
            etNick.setText(MLoginCache.instance().getNickName());
        } else {
            etNick.setText(MLoginCache.instance().getUserName());
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleEditNick();
            }
        });
    }

    /**
     * Returns true when the edit must stop, after a toast for the first failing check: network,
     * then empty input, then length.
     */
    private boolean prepareForEdit() {
        // 检查网络
        if (!TDvice.hasInternet()) {
            ToastUtils.show(R.string.NetWorkException);
            return true;
        }
        nickName = etNick.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(R.string.nick_not_null);
            return true;
        }
        // Length is measured in bytes of the platform default charset, UTF-8 on Android, not in
        // characters: "abc" is 3 bytes and is rejected, while two Chinese characters take 6 bytes
        // and pass; the upper bound of 20 allows six such characters but not seven.
        if (nickName.getBytes().length < 4 || nickName.getBytes().length > 20) {
            ToastUtils.show("昵称长度限制：4-20个字符");
            return true;
        }
        return false;
    }

    /**
     * Each outcome hides the wait dialog first; a ConnectException gets the network message and
     * any other failure the generic error.
     */
    private OkHttpHelper.Callback updateNickCallback = new OkHttpHelper.Callback() {
        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }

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
            parserUpdateNick(response);
        }
    };

    /**
     * The body holds only the nickName field, for example {"nickName":"abcd"}.
     */
    private void handleEditNick() {
        if (prepareForEdit()) {
            return;
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("nickName", nickName);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(objectMap);
        GmmApi.getRequestInstance().requestDataWithJson(updateNickCallback, jsonStr,
                "/system/user/front/updateUserInfo", "true");
    }

    private void parserUpdateNick(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject json = new JSONObject(response);
            // A numeric 200 matches as well because getString turns it into text; a missing code
            // or bad JSON ends in the generic error toast.
            if (TextUtils.equals("200", json.getString("code"))) {
                UIUtil.showToast("修改成功");
                // The cache is updated only after the server accepts the change, so the pre-fill
                // in initData shows the new name next time.
                MLoginCache.instance().setNickName(nickName);
                Intent intent = new Intent();
                intent.putExtra("nick", nickName);
                setResult(RESULT_OK, intent);
                finish();
                // Replaces the default closing transition with a fade.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                String errorMsg = "";
                if (json.has("msg")) {
                    errorMsg = json.getString("msg");
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    UIUtil.showToast(errorMsg);
                } else {
                    UIUtil.showToast("修改失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

}
