/*
 * Builds a home tab from three server lists: a paged category grid in a ViewPager, an image
 * banner, and an endless recommend list. Each list is fetched over HTTP and parsed from JSON.
 * Categories and banners are cached on success and read back from that cache when a request fails.
 * The recommend list is paged by HomeMSRecommendListData, which reports back through onChange and
 * onFail. Item taps and the search, VIP and category shortcuts open a web page, a detail screen or
 * the dialer. Most targets first check login and send guests to the login guide.
 */
package com.app.goumiaomu.home.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.SupplierDetailActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.adapter.HomeBannerAdapter;
import com.app.goumiaomu.adapter.HomeMMPromotionAdapter;
import com.app.goumiaomu.adapter.HomeMSRecommendAdapter;
import com.app.goumiaomu.adapter.MyViewPagerAdapter;
import com.app.goumiaomu.bean.HomeBanner;
import com.app.goumiaomu.bean.HomeCategoryInfoBean;
import com.app.goumiaomu.bean.HomeMSRecommendListData;
import com.app.goumiaomu.bean.HomeMsRecommendBean;
import com.app.goumiaomu.callback.AppBarStateChangeListener;
import com.app.goumiaomu.databinding.FragmentHomeFindMsBinding;
import com.app.goumiaomu.dialog.DialogBuilder;
import com.app.goumiaomu.fragment.BaseFragment;
import com.app.goumiaomu.holder.HomeCategoryItemHolder;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.home.model.HomeTabViewModel;
import com.app.goumiaomu.immersive.GmmInsetToolbar;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.utils.CommonMethod;
import com.app.goumiaomu.utils.DensityUtils;
import com.app.goumiaomu.utils.GlideUtils;
import com.app.goumiaomu.view.viewpager.TwoLineViewPager;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.app.goumiaomu.widget.recyclerview.RecycleViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the list-data callback for the recommend feed and as the load-more listener of its
 * adapter, so paging requests and their results both pass through this fragment.
 */
public class HomeFindMSFragment extends BaseFragment implements HomeMSRecommendListData.IListChanged, OnLoadMoreListener {

    private static final String TAG = "TabHomeMain";

    private EmptyLayout emptyView;


    /**
     * Holds the pages of recommend items; it is created in initHotRecommend and later reset,
     * refreshed or advanced by refreshData and onLoadMore.
     */
    private HomeMSRecommendListData homeMSRecommendListData;

    private MVRecyclerView rvRecommend;

    private HomeMSRecommendAdapter homeMSRecommendAdapter;

    private HomeMMPromotionAdapter homeMMPromotionAdapter;

    private SystemBarDecorator mSystemBarDecorator;

    private String[] mTitles = {"供应大厅", "求购大厅", "同城找苗", "AI获客", "招投标公示"
            , "苗木行情", "苗木资讯", "苗圃推广", "测试"};

    private static final int[] mIconCategoryIds = new int[]{
            R.mipmap.ic_supply_hall, R.mipmap.ic_purchase_hall, R.mipmap.ic_find_mm,
            R.mipmap.ic_get_ai, R.mipmap.ic_tendering_show, R.mipmap.ic_mm_condition,
            R.mipmap.ic_mm_news,  R.mipmap.ic_mm_condition, R.mipmap.ic_mm_test};
    private HomeTabViewModel homeTabViewModel;

    private EmptyLayout mEmptyLayoutHome;
    private LinearLayout llSearch;
    private SuperSwipeRefreshLayout mSrlMain;




    private CardView cvBanner;

    private List<GridView> mListTypeGvCategory;    //类别GV
    private ImageView[] mIvCategoryPoints;
    private TwoLineViewPager mVpCategory;
    private LinearLayout mLlPointsCategory;

    private ImageView ivNormalVip;

    private String strCity, bannerUrl;


    private RecyclerView rvBadge;



    private int waitAcceptNum = 1;

    private LinearLayout llWeather;
    private TextView tvWeather;

