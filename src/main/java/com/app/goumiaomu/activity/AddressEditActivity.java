/*
 * Creates a new delivery address or edits an existing one, chosen by the "editType" extra (1 new,
 * 2 edit), with an optional ReceiveAddressBean to prefill the form. Tapping the area row checks
 * location services and permissions, then opens MapAddressActivity for a result whose MapPoiBean
 * fills the area and detail fields. Save first runs prepareForSave, which validates the inputs and
 * stores them in fields; handleSave then posts them as JSON to the add or update endpoint. Delete
 * posts a one-element id list to the batch-remove endpoint. Both responses close the screen on
 * code "200"; otherwise they show the server's msg or a default failure text.
 */
package com.app.goumiaomu.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.MapPoiBean;
import com.app.goumiaomu.bean.ReceiveAddressBean;
import com.app.goumiaomu.databinding.ActivityAddressEditBinding;
import com.app.goumiaomu.mbase.app.AppInfo;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.runtimepermission.PermissionUtil;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.TDvice;
import com.app.goumiaomu.utils.Utils;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 地址编辑
 */
public class AddressEditActivity extends BaseActivity {
    private static final String TAG = "AddressEditActivity";
    /**
     * Matched in onActivityResult to recognise the result coming back from the map screen.
     */
    private static final int REQUEST_MAP_ADDRESS_CODE = 10;
    private ImageView ivBack;
    private EditText etReceiveName;
    private EditText etReceiveMobile;
    private TextView tvArea;
    private EditText etAddressDetail;
    private CheckBox cbDefaultAddress;
    private TextView tvSave;
    private TextView tvDelete;

