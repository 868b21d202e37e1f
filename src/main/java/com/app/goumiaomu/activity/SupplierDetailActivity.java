/*
 * Shows one supplier's page: a merchant header with a favorite toggle, a nursery card, a category
 * strip and a paged product list, all keyed by the userId extra. onCreate runs initBundle,
 * initView, initData and initListener in that order. userId must exist before initData builds
 * requests, and initData must create the adapters before initListener attaches listeners to them.
 * Each server call goes through GmmApi with an OkHttpHelper.Callback whose onSuccess passes the
 * raw text to a parser method. Every parser treats only a code of "200" as success and otherwise
 * toasts any non-empty msg. Product paging is handled by SupplierDetailMMListData, which reports
 * back through onChange and onFail.
 */
package com.app.goumiaomu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.AllMMTypeAdapter;
import com.app.goumiaomu.adapter.SupplierMMRecommendAdapter;
import com.app.goumiaomu.bean.AllMMTypeInfo;
import com.app.goumiaomu.bean.FavoriteType;
import com.app.goumiaomu.bean.MerchantInfoBean;
import com.app.goumiaomu.bean.SupplierMMRecommendBean;
import com.app.goumiaomu.bean.UserNurseryBean;
import com.app.goumiaomu.callback.ChooseCallback;
import com.app.goumiaomu.databinding.ActivitySupplierDetailBinding;
import com.app.goumiaomu.dialog.ChangeNurseryDialog;
import com.app.goumiaomu.dialog.DialogBuilder;
import com.app.goumiaomu.list.SupplierDetailMMListData;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.DensityUtils;
import com.app.goumiaomu.utils.Utils;
import com.app.goumiaomu.view.bar.AndRatingBar;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.recyclerview.GridSpacingItemDecoration;
import com.app.goumiaomu.widget.recyclerview.RecycleViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the list-data callback and the load-more listener, so page results from
 * SupplierDetailMMListData and scroll-to-end events both arrive in this activity.
 */
public class SupplierDetailActivity extends BaseActivity implements SupplierDetailMMListData.IListChanged, OnLoadMoreListener {
    private static final String TAG = "SupplierDetailActivity";
    private ActivitySupplierDetailBinding binding;
    /**
     * Id of the supplier being shown. It stays null if the launching intent lacked the extra, and
     * is then sent as-is in every request.
     */
    private String userId;

    private ImageView ivBack;
    /**
     * Page-level state layout driven by the merchant-info request. It is separate from emptyView,
     * which covers only the product list.
     */
    private EmptyLayout emptyLayout;

    private SimpleDraweeView ivHead;
    private TextView tvCompanyName;
    private TextView tvCrownGrade;
    private LinearLayout llCompanyAuthed;
    private AndRatingBar rbGrade;
    private TextView tvGrade;
    private TextView tvCompanyDesc;


    private ImageView ivFavorite;
    private TextView tvFavoriteNum;


    private CardView cvNursery;
    private SimpleDraweeView ivNursery;
    private TextView tvNurseryName;
    private TextView tvNurseryNum;
    private TextView tvCallPhone;
    private TextView tvContact;
    private TextView tvLoc;

    private LinearLayout llChangeNursery;

    private RecyclerView rvType;
    private AllMMTypeAdapter allMMTypeAdapter;
    /**
     * Category the user last tapped. The product query itself is driven by the argument passed to
     * onTypeStatusChanged.
     */
    private AllMMTypeInfo allMMTypeInfoSelect;