    private AppBarLayout appbar;
    private int mCurrentTabPosition = 0;
    /**
     * Set once, after the first global layout, to the measured height of the search bar.
     */
    private int mStatusBarHeight;
    private GmmInsetToolbar mToolbar;
    private ImageView ivLogo;
    private Banner banner;
    private TextView tvCityName;
    private ActivityResultLauncher<Intent> scanLauncher; // 声明一个ActivityResultLauncher对象

    /**
     * Feeds one page of the category grid. Each instance copies only the slice of the full list
     * that belongs to its page index.
     */
    class HomeCategoryAdapter extends BaseAdapter {
        /**
         * 定义每页显示的数量
         */
        public static final int APP_PAGE_SIZE = 8; // app_page_size 每页显示数量
        private Context mContext;
        private List<HomeCategoryInfoBean> mListData;
        private int mIntPageMain = 0;
        /**
         * Shared by getView, setView and myOnClick, and overwritten on every getView call, so it
         * always points at the row bound most recently.
         */
        private HomeCategoryItemHolder categoryHolder = null;

        public HomeCategoryAdapter(Context mContext, List<HomeCategoryInfoBean> listData, int mIntPageMain) {
            super();
            this.mContext = mContext;
            this.mListData = new ArrayList<HomeCategoryInfoBean>();
            this.mIntPageMain = mIntPageMain;

            // Page bounds are [begin, end). With 11 items, page 1 gives begin 8 and end 16; the
            // loop copies items 8, 9 and 10, then stops at the list size. Page 0 copies items 0 to
            // 7.
            int begin = (mIntPageMain) * APP_PAGE_SIZE;
            int end = begin + APP_PAGE_SIZE;
            for (int i = begin; i < listData.size(); i++) {
                if (i < end)
                    this.mListData.add(listData.get(i));
                else
                    break;
            }
        }

        public int getCount() {
            return this.mListData.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh holder is made on every call but is only kept for a newly inflated row; a
            // recycled row replaces it with the holder stored in its tag.
            categoryHolder = new HomeCategoryItemHolder();
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_home_typeinfo, null);
                
                categoryHolder.mLlRoot = convertView.findViewById(R.id.ll_main);
                categoryHolder.mIvLogo = convertView.findViewById(R.id.iv_home_type);
                categoryHolder.mTvName = convertView.findViewById(R.id.tv_home_type);
                convertView.setTag(categoryHolder);
            } else {
                categoryHolder =  (HomeCategoryItemHolder) convertView.getTag();
            }
            
            setView(categoryHolder, position, convertView, parent);

            // Must run after setView. myOnClick binds through the categoryHolder field, which this
            // call has just pointed at the current row's holder.
            myOnClick(position, convertView, parent);