    //1:新建地址  2：编辑地址
    private int editType;
    private ActivityAddressEditBinding binding;
    private ReceiveAddressBean receiveAddressBean;
    /**
     * Null until a map pick returns; in edit mode, a null value means the stored bean's district
     * code and coordinates are sent unchanged.
     */
    private MapPoiBean selectMapPoiBean;
    private SystemBarDecorator mSystemBarDecorator;
    /**
     * These five fields are filled by prepareForSave and read by handleSave, so they hold current
     * values only after prepareForSave has returned false.
     */
    private String contactName;
    private String contactPhoneNumber;
    private String poiTitle;
    private String address;
    /**
     * Sent as the string "1" or "0", whereas the bean's getDefFlag is compared as the int 1.
     */
    private String defFlag;//是否是默认地址   1:是；0：否；

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            editType = intent.getIntExtra("editType", 1);
            if (intent.hasExtra("receiveAddressBean")) {
                receiveAddressBean = (ReceiveAddressBean) intent.getSerializableExtra("receiveAddressBean");
            }
        }
    }

    private void initView() {
        ivBack = binding.ivBack;
        etReceiveName = binding.etReceiveName;
        etReceiveMobile = binding.etReceiveMobile;
        tvArea = binding.tvArea;
        etAddressDetail = binding.etAddressDetail;
        cbDefaultAddress = binding.ckDefaultAddress;
        tvSave = binding.tvSave;
        tvDelete = binding.tvDelete;
    }

    private void initData() {
        if (receiveAddressBean != null) {
            etReceiveName.setText("" + receiveAddressBean.getContactName());
            etReceiveMobile.setText("" + receiveAddressBean.getContactPhoneNumber());
            // The three parts are joined with no separator; for example, "A", "B" and "C" display
            // as "ABC".
            tvArea.setText(receiveAddressBean.getProvince() + receiveAddressBean.getCity() + receiveAddressBean.getDistrict());
            etAddressDetail.setText("" + receiveAddressBean.getAddress());
            // Only a flag of exactly 1 checks the box; any other value leaves it unchecked.
            if (receiveAddressBean.getDefFlag() == 1) {
                cbDefaultAddress.setChecked(true);
            } else {
                cbDefaultAddress.setChecked(false);
            }
        }

        // The delete button appears only in edit mode 2; any other editType hides it.
        if (editType == 2) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location switch is checked before any permission request; when it is off,
                // the method shows a toast and returns without opening the map.
                if (!Utils.isLocationEnabled(AddressEditActivity.this)) {
                    Log.d(TAG, "isLocationEnabled disable");
                    UIUtil.showToast("请开启位置信息开关");
                    return;
                }
                // Both fine and coarse location are requested; when granted, the map screen opens
                // with REQUEST_MAP_ADDRESS_CODE, and when denied, only a toast is shown.
                PermissionUtil.buildPermissionTask(AppInfo.getApplication(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                        .setRationalStr(AppInfo.getApplication().getString(R.string.scene_location_explain))
                        .setShowRational(true)
                        .setBizName("message")
                        .setTaskOnPermissionGranted(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(AddressEditActivity.this, MapAddressActivity.class);
                                startActivityForResult(intent, REQUEST_MAP_ADDRESS_CODE);
                            }
                        }).setTaskOnPermissionDenied(new Runnable() {
                    @Override
                    public void run() {
                        UIUtil.showToast("手机定位权限被关闭，请开启后再试");
                    }
                })
                        .execute();
            }
        });

        //保存
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // prepareForSave returns true when validation fails, so a true result stops the
                // save.
                if (prepareForSave()) return;
                handleSave();
            }
        });

        //删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleRemove();
            }
        });
    }

    /**
     * 保存前参数校验
     */
    private boolean prepareForSave() {
        // The network check comes first, so when offline no field is read and the stored values
        // keep their previous contents.
        if (!TDvice.hasInternet()) {
            UIUtil.showToast(R.string.NetWorkException);
            return true;
        }

        contactName = etReceiveName.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            UIUtil.showToast("收货人不能为空");
            return true;
        }

        contactPhoneNumber = etReceiveMobile.getText().toString().trim();
        if (TextUtils.isEmpty(contactPhoneNumber)) {
            UIUtil.showToast("手机号不能为空");
            return true;
        }

        // Only the length is checked: after trimming it must be exactly 11 characters, so a
        // 10-character entry fails, and the characters are not tested as digits.
        if (contactPhoneNumber.length() != 11) {
            UIUtil.showToast("请输入正确的手机号码");
            return true;
        }

        poiTitle = tvArea.getText().toString().trim();
        // Text equal to the layout's placeholder counts as no area chosen.
        if (TextUtils.isEmpty(poiTitle) || TextUtils.equals(poiTitle, "省市、乡镇")) {
            UIUtil.showToast("请输入省市、乡镇");
            return true;
        }

        address = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            UIUtil.showToast("详细地址不能为空");
            return true;
        }

        defFlag = cbDefaultAddress.isChecked() ? "1" : "0";
        return false;
    }

    /**
     * One callback serves both add and update; it hides the wait dialog on either outcome before
     * reporting. A ConnectException shows the network message, and every other exception shows the
     * generic one.
     */
    private OkHttpHelper.Callback saveAddressCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception exception) {
            hideWaitDialog();
            if (exception instanceof ConnectException) {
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

        @Override
        public void onProgress(long bytes, long len) {
        }
    };

    private void handleSave() {
        // The wait dialog opened here is closed by saveAddressCallback.
        showWaitDialog();
        // New addresses take the district code and coordinates from the map pick.
        if (editType == 1) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("contactName", contactName);
            hashMap.put("contactPhoneNumber", contactPhoneNumber);
            hashMap.put("districtCode", selectMapPoiBean.districtCode);
            hashMap.put("address", address);
            hashMap.put("lng", selectMapPoiBean.lng);
            hashMap.put("lat", selectMapPoiBean.lat);
            hashMap.put("defFlag", defFlag);

            String json = new Gson().toJson(hashMap);
            GmmApi.getRequestInstance().requestDataWithJson(saveAddressCallback, json, "/user/receiveAddress/front/add", "true");
        } else {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            // Appending "" sends the id and the stored coordinates as strings, while coordinates
            // from a map pick are passed as they are.
            hashMap.put("userReceiveAddressId", receiveAddressBean.getUserReceiveAddressId() + "");
            hashMap.put("contactName", contactName);
            hashMap.put("contactPhoneNumber", contactPhoneNumber);
            hashMap.put("address", address);
            if (selectMapPoiBean != null) {
                hashMap.put("districtCode", selectMapPoiBean.districtCode);
                hashMap.put("lng", selectMapPoiBean.lng);
                hashMap.put("lat", selectMapPoiBean.lat);
            } else {
                hashMap.put("districtCode", receiveAddressBean.getDistrictCode());
                hashMap.put("lng", receiveAddressBean.getLng() + "");
                hashMap.put("lat", receiveAddressBean.getLat() + "");
            }

            hashMap.put("defFlag", defFlag);

            String json = new Gson().toJson(hashMap);
            GmmApi.getRequestInstance().requestDataWithJson(saveAddressCallback, json, "/user/receiveAddress/front/update", "true");
        }
    }

    private void parserSave(String response) {
        Log.d(TAG, "response=" + response);
        // getString throws when "code" is missing, which falls into the catch; org.json turns a
        // numeric 200 into "200", so both forms match.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                UIUtil.showToast("保存成功");
                finish();
            } else {
                String msg = "";
                // The server msg is used only when present and non-empty; otherwise the default
                // failure text is shown.
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("保存失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * Same handling as saveAddressCallback, but routes a successful response to parserRemove.
     */
    private OkHttpHelper.Callback removeCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception exception) {
            hideWaitDialog();
            if (exception instanceof ConnectException) {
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

        @Override
        public void onProgress(long bytes, long len) {
        }
    };

    /**
     * The body is a JSON array holding the single id of the address passed in, for example [123],
     * sent to the batch endpoint.
     */
    private void handleRemove() {
        showWaitDialog();
        Gson gson = new Gson();
        ArrayList<Object> userReceiveAddressIds = new ArrayList<Object>();
        userReceiveAddressIds.add(receiveAddressBean.getUserReceiveAddressId());
        String json = gson.toJson(userReceiveAddressIds);

        GmmApi.getRequestInstance().requestDataWithJson(removeCallback, json, "/user/receiveAddress/front/batchRemove", "true");
    }

    /**
     * Same flow as parserSave: code "200" toasts and finishes; otherwise the server msg or the
     * default delete-failure text is shown.
     */
    private void parserRemove(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                UIUtil.showToast("删除成功");
                finish();
            } else {
                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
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
        // Both checks are needed, so a cancelled pick or another request code is ignored; a null
        // item keeps the earlier selection. A valid pick replaces whatever was typed into the
        // detail field with the point's address.
        if (resultCode == RESULT_OK && requestCode == REQUEST_MAP_ADDRESS_CODE) {
            MapPoiBean item = (MapPoiBean) data.getSerializableExtra("result");
            if (item != null) {
                selectMapPoiBean = item;
                tvArea.setText(selectMapPoiBean.province + selectMapPoiBean.city + selectMapPoiBean.district);
                etAddressDetail.setText(selectMapPoiBean.address);
            }
        }
    }
}
