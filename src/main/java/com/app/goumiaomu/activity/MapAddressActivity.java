/*
 * Lets the user pick a place. onCreate asks MAMapUI for the device location with the
 * locationCallback field, and a valid fix fills the city and address texts and starts a POI
 * search. searchPoi takes its keyword from getKeyword and keeps at most one request in flight
 * through isSearching. When a request returns, it either searches again because the keyword moved
 * on, or converts the JSON result with toPoiBeans into beans sorted by distance from mLocation.
 * Item taps set mSelectPoi and the checked flags, confirm returns it, and onDestroy cancels the
 * location request with the same callback instance.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.SelectMapAddressAdapter;
import com.app.goumiaomu.bean.MapPoiBean;
import com.app.goumiaomu.databinding.ActivityMapAddressBinding;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mmodule.amap.MAMapCallback;
import com.app.goumiaomu.mmodule.amap.MAMapResult;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.MAMapUI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Pick a place on the map: locates the device and lists the places nearby; while text is typed it lists the matching places instead.
 * A tap selects a place; confirming returns RESULT_OK with the chosen MapPoiBean in the extra "result".
 */
public class MapAddressActivity extends BaseActivity {

    private static final String TAG = "MapAddressActivity";

    private ActivityMapAddressBinding binding; // view binding
    private SystemBarDecorator mSystemBarDecorator;
    private SelectMapAddressAdapter selectMapAddressAdapter;

    // current location
    private MAMapResult.LocationResult mLocation;
    // the chosen place
    private MapPoiBean mSelectPoi;
    // one POI search at a time (MAMapPoiSearch only remembers the last request)
    private boolean isSearching;

