/*
 * Builds the home tab, which shows a banner carousel, a paged grid of category shortcuts and an
 * endlessly paged recommendation list, each filled from its own server request. The banner and
 * category responses are JSON envelopes whose "code" must be "200". Each parsed list is cached
 * with CommonMethod.saveObject and shown again from that cache when the request fails. The
 * recommendation list is owned by HomeMMRecommendListData: the fragment sends it refresh and
 * load-more requests and gets results back through onChange and onFail. Taps on search, the VIP
 * image, recommendations and categories open the login guide when logged out, or otherwise open
 * WebViewActivity with a "url" extra.
 */
package com.app.goumiaomu.home.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.adapter.HomeBannerAdapter;
import com.app.goumiaomu.adapter.HomeMMRecommendAdapter;
import com.app.goumiaomu.adapter.MyViewPagerAdapter;
import com.app.goumiaomu.bean.HomeBanner;
import com.app.goumiaomu.bean.HomeCategoryInfoBean;
import com.app.goumiaomu.bean.HomeMMRecommendListData;
import com.app.goumiaomu.bean.HomeMmRecommendBean;
import com.app.goumiaomu.callback.AppBarStateChangeListener;
import com.app.goumiaomu.databinding.FragmentHomeFindMmBinding;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements IListChanged so the recommendation data source can report each load, and
 * OnLoadMoreListener so the adapter's load-more footer can ask for the next page.
 */
public class HomeFindMMFragment extends BaseFragment implements HomeMMRecommendListData.IListChanged, OnLoadMoreListener {
    private static final String TAG = "HomeFindMMFragment";

    private FragmentHomeFindMmBinding binding;
    private GmmInsetToolbar mToolbar;
    private EmptyLayout mEmptyLayoutHome;

    private HomeTabViewModel homeTabViewModel;
    private ActivityResultLauncher<Intent> scanLauncher;
    /**
     * Set to the search bar's measured height once, during the banner card's first global layout
     * pass.
     */
    private int mStatusBarHeight;
    /**
     * Lets onResume skip the first resume, because onViewCreated has just done the setup.
     */
    private boolean isFirstLoad = true;
    private SystemBarDecorator mSystemBarDecorator;
    private AppBarLayout appbar;
    private LinearLayout llSearch;

    private CardView cvBanner;
    private Banner banner;
    private TwoLineViewPager mVpCategory;
    private LinearLayout mLlPointsCategory;
    private ImageView ivNormalVip;
    /**
     * One indicator dot per category page. It is only allocated when there is more than one page,
     * which is why the page listener checks the page count before indexing it.
     */
    private ImageView[] mIvCategoryPoints;
    private String bannerUrl;
    private List<GridView> mListTypeGvCategory;

    private MVRecyclerView rvRecommend;
    private EmptyLayout emptyView;


    /**
     * Holds the recommendation pages. reset plus refresh reloads from the first page, and loadNext
     * appends the next one. Each result comes back through onChange or onFail.
     */
    private HomeMMRecommendListData homeMMRecommendListData;
    private HomeMMRecommendAdapter homeMMRecommendAdapter;
    private SuperSwipeRefreshLayout mSrlMain;


