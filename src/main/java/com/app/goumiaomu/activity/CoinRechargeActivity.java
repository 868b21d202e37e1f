/*
 * Shows the user's coin balance and a three-column grid of recharge amounts, then sends the chosen
 * amount on to RechargeDialogActivity. onCreate builds the views, the clickable statement text and
 * the adapter, then requests the amount list once; onResume requests the balance each time the
 * screen returns. The two network callbacks parse responses carrying code, data and msg fields and
 * move the EmptyLayout between loading, error and hidden. A tap on an amount stores it in
 * coinRechargeInfoSelect, which the confirm button needs before it opens either the recharge
 * screen or, when the agreement box is unchecked, the statement dialog.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.CoinRechargeAdapter;
import com.app.goumiaomu.bean.CoinRechargeInfo;
import com.app.goumiaomu.bean.UserAccountBean;
import com.app.goumiaomu.databinding.ActivityRechargeCoinBinding;
import com.app.goumiaomu.dialog.CoinStatementDialog;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.mbase.utils.ResUtils;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.Arith;
import com.app.goumiaomu.utils.DensityUtils;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.recyclerview.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CoinRechargeActivity extends BaseActivity {
    private static final String TAG = "CoinRechargeActivity";
    private ActivityRechargeCoinBinding binding;
    //状态栏适配
    private SystemBarDecorator mSystemBarDecorator;
    private ImageView ivBack;
    private TextView tvBalance;
    private RecyclerView rvMain;
    private EmptyLayout emptyView;
    private TextView tvAgreement;
    private CheckBox cbAgree;
    private TextView tvConfirm;
    /**
     * Created lazily by showCoinStatementDialog and set back to null when the dialog reports
     * cancel or agree, so the next confirm without agreement builds a new one.
     */
    private CoinStatementDialog coinStatementDialog;
    private CoinRechargeAdapter coinRechargeAdapter;
    /**
     * Last amount tapped in the grid; stays null until the first tap, and confirm refuses to
     * continue while it is null because jumpToRecharge reads its money field.
     */
    private CoinRechargeInfo coinRechargeInfoSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
        getAccountInfo();
    }

    /**
     * Reuses one decorator across resumes and reapplies the immersive mode and white status bar
     * each time.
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
        tvBalance = binding.tvBalance;
        rvMain = binding.rvMain;
        // Three columns with 10 dp gaps converted to pixels for this screen's density; the span
        // count given to the decoration matches the layout manager's.
        rvMain.setLayoutManager(new GridLayoutManager(this, 3));
        rvMain.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dip2px(this, 10), DensityUtils.dip2px(this, 10), false));
        tvAgreement = binding.tvAgreement;
        cbAgree = binding.cbAgree;
        tvConfirm = binding.tvConfirm;
    }


    private void initData() {
        //获取要设置颜色的字符串
        String statement = ResUtils.getString(R.string.coin_recharge_statement);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(statement);
        // The colour, transparent background and click handler all cover the same character range,
        // 4 to 12 of the statement string, so if the string resource changes these offsets must
        // move with it; an offset past the string's length makes setSpan throw.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 4, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#00000000")), 4, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Tapping the span opens WebViewActivity with the page address passed under the "url" key.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.d(TAG, "点击");
                Intent intent = new Intent(CoinRechargeActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/coin");
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the colour from the foreground span but drops the default link underline.
                ds.setUnderlineText(false);
            }
        }, 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableStringBuilder);

        coinRechargeAdapter = new CoinRechargeAdapter();
        emptyView = new EmptyLayout(this);

        // The empty view is attached before the adapter gets any data, so the loading and error
        // states appear in place of the grid while the list is empty.
        coinRechargeAdapter.setEmptyView(emptyView);
        // NETWORK_LOADING is set before the first request and again on retry. The load callbacks
        // switch it to NETWORK_ERROR on failure and to HIDE_LAYOUT once a list arrives.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rvMain.setAdapter(coinRechargeAdapter);

        refreshData();

    }

    private void initListener() {
        // Tapping the empty view clears the list, shows loading again and repeats the amount
        // request.
        emptyView.setOnLayoutClickListener(v -> {
            onReset();
            refreshData();
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        coinRechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (coinRechargeAdapter != null) {
                    CoinRechargeInfo coinRechargeInfo = coinRechargeAdapter.getItem(position);
                    List<CoinRechargeInfo> list = coinRechargeAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).checked = false;
                    }
                    list.get(position).checked = true;
                    coinRechargeInfoSelect = coinRechargeInfo;
                    coinRechargeAdapter.notifyDataSetChanged();
                }
            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: an amount must be chosen first, then the agreement box decides
                // between going straight to payment and asking for agreement in the dialog.
                if (coinRechargeInfoSelect == null) {
                    UIUtil.showToast("请先选择充值金额");
                    return;
                }
                if (cbAgree.isChecked()) {
                    jumpToRecharge();
                } else {
                    showCoinStatementDialog();
                }

            }
        });
    }

    /**
     * 重试
     */
    private void onReset() {
        // Called before a retry; emptying the adapter makes onFail see zero items, so a failed
        // retry shows the full-page error instead of leaving old data.
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (coinRechargeAdapter != null) {
            coinRechargeAdapter.setNewInstance(null);
        }
    }

    private void refreshData() {
        getRechargeInfo();
    }

    /**
     * 列表加载失败处理
     */
    public void onFail() {
        // With items already shown, the list stays and only the toast reports the failure; only an
        // empty list is replaced by the error page.
        int itemCount = coinRechargeAdapter.getDefItemCount();
        if (itemCount == 0) {
            //第一页加载失败-显示全页面加载失败
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Balance request callback: either outcome closes the wait dialog; a ConnectException gets the
     * network toast and any other failure the generic one.
     */
    private OkHttpHelper.Callback accountInfoCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            if (e instanceof ConnectException) {
                //网络异常
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            parserAccountInfo(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };

    private void getAccountInfo() {
        HashMap<String, String> map = new HashMap<>();
        // GET with no query parameters; the response goes to accountInfoCallback.
        GmmApi.getRequestInstance().requestDataWithGet(accountInfoCallback, map, "/user/account/front/get", "true");
    }

    /**
     * 解析账户信息
     */
    private void parserAccountInfo(String response) {
        Log.d(TAG, "response=" + response);
        try {
            // The code field is compared as text; anything other than "200" counts as failure and
            // shows the server's msg, or a fixed text when msg is missing or empty. Malformed JSON
            // or a missing field lands in the catch and shows the generic error toast.
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals("200", jsonObject.getString("code"))) {
                // The data field is read as text and parsed again with Gson into the account bean;
                // a null bean leaves the previous balance text unchanged.
                UserAccountBean accountBean = new Gson().fromJson(jsonObject.getString("data"), UserAccountBean.class);
                if (accountBean != null) {
                    tvBalance.setText(Arith.stringWithoutTrailingZeros(accountBean.coinNum) + "苗币");
                }
            } else {
                String errorMsg = "";
                if (jsonObject.has("msg")) {
                    errorMsg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    UIUtil.showToast(errorMsg);
                } else {
                    UIUtil.showToast("获取账户信息失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    private OkHttpHelper.Callback rechargeInfoCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception e) {
            // A failed amount request always sets the error state here, without the item-count
            // check that onFail makes.
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (e instanceof ConnectException) {
                //网络异常
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String response) {
            parserRechargeInfo(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };

    private void getRechargeInfo() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map serialises to an empty JSON object, so the request body is {}.
        String json = new Gson().toJson(map);
        GmmApi.getRequestInstance().requestDataWithJson(rechargeInfoCallback, json, "/pay/payTrade/front/recharge/configList", "true");
    }

    private void parserRechargeInfo(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals("200", jsonObject.getString("code"))) {
                // TypeToken keeps the generic element type so Gson builds CoinRechargeInfo objects
                // instead of maps.
                List<CoinRechargeInfo> list = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<CoinRechargeInfo>>() {
                }.getType());
                // A null data value gives a null list and shows the error page; an empty array
                // still hides the loading layout and installs the empty list.
                if (list != null) {
                    emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    coinRechargeAdapter.setNewInstance(list);
                } else {
                    emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            } else {
                String errorMsg = "";
                if (jsonObject.has("msg")) {
                    errorMsg = jsonObject.getString("msg");
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    UIUtil.showToast(errorMsg);
                } else {
                    UIUtil.showToast("获取账户信息失败");
                }
                onFail();
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
            onFail();
        }
    }

    private void showCoinStatementDialog() {
        // Built and shown only while no dialog is held; back presses and outside touches do not
        // cancel it, so it closes through its own actions.
        if (coinStatementDialog == null) {
            coinStatementDialog = new CoinStatementDialog(this);
            coinStatementDialog.setCancelable(false);
            coinStatementDialog.setCanceledOnTouchOutside(false);
            coinStatementDialog.show();

            //0 取消，1 同意，2 查看协议
            coinStatementDialog.setCallBack(action -> {
                switch (action) {
                    case 0:
                        coinStatementDialog = null;
                        break;
                    case 1:
                        coinStatementDialog = null;
                        cbAgree.setChecked(true);
                        jumpToRecharge();
                        break;
                    case 2:
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse("https://app.shop.example/coin");
                            intent.setData(uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            });
        }
    }

    private void jumpToRecharge() {
        // Passes only the chosen item's money value under "payMoney"; coinRechargeInfoSelect must
        // be set, which the confirm handler checks before either path reaches here.
        Intent intent = new Intent(this, RechargeDialogActivity.class);
        intent.putExtra("payMoney", coinRechargeInfoSelect.money);
        startActivity(intent);
    }
}