            return convertView;
        }

        private void setView(HomeCategoryItemHolder categoryHolder, int position, View convertView, ViewGroup parent) {
            categoryHolder.mData = mListData.get(position);
            // Prefixing with "" turns each field into a String, so a null url or title arrives as
            // the text "null" rather than as a null argument.
            GlideUtils.displayNativeWithUrl(categoryHolder.mIvLogo, "" + categoryHolder.mData.ossUrl);
            categoryHolder.mTvName.setText("" + categoryHolder.mData.title);
        }

        private void myOnClick(final int position, View convertView, ViewGroup parent) {
            categoryHolder.mLlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is relative to this page's slice, so it indexes mListData here
                    // and not the full category list.
                    HomeCategoryInfoBean item = mListData.get(position);

                    // Items are routed by their display title, so the titles sent by the server
                    // must match these literals exactly. Any other title, or none, falls to the
                    // default branch.
                    switch (item.title == null ? "" : item.title) {
                        case "供应大厅":
                            // Guests go to the login guide; only logged-in users reach the web
                            // page, whose fallback address needs the access token.
                            if (!isLogin()) {
                                Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                                startActivity(loginIntent);
                            } else {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                // The server-supplied url is used only when jumpType is exactly
                                // "url" and url is non-empty; otherwise a built-in page is opened
                                // with the current access token appended as authcode.
                                if (TextUtils.equals("url", item.jumpType) && !TextUtils.isEmpty(item.url)) {
                                    bundle.putString("url", item.url);
                                } else {
                                    bundle.putString("url", "https://app.nursery-market.example/askToBuyList"+"?authcode="+ MLoginCache.instance().getAccessToken());
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        case "求购大厅":
                            if (!isLogin()) {
                                Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                                startActivity(loginIntent);
                            } else {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                if (TextUtils.equals("url", item.jumpType) && !TextUtils.isEmpty(item.url)) {
                                    bundle.putString("url", item.url);
                                } else {
                                    bundle.putString("url", "https://app.nursery-market.example/publishList"+"?authcode="+ MLoginCache.instance().getAccessToken());
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        default:
                            // Titles other than the two cases above open a page only when the item
                            // carries a "url" jump with a non-empty address; no login check is
                            // made here, and other items do nothing on tap.
                            if (TextUtils.equals("url", item.jumpType) && !TextUtils.isEmpty(item.url)) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                if (TextUtils.equals("url", item.jumpType) && !TextUtils.isEmpty(item.url)) {
                                    bundle.putString("url", item.url);
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Lets onResume skip the first resume, which follows view creation and the initial loads.
     */
    private boolean isFirstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept until onDestroyView clears it; each view field below is read from it
        // in initView.
        binding = FragmentHomeFindMsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBar();
        // The ViewModel is scoped to the host activity, so other fragments in the same activity
        // get the same instance. The order of the next three calls matters. initView fills the
        // view fields that initData uses. initData, through initHotRecommend, creates emptyView
        // and the recommend adapter, which initListener then registers listeners on.
        FragmentActivity activity = requireActivity();
        homeTabViewModel = new ViewModelProvider(activity).get(HomeTabViewModel.class);
        initView();
        initData();
        initListener();
    }

    private FragmentHomeFindMsBinding binding;

    private void initView() {

        mEmptyLayoutHome = binding.homePageEmptyLayout;
        llSearch = binding.llSearch;


        mSrlMain = binding.srlMain;


        appbar = binding.appBarTopic;
        cvBanner = binding.cvBanner;
        banner = binding.homeBanner;
        banner.setIntercept(false);

        mVpCategory = binding.vpHomeType;

        mLlPointsCategory = binding.llPoints;
        ivNormalVip = binding.includeHomePromotion.ivVip;



        rvRecommend = binding.rvRecommend;
        // The recommend list scrolls vertically, one item per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvRecommend.setLayoutManager(linearLayoutManager);

        // Rows are separated by a 6 dp divider in the white colour resource.
        rvRecommend.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, DensityUtils.dip2px(getActivity(), 6),
                ContextCompat.getColor(getActivity(), R.color.white)));


    }

    /**
     * Starts three independent requests; their callbacks may arrive in any order, and each updates
     * only its own section.
     */
    private void initData() {
        // 设置app类别数据
        requestCategoryData();
        requestBannerData();
        initHotRecommend();
    }




    /**
     * Used for retry from the page-level empty layout. It calls refreshData rather than
     * initHotRecommend, so the existing adapter and list data are reused and not rebuilt.
     */
    private void requestHomeData() {
        requestCategoryData();
        requestBannerData();
        refreshData();

    }

    private void initListener() {
        // 空页面的点击显示
        mEmptyLayoutHome.setOnLayoutClickListener(v -> {
            mEmptyLayoutHome.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestHomeData();
        });

        // The list's own empty view retries only the recommend list.
        emptyView.setOnLayoutClickListener(view -> refreshData());

        // 下拉刷新监听
        mSrlMain.setOnRefreshListener(() -> refreshData());
        llSearch.setOnClickListener(v-> {
            if (!isLogin()) {
                Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                startActivity(loginIntent);
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.nursery-market.example/searchNursery"+"?authcode="+ MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });

        // The callback unregisters itself first, so it runs once and the app-bar listener is added
        // only once, after the views have real sizes.
        ViewTreeObserver vto1 = cvBanner.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cvBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mStatusBarHeight = llSearch.getHeight();

                appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state, int offsetInt) {
                        switch (state) {
                            case EXPANDED:
                                break;
                            case COLLAPSED:
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onMyOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // 只有完全展开时才允许下拉刷新
                        if (verticalOffset == 0) {
                            mSrlMain.setEnabled(true);
                        } else {
                            mSrlMain.setEnabled(false);
                        }

                        if (verticalOffset == 0) {
                        } else if (Math.abs(verticalOffset) > 0) {
                        }
                    }
                });
            }
        });

        ivNormalVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(loginIntent);
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://app.nursery-market.example/vip");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        homeMSRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row's bean supplies the userId that the supplier detail screen
                // receives.
                if (homeMSRecommendAdapter != null) {
                    HomeMsRecommendBean item = homeMSRecommendAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), SupplierDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", item.userId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void requestBannerData() {
        Map<String, String> requestParams = new HashMap<String, String>();

        // GET with no parameters; the parsed list goes to updateBannerView.
        GmmApi.getRequestInstance().requestDataWithGet(new OkHttpHelper.Callback() {
            @Override
            public void onSuccess(String response) {
                mSrlMain.setRefreshing(false);
                parseBannerData(response);
            }

            @Override
            public void onFailure(Exception exception) {
                // Each outcome stops the pull-to-refresh spinner, since a pull can be in progress
                // while this request runs.
                mSrlMain.setRefreshing(false);
                // 请求失败时使用本地缓存的数据
                Object homeBannerBeans = CommonMethod.getObject(getActivity(), "HomeBannerBean");
                if (homeBannerBeans != null && ((List<HomeBanner>) homeBannerBeans).size() > 0) {
                    updateBannerView((List<HomeBanner>) homeBannerBeans);
                }
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {

            }
        }, requestParams, "/system/banner/front/list", "true");
    }

    private void parseBannerData(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();
            // The code field is compared as a string, so "200" succeeds and anything else is
            // passed to handleApiException. Parse errors are caught and printed, and the banner is
            // left unchanged.
            if (TextUtils.equals("200", jsonObject.getString("code"))) {


                List<HomeBanner> listData = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<HomeBanner>>() {
                }.getType());


                // 将数据存储到本地
                CommonMethod.saveObject(getActivity(), "HomeBannerBean", listData);
                updateBannerView(listData);
            } else {
                CommonMethod.handleApiException(getActivity(), jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list hides the banner card. A non-null list, even an empty one, makes it visible.
     */
    private void updateBannerView(List<HomeBanner> myData) {
        if (myData == null) {
            cvBanner.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            return;
        } else {
            cvBanner.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
        }
        // If the banner already shows items, only its data is swapped. Otherwise a new adapter is
        // built, tied to this fragment's lifecycle and given a circle indicator; this also happens
        // when the previous adapter had no items.
        if (banner.getAdapter() != null && banner.getAdapter().getRealCount() > 0) { // 刷新

            banner.setDatas(myData);
        } else { // 初始化
            banner.setAdapter(new HomeBannerAdapter(myData))
                    .addBannerLifecycleObserver(this)//添加生命周期观察者

                    .setIndicator(new CircleIndicator(getContext()))
                    .setOnBannerListener((data, position) -> {

                    });

        }
    }

    private void requestCategoryData() {
        Map<String, String> requestParams = new HashMap<String, String>();

        // Fetches the category entries that updateCategoryViews lays out as grid pages.
        GmmApi.getRequestInstance().requestDataWithGet(new OkHttpHelper.Callback() {
            @Override
            public void onSuccess(String response) {
                mSrlMain.setRefreshing(false);
                parseCategoryData(response);
            }

            @Override
            public void onFailure(Exception exception) {
                // Stops the pull-to-refresh spinner, as the banner callbacks do.
                mSrlMain.setRefreshing(false);
                // 请求失败时使用本地缓存的数据
                Object homeCategoryInfoBean = CommonMethod.getObject(getActivity(), "HomeMSCategoryInfoBean");
                // Cached categories are shown under the same error type as a successful load. With
                // no cache, the page falls back to NETWORK_ERROR.
                if (homeCategoryInfoBean != null && ((List<HomeCategoryInfoBean>) homeCategoryInfoBean).size() > 0) {
                    mEmptyLayoutHome.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    updateCategoryViews((List<HomeCategoryInfoBean>) homeCategoryInfoBean);
                } else {
                    mEmptyLayoutHome.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {

            }
        }, requestParams, "/system/navigation/front/list", "true");
    }

    private void parseCategoryData(String response) {
        Log.d(TAG, "response=" + response);
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals("200", jsonObject.getString("code"))) {
                // The page-level empty layout is hidden before parsing, so if Gson then throws, it
                // stays hidden and the grid keeps its previous pages.
                mEmptyLayoutHome.setErrorType(EmptyLayout.HIDE_LAYOUT);

                List<HomeCategoryInfoBean> listData = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<HomeCategoryInfoBean>>() {
                }.getType());
                // 将数据存储到本地
                CommonMethod.saveObject(getActivity(), "HomeMSCategoryInfoBean", listData);
                updateCategoryViews(listData);
            } else {
                // A non-200 code shows the page-level error and toasts the "message" field when
                // present and non-empty.
                mEmptyLayoutHome.setErrorType(EmptyLayout.NETWORK_ERROR);
                String strMessage = jsonObject.has("message") ? jsonObject.getString("message") : "";
                if (!TextUtils.isEmpty(strMessage)) {
                    UIUtil.showToast(strMessage);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list returns at once, leaving the pages, dots and listener from the previous
     * call in place.
     */
    private void updateCategoryViews(List<HomeCategoryInfoBean> mListData) {
        if (null != mListData && mListData.size() > 0) {
            // The page count is rounded up. Nine items give 9 / 8 = 1.125, so 2 pages; eight items
            // give exactly 1 page.
            int mIntPageCount = (int) Math.ceil((double) mListData.size() / HomeCategoryAdapter.APP_PAGE_SIZE);
            Log.d(TAG, "PageCount=" + mIntPageCount);
            // Each page is its own GridView with its own adapter, and all pages are handed to the
            // ViewPager together.
            mListTypeGvCategory = new ArrayList<GridView>();
            for (int i = 0; i < mIntPageCount; i++) {
                GridView gridView = new GridView(getActivity());
                gridView.setNumColumns(4);
                HomeCategoryAdapter homeCategoryAdapter = new HomeCategoryAdapter(getActivity(), mListData, i);
                gridView.setAdapter(homeCategoryAdapter);
                mListTypeGvCategory.add(gridView);
            }
            Log.d(TAG, "mListTypeGvMain=" + mListTypeGvCategory.size());
            mVpCategory.setAdapter(new MyViewPagerAdapter(getActivity(), mListTypeGvCategory));

            // 将原先的红点移除
            mLlPointsCategory.removeAllViews();
            // 只有一页不添加点
            if (mIntPageCount != 1) {
                // 添加与viewpager相对应的点
                mIvCategoryPoints = new ImageView[mIntPageCount];
                for (int i = 0; i < mIntPageCount; i++) {
                    mIvCategoryPoints[i] = new ImageView(getActivity());
                    android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Horizontal margins are raw pixels, while the top and bottom margins are
                    // converted from 10 dp and 16 dp.
                    params.setMargins(5, DensityUtils.dip2px(10), 5, DensityUtils.dip2px(16));
                    mIvCategoryPoints[i].setLayoutParams(params);
                    mIvCategoryPoints[i].setImageResource(R.drawable.home_type_points_selector);
                    // The selector drawable shows the enabled state, so only the dot for page 0 is
                    // highlighted at first, matching the first page shown.
                    if (i == 0) {
                        mIvCategoryPoints[i].setEnabled(true);
                    } else {
                        mIvCategoryPoints[i].setEnabled(false);
                    }
                    mLlPointsCategory.addView(mIvCategoryPoints[i]);
                }
            }
            // The previous call's listener is removed, so only one with this call's page count is
            // left.
            mVpCategory.clearOnPageChangeListeners();
            mVpCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // This guard keeps a single-page grid from touching the stale or null dot
                    // array.
                    if (mIntPageCount != 1) {
                        // Only the selected page's dot is enabled. With 3 pages, selecting page 1
                        // enables dot 1 and disables dots 0 and 2.
                        for (int j = 0; j < mIntPageCount; j++) {
                            if (j == i) {
                                mIvCategoryPoints[j].setEnabled(true);
                            } else {
                                mIvCategoryPoints[j].setEnabled(false);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }


    /**
     * Wires the recommend adapter before the first load. The callback is registered before refresh
     * so the first result reaches onChange or onFail.
     */
    private void initHotRecommend (){
        homeMSRecommendListData = new HomeMSRecommendListData();
        homeMSRecommendAdapter = new HomeMSRecommendAdapter();
        // Only taps on the contact view reach onItemChildClickListener; whole-row taps are handled
        // in initListener.
        homeMSRecommendAdapter.addChildClickViewIds(R.id.tv_contact);
        homeMSRecommendAdapter.setOnItemChildClickListener(onItemChildClickListener);

        homeMSRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // The adapter shows this view while it has no items; it starts in the loading state until
        // the first result arrives.
        emptyView = new EmptyLayout(getActivity());
        homeMSRecommendAdapter.setEmptyView(emptyView);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        rvRecommend.setAdapter(homeMSRecommendAdapter);
        homeMSRecommendListData.setListChangedCallback(this);
        homeMSRecommendListData.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on resumes after the first, and only while the host tab activity reports tab 0
        // as current.
        if (!isFirstLoad
            && getActivity() instanceof MainTabActivity
            && ((MainTabActivity) getActivity()).getTabPosition() == 0) {
            otherToHome();
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }

    }

    private void refreshTotalOrder() {
    }

    private void setStatusBar() {

    }

    /**
     * Clears the shown rows and puts the empty view into loading, then resets the paging state
     * before asking for the first page again.
     */
    private void refreshData() {
        onReset();
        homeMSRecommendListData.reset();
        homeMSRecommendListData.refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs the same steps as otherToHome when the fragment becomes visible again.
        if (!hidden) {
            setStatusBar();
            refreshTotalOrder();
        }
        super.onHiddenChanged(hidden);
    }

    // 切换回首页时调用
    private void otherToHome() {
        setStatusBar();

        refreshTotalOrder();
    }






    private void onReset() {
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (homeMSRecommendAdapter != null) {
            // Setting null data empties the adapter, so its empty view, now in the loading state,
            // is what the user sees.
            homeMSRecommendAdapter.setNewInstance(null);
        }
    }

    /**
     * Called by the adapter's load-more module at the end of the list; the next page arrives
     * through onChange or onFail.
     */
    @Override
    public void onLoadMore() {
        homeMSRecommendListData.loadNext();
    }

    @Override
    public void onChange() {
        // Used for both refresh and load-more results, so the spinner is stopped only if a pull is
        // in progress.
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        List<HomeMsRecommendBean> list = homeMSRecommendListData.getList();
        // An empty or null result replaces the data outright and shows NODATA. A non-empty
        // result goes through setDiffNewData so unchanged rows are kept.
        if (null == list || list.size() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            homeMSRecommendAdapter.setNewInstance(homeMSRecommendListData.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

            homeMSRecommendAdapter.setDiffNewData(homeMSRecommendListData.getList());
        }

        // Without more pages the footer switches to end, so no further load-more calls are made.
        // Otherwise it completes and can fire again.
        if (!homeMSRecommendListData.hasMore()) {
            homeMSRecommendAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            homeMSRecommendAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        // With no rows shown, the failure is reported on the full-list empty view. With rows
        // already shown, only the load-more footer shows a failure and can be retried.
        if (homeMSRecommendAdapter.getDefItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setErrorMessage("exception.getMessage"
                    , " exception.getCode()"
                    , "traceId");
        } else {
            homeMSRecommendAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; a new one is inflated if the view is created
        // again.
        binding = null;
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles taps on child views of recommend rows. Taps are ignored when the position is outside
     * the data or the row is not a recommend bean. Only the contact view asks for confirmation,
     * and only OK starts the phone lookup.
     */
    private final OnItemChildClickListener onItemChildClickListener = (adapter, view, i) -> {
        try {


            //判断点击位置是否有效
            List<?> data = adapter.getData();
            if (i < 0 || i >= data.size()) {
                return;
            }
            //其他类型，如加载更多的
            Object item = data.get(i);
            if (!(item instanceof HomeMsRecommendBean)) {
                Log.w(TAG, "list item click error, not a WorkOrder Adapter");
                return;
            }
            final HomeMsRecommendBean homeMsRecommendBean = (HomeMsRecommendBean) item;
            int id = view.getId();

            if (id == R.id.tv_contact) {
                // The confirmation message is centred with 10 dp on each side; cancel closes the
                // dialog without any request.
                DialogBuilder.build(getActivity())
                        .setMessage(getString(R.string.sure_to_call)
                                , Gravity.CENTER
                                , DensityUtils.dip2px(10)
                                , DensityUtils.dip2px(10)
                                , DensityUtils.dip2px(10)
                                , DensityUtils.dip2px(10))
                        .setOnOkClick(new Runnable() {
                            @Override
                            public void run() {
                                // 获取联系人电话号码
                                getCompanyContactPhone(homeMsRecommendBean.userId);
                            }
                        }).setOnCancelClick(new Runnable() {
                            @Override
                            public void run() {
                                // do nothing
                            }
                        }).confirm();




            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    private void getCompanyContactPhone (String userId) {
        // The wait dialog shown here is hidden in both the success and failure paths of the shared
        // callback.
        showWaitDialog();

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userId", userId);
        GmmApi.getRequestInstance().requestDataWithGet(getCompanyContactPhoneCallback, requestParams, "/user/companyAuth/front/getCompanyContactPhone", "true");
    }
    //获取联系人电话的回调
    private OkHttpHelper.Callback getCompanyContactPhoneCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            parserCompanyContactPhone(response);
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
        }

        @Override
        public void onFailure(Exception e) {
            hideWaitDialog();
            // Connection failures get the network message, and every other exception gets the
            // generic one.
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }
    };

    private void parserCompanyContactPhone(String response) {
        Log.d(TAG, "response=" + response);
        try {

            JSONObject jsonObject = new JSONObject(response);
            // On code "200" the data string is the phone number. ACTION_DIAL only opens the dialer
            // with it filled in; the user still has to place the call.
            if (TextUtils.equals("200", jsonObject.getString("code"))) {
                String data = jsonObject.getString("data");
                if (TextUtils.isEmpty(data)) {
                    UIUtil.showToast("电话为空");
                } else {

                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data)));
                }
            } else {
                // Error text is read from the "msg" field here, while parseCategoryData reads
                // "message".
                String strMessage = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                if (!TextUtils.isEmpty(strMessage)) {
                    UIUtil.showToast(strMessage);
                }
            }
        } catch (Exception e) {
            // Any parse error, or a failure to start the dialer, ends with the generic error
            // toast.
            UIUtil.showToast(R.string.OtherException);
        }
    }
}
