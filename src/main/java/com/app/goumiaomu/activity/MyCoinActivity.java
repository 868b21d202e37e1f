/*
 * Shows the user's coin balance, today's gain and a paged list of coin detail records. onCreate
 * binds the views, builds the list data source and its adapter, then wires the listeners. The data
 * source reports each load through onChange or onFail, and the adapter's load-more trigger calls
 * loadNext. Account figures come from a separate GET request that runs on every onResume, and its
 * JSON reply is parsed into the two balance labels. Pull-to-refresh and a tap on the empty layout
 * both reload the list and the account; pull-to-refresh works only while the app bar is fully
 * expanded.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.MyCoinDetailAdapter;
import com.app.goumiaomu.bean.MyCoinDetailBean;
import com.app.goumiaomu.bean.UserAccountBean;
import com.app.goumiaomu.callback.AppBarStateChangeListener;
import com.app.goumiaomu.databinding.ActivityMyCoinBinding;
import com.app.goumiaomu.list.MyCoinDetailListData;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.Arith;
import com.app.goumiaomu.utils.DensityUtils;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.app.goumiaomu.widget.recyclerview.RecycleViewDivider;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的币页
 */
public class MyCoinActivity extends BaseActivity implements MyCoinDetailListData.IListChanged, OnLoadMoreListener {

    private static final String TAG = "MyCoinActivity";
    private ActivityMyCoinBinding binding;
    private ConstraintLayout clMyCoin;
    private AppBarLayout appbar;
    /**
     * Set once, from the header's measured height after its first layout pass.
     */
    private int mHeaderHeight;

    private SystemBarDecorator mSystemBarDecorator;

    private ImageView ivBack;
    private SuperSwipeRefreshLayout mSrlMain;

    private TextView tvGoldNum;
    private TextView tvTodayGoldNum;
    private TextView tvRechargeGold;

    private MVRecyclerView rvDetail;
    private EmptyLayout emptyView;