    private ImageView ivChangeList;
    private RecyclerView rvContent;
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    /**
     * True only when the product adapter implements LoadMoreModule. Every getLoadMoreModule call
     * below is guarded by this flag.
     */
    private boolean hasLoadMore = false;
    private EmptyLayout emptyView;
    private SupplierMMRecommendAdapter supplierMMRecommendAdapter;
    private SupplierDetailMMListData supplierDetailMMListData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySupplierDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs first so userId is set before initData issues its requests.
        initBundle();
        initView();
        // Must come before initListener, because the adapters created here receive their listeners
        // there.
        initData();
        initListener();
    }

    private void initBundle() {
        Intent intent = getIntent();
        if(intent != null){
            userId = intent.getStringExtra("userId");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, not only in onCreate, so the immersive white status bar is set
        // again each time the activity returns.
        setStatusBar();
    }

    private SystemBarDecorator mSystemBarDecorator;
    private void setStatusBar() {
        // Built lazily once and reused on later resumes.
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        ivBack = binding.ivBack;
        emptyLayout = binding.emptyLayout;
        ivHead = binding.ivContent;
        tvCompanyName = binding.tvCompanyName;
        tvCrownGrade = binding.tvCrownGrade;
        llCompanyAuthed = binding.llCompanyAuthed;
        rbGrade = binding.rbGrade;
        tvGrade = binding.tvGrade;
        tvCompanyDesc = binding.tvCompanyDesc;
        ivFavorite = binding.ivFavorite;
        tvFavoriteNum = binding.tvFavoriteNum;


        cvNursery = binding.cvNursery;

        ivNursery = binding.ivNursery;
        tvNurseryName = binding.tvNurseryName;
        tvNurseryNum = binding.tvNurseryNum;
        tvCallPhone = binding.tvCallPhone;
        tvContact = binding.tvContact;
        tvLoc = binding.tvLoc;

        llChangeNursery = binding.llChangeNursery;

        rvType = binding.rvType;
        // The category strip scrolls horizontally, with a 10dp white divider between items.
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvType.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils.dip2px(this, 10.0F),
                ContextCompat.getColor(this, R.color.white)));

        ivChangeList = binding.ivChangeList;

        rvContent = binding.rvContent;
        // The product list starts as a two-column staggered grid, which matches the initial false
        // value of isLinearLayout.
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Kept in a field so the layout toggle can remove and re-add this same instance. It is
        // built with span count 2 and values of 10dp and 16dp.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtils.dip2px(this, 10.0F), DensityUtils.dip2px(this, 16.0F), false);
        rvContent.addItemDecoration(gridSpacingItemDecoration);
    }

    private void initData() {
        // The merchant-info and nursery requests start independently, and their callbacks fill the
        // header and the nursery card separately.
        refreshDetail();
        refreshNurseryList();
        // The category adapter starts empty. parserCategoryList later replaces its data with a
        // leading "all" entry plus the server's categories.
        List<AllMMTypeInfo> list = new ArrayList<>();
        allMMTypeAdapter = new AllMMTypeAdapter();
        allMMTypeAdapter.setNewInstance(list);
        rvType.setAdapter(allMMTypeAdapter);
        refreshCategory();

        supplierMMRecommendAdapter = new SupplierMMRecommendAdapter();
        if(supplierMMRecommendAdapter instanceof LoadMoreModule) {
            hasLoadMore = true;
        }
        supplierMMRecommendAdapter.setOnItemClickListener(onItemClickListener);
        if(hasLoadMore){
            supplierMMRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        // Starts in the loading state. onChange switches it to no-data and onFail to network
        // error, and tapping it runs refreshMMList.
        emptyView = new EmptyLayout(this);
        supplierMMRecommendAdapter.setEmptyView(emptyView);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(emptyViewClickListener);
        rvContent.setAdapter(supplierMMRecommendAdapter);

        // Owns the paging state. It is given the supplier id before the first refresh, and results
        // come back through onChange and onFail.
        supplierDetailMMListData = new SupplierDetailMMListData();
        supplierDetailMMListData.setListChangedCallback(this);
        supplierDetailMMListData.setUserId(userId);
        supplierDetailMMListData.refresh();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry for the page-level error. It shows loading and re-requests merchant info
                // and nurseries, but not categories or products.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                refreshDetail();
                refreshNurseryList();
            }
        });
        allMMTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(allMMTypeAdapter != null){
                    AllMMTypeInfo allMMTypeInfo = allMMTypeAdapter.getItem(position);
                    List<AllMMTypeInfo> allMMTypeInfoList = allMMTypeAdapter.getData();
                    // Clears every checked flag before setting the tapped one, so exactly one
                    // category is highlighted. notifyDataSetChanged repaints all rows because two
                    // of them change.
                    for(int i=0; i<allMMTypeInfoList.size(); i++){
                        allMMTypeInfoList.get(i).checked = false;
                    }
                    allMMTypeInfoList.get(position).checked = true;
                    allMMTypeInfoSelect = allMMTypeInfo;
                    allMMTypeAdapter.notifyDataSetChanged();
                    // The leading entry from parserCategoryList has an empty categoryId, so
                    // tapping it resets the product query with an empty category.
                    onTypeStatusChanged(allMMTypeInfo.categoryId);
                }
            }
        });
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until merchant info has loaded, because the current favorite state is
                // read from merchantInfoBean.
                if(merchantInfoBean != null){
                    if(merchantInfoBean.favoriteStoreState){
                        unFavorite();
                    } else {
                        favorite();
                    }
                }
            }
        });
        llChangeNursery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeNurseryDialog();
            }
        });
        ivChangeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between the two layouts. After the switch the icon matches the layout now
                // in use: the grid icon for the staggered grid, the list icon for the linear list.
                if(isLinearLayout){
                    ivChangeList.setImageResource(R.mipmap.ic_list_grid);
                    setStaggeredGridLayoutManager();
                } else {
                    ivChangeList.setImageResource(R.mipmap.ic_list_lin);
                    setLinearLayoutManager();
                }
            }
        });
        // Replaces the listener set in initData. A logged-out user goes to the login guide, and a
        // logged-in user opens a web page for the tapped product.
        supplierMMRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(supplierMMRecommendAdapter != null){
                    SupplierMMRecommendBean supplierMMRecommendBean = supplierMMRecommendAdapter.getItem(position);
                    if(!isLogin()){
                        Intent intent = new Intent(SupplierDetailActivity.this, LoginGuideActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SupplierDetailActivity.this, WebViewActivity.class);
                        Bundle args = new Bundle();
                        // The query carries the cached access token as authcode and the tapped
                        // item's id as pushProductId.
                        args.putString("url", "https://app.goumiaomu.cn/seedingsDetail?authcode=" + MLoginCache.instance().getAccessToken() + "&pushProductId=" + supplierMMRecommendBean.id);
                        intent.putExtras(args);
                        startActivity(intent);
                    }

                }
            }
        });
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first. Only on OK is the supplier's number fetched, and
                // the dialer then opens in parserCompanyContactPhone.
                DialogBuilder.build(SupplierDetailActivity.this)
                        .setMessage(getString(R.string.sure_to_call), Gravity.CENTER, DensityUtils.dip2px(10.0F),
                                DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F))
                        .setOnOkClick(new Runnable() {
                            @Override
                            public void run() {
                                getCompanyContactPhone();
                            }
                        })
                        .setOnCancelClick(new Runnable() {
                            // Cancel only closes the dialog.
                            @Override
                            public void run() {

                            }
                        })
                        .confirm();
            }
        });
        // Same confirm-then-fetch flow as the call button.
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogBuilder.build(SupplierDetailActivity.this)
                        .setMessage(getString(R.string.sure_to_call), Gravity.CENTER, DensityUtils.dip2px(10.0F),
                                DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F))
                        .setOnOkClick(new Runnable() {
                            @Override
                            public void run() {
                                getCompanyContactPhone();
                            }
                        })
                        .setOnCancelClick(new Runnable() {
                            @Override
                            public void run() {

                            }
                        })
                        .confirm();
            }
        });
    }

    /**
     * False means the staggered grid is showing. Each setter flips the flag instead of assigning
     * it, so the setters must be called alternately, as the click listener does.
     */
    private boolean isLinearLayout = false;
    private void setLinearLayoutManager(){
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Spacing is removed for the single-column list and re-added by the grid setter, so while
        // calls alternate it is attached only once.
        rvContent.removeItemDecoration(gridSpacingItemDecoration);
        isLinearLayout = !isLinearLayout;
        // Tells the adapter which item layout to use. After the flip, true means linear.
        supplierMMRecommendAdapter.setLayoutType(isLinearLayout);
    }

    private void setStaggeredGridLayoutManager(){
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvContent.addItemDecoration(gridSpacingItemDecoration);
        isLinearLayout = !isLinearLayout;
        supplierMMRecommendAdapter.setLayoutType(isLinearLayout);
    }



    /**
     * Clears the current products and shows loading, then resets paging to the chosen category and
     * fetches the first page. onChange delivers the result.
     */
    public void onTypeStatusChanged(String selectType) {
        onReset();
        supplierDetailMMListData.reset(selectType);
        supplierDetailMMListData.refresh();
    }


    private MerchantInfoBean merchantInfoBean;
    /**
     * Sends {"userId": userId} as a JSON body. parserMerchantInfo fills the header on success.
     */
    private void refreshDetail(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        Gson gson = new Gson();
        String bodyParams = gson.toJson(params);
        GmmApi.getRequestInstance().requestDataWithJson(getMerchantInfoCallback, bodyParams, "/system/user/front/getMerchantInfo", "true");
    }
    private OkHttpHelper.Callback getMerchantInfoCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            // A network-level failure puts the whole page into the error layout, and tapping it
            // retries. A ConnectException gets the network-specific toast.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            parserMerchantInfo(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };

    private void parserMerchantInfo(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObj = new JSONObject(response);
            // code is compared as a string, and getString also converts a numeric 200 in the JSON
            // to "200", so both forms match.
            boolean statusOk = TextUtils.equals("200", jsonObj.getString("code"));
            if (statusOk) {
                String data = jsonObj.getString("data");
                Gson gson = new Gson();
                merchantInfoBean = gson.fromJson(data, new TypeToken<MerchantInfoBean>() {
                }.getType());
                // A null result from Gson falls to the error layout below instead of filling the
                // header.
                if (null != merchantInfoBean) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    ivHead.setImageURI(merchantInfoBean.headUrl);
                    // Company name, VIP level and description are set only when the company auth
                    // block exists; otherwise those views keep their layout defaults.
                    if(merchantInfoBean.userCompanyAuthDTO != null){
                        // Concatenating with "" turns a null companyName into the text "null"
                        // instead of throwing.
                        tvCompanyName.setText("" + merchantInfoBean.userCompanyAuthDTO.companyName);
                        tvCrownGrade.setText(Utils.getVipLevel(merchantInfoBean.vipLevelCode));
                        tvCompanyDesc.setText("企业介绍：" + merchantInfoBean.userCompanyAuthDTO.companyDesc);
                    }
                    tvFavoriteNum.setText("" + merchantInfoBean.storeBeFavoriteNum);
                    // The heart icon reflects the stored state. The click listener reads the same
                    // flag to choose between favorite and unFavorite.
                    if(merchantInfoBean.favoriteStoreState){
                        ivFavorite.setImageResource(R.mipmap.ic_love_red);
                    } else {
                        ivFavorite.setImageResource(R.mipmap.ic_love_default);
                    }
                } else {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            } else {
                // A non-200 code shows the error layout, plus the server msg only when it is
                // present and non-empty.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                String msg = "";
                if (jsonObj.has("msg")) {
                    msg = jsonObj.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                }
            }
        } catch (Exception e) {
            // Any parse error, such as a missing code or data key, shows the error layout and a
            // generic toast.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * Adds this supplier, as relevanceId with type store, to the favorites of the logged-in user,
     * whose id comes from the login cache.
     */
    private void favorite(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", FavoriteType.store.toString());
        params.put("relevanceId", userId);
        params.put("userId", MLoginCache.instance().getUserId());
        Gson gson = new Gson();
        String bodyParams = gson.toJson(params);
        GmmApi.getRequestInstance().requestDataWithJson(favoriteCallback, bodyParams, "/user/favorite/front/favorite", "true");
    }
    private OkHttpHelper.Callback favoriteCallback = new OkHttpHelper.Callback() {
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
            parserFavoriteInfo(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };
    private void parserFavoriteInfo(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObj = new JSONObject(response);
            boolean statusOk = TextUtils.equals("200", jsonObj.getString("code"));
            if (statusOk) {
                // On success the icon, state and count are updated locally instead of reloading
                // merchant info.
                UIUtil.showToast("收藏成功");
                ivFavorite.setImageResource(R.mipmap.ic_love_red);
                if(merchantInfoBean != null){
                    merchantInfoBean.favoriteStoreState = true;
                    // For example, a count of 5 becomes 6 and is shown as "6".
                    merchantInfoBean.storeBeFavoriteNum++;
                    tvFavoriteNum.setText("" + merchantInfoBean.storeBeFavoriteNum);
                }
            } else {
                String msg = "";
                if (jsonObj.has("msg")) {
                    msg = jsonObj.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }

    /**
     * Mirror of favorite, sent to the unFavorite endpoint with the same three parameters.
     */
    private void unFavorite(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", FavoriteType.store.toString());
        params.put("relevanceId", userId);
        params.put("userId", MLoginCache.instance().getUserId());
        Gson gson = new Gson();
        String bodyParams = gson.toJson(params);
        GmmApi.getRequestInstance().requestDataWithJson(unFavoriteCallback, bodyParams, "/user/favorite/front/unFavorite", "true");
    }
    private OkHttpHelper.Callback unFavoriteCallback = new OkHttpHelper.Callback() {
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
            parserUnFavoriteInfo(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };
    private void parserUnFavoriteInfo(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObj = new JSONObject(response);
            boolean statusOk = TextUtils.equals("200", jsonObj.getString("code"));
            if (statusOk) {
                UIUtil.showToast("取消收藏成功");
                ivFavorite.setImageResource(R.mipmap.ic_love_default);
                if(merchantInfoBean != null){
                    merchantInfoBean.favoriteStoreState = false;
                    // For example, 6 goes back to 5. The decrement applies whatever the current
                    // count is.
                    merchantInfoBean.storeBeFavoriteNum--;
                    tvFavoriteNum.setText("" + merchantInfoBean.storeBeFavoriteNum);
                }
            } else {
                String msg = "";
                if (jsonObj.has("msg")) {
                    msg = jsonObj.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }



    /**
     * Sent as a GET query, unlike the JSON body used for merchant info.
     */
    private void refreshNurseryList(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        GmmApi.getRequestInstance().requestDataWithGet(getNurseryListCallback, params, "/user/nursery/front/listByUserId", "true");
    }

    /**
     * The nursery shown on the card and the full list passed to the change dialog. Both stay null
     * until a non-empty list arrives.
     */
    private UserNurseryBean currentUserNurseryBean;
    private List<UserNurseryBean> userNurseryBeanList;
    private OkHttpHelper.Callback getNurseryListCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            // Every failure path hides the nursery card instead of showing stale or empty fields.
            cvNursery.setVisibility(View.GONE);
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            parserNurseryList(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };

    private void parserNurseryList(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObj = new JSONObject(response);
            boolean statusOk = TextUtils.equals("200", jsonObj.getString("code"));
            if (statusOk) {
                String data = jsonObj.getString("data");
                Gson gson = new Gson();
                List<UserNurseryBean> list = gson.fromJson(data, new TypeToken<List<UserNurseryBean>>() {
                }.getType());
                if (null != list && list.size() > 0) {
                    cvNursery.setVisibility(View.VISIBLE);
                    userNurseryBeanList = list;
                    // The first nursery is shown by default. The label carries the total count, so
                    // three nurseries give 切换农场(3).
                    currentUserNurseryBean = list.get(0);
                    tvNurseryName.setText("" + currentUserNurseryBean.nurseryName);
                    // Province and city are joined with no separator, and a null part appears as
                    // "null".
                    tvLoc.setText(currentUserNurseryBean.province + currentUserNurseryBean.city);
                    tvNurseryNum.setText("切换农场(" + list.size() + ")");
                } else {
                    cvNursery.setVisibility(View.GONE);
                }
            } else {
                cvNursery.setVisibility(View.GONE);
                String msg = "";
                if (jsonObj.has("msg")) {
                    msg = jsonObj.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                }
            }
        } catch (Exception e) {
            cvNursery.setVisibility(View.GONE);
            UIUtil.showToast(R.string.OtherException);
        }
    }





    private ChangeNurseryDialog changeNurseryDialog;
    private void showChangeNurseryDialog() {
        // Opens only when no dialog is held. Dismissal clears the field, so the next tap builds a
        // new dialog with the current selection and list.
        if (changeNurseryDialog == null) {
            changeNurseryDialog = new ChangeNurseryDialog(this, currentUserNurseryBean, userNurseryBeanList);
            changeNurseryDialog.setCancelable(true);
            changeNurseryDialog.setCanceledOnTouchOutside(false);
            changeNurseryDialog.show();
            changeNurseryDialog.setCallBack(new ChooseCallback() {
                @Override
                public void myXuanZeResult(@Nullable Object item) {
                    // A null choice leaves the card unchanged. A chosen nursery updates the name
                    // and location but not the count label.
                    if (item != null) {
                        currentUserNurseryBean = (UserNurseryBean) item;
                        tvNurseryName.setText("" + currentUserNurseryBean.nurseryName);
                        tvLoc.setText(currentUserNurseryBean.province + currentUserNurseryBean.city);
                    }
                }
            });
            changeNurseryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (changeNurseryDialog != null) changeNurseryDialog = null;
                }
            });

        }
    }




    /**
     * Fetches this supplier's product categories as a GET query.
     */
    private void refreshCategory(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        GmmApi.getRequestInstance().requestDataWithGet(categoryListCallback, params, "/es/pushProduct/front/companyDetail/categoryList", "true");
    }
    private OkHttpHelper.Callback categoryListCallback = new OkHttpHelper.Callback() {
        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            cvNursery.setVisibility(View.GONE);
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            parserCategoryList(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };
    private void parserCategoryList(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObj = new JSONObject(response);
            boolean statusOk = TextUtils.equals("200", jsonObj.getString("code"));
            if (statusOk) {
                String data = jsonObj.getString("data");
                Gson gson = new Gson();
                List<AllMMTypeInfo> list = gson.fromJson(data, new TypeToken<List<AllMMTypeInfo>>() {
                }.getType());
                // A synthetic first entry with an empty categoryId, checked by default, so the
                // strip has at least one item even when the server returns none.
                List<AllMMTypeInfo> listData = new ArrayList<>();
                AllMMTypeInfo allMMTypeInfoAll = new AllMMTypeInfo();
                allMMTypeInfoAll.categoryId = "";
                allMMTypeInfoAll.categoryName = "全部";
                allMMTypeInfoAll.checked = true;
                listData.add(allMMTypeInfoAll);
                if(list != null && list.size() > 0){
                    listData.addAll(list);
                }
                // Swaps the adapter's data list, so the category click listener's getData sees
                // this new list.
                allMMTypeAdapter.setNewInstance(listData);
            } else {
                String msg = "";
                if (jsonObj.has("msg")) {
                    msg = jsonObj.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }




    private void getCompanyContactPhone(){
        // The wait dialog shown here is hidden in both the success and the failure callback.
        showWaitDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        GmmApi.getRequestInstance().requestDataWithGet(getCompanyContactPhoneCallback, params, "/user/companyAuth/front/getCompanyContactPhone", "true");
    }
    private OkHttpHelper.Callback getCompanyContactPhoneCallback = new OkHttpHelper.Callback() {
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
            parserCompanyContactPhone(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }
    };
    private void parserCompanyContactPhone(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObj = new JSONObject(response);
            boolean statusOk = TextUtils.equals("200", jsonObj.getString("code"));
            if (statusOk) {
                String data = jsonObj.getString("data");
                // An empty data string gives a toast. Otherwise ACTION_DIAL opens the dialer
                // prefilled with "tel:" plus the number, which does not place the call itself.
                if(TextUtils.isEmpty(data)){
                    UIUtil.showToast("电话为空");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
                    startActivity(intent);
                }
            } else {
                String msg = "";
                if (jsonObj.has("msg")) {
                    msg = jsonObj.getString("msg");
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIUtil.showToast(msg);
                }
            }
        } catch (Exception e) {
            UIUtil.showToast(R.string.OtherException);
        }
    }





    private final OnItemClickListener onItemClickListener = (adapter, view, i) -> {
        try {
            // 避免adapter没数据时,触发FooterView点击为列表点击事件
            List data = adapter.getData();
            // Positions outside the data list are dropped before any item is read.
            if (i < 0 || i >= data.size()) {
                return;
            }
            // Items of any other type are logged and ignored. This listener performs no navigation
            // itself.
            if (!(data.get(i) instanceof SupplierMMRecommendBean)) {
                Log.w(TAG, "list item click error, not a WorkOrder Adapter");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    @Override
    public void onLoadMore() {
        // Asks the list data for the next page. onChange or onFail reports the outcome.
        supplierDetailMMListData.loadNext();
    }

    @Override
    public void onChange() {
        // Switched to no-data first, so an empty result shows that state instead of the loading
        // indicator.
        emptyView.setErrorType(EmptyLayout.NODATA);
        List<SupplierMMRecommendBean> list = supplierDetailMMListData.getList();
        if (null == list || list.size() == 0) {
            // A null or empty list clears the adapter so the empty view shows. Otherwise
            // setDiffNewData diffs against the current items instead of rebuilding them.
            supplierMMRecommendAdapter.setNewInstance(null);
        } else {
            supplierMMRecommendAdapter.setDiffNewData(list);
        }

        if (hasLoadMore) {
            // When no pages remain, the footer shows the end state; otherwise it returns to idle,
            // ready for the next scroll.
            if (!supplierDetailMMListData.hasMore()) {
                supplierMMRecommendAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                supplierMMRecommendAdapter.getLoadMoreModule().loadMoreComplete();
                // If more pages exist but this page was empty, the next one is requested at once.
                // For example, an empty first page with hasMore true triggers loadNext without
                // waiting for a scroll.
                if (list == null || list.size() == 0) {
                    onLoadMore();
                }
            }
        }
    }

    @Override
    public void onFail() {
        // With no rows, the whole list shows the network error, and tapping it retries through
        // refreshMMList. With rows already shown, only the load-more footer reports the failure
        // and the items stay.
        if (supplierMMRecommendAdapter.getDefItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            if (hasLoadMore) {
                supplierMMRecommendAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    private void onReset() {
        // The null checks let this run even before initData has created the empty view and
        // adapter.
        if (null != emptyView) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (null != supplierMMRecommendAdapter) {
            supplierMMRecommendAdapter.setNewInstance(null);
        }
    }

    /**
     * Clears the list and shows loading, then uses the no-argument reset, unlike
     * onTypeStatusChanged, before fetching page one.
     */
    private void refreshMMList() {
        onReset();
        supplierDetailMMListData.reset();
        supplierDetailMMListData.refresh();
    }

    private final View.OnClickListener emptyViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshMMList();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the category adapter reference at teardown. The category click listener checks it
        // for null before use.
        if(allMMTypeAdapter != null){
            allMMTypeAdapter = null;
        }
    }
}