    private String strCity;
    private int mCurrentTabPosition = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is cleared in onDestroyView. The view fields below are copied out of it in
        // initView.
        binding = FragmentHomeFindMmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBar();
        // Scoped to the host activity, so other fragments of the same activity get the same
        // HomeTabViewModel instance.
        homeTabViewModel = new ViewModelProvider(requireActivity()).get(HomeTabViewModel.class);
        // initData must run before initListener. initHotRecommend creates emptyView and
        // homeMMRecommendAdapter, and initListener dereferences both.
        initView();
        initData();
        initListener();
    }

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
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Puts a 6dp white divider between recommendation rows.
        rvRecommend.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, DensityUtils.dip2px(getActivity(), 6), ContextCompat.getColor(getActivity(), R.color.white)));
    }

    /**
     * First load: fetches categories and banners, then builds the recommendation list, whose
     * refresh requests the first page.
     */
    private void initData() {
        requestCategoryData();
        requestBannerData();

        initHotRecommend();
    }

    /**
     * Full reload used by the page-level retry. Unlike initData, it calls refreshData, which
     * reuses the existing list data and adapter instead of creating new ones.
     */
    private void requestHomeData() {
        requestCategoryData();
        requestBannerData();
        refreshData();
    }

    private void initListener() {
        mEmptyLayoutHome.setOnLayoutClickListener(v -> {
            // Shows the loading state first. The category request later switches the layout to
            // hidden or to network error, because only that request drives this layout.
            mEmptyLayoutHome.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestHomeData();
        });
        emptyView.setOnLayoutClickListener(v -> {
            refreshData();
        });
        // Pull-to-refresh reloads only the recommendation list; banners and categories are not
        // fetched again.
        mSrlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        llSearch.setOnClickListener(v -> {
            if (!isLogin()) {
                Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                startActivity(loginIntent);
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The search page gets the current access token as its authcode query parameter.
                // It is reached only after the login check above.
                bundle.putString("url", "https://app.store.example/searchNursery?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Waits for the first layout so that llSearch has a real height. The listener removes
        // itself, so the height is captured once and only one offset listener is ever added to the
        // app bar.
        cvBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cvBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mStatusBarHeight = llSearch.getHeight();

                appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {

                        if (state == State.EXPANDED) {
                            // 展开状态

                        } else if (state == State.COLLAPSED) {
                            // 折叠状态

                        } else {
                            // 中间状态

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

                        if (verticalOffset != 0 && Math.abs(verticalOffset) > 0) {
                            final int offset = Math.abs(verticalOffset);
                        }
                    }
                });


            }
        });
        ivNormalVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                    startActivity(loginIntent);
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://app.store.example/vip");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // The tapped position indexes the adapter's current data, and that item's id is sent as
        // pushProductId.
        homeMMRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (homeMMRecommendAdapter != null) {
                    HomeMmRecommendBean mmRecommendBean = homeMMRecommendAdapter.getItem(i);
                    if (!isLogin()) {
                        Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                        startActivity(loginIntent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://app.store.example/seedingsDetail?authcode=" + MLoginCache.instance().getAccessToken() + "&pushProductId=" + mmRecommendBean.id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * GETs the banner list with no parameters. On success the response is parsed. On failure the
     * list last cached under "HomeBannerBean" is shown, but only if it is non-empty; otherwise the
     * banner stays as it was.
     */
    private void requestBannerData() {
        Map<String, String> params = new HashMap<String, String>();
        GmmApi.getRequestInstance().requestDataWithGet(new OkHttpHelper.Callback() {

            @Override
            public void onProgress(long currentBytes, long contentLength) {

            }

            @Override
            public void onSuccess(String response) {
                // Both callbacks stop the refresh spinner, whatever the outcome.
                mSrlMain.setRefreshing(false);
                parseBannerData(response);
            }

            @Override
            public void onFailure(Exception e) {
                mSrlMain.setRefreshing(false);
                //显示缓存数据
                List<HomeBanner> myData = (List<HomeBanner>) CommonMethod.getObject(getActivity(), "HomeBannerBean");
                if (myData != null && myData.size() > 0) {
                    updateBannerView(myData);
                }
            }
        }, params, "/system/banner/front/list", "true");
    }

    /**
     * A "200" code means "data" holds the banner array. It is cached under the same key that the
     * failure path reads, so the last good response becomes the offline fallback. Any other code
     * goes to handleApiException. A parse error is caught and printed, and the view is left
     * unchanged.
     */
    private void parseBannerData(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();
            String retCode = jsonObject.getString("code");
            String retData = "";
            if (TextUtils.equals("200", retCode)) {
                retData = jsonObject.getString("data");
                // The anonymous TypeToken subclass keeps the generic type List<HomeBanner> at
                // runtime, so Gson builds HomeBanner objects rather than plain maps.
                Type listType = new TypeToken<List<HomeBanner>>() {
                }.getType();
                List<HomeBanner> myData = gson.fromJson(retData, listType);
                CommonMethod.saveObject(getActivity(), "HomeBannerBean", myData);
                updateBannerView(myData);
            } else {
                CommonMethod.handleApiException(getActivity(), jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list hides both the card and the banner; any non-null list, even an empty one, shows
     * them. If the banner already has items, only its data is swapped. Otherwise a new adapter is
     * built with a lifecycle observer, a circle indicator and the click listener.
     */
    private void updateBannerView(List<HomeBanner> myData) {
        if (myData == null) {
            cvBanner.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        } else {
            cvBanner.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
            if (banner.getAdapter() != null && banner.getAdapter().getRealCount() > 0) {
                banner.setDatas(myData);
            } else {
                banner.setAdapter(new HomeBannerAdapter(myData))
                        .addBannerLifecycleObserver(this)
                        .setIndicator(new CircleIndicator(getContext())).setOnBannerListener((data, position) -> {
                            // Only banners whose jumpType is "url" and whose url is non-empty open
                            // the web page; other banners ignore taps. A failed cast is caught and
                            // printed.
                            try {
                                HomeBanner bean = (HomeBanner) data;
                                if (TextUtils.equals("url", bean.jumpType) && !TextUtils.isEmpty(bean.url)) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    if (TextUtils.equals("url", bean.jumpType) && !TextUtils.isEmpty(bean.url)) {
                                        bundle.putString("url", bean.url);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }
        }
    }

    /**
     * GETs the category list. On failure, a non-empty cached list under "HomeMMCategoryInfoBean"
     * hides the page error layout and is shown. With no cache, the whole page shows the network
     * error and its retry.
     */
    private void requestCategoryData() {
        Map<String, String> params = new HashMap<String, String>();

        GmmApi.getRequestInstance().requestDataWithGet(new OkHttpHelper.Callback() {

            @Override
            public void onProgress(long currentBytes, long contentLength) {

            }

            @Override
            public void onSuccess(String response) {
                mSrlMain.setRefreshing(false);
                parseCategoryData(response);
            }

            @Override
            public void onFailure(Exception e) {
                mSrlMain.setRefreshing(false);
                //显示缓存数据
                List<HomeCategoryInfoBean> myData = (List<HomeCategoryInfoBean>) CommonMethod.getObject(getActivity(), "HomeMMCategoryInfoBean");
                if (myData != null && myData.size() > 0) {
                    mEmptyLayoutHome.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    updateCategoryViews(myData);
                } else {
                    mEmptyLayoutHome.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        }, params, "/system/navigation/front/list", "true");
    }

    /**
     * On "200", the error layout is hidden, the list is parsed and cached, and the grid is
     * rebuilt. Any other code shows the network error and a toast with the "message" field, if
     * that field is present and non-empty.
     */
    private void parseCategoryData(String response) {
        Log.d(TAG, "response=" + response);
        try {
            Gson gson = new Gson();

            JSONObject jsonObject = new JSONObject(response);
            String retCode = jsonObject.getString("code");
            String retData = "";
            if (TextUtils.equals("200", retCode)) {
                mEmptyLayoutHome.setErrorType(EmptyLayout.HIDE_LAYOUT);
                retData = jsonObject.getString("data");
                Type listType = new TypeToken<List<HomeCategoryInfoBean>>() {
                }.getType();
                List<HomeCategoryInfoBean> myData = gson.fromJson(retData, listType);
                CommonMethod.saveObject(getActivity(), "HomeMMCategoryInfoBean", myData);
                updateCategoryViews(myData);
            } else {
                mEmptyLayoutHome.setErrorType(EmptyLayout.NETWORK_ERROR);
                String retMsg = "";
                if (jsonObject.has("message")) {
                    retMsg = jsonObject.getString("message");
                }
                if (!TextUtils.isEmpty(retMsg)) {
                    UIUtil.showToast(retMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the categories into pages of APP_PAGE_SIZE (8), giving each page a 4-column GridView,
     * so two rows per page. For example, 19 items give 3 pages of 8, 8 and 3. A null or empty list
     * leaves the previous pager untouched.
     */
    private void updateCategoryViews(List<HomeCategoryInfoBean> mListData) {
        if (mListData != null && mListData.size() > 0) {
            // The cast to double makes the division fractional, so ceil rounds up: 19/8.0 = 2.375
            // becomes 3, where integer division would give 2 and drop the last 3 items.
            final int mIntPageCount = (int) Math.ceil((double) mListData.size() / HomeCategoryAdapter.APP_PAGE_SIZE);
            Log.d(TAG, "PageCount=" + mIntPageCount);
            mListTypeGvCategory = new ArrayList<GridView>();
            for (int i = 0; i < mIntPageCount; i++) {
                GridView gv = new GridView(getActivity());
                gv.setNumColumns(4);
                gv.setAdapter(new HomeCategoryAdapter(getActivity(), mListData, i));
                mListTypeGvCategory.add(gv);
            }
            Log.d(TAG, "mListTypeGvMain=" + mListTypeGvCategory.size());
            mVpCategory.setAdapter(new MyViewPagerAdapter(getActivity(), mListTypeGvCategory));
            // Old dots are removed on every call. With a single page no dots are created, so the
            // strip stays empty.
            mLlPointsCategory.removeAllViews();
            if (mIntPageCount != 1) {
                mIvCategoryPoints = new ImageView[mIntPageCount];
                for (int i = 0; i < mIntPageCount; i++) {
                    mIvCategoryPoints[i] = new ImageView(getActivity());
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    //left top right bottom
                    mParams.setMargins(5, DensityUtils.dip2px(10), 5, DensityUtils.dip2px(16));
                    mIvCategoryPoints[i].setLayoutParams(mParams);
                    mIvCategoryPoints[i].setImageResource(R.drawable.home_type_points_selector);
                    // Only the first dot starts enabled, matching page 0, which the new adapter
                    // shows first.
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
                public void onPageSelected(int position) {
                    // 只有一页时没有指示点
                    if (mIntPageCount != 1) {
                        // mIntPageCount is captured from this call, so it equals the length of the
                        // dot array built in the same call.
                        for (int i = 0; i < mIntPageCount; i++) {
                            if (i == position) {
                                mIvCategoryPoints[i].setEnabled(true);
                            } else {
                                mIvCategoryPoints[i].setEnabled(false);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
    }

    /**
     * Registers the fragment as callback before the first refresh, so the first result reaches
     * onChange or onFail. The empty view starts in the loading state until that result arrives.
     */
    private void initHotRecommend() {
        homeMMRecommendListData = new HomeMMRecommendListData();
        homeMMRecommendAdapter = new HomeMMRecommendAdapter();
        homeMMRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        emptyView = new EmptyLayout(getActivity());
        homeMMRecommendAdapter.setEmptyView(emptyView);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rvRecommend.setAdapter(homeMMRecommendAdapter);
        homeMMRecommendListData.setListChangedCallback(this);
        homeMMRecommendListData.refresh();

    }


    @Override
    public void onResume() {
        super.onResume();
        // On later resumes, runs otherToHome only when the host is MainTabActivity and its first
        // tab is selected. The first resume only clears the flag.
        if (!isFirstLoad) {
            if (getActivity() instanceof MainTabActivity && ((MainTabActivity) getActivity()).getTabPosition() == 0) {
                otherToHome();
            }
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    /**
     * onReset clears the shown items and shows loading. The data source is then reset and reloaded
     * from its first page.
     */
    private void refreshData() {
        onReset();
        homeMMRecommendListData.reset();
        homeMMRecommendListData.refresh();
    }

    private void refreshTotalOrder() {

    }

    private void setStatusBar() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setStatusBar();
            refreshTotalOrder();
        }
        super.onHiddenChanged(hidden);
    }

    private void otherToHome() {
        setStatusBar();
        refreshTotalOrder();
    }

    /**
     * The null checks make this safe to call before initHotRecommend has run. Clearing the items
     * lets the empty view, now in the loading state, show while the reload runs.
     */
    private void onReset() {
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (homeMMRecommendAdapter != null) {
            homeMMRecommendAdapter.setNewInstance(null);
        }
    }

    @Override
    public void onLoadMore() {
        homeMMRecommendListData.loadNext();
    }

    @Override
    public void onChange() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        List<HomeMmRecommendBean> list = homeMMRecommendListData.getList();
        if (list == null || list.size() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            homeMMRecommendAdapter.setNewInstance(homeMMRecommendListData.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            homeMMRecommendAdapter.setDiffNewData(homeMMRecommendListData.getList());
        }
        if (!homeMMRecommendListData.hasMore()) {
            homeMMRecommendAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            homeMMRecommendAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }

        // getDefItemCount counts data items only, not the empty view or the load-more footer.
        if (homeMMRecommendAdapter.getDefItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setErrorMessage("exception.getMessage", " exception.getCode()", "traceId");
        } else {
            homeMMRecommendAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed; a new one is inflated in the next
        // onCreateView.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * An inner class, so its click handler can call the fragment's isLogin and startActivity. Each
     * instance copies the slice of categories for one page, so positions inside it are local to
     * that page.
     */
    class HomeCategoryAdapter extends BaseAdapter {
        private Context mContext;
        private List<HomeCategoryInfoBean> mListData;
        public final static int APP_PAGE_SIZE = 8;
        private int mIntPageMain = 0;

        private HomeCategoryItemHolder categoryHolder = null;

        public HomeCategoryAdapter(Context context, List<HomeCategoryInfoBean> mListData,
                                   int pagemain) {
            this.mContext = context;
            this.mListData = new ArrayList<HomeCategoryInfoBean>();
            this.mIntPageMain = pagemain;
            // Copies indices from pagemain*8 up to whichever is smaller, (pagemain+1)*8 or the
            // list size. For page 2 of 19 items, that is indices 16, 17 and 18.
            for (int i = pagemain * APP_PAGE_SIZE; i < mListData.size()
                    && i < (pagemain + 1) * APP_PAGE_SIZE; i++) {
                this.mListData.add(mListData.get(i));
            }
        }

        @Override
        public int getCount() {
            return this.mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            categoryHolder = new HomeCategoryItemHolder();
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_home_typeinfo, null);
                categoryHolder.mLlRoot = convertView.findViewById(R.id.ll_main);
                categoryHolder.mIvLogo = convertView.findViewById(R.id.iv_home_type);
                categoryHolder.mTvName = convertView.findViewById(R.id.tv_home_type);
                convertView.setTag(categoryHolder);
            } else {
                categoryHolder = (HomeCategoryItemHolder) convertView.getTag();
            }
            setView(categoryHolder, position, convertView, parent);
            // myOnClick uses the categoryHolder field assigned just above, so it must run after
            // that assignment in getView.
            myOnClick(position, convertView, parent);
            return convertView;
        }

        private void setView(HomeCategoryItemHolder categoryHolder, int position,
                             View convertView, ViewGroup parent) {
            categoryHolder.mData = mListData.get(position);
            GlideUtils.displayNativeWithUrl(categoryHolder.mIvLogo, "" + categoryHolder.mData.ossUrl);
            categoryHolder.mTvName.setText("" + categoryHolder.mData.title);
        }

        private void myOnClick(final int position, View convertView, ViewGroup parent) {
            // The listener is set again on every bind, so the captured position always matches the
            // row's current item.
            categoryHolder.mLlRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HomeCategoryInfoBean bean = mListData.get(position);
                    // A null title is switched on as an empty string and takes the default branch.
                    // The two hard-coded titles get a built-in fallback page when no url is supplied.
                    switch (bean.title == null ? "" : bean.title) {
                        case "\u6c42\u8d2d\u5927\u5385":
                            if (!isLogin()) {
                                Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                                startActivity(loginIntent);
                            } else {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                if (TextUtils.equals("url", bean.jumpType) && !TextUtils.isEmpty(bean.url)) {
                                    bundle.putString("url", bean.url);
                                } else {
                                    bundle.putString("url", "https://app.store.example/publishList?authcode=" + MLoginCache.instance().getAccessToken());
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        case "\u4f9b\u5e94\u5927\u5385":
                            if (!isLogin()) {
                                Intent loginIntent = new Intent(getActivity(), LoginGuideActivity.class);
                                startActivity(loginIntent);
                            } else {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                if (TextUtils.equals("url", bean.jumpType) && !TextUtils.isEmpty(bean.url)) {
                                    bundle.putString("url", bean.url);
                                } else {
                                    bundle.putString("url", "https://app.store.example/askToBuyList?authcode=" + MLoginCache.instance().getAccessToken());
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        default:
                            // Categories other than the two hard-coded titles have no login check
                            // and no fallback page. They open only when jumpType is "url" and a
                            // url is supplied.
                            if (TextUtils.equals("url", bean.jumpType) && !TextUtils.isEmpty(bean.url)) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                if (TextUtils.equals("url", bean.jumpType) && !TextUtils.isEmpty(bean.url)) {
                                    bundle.putString("url", bean.url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                            break;
                    }

                }
            });
        }
    }
}