    /**
     * Held in a field so that onDestroy can pass this identical instance to cancelLocation.
     */
    private final MAMapCallback<MAMapResult.LocationResult> locationCallback = new MAMapCallback<MAMapResult.LocationResult>() {
        @Override
        public void onResult(boolean success, MAMapResult.LocationResult result) {
            // The fix may arrive after the screen has started closing; touching views or starting
            // a search is then skipped.
            if (isFinishing()) {
                return;
            }
            // valid() is only reached when success is true. A failure with a null result falls
            // through to the last branch, because the middle branch checks for null first.
            if (success && result.valid()) {
                mLocation = result;
                binding.tvLoc.setText(result.city);
                binding.tvAddress.setText(result.address);
                // Places nearby: search with the current address as the keyword
                searchPoi();
            } else if (result != null && result.code == 12) {
                UIUtil.showToast("手机定位权限被关闭，请开启后再试");
            } else {
                UIUtil.showToast("手机定位失败，请稍后再试");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initListener();
        MAMapUI.instance().getLocation(locationCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        MAMapUI.instance().cancelLocation(locationCallback);
        super.onDestroy();
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        binding.rvNear.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        selectMapAddressAdapter = new SelectMapAddressAdapter();
        binding.rvNear.setAdapter(selectMapAddressAdapter);
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Typing a place name: search the matching places; once cleared, back to the places nearby
        binding.etAddressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchPoi();
            }
        });

        // A tap selects one place and unselects the others
        selectMapAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every other flag is cleared in the same pass, so at most one row is checked
                // after a tap; mSelectPoi keeps a reference to the adapter's own bean.
                List<MapPoiBean> data = selectMapAddressAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).checked = (i == position);
                }
                mSelectPoi = data.get(position);
                selectMapAddressAdapter.notifyDataSetChanged();
                binding.tvPoi.setText(mSelectPoi.title);
                binding.tvAddress.setText(mSelectPoi.address);
                binding.tvDistance.setText(mSelectPoi.distance);
            }
        });

        // Confirm: return the chosen place
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also reached before the first search returns or when the list is empty, since
                // only a tap sets mSelectPoi.
                if (mSelectPoi == null) {
                    UIUtil.showToast("请选择地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", mSelectPoi);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    // The keyword to search: the typed text if any, else the district of the current location (nearby), else the location's address
    private String getKeyword() {
        // Typed text wins even when a location exists. Trimming means a field holding only spaces
        // counts as empty and falls back to the location keyword.
        String input = binding.etAddressName.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            return input;
        }
        if (mLocation == null) {
            // Before the first fix, with an empty field, there is nothing to search, and searchPoi
            // clears the list.
            return null;
        }
        return TextUtils.isEmpty(mLocation.district) ? mLocation.address : mLocation.district;
    }

    private void searchPoi() {
        final String keyword = getKeyword();
        // The list is cleared at once, even while a request is out. That request later sees a
        // different keyword and calls searchPoi again, which clears the list again.
        if (TextUtils.isEmpty(keyword)) {
            selectMapAddressAdapter.setList(null);
            return;
        }
        // While a search runs, send no new request; search again with the latest keyword once it returns
        if (isSearching) {
            // Text typed during a request is not lost: the callback compares the keyword it sent
            // with getKeyword and searches again. Example: typing "a" then "ab" sends "a" and
            // ignores "ab"; when "a" returns, its result is dropped and "ab" is sent.
            return;
        }
        isSearching = true;
        MAMapUI.instance().poiSearch(keyword, new MAMapCallback<MAMapResult.PoiSearchResult>() {
            @Override
            public void onResult(boolean success, MAMapResult.PoiSearchResult result) {
                // Reset before the finishing check, so a later searchPoi is not blocked by this
                // completed request.
                isSearching = false;
                if (isFinishing()) {
                    return;
                }
                // The keyword changed during the search: drop this result and search again with the new one
                if (!TextUtils.equals(keyword, getKeyword())) {
                    searchPoi();
                    return;
                }
                // A failed search yields an empty list, which replaces whatever rows were shown.
                selectMapAddressAdapter.setList(toPoiBeans(success, result));
            }
        });
    }

    /**
     * Each item of coordsList: latitude, longitude, address, name, province, city, district, pcode, citycode, adcode
     */
    private List<MapPoiBean> toPoiBeans(boolean success, MAMapResult.PoiSearchResult result) {
        List<MapPoiBean> list = new ArrayList<>();
        // Distances are kept outside the beans, keyed by object identity. The sort therefore
        // compares raw meters rather than the formatted text, whatever MapPoiBean's equals does.
        final Map<MapPoiBean, Float> meters = new IdentityHashMap<>();
        if (!success || result == null || result.coordsList == null) {
            return list;
        }
        for (int i = 0; i < result.coordsList.length(); i++) {
            try {
                // optString gives an empty string for a missing key, while getDouble throws for a
                // missing or non-numeric coordinate; the catch then skips only that item.
                JSONObject item = result.coordsList.getJSONObject(i);
                MapPoiBean bean = new MapPoiBean();
                bean.title = item.optString("name");
                bean.address = item.optString("address");
                bean.province = item.optString("province");
                bean.provinceCode = item.optString("pcode");
                bean.city = item.optString("city");
                bean.cityCode = item.optString("citycode");
                bean.district = item.optString("district");
                bean.districtCode = item.optString("adcode");
                double lat = item.getDouble("latitude");
                double lng = item.getDouble("longitude");
                bean.lat = String.valueOf(lat);
                bean.lng = String.valueOf(lng);
                float distance = getDistance(lat, lng);
                bean.distance = getDistanceText(distance);
                // Every bean added to list has an entry here, because put runs before add and an
                // earlier failure skips both; the comparator's unboxing relies on that.
                meters.put(bean, distance);
                // After the list changes, the place chosen before still shows as chosen
                bean.checked = mSelectPoi != null && TextUtils.equals(mSelectPoi.title, bean.title);
                list.add(bean);
            } catch (Exception e) {
                Log.d(TAG, "e=" + e);
            }
        }
        // Nearest first
        Collections.sort(list, new Comparator<MapPoiBean>() {
            @Override
            public int compare(MapPoiBean a, MapPoiBean b) {
                return Float.compare(meters.get(a), meters.get(b));
            }
        });
        return list;
    }

    // Straight-line distance from the current location (meters); -1 without a location
    private float getDistance(double lat, double lng) {
        if (mLocation == null) {
            return -1;
        }
        return AMapUtils.calculateLineDistance(new LatLng(mLocation.latitude, mLocation.longitude), new LatLng(lat, lng));
    }

    // Distance text, e.g. 850m or 2.3km; empty without a location
    private String getDistanceText(float distance) {
        if (distance < 0) {
            return "";
        }
        if (distance < 1000) {
            // Rounding happens after the check, so 999.6 m reads "1000m" while 1000.0 m reads
            // "1.0km".
            return Math.round(distance) + "m";
        }
        // Locale.US keeps a dot as the decimal mark whatever the device locale is; 2300 m gives
        // "2.3km".
        return String.format(Locale.US, "%.1fkm", distance / 1000);
    }
}