    private MyCoinDetailListData myCoinDetailListData;
    private MyCoinDetailAdapter myCoinDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order matters: initView must run first because initCoinDetailList attaches the
        // adapter to rvDetail. initListener must run after initData because emptyView is only
        // created in initCoinDetailList.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
        // The balance is fetched on every resume, so it is re-read when the user returns from
        // another screen such as CoinRechargeActivity.
        getAccountInfo();
    }

    private void setStatusBar() {
        // The decorator is created lazily on the first resume and reused on later ones.
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        ivBack = binding.ivBack;
        appbar = binding.appBarTopic;
        mSrlMain = binding.srlMain;
        clMyCoin = binding.clMyCoin;
        tvGoldNum = binding.tvGoldNum;
        tvTodayGoldNum = binding.tvTodayGoldNum;
        tvRechargeGold = binding.tvRechargeGold;
        rvDetail = binding.rvDetail;
        rvDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Draws a 10dp gap, converted to pixels, between rows in a light grey colour.
        rvDetail.addItemDecoration(new RecycleViewDivider(this
                , LinearLayoutManager.VERTICAL, DensityUtils.dip2px(this, 10.0F), Color.parseColor("#FFF5F5F5")));
    }

    private void initData() {
        initCoinDetailList();
    }

    private void initCoinDetailList() {
        myCoinDetailListData = new MyCoinDetailListData();
        myCoinDetailAdapter = new MyCoinDetailAdapter();
        // With this listener registered, reaching the end of the list calls onLoadMore.
        myCoinDetailAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        emptyView = new EmptyLayout(this);
        myCoinDetailAdapter.setEmptyView(emptyView);
        // The empty view shows a loading state until the first onChange or onFail replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rvDetail.setAdapter(myCoinDetailAdapter);
        // The callback is registered before refresh so that the first result reaches onChange or
        // onFail.
        myCoinDetailListData.setListChangedCallback(this);
        myCoinDetailListData.refresh();
    }

    private void initListener() {
        emptyView.setOnLayoutClickListener(view -> {
            // onReset clears the adapter and puts the empty view back into loading, so a retry
            // shows progress instead of the old error.
            onReset();
            refreshData();
            getAccountInfo();
        });
        mSrlMain.setOnRefreshListener(() -> {
            refreshData();
            getAccountInfo();
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clMyCoin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so the header is measured and the offset listener
                // added only once. Without this, every later layout pass would add another offset
                // listener.
                clMyCoin.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeaderHeight = clMyCoin.getHeight();
                appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                        if (state == State.EXPANDED) {
                            //展开状态

                        } else if (state == State.COLLAPSED) {
                            //折叠状态

                        } else {
                            //中间状态
                        }
                    }

                    @Override
                    public void onMyOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // An offset of 0 means the app bar is fully expanded. Any other offset,
                        // for example -120, disables the refresh layout, so a pull starts a
                        // refresh only when the header is fully shown.
                        if (verticalOffset == 0) {
                            mSrlMain.setEnabled(true);
                        } else {
                            mSrlMain.setEnabled(false);
                        }
                        if (verticalOffset != 0 && Math.abs(verticalOffset) > 0) {
                            Math.abs(verticalOffset);
                            int headerHeight = mHeaderHeight;
                        }
                    }
                });
            }
        });
        tvRechargeGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyCoinActivity.this, CoinRechargeActivity.class);
                startActivity(intent);
            }
        });
    }

    private void onReset() {
        if (null != emptyView) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (null != myCoinDetailAdapter) {
            myCoinDetailAdapter.setNewInstance(null);
        }
    }

    private void refreshData() {
        // Manual reloads call reset before refresh. The first load in initCoinDetailList calls
        // only refresh, on a new instance.
        myCoinDetailListData.reset();
        myCoinDetailListData.refresh();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page; the result comes back through onChange or onFail.
        myCoinDetailListData.loadNext();
    }

    @Override
    public void onChange() {
        // Stops the spinner whether or not this load was started by a pull.
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        List<MyCoinDetailBean> data = myCoinDetailListData.getList();
        // When the list is null or empty, the empty view switches to NODATA and the adapter
        // receives the list directly. Otherwise the empty layout is hidden and the new list is
        // diffed against the rows already shown.
        if (null == data || 0 == data.size()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            myCoinDetailAdapter.setNewInstance(myCoinDetailListData.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            myCoinDetailAdapter.setDiffNewData(myCoinDetailListData.getList());
        }
        // When hasMore is false, the footer switches to its end state. Otherwise loadMoreComplete
        // lets the next scroll to the bottom trigger onLoadMore again.
        if (!myCoinDetailListData.hasMore()) {
            myCoinDetailAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            myCoinDetailAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        // With no rows shown, the full-page error appears and can be tapped to retry. With rows
        // already loaded, they stay and only the load-more footer shows the failure.
        if (0 == myCoinDetailAdapter.getDefItemCount()) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setErrorMessage("exception.getMessage", " exception.getCode()", "traceId");
        } else {
            myCoinDetailAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void getAccountInfo() {
        HashMap<String, String> stringMap = new HashMap<String, String>();
        // Sends a GET with an empty parameter map; the reply arrives in accountInfoCallback.
        GmmApi.getRequestInstance().requestDataWithGet(accountInfoCallback, stringMap, "/user/account/front/get", "true");
    }

    //获取用户账户信息回调
    private OkHttpHelper.Callback accountInfoCallback = new OkHttpHelper.Callback() {

        // A ConnectException shows the network-error toast, and any other exception shows the
        // generic error toast.
        @Override
        public void onFailure(Exception e) {
            //结束loading的加载
            hideWaitDialog();
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String response) {
            // The wait dialog is hidden before parsing, so it is dismissed even if parsing fails.
            hideWaitDialog();
            parserAccountInfo(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {

        }
    };

    /**
     * 解析账户信息
     *
     * @param response
     */
    private void parserAccountInfo(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject object = new JSONObject(response);
            // The code is compared as the string "200". If the key is missing, getString throws
            // and the catch below shows the generic toast.
            String code = object.getString("code");
            if (TextUtils.equals("200", code)) {
                Gson gson = new Gson();
                // The "data" field is read as a string and mapped by Gson onto UserAccountBean.
                // The labels change only when the mapping yields a non-null bean.
                UserAccountBean userAccountBean = gson.fromJson(object.getString("data"), UserAccountBean.class);
                if (null != userAccountBean) {
                    tvGoldNum.setText(Arith.stringWithoutTrailingZeros(userAccountBean.coinNum));
                    tvTodayGoldNum.setText("今日+" + Arith.stringWithoutTrailingZeros(userAccountBean.todayCoinNum));
                }
            } else {
                // On any other code, the server's "msg" is shown if it is present and non-empty;
                // otherwise a fixed fallback text is shown.
                String msg = "";
                if (object.has("msg")) {
                    msg = object.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("获取账户信息失败");
                }

            }
        } catch (Exception ex) {
            // Malformed JSON, missing keys and Gson mapping errors all end here with the generic
            // error toast.
            UIUtil.showToast(R.string.OtherException);
        }
    }
}
