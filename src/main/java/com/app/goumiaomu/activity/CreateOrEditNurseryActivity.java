/*
 * Shows one form for both creating a new nursery and editing an existing one, chosen by the
 * editType extra, with an optional NurseryDetailBean that pre-fills the fields. The location row
 * opens MapAddressActivity once location is on and permitted, and the picked MapPoiBean comes back
 * through onActivityResult to fill the two location labels. On submit, prepareForSave validates
 * the inputs and copies them into the str fields. handleSave then builds a Gson JSON body for the
 * add or edit endpoint, and in edit mode a delete button calls the batch-remove endpoint. Each
 * request reports through a callback that hides the wait dialog, checks the code field and
 * finishes the screen on 200.
 */
package com.app.goumiaomu.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.MapPoiBean;
import com.app.goumiaomu.bean.NurseryDetailBean;
import com.app.goumiaomu.databinding.ActivityCreateOrEditNurseryBinding;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.runtimepermission.PermissionUtil;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.Arith;
import com.app.goumiaomu.utils.TDvice;
import com.app.goumiaomu.utils.Utils;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CreateOrEditNurseryActivity extends BaseActivity {
    private static final String TAG = "CreateOrEditNurseryActivity";
    /**
     * Request code passed to startActivityForResult for the map picker; onActivityResult only
     * reads a MapPoiBean when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_MAP_ADDRESS_CODE = 10;

    private ActivityCreateOrEditNurseryBinding binding;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvDelete;
    private EditText etNurseryName;
    private LinearLayout llLoc;
    private TextView tvLoc;
    private TextView tvLocAddress;
    private EditText etNurseryArea;
    private EditText etContactName;
    private EditText etContactPhone;
    private TextView tvSubmit;

    /**
     * Mode flag read from the editType extra: 2 switches the title, shows the delete button and
     * relabels the submit button, while handleSave calls the add endpoint only when it is 1.
     */
    private int editType = 1;// 1--create&save 和 2--edit&save
    /**
     * Existing nursery passed in by the caller; it pre-fills the form and, in edit mode, supplies
     * userNurseryId and the stored district code and coordinates when no new location was picked.
     */
    private NurseryDetailBean nurseryDetailBean;
    /**
     * Location chosen in the map picker during this visit; stays null until onActivityResult
     * receives one, and in edit mode its presence decides whether new or stored coordinates are
     * sent.
     */
    private MapPoiBean selectMapPoiBean;
    /**
     * Trimmed form values captured by prepareForSave and read by handleSave when building the
     * request body.
     */
    private String strNurseryName;
    private String strNurseryArea;
    private String strPoiTitle;
    private String strAddress;
    private String strContactName;
    private String strContactPhone;

    private SystemBarDecorator mSystemBarDecorator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateOrEditNurseryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initBundle must run before initData because initData reads editType and
        // nurseryDetailBean, and initView must run before it because initData writes into the
        // bound views.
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
     * Called on every resume so the immersive white status bar is reapplied after returning from
     * another screen; the decorator itself is created only once.
     */
    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white),
                false);
    }

    private void initBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the mode at 1, the create mode.
            editType = intent.getIntExtra("editType", 1);
            if (intent.hasExtra("nurseryDetailBean")) {
                nurseryDetailBean = (NurseryDetailBean) intent.getSerializableExtra("nurseryDetailBean");
            }
        }
    }

    private void initView() {
        ivBack = binding.ivBack;
        tvTitle = binding.tvTitle;
        tvDelete = binding.tvDelete;
        etNurseryName = binding.etNurseryName;
        llLoc = binding.llLoc;
        tvLoc = binding.tvLoc;
        tvLocAddress = binding.tvLocDetail;
        etNurseryArea = binding.etNurseryArea;
        etContactName = binding.etContactName;
        etContactPhone = binding.etContactPhone;
        tvSubmit = binding.tvSubmit;
    }

    private void initData() {
        if (nurseryDetailBean != null) {
            etNurseryName.setText(nurseryDetailBean.nurseryName);
            // Province, city and district are joined with no separator, the same way
            // onActivityResult fills this label from a picked location.
            tvLoc.setText(nurseryDetailBean.province + nurseryDetailBean.city + nurseryDetailBean.district);
            tvLocAddress.setText(nurseryDetailBean.address);
            etNurseryArea.setText(nurseryDetailBean.nurseryArea);
            etContactName.setText(nurseryDetailBean.contactName);
            etContactPhone.setText(nurseryDetailBean.contactPhoneNumber);
        }
        if (editType == 2) {
            tvTitle.setText("修改苗圃");
            tvDelete.setVisibility(View.VISIBLE);
            tvSubmit.setText("保存");
        } else {
            tvTitle.setText("创建苗圃");
            tvDelete.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleRemove();
            }
        });
        llLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system location switch is checked first; only when it is on is the
                // permission request built, and a granted permission opens the map picker while a
                // denial just shows a toast.
                if (Utils.isLocationEnabled(CreateOrEditNurseryActivity.this)) {
                    // 判断手机定位权限
                    PermissionUtil.buildPermissionTask(AppInfo.getApplication(), new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                            .setRationalStr(AppInfo.getApplication().getString(R.string.scene_location_explain))
                            .setShowRational(true)
                            .setBizName("message")
                            .setTaskOnPermissionGranted(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(CreateOrEditNurseryActivity.this, MapAddressActivity.class);
                                    startActivityForResult(intent, REQUEST_MAP_ADDRESS_CODE);
                                }
                            })
                            .setTaskOnPermissionDenied(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtil.showToast("手机定位权限被关闭，请开启后再试");
                                }
                            }).execute();
                } else {
                    Log.d(TAG, "isLocationEnabled disable");
                    UIUtil.showToast("请开启位置信息开关");
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSave();
            }
        });
    }

    /**
     * Returns true when saving must stop, after showing a toast for the first failing check, and
     * false when every check passes. Checks run in order: network, name, area, location title,
     * address, contact name, phone, so only one message is shown per tap.
     */
    private boolean prepareForSave() {
        // 检查网络
        if (!TDvice.hasInternet()) {
            UIUtil.showToast(R.string.NetWorkException);
            return true;
        }
        strNurseryName = etNurseryName.getText().toString().trim();
        if (TextUtils.isEmpty(strNurseryName)) {
            UIUtil.showToast("苗圃名称不能为空");
            return true;
        }
        strNurseryArea = etNurseryArea.getText().toString().trim();
        if (TextUtils.isEmpty(strNurseryArea)) {
            UIUtil.showToast("苗圃面积不能为空");
            return true;
        }
        strPoiTitle = tvLoc.getText().toString().trim();
        // The location label counts as empty when it still shows the placeholder prompt, so a
        // place must be picked before saving.
        if (TextUtils.isEmpty(strPoiTitle) || TextUtils.equals(strPoiTitle, "选择苗圃定位")) {
            UIUtil.showToast("选择苗圃定位");
            return true;
        }
        strAddress = tvLocAddress.getText().toString().trim();
        if (TextUtils.isEmpty(strAddress)) {
            UIUtil.showToast("选择苗圃定位");
            return true;
        }
        strContactName = etContactName.getText().toString().trim();
        if (TextUtils.isEmpty(strContactName)) {
            UIUtil.showToast("联系人昵称不能为空");
            return true;
        }
        strContactPhone = etContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(strContactPhone)) {
            UIUtil.showToast("联系人电话不能为空");
            return true;
        }
        // Only the length is checked: after trimming, the phone must be exactly 11 characters, so
        // 10 or 12 are rejected, and no digit check is made.
        if (strContactPhone.length() != 11) {
            UIUtil.showToast("请输入正确的手机号码");
            return true;
        }
        return false;
    }

    /**
     * Validation runs before the wait dialog is shown, so a failed check leaves no dialog open.
     * Both branches use the same field names; they differ in endpoint, in sending userNurseryId,
     * in where location data comes from and in how the area is passed.
     */
    private void handleSave() {
        if (prepareForSave()) {
            return;
        }
        showWaitDialog();
        if (editType == 1) { // 新增
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("contactName", strContactName);
            objectMap.put("contactPhoneNumber", strContactPhone);
            objectMap.put("districtCode", selectMapPoiBean.districtCode);
            objectMap.put("address", strAddress);
            objectMap.put("lng", selectMapPoiBean.lng);
            objectMap.put("lat", selectMapPoiBean.lat);
            objectMap.put("nurseryName", strNurseryName);
            objectMap.put("nurseryArea", strNurseryArea);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(objectMap);
            GmmApi.getRequestInstance().requestDataWithJson(saveNurseryCallback, jsonStr,
                    "/user/nursery/front/add", "true");
        } else {
            Map<String, Object> objectMap = new HashMap<>();
            // The id is turned into a string by concatenating it with an empty string before it
            // goes into the body.
            objectMap.put("userNurseryId", nurseryDetailBean.userNurseryId + "");
            objectMap.put("contactName", strContactName);
            objectMap.put("contactPhoneNumber", strContactPhone);
            objectMap.put("address", strAddress);
            // A location picked during this visit wins; otherwise the stored districtCode and
            // coordinates are resent, with lng and lat converted to strings.
            if (selectMapPoiBean != null) {
                objectMap.put("districtCode", selectMapPoiBean.districtCode);
                objectMap.put("lng", selectMapPoiBean.lng);
                objectMap.put("lat", selectMapPoiBean.lat);
            } else {
                objectMap.put("districtCode", nurseryDetailBean.districtCode);
                objectMap.put("lng", nurseryDetailBean.lng + "");
                objectMap.put("lat", nurseryDetailBean.lat + "");
            }
            objectMap.put("nurseryName", strNurseryName);
            // In edit mode the area goes through Arith.stringWithoutTrailingZeros, whereas the add
            // request sends the trimmed text as typed.
            objectMap.put("nurseryArea", Arith.stringWithoutTrailingZeros(strNurseryArea));
            Gson gson = new Gson();
            String jsonStr = gson.toJson(objectMap);
            GmmApi.getRequestInstance().requestDataWithJson(saveNurseryCallback, jsonStr,
                    "/user/nursery/front/edit", "true");
        }
    }

    /**
     * Shared by the add and edit requests; each outcome first hides the wait dialog that
     * handleSave opened.
     */
    private OkHttpHelper.Callback saveNurseryCallback = new OkHttpHelper.Callback() {
        @Override
        public void onProgress(long current, long total) {
        }

        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            // A ConnectException gets the network message; any other failure gets the generic
            // error message.
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            parserSave(response);
        }
    };

    private void parserSave(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject json = new JSONObject(response);
            // JSONObject.getString also turns a numeric code into text, so both 200 and "200"
            // count as success; a missing code throws and ends in the generic error toast.
            if (TextUtils.equals("200", json.getString("code"))) {
                UIUtil.showToast("保存成功");
                finish();
            } else {
                // When the server gives no msg, or an empty one, a fixed save-failed toast is
                // shown instead.
                String errorMsg = "";
                if (json.has("msg")) {
                    errorMsg = json.getString("msg");
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    UIUtil.showToast(errorMsg);
                } else {
                    UIUtil.showToast("保存失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * The endpoint takes a list of ids, so a one-element list is built; for an id of 42 Gson
     * produces the body [42]. The delete button is only visible in edit mode, where
     * nurseryDetailBean supplies the id.
     */
    private void handleRemove() {
        showWaitDialog();
        Gson gson = new Gson();
        List<Long> idList = new ArrayList<>();
        idList.add(Long.valueOf(nurseryDetailBean.userNurseryId));
        String jsonStr = gson.toJson(idList);
        GmmApi.getRequestInstance().requestDataWithJson(removeCallback, jsonStr,
                "/user/nursery/front/batchRemove", "true");
    }

    private OkHttpHelper.Callback removeCallback = new OkHttpHelper.Callback() {
        @Override
        public void onProgress(long current, long total) {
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
            parserRemove(response);
        }
    };

    /**
     * Follows the same rules as parserSave: code 200 shows a success toast and closes the screen,
     * otherwise the server msg or a fixed delete-failed toast is shown, and unparsable JSON gives
     * the generic error toast.
     */
    private void parserRemove(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject json = new JSONObject(response);
            if (TextUtils.equals("200", json.getString("code"))) {
                UIUtil.showToast("删除成功");
                finish();
            } else {
                String errorMsg = "";
                if (json.has("msg")) {
                    errorMsg = json.getString("msg");
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    UIUtil.showToast(errorMsg);
                } else {
                    UIUtil.showToast("删除失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, including a cancelled picker, leave the current location labels and
        // selection unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_MAP_ADDRESS_CODE) { // 地图地点
                MapPoiBean mapPoiBean = (MapPoiBean) data.getSerializableExtra("result");
                // A null extra is ignored, so a previously picked location is kept.
                if (mapPoiBean != null) {
                    selectMapPoiBean = mapPoiBean;
                    tvLoc.setText(selectMapPoiBean.province + selectMapPoiBean.city + selectMapPoiBean.district);
                    tvLocAddress.setText(selectMapPoiBean.address);
                }
            }
        }
    }

}
