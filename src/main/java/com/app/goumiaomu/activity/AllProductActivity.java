/*
 * Shows a seller's products split into status tabs (all, open, in review, not open, rejected),
 * with a row of status chips kept in step with a ViewPager2 of product-list pages. On start it
 * reads an optional nursery id, builds the chips and pages from one status array, and requests
 * per-nursery statistics whose counts fill the chips. Chip taps move the pager, and pager swipes
 * move the chip selection. Picking a nursery in the switch dialog re-fetches the counts and hands
 * the new id to every page. Pages can also push a single tab's count through the shared view
 * model.
 */
package com.app.goumiaomu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.MMStatusAdapter;
import com.app.goumiaomu.bean.MMStatusEnum;
import com.app.goumiaomu.bean.MMStatusInfo;
import com.app.goumiaomu.bean.NurseryDetailBean;
import com.app.goumiaomu.callback.ChooseCallback;
import com.app.goumiaomu.databinding.ActivityAllProductBinding;
import com.app.goumiaomu.dialog.ChangeMyNurseryDialog;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.model.TabOrderState;
import com.app.goumiaomu.model.TabOrderViewModel;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.product.ProductListFragment;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AllProductActivity extends BaseActivity {
    private static final String TAG = "AllProductActivity";
    /**
     * Tab order for both the chip row and the pager, so a chip's list position equals its page
     * position.
     */
    private static final MMStatusEnum[] filterStatus = {

            //全部
            MMStatusEnum.All,
            //已开通
            MMStatusEnum.OnDisplay,
            //审核中
            MMStatusEnum.InReview,
            //未开通
            MMStatusEnum.UnPublished,
            //已拒绝
            MMStatusEnum.NotPass,

    };
    private ActivityAllProductBinding binding;
    private SystemBarDecorator mSystemBarDecorator;
    private ImageView ivBack;
    private RecyclerView rvType;
    private MMStatusAdapter homeInServiceOrderTypeAdapter;
    private List<MMStatusInfo> homeInServiceOrderTypeInfoList = new ArrayList<>();
    private int defaultIndex = 0;
    //选中产品状态
    private MMStatusEnum selectWorkOrderStatus;
    private TabOrderViewModel tabOrderViewModel;
    private MMStatusEnum[] tabs;
    /**
     * Position the activity believes is shown; it is compared with the pager's real position to
     * tell a chip tap apart from a swipe.
     */
    private int mCurrentTab;
    private MyPagerAdapter myPagerAdapter;
    ViewPager2PageChangeCallBack vpListener = new ViewPager2PageChangeCallBack();
    private TextView tvNurseryName;
    private TextView tvAdd;
    private TextView tvNurseryNum;
    private LinearLayout llChangeNursery;
    /**
     * Optional id from the launching intent; when null or empty, counts are summed over all
     * nurseries.
     */
    private String userNurseryId;
    private ChangeMyNurseryDialog changeNurseryDialog;
    private NurseryDetailBean currentNurseryDetailBean;
    private List<NurseryDetailBean> nurseryDetailBeanList = new ArrayList<>();
    /**
     * Handles the statistics request from refreshNum; the wait dialog is hidden on both outcomes,
     * and a connection failure gets its own message, separate from other errors.
     */
    private OkHttpHelper.Callback statisticsCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String result) {
            hideWaitDialog();
            parserStatisticsInfo(result);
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
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initData uses rvType, and initData must create
        // the chip adapter before initListener attaches to it.
        super.onCreate(savedInstanceState);
        binding = ActivityAllProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBundle();
        initViewModel();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on each resume, so the white immersive status bar is restored after returning
        // from another screen; the decorator is built only once.
        setStatusBar();
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(AllProductActivity.this);
        }

        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(AllProductActivity.this, R.color.white), false);

    }

    private void initView() {
        ivBack = binding.ivBack;
        tvNurseryName = binding.tvNurseryName;
        tvAdd = binding.tvAdd;
        tvNurseryNum = binding.tvNurseryNum;
        llChangeNursery = binding.llChangeNursery;
        rvType = binding.rvType;
        rvType.setLayoutManager(new LinearLayoutManager(AllProductActivity.this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("userNurseryId")) {
                // Only set when the extra is present; otherwise the field stays null and the
                // screen starts in all-nursery mode.
                userNurseryId = intent.getStringExtra("userNurseryId");
            }
        }
    }


    private void initViewModel() {
        // Scoped to this activity, so product pages that take the same view model from their host
        // post their counts here.
        tabOrderViewModel = new ViewModelProvider(this).get(TabOrderViewModel.class);
        tabOrderViewModel.getSelected().observe(this, new Observer<TabOrderState>() {
            @Override
            public void onChanged(TabOrderState tabOrderState) {
                // Each emitted state updates the count of one chip; see handleOrderNum.
                handleOrderNum(tabOrderState);
            }
        });

    }

    private void initData() {

        tabs = filterStatus;

        // On the onCreate path this is still null, so the second branch runs and selects the All
        // tab; the first branch keeps an existing selection if the chips are ever rebuilt.
        if (selectWorkOrderStatus != null) {
            for (int i = 0; i < tabs.length; i++) {
                MMStatusEnum mmse = tabs[i];
                MMStatusInfo quickOrderTypeInfo = new MMStatusInfo();
                if (mmse == MMStatusEnum.All) {
                    quickOrderTypeInfo.workOrderStatus = mmse;
                    // The All chip gets a fixed label instead of the enum's desc().
                    quickOrderTypeInfo.content = "全部";
                    if (selectWorkOrderStatus == mmse) {
                        quickOrderTypeInfo.checked = true;
                    } else {
                        quickOrderTypeInfo.checked = false;
                    }
                } else {
                    quickOrderTypeInfo.workOrderStatus = mmse;
                    quickOrderTypeInfo.content = mmse.desc();
                    if (selectWorkOrderStatus == mmse) {
                        quickOrderTypeInfo.checked = true;
                    } else {
                        quickOrderTypeInfo.checked = false;
                    }
                }

                homeInServiceOrderTypeInfoList.add(quickOrderTypeInfo);
            }

        } else {
            for (int i = 0; i < tabs.length; i++) {
                MMStatusEnum mmse = tabs[i];
                MMStatusInfo quickOrderTypeInfo = new MMStatusInfo();
                if (mmse == MMStatusEnum.All) {
                    quickOrderTypeInfo.workOrderStatus = mmse;
                    quickOrderTypeInfo.content = "全部";
                    quickOrderTypeInfo.checked = true;
                    // Records All as the starting selection, matching page 0 shown by the pager.
                    selectWorkOrderStatus = mmse;
                } else {
                    quickOrderTypeInfo.workOrderStatus = mmse;
                    quickOrderTypeInfo.content = mmse.desc();
                    quickOrderTypeInfo.checked = false;
                }

                homeInServiceOrderTypeInfoList.add(quickOrderTypeInfo);
            }
        }

        homeInServiceOrderTypeAdapter = new MMStatusAdapter();
        homeInServiceOrderTypeAdapter.setNewInstance(homeInServiceOrderTypeInfoList);
        rvType.setAdapter(homeInServiceOrderTypeAdapter);

        myPagerAdapter = new MyPagerAdapter(this, defaultIndex, tabs, userNurseryId);
        // With five tabs the limit is four, so every page is kept alive and createFragment runs
        // for each, filling the adapter's fragment map that refreshTotalProduct walks.
        binding.vpMain.setOffscreenPageLimit(tabs.length - 1);
        binding.vpMain.setAdapter(myPagerAdapter);
        // The callback keeps the chips in step with swipes.
        binding.vpMain.registerOnPageChangeCallback(vpListener);

        // Starts the statistics request; the chip counts stay empty until its callback parses the
        // result.
        refreshNum();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        homeInServiceOrderTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                if (homeInServiceOrderTypeAdapter != null) {
                    MMStatusInfo model = homeInServiceOrderTypeAdapter.getItem(position);
                    // Clears every check first so exactly one chip is checked after the tap.
                    for (int i = 0; i < homeInServiceOrderTypeInfoList.size(); i++) {
                        homeInServiceOrderTypeInfoList.get(i).checked = false;
                    }
                    homeInServiceOrderTypeInfoList.get(position).checked = true;
                    homeInServiceOrderTypeAdapter.notifyDataSetChanged();
                    selectWorkOrderStatus = model.workOrderStatus;
                    // Moves the pager, or refreshes the page if the tapped chip is already shown.
                    onOrderStatusChanged(model.workOrderStatus);
                }
            }
        });

        llChangeNursery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeNurseryDialog();
            }
        });

        //跳转到新增产品页面
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllProductActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The current access token is appended as a query parameter so the web page can
                // identify the user.
                bundle.putString("url", "https://app.shop.example/releaseSeeding" + "?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void refreshNum() {

        HashMap<String, String> params = new HashMap<>();
        // GET with no parameters; the response lists every nursery with its per-status counts,
        // parsed in parserStatisticsInfo.
        GmmApi.getRequestInstance().requestDataWithGet(statisticsCallback, params, "/es/nursery/front/list", "true");
    }

    private void parserStatisticsInfo(String result) {
        Log.d(TAG, "response=" + result);
        try {
            JSONObject returnObj = new JSONObject(result);
            // The code is compared as text with "200"; any other code shows the server's msg, or a
            // fixed fallback when msg is missing or empty.
            String rtnCode = returnObj.getString("code");
            if (TextUtils.equals("200", rtnCode)) {
                String dataStr = returnObj.getString("data");
                Gson gson = new Gson();
                // Replaces the whole list, which both the chip counts and the switch dialog then
                // use.
                nurseryDetailBeanList = gson.fromJson(dataStr, new TypeToken<List<NurseryDetailBean>>() {
                }.getType());

                //处理苗圃数量
                handleHomeOrderStateData();


            } else {
                String msg = "";
                if (returnObj.has("msg")) {
                    msg = returnObj.getString("msg");
                }

                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                } else {
                    UIUtil.showToast("获取账户信息失败");
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }

    }

    /**
     * Maps a status to its page index. If the status is not in tabs, mCurrentTab keeps its old
     * value.
     */
    public void onOrderStatusChanged(MMStatusEnum status) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].equals(status)) {
                mCurrentTab = i;
            }
        }
        // When the page changes, onPageSelected sees mCurrentTab already equal to the new position
        // and skips its own chip update, since the tap handler has done it. When the page is
        // already showing, the page reloads its own count and data instead.
        if (mCurrentTab != getCurrentTab()) {
            binding.vpMain.setCurrentItem(mCurrentTab, false);
        } else {
            ProductListFragment baseFragment = myPagerAdapter.getFragment(mCurrentTab);
            if (baseFragment != null) {
                baseFragment.refreshNumAndData();
            }
        }

    }

    private void refreshTotalProduct() {
        // Runs only once more than one page exists; each page gets the new nursery id and
        // refresh(false) is called on it.
        if (myPagerAdapter != null && myPagerAdapter.fragments != null && myPagerAdapter.fragments.size() > 1) {
            for (int i = 0; i < myPagerAdapter.fragments.size(); i++) {
                myPagerAdapter.fragments.get(i).setUserNurseryId(userNurseryId);
                myPagerAdapter.fragments.get(i).refresh(false);
            }
        }
    }

    /**
     * Setting mCurrentTab first makes the resulting onPageSelected skip its chip update.
     */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        binding.vpMain.setCurrentItem(position, false);
    }

    public int getCurrentTab() {
        return binding.vpMain.getCurrentItem();
    }

    private void handleOrderNum(TabOrderState orderState) {
        // Counts can arrive from the view model before initData has built the adapter; they are
        // dropped in that case.
        if (homeInServiceOrderTypeAdapter == null) return;
        // Only chips whose status matches get the count; isRequested marks the count as loaded.
        for (MMStatusInfo model : homeInServiceOrderTypeAdapter.getData()) {
            if (model.workOrderStatus == orderState.workOrderStatus) {
                model.count = orderState.num;
                model.isRequested = true;
            }

        }
        homeInServiceOrderTypeAdapter.notifyDataSetChanged();
    }

    private void handleHomeOrderStateData() {

        // Runs only after the list is parsed and the chips exist; the list size becomes the count
        // on the switch button.
        if (nurseryDetailBeanList == null || homeInServiceOrderTypeAdapter == null) return;
        tvNurseryNum.setText("切换苗圃(" + nurseryDetailBeanList.size() + ")");

        int totalSum = 0;
        int openSum = 0;
        int auditingSum = 0;
        int unOpenSum = 0;
        int rejectSum = 0;
        for (NurseryDetailBean item : nurseryDetailBeanList) {
            totalSum = totalSum + item.total;
            openSum = openSum + item.openNum;
            auditingSum = auditingSum + item.auditingNum;
            unOpenSum = unOpenSum + item.unOpenNum;
            rejectSum = rejectSum + item.rejectNum;

            // The selected nursery is found during the same pass that sums the totals. It is only
            // set here, never cleared, so a previous selection remains if no item matches.
            if (!TextUtils.isEmpty(userNurseryId) && TextUtils.equals(item.userNurseryId, userNurseryId)) {
                currentNurseryDetailBean = item;
            }

        }
        // A matched nursery shows its name in green; otherwise the all-nurseries label is shown in
        // grey.
        if (currentNurseryDetailBean != null) {
            tvNurseryName.setText("" + currentNurseryDetailBean.nurseryName);
            tvNurseryName.setTextColor(Color.parseColor("#FF32BC05"));
        } else {
            tvNurseryName.setText("全部苗圃");
            tvNurseryName.setTextColor(Color.parseColor("#FF666666"));
        }

        for (MMStatusInfo model : homeInServiceOrderTypeAdapter.getData()) {
            if (model.workOrderStatus == MMStatusEnum.All) {
                model.isRequested = true;
                // Each chip shows the selected nursery's own figure, or the sum over all
                // nurseries. Example: totals of 3 and 5 give 8 on All with no selection, and 5
                // when the id matches the second nursery.
                model.count = currentNurseryDetailBean != null ? currentNurseryDetailBean.total : totalSum;
            } else if (model.workOrderStatus == MMStatusEnum.OnDisplay) {
                model.isRequested = true;
                model.count = currentNurseryDetailBean != null ? currentNurseryDetailBean.openNum : openSum;
            } else if (model.workOrderStatus == MMStatusEnum.InReview) {
                model.isRequested = true;
                model.count = currentNurseryDetailBean != null ? currentNurseryDetailBean.auditingNum : auditingSum;
            } else if (model.workOrderStatus == MMStatusEnum.UnPublished) {
                model.isRequested = true;
                model.count = currentNurseryDetailBean != null ? currentNurseryDetailBean.unOpenNum : unOpenSum;
            } else if (model.workOrderStatus == MMStatusEnum.NotPass) {
                model.isRequested = true;
                model.count = currentNurseryDetailBean != null ? currentNurseryDetailBean.rejectNum : rejectSum;
            }
        }
        homeInServiceOrderTypeAdapter.notifyDataSetChanged();
    }


    private void showChangeNurseryDialog() {
        // Only one dialog exists at a time; a tap while it is open does nothing.
        if (changeNurseryDialog == null) {
            // The dialog receives the current selection and the list from the last statistics
            // response.
            changeNurseryDialog = new ChangeMyNurseryDialog(this, currentNurseryDetailBean, nurseryDetailBeanList);
            changeNurseryDialog.setCancelable(true);
            changeNurseryDialog.setCanceledOnTouchOutside(true);
            changeNurseryDialog.show();
            changeNurseryDialog.setCallBack(new ChooseCallback() {
                @Override
                public void myXuanZeResult(Object message) {
                    if (message != null) {
                        // Updates the selection and id first, because refreshNum's result and
                        // refreshTotalProduct both use userNurseryId.
                        currentNurseryDetailBean = (NurseryDetailBean) message;
                        userNurseryId = currentNurseryDetailBean.userNurseryId;
                        tvNurseryName.setText("" + currentNurseryDetailBean.nurseryName);
                        refreshNum();
                        //刷新全部产品列表里面的所有fragment
                        refreshTotalProduct();
                    }
                }
            });
            changeNurseryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (changeNurseryDialog != null) {
                        // Clearing the field lets the next tap build a new dialog with up-to-date
                        // data.
                        changeNurseryDialog = null;
                    }
                }
            });

        }
    }

    private class ViewPager2PageChangeCallBack extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // This runs only for swipes or other position changes the activity did not set up
            // itself. The chip at the same index is checked, which relies on chips and pages being
            // built from the same tabs array.
            if (mCurrentTab != position) {
                mCurrentTab = position;

                MMStatusInfo model = homeInServiceOrderTypeAdapter.getItem(position);
                for (int i = 0; i < homeInServiceOrderTypeInfoList.size(); i++) {
                    homeInServiceOrderTypeInfoList.get(i).checked = false;
                }
                homeInServiceOrderTypeInfoList.get(position).checked = true;
                homeInServiceOrderTypeAdapter.notifyDataSetChanged();
                selectWorkOrderStatus = model.workOrderStatus;
            }


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Builds one product-list page per status. The nursery id is stored at construction, so later
     * nursery changes reach the pages through setUserNurseryId, not through this adapter.
     */
    private static class MyPagerAdapter extends FragmentStateAdapter {

        /**
         * Pages keyed by position, filled as createFragment runs; positions not yet created return
         * null from getFragment.
         */
        private final SparseArray<ProductListFragment> fragments = new SparseArray<>();
        private final int defaultIndex;
        private MMStatusEnum[] tabs;
        private String userNurseryId;

        public MyPagerAdapter(FragmentActivity fragment, int defaultIndex, MMStatusEnum[] tabs, String userNurseryId) {
            super(fragment);
            this.defaultIndex = defaultIndex;
            this.tabs = tabs;
            this.userNurseryId = userNurseryId;
        }

        public ProductListFragment getFragment(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            ProductListFragment fragment = new ProductListFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            // Each page is set up with the nursery id and the status for its position before the
            // pager attaches it.
            fragment.setDataMode(userNurseryId, tabs[position]);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // One page per status, matching the chip count.
            return tabs.length;
        }
    }
}
