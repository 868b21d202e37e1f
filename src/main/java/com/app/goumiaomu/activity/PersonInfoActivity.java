/*
 * Shows the signed-in user's avatar and nickname from MLoginCache and lets the user replace
 * either. Tapping the avatar row opens PicDialogActivity for one picture, whose result carries a
 * status string in "code" and picked URIs in "urls". A successful pick becomes a local file that
 * goes through two chained requests: a multipart upload that returns a url and an ossId, then a
 * profile update that sends that ossId. The cache and the avatar view change only after the second
 * request succeeds. The wait dialog opened before the upload stays up across both requests and is
 * closed by whichever callback ends the chain, while nickname edits come back from
 * EditNickActivity and only change the label.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.UserInfoBean;
import com.app.goumiaomu.databinding.ActivityPersonInfoBinding;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ImgUtils;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.File;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {
    private static final String TAG = "PersonInfoActivity";
    /**
     * Request codes that route results in onActivityResult; the two must differ so a picture
     * result is never taken for a nickname result.
     */
    private static final int REQUEST_UPLOAD_IMG = 0x1303;
    private static final int REQUEST_EDIT_NICK = 0x1304;
    private ActivityPersonInfoBinding binding;
    private SimpleDraweeView ivHead;
    private LinearLayout llHead;
    private LinearLayout llNick;
    private TextView tvNick;
    private ImageView ivBack;
    private SystemBarDecorator mSystemBarDecorator;
    /**
     * Local copy of the picked image, set in onActivityResult and read by handleHead as the upload
     * body.
     */
    private File headFile;
    /**
     * Set from the upload response and held until the profile update succeeds, when it is written
     * to the cache and shown.
     */
    private String headUrl;
    /**
     * Server id of the uploaded file; this, not the URL, is what handleEditHead sends as the new
     * avatar.
     */
    private String ossId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initView reads its child views,
        // and initView must run before initData and initListener use those fields.
        binding=ActivityPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, with the decorator created once and reused, so the white
        // status bar is restored each time the screen comes back to the foreground.
        setStatusBar();
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white),
            false);
    }

    private void initView() {
        ivBack=binding.ivBack;
        ivHead=binding.ivContent;
        tvNick=binding.tvNick;
        llHead=binding.llHead;
        llNick=binding.llNickInfo;
    }

    private void initData() {
        if (TextUtils.isEmpty(MLoginCache.instance().getHeadUrl())) {
            ivHead.setImageURI("res://mipmap/" + R.mipmap.ic_default_head);
        }else {
            Log.d(TAG,MLoginCache.instance().getHeadUrl());
            ivHead.setImageURI(MLoginCache.instance().getHeadUrl());
        }
        // Nickname falls back to the user name; appending an empty string turns a null user name
        // into the text "null" instead of throwing.
        if (!TextUtils.isEmpty(MLoginCache.instance().getNickName())) {
            tvNick.setText(MLoginCache.instance().getNickName());
        }else {
            tvNick.setText(MLoginCache.instance().getUserName()+"");
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PersonInfoActivity.this, PicDialogActivity.class);
                // Asks the picker for a single image, matching onActivityResult, which reads only
                // the first returned URL.
                intent.putExtra("maxSelect",1);
                startActivityForResult(intent, REQUEST_UPLOAD_IMG);
            }
        });
        llNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PersonInfoActivity.this, EditNickActivity.class);
                startActivityForResult(intent,REQUEST_EDIT_NICK);
            }
        });
    }

    //同步用户信息回调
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
        public void onProgress(long currentBytes, long totalBytes) {

        }

        @Override
        public void onSuccess(String response) {
            parserUserInfo(response);
        }
    };
    /**
     * Handles a user-info response in which a numeric code of 200 means "data" holds a JSON string
     * for UserInfoBean. Cache fields are overwritten only with non-empty values, but both views
     * are set from the bean as-is. Any other code shows "msg" or a fallback toast, and 401 also
     * drops the stored access token. Malformed JSON or a missing code lands in the catch with a
     * generic toast.
     */
    private void parserUserInfo(String response) {
        Log.d(TAG,"response="+response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                String result = jsonObject.getString("data");
                UserInfoBean userInfoBean = new Gson().fromJson(result, UserInfoBean.class);
                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getUserId())) {
                        MLoginCache.instance().setUserId(userInfoBean.getUserId());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                        MLoginCache.instance().setUserName(userInfoBean.getUsername());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getHeadUrl())) {
                        MLoginCache.instance().setHeadUrl(userInfoBean.getHeadUrl());
                    }

                    ivHead.setImageURI(userInfoBean.getHeadUrl()+"");
                    tvNick.setText(userInfoBean.getUsername()+"");
                }
            } else {
                String message = "";
                if (jsonObject.has("msg")){
                    message = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(message)) {
                    UIUtil.showToast(message);
                } else {
                    UIUtil.showToast("登录失败");
                }
                if (code == 401) {
                    MLoginCache.instance().removeAccessToken();
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PicDialogActivity reports through setResult with RESULT_OK, so the outcome is read from
        // the "code" extra rather than from resultCode.
        if (requestCode==REQUEST_UPLOAD_IMG) {
            if (data!=null) {
                String code=data.getStringExtra("code");
                // Permission errors are matched by substring so that the camera and the photo
                // permission codes share one branch.
                if (code.contains("PERMISSION_DENIED")) {
                    UIUtil.showToast("请开启权限");
                }else if (code.equals("CANCEL")) {
                    UIUtil.showToast("用户取消");
                }else if (code.equals("UPLOAD_FAILED")) {
                    UIUtil.showToast("图片上传失败");
                }else if (code.equals("SUCCESS")) {
                    String[] urls = data.getStringArrayExtra("urls");
                    if (urls!=null) {
                        // Only the first returned URI is used; it is turned into a local file
                        // because the upload request takes a File.
                        Uri uri = Uri.parse(urls[0]);
                        try {
                            headFile= ImgUtils.uriToFile(this,uri);
                            if (headFile!=null) {

                                // Starts the upload chain; if the URI cannot be converted, the
                                // exception is caught and no request is sent.
                                handleHead();
                            }
                        }catch (Exception e) {

                        }

                    }

                }
            }
        }else if (requestCode == REQUEST_EDIT_NICK) {
            if (data!=null) {
                String nick = data.getStringExtra("nick");
                if (!TextUtils.isEmpty(nick)) {
                    // Only the label changes here; this screen does not write the nickname into
                    // the login cache.
                    tvNick.setText(nick);
                }
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Shows the wait dialog and posts headFile as the multipart field "file"; uploadCallback
     * continues the chain.
     */
    private void handleHead() {
        showWaitDialog();
        GmmApi.getRequestInstance().requestDataWithFile(uploadCallback, "file", headFile
            , "/resource/oss/upload", "true");
    }

    //上传回调
    private OkHttpHelper.Callback uploadCallback = new OkHttpHelper.Callback() {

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
        public void onProgress(long currentBytes, long totalBytes) {

        }

        @Override
        public void onSuccess(String response) {
            parserUpload(response);
        }
    };

    /**
     * Reads code with getString, which also accepts a numeric 200 because org.json converts it to
     * "200". On success both url and ossId must be non-empty to go on to handleEditHead, and in
     * that case the wait dialog is left open for the second request. Every other path closes the
     * dialog here.
     */
    private void parserUpload(String response) {
        Log.d(TAG,"response="+response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                headUrl = dataObject.getString("url");
                ossId = dataObject.getString("ossId");
                if (!TextUtils.isEmpty(headUrl)&&!TextUtils.isEmpty(ossId)) {
                    handleEditHead();
                }else {
                    hideWaitDialog();
                    UIUtil.showToast("上传失败");
                }
            } else {
                hideWaitDialog();
                String message = "";
                if (jsonObject.has("msg")){
                    message=jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(message)) {
                    UIUtil.showToast(message);
                } else {
                    UIUtil.showToast("上传失败");
                }
            }
        } catch (Exception e) {
            hideWaitDialog();
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * Builds the JSON body {"avatar": ossId} with Gson and posts it; updateHeadCallback closes the
     * dialog and applies headUrl.
     */
    private void handleEditHead() {
        Map<String, String> params = new HashMap<>();
        params.put("avatar", ossId);
        String data = new Gson().toJson(params);
        GmmApi.getRequestInstance().requestDataWithJson(updateHeadCallback, data,
            "/system/user/front/updateUserInfo", "true");
    }

    //修改头像回调
    private OkHttpHelper.Callback updateHeadCallback = new OkHttpHelper.Callback() {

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
        public void onProgress(long currentBytes, long totalBytes) {

        }

        @Override
        public void onSuccess(String response) {
            // The dialog is closed before parsing, so it disappears whatever the parse outcome.
            hideWaitDialog();
            parserUpdateHead(response);
        }
    };
    private void parserUpdateHead(String response) {
        Log.d(TAG,"response="+response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                UIUtil.showToast("修改成功");
                // Cache and view change only once the server confirms, so a failed update leaves
                // the old avatar shown and cached.
                MLoginCache.instance().setHeadUrl(headUrl);
                ivHead.setImageURI(headUrl);
            } else {
                String message = "";
                if (jsonObject.has("msg")){
                    message=jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(message)) {
                    UIUtil.showToast(message);
                } else {
                    UIUtil.showToast("修改失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }
}
