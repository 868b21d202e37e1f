/*
 * Shows the home discovery tab: a collapsing app bar with search and promotion areas above a paged
 * list of news recommendations. onViewCreated binds the views, builds the list data and adapter
 * and starts the first load, then wires the listeners. That order matters, because initListener
 * uses the empty view and adapter that initHotRecommend creates. The list data reports back
 * through onChange and onFail, which update the empty view, the refresh spinner and the adapter's
 * load-more state. Pull-to-refresh and a tap on the empty view both clear the adapter, reset the
 * list data and load again.
 */
package com.app.goumiaomu.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.goumiaomu.activity.LoginGuideActivity;
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.adapter.HomeMMPromotionAdapter;
import com.app.goumiaomu.adapter.HomeNewsRecommendAdapter;
import com.app.goumiaomu.bean.HomeNewsRecommendBean;
import com.app.goumiaomu.bean.HomeNewsRecommendListData;
import com.app.goumiaomu.callback.AppBarStateChangeListener;
import com.app.goumiaomu.databinding.FragmentHomeFindNewsBinding;
import com.app.goumiaomu.fragment.BaseFragment;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.home.model.HomeTabViewModel;
import com.app.goumiaomu.immersive.GmmInsetToolbar;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * 首页发现页
 */
public class HomeFindNewsFragment extends BaseFragment implements HomeNewsRecommendListData.IListChanged, OnLoadMoreListener {
    private static final String TAG = "TabHomeMain";

    private FragmentHomeFindNewsBinding binding;
    private GmmInsetToolbar mToolbar;
    private SystemBarDecorator mSystemBarDecorator;
    private LinearLayout llSearch, llPromotion, llPromotionTitle;
    private ImageView ivNormalVip;
    private SuperSwipeRefreshLayout mSrlMain;
    private AppBarLayout appbar;
    private String strCity, bannerUrl;

    private int mCurrentTabPosition = 0;
    private EmptyLayout emptyView;
    private MVRecyclerView rvRecommend;
    private HomeMMPromotionAdapter homeMMPromotionAdapter;
    private HomeNewsRecommendAdapter homeNewsRecommendAdapter;
    private HomeNewsRecommendListData homeNewsRecommendListData;
    private int waitAcceptNum = 1, mStatusBarHeight;

    private HomeTabViewModel homeTabViewModel;

    //判断是否是首次进入，控制刷新数据
    private boolean isFirstLoad = true;
    private ActivityResultLauncher<Intent> scanLauncher;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeFindNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setStatusBar();
        // The view model is scoped to the host activity, so other fragments of that activity get
        // the same instance.
        homeTabViewModel = new ViewModelProvider(requireActivity()).get(HomeTabViewModel.class);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        llSearch = binding.llSearch;
        mSrlMain = binding.srlMain;
        appbar = binding.appBarTopic;
        llPromotion = binding.llPromotion;
        llPromotionTitle = binding.includeHomePromotion.llPromotionTitle;
        llPromotionTitle.setVisibility(View.GONE);
        ivNormalVip = binding.includeHomePromotion.ivVip;
        rvRecommend = binding.rvRecommend;
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        initHotRecommend();
    }

    private void initListener() {
        //无数据
        emptyView.setOnLayoutClickListener(v -> refreshData());
        // Swipe-to-refresh and a tap on the empty view share refreshData. It shows the loading
        // state, empties the adapter and reloads.
        mSrlMain.setOnRefreshListener(() -> refreshData());
        llSearch.setOnClickListener(v -> {
            // Search needs a logged-in user. Without one, the login guide opens and nothing else
            // happens.
            if (!isLogin()) {
                startActivity(new Intent(getActivity(), LoginGuideActivity.class));
                return;
            }

            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The search screen is a web page that receives the current access token as a query
            // parameter.
            bundle.putString("url", "https://app.nursery-shop.example/searchNursery?authcode=" + MLoginCache.instance().getAccessToken());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        llPromotion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so this body runs once, after the first
                // layout pass, when llSearch has a measured height.
                llPromotion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mStatusBarHeight = llSearch.getHeight();
                appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                        if (state != State.EXPANDED) {
                            state = State.COLLAPSED;
                        }
                    }

                    @Override
                    public void onMyOffsetChanged(AppBarLayout appBarLayout, int i) {
                        // Pull-to-refresh is enabled only at offset 0, with the app bar fully
                        // expanded, so a pull starts a refresh only when the bar is fully open.
                        if (i == 0) {
                            mSrlMain.setEnabled(true);
                        } else {
                            mSrlMain.setEnabled(false);
                        }
                        if (i != 0) {
                            if (Math.abs(i) > 0) {
                                int statusBarHeight = mStatusBarHeight;
                            }
                        }
                    }
                });
            }
        });

        homeNewsRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (homeNewsRecommendAdapter != null) {
                    // Opens the news detail web page for the tapped item's sysInformationId.
                    HomeNewsRecommendBean recommendBean = homeNewsRecommendAdapter.getItem(position);
                    if (recommendBean != null) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://app.nursery-shop.example/informationDetail?sysInformationId=" + recommendBean.sysInformationId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initHotRecommend() {
        // refresh on the new list data starts the first load, and its results arrive through
        // onChange or onFail.
        homeNewsRecommendListData = new HomeNewsRecommendListData();
        homeNewsRecommendAdapter = new HomeNewsRecommendAdapter();
        // The fragment is its own load-more listener. Reaching the end of the list calls
        // onLoadMore, which asks the list data for the next page.
        homeNewsRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        //空布局
        emptyView = new EmptyLayout(getActivity());
        homeNewsRecommendAdapter.setEmptyView(emptyView);
        // The empty view uses NETWORK_LOADING here and on each reset. onChange sets NODATA for an
        // empty list and HIDE_LAYOUT otherwise, and onFail sets NETWORK_ERROR.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        rvRecommend.setAdapter(homeNewsRecommendAdapter);
        homeNewsRecommendListData.setListChangedCallback(this);
        homeNewsRecommendListData.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears isFirstLoad, since onViewCreated has already loaded. Later
        // resumes run otherToHome only when the host is MainTabActivity with tab 0 selected.
        if (!isFirstLoad) {
            if (getActivity() instanceof MainTabActivity && ((MainTabActivity) getActivity()).getTabPosition() == 0) {
                otherToHome();
            }
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible again (hidden is false) runs the same steps as returning to the home
        // tab.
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

    private void refreshData() {
        // Clears the screen first, then resets the list data before asking it to refresh.
        onReset();
        homeNewsRecommendListData.reset();
        homeNewsRecommendListData.refresh();
    }

    private void onReset() {
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (homeNewsRecommendAdapter != null) {
            // Passing null to setNewInstance leaves the adapter empty, so the empty view, now in
            // its loading state, is what shows.
            homeNewsRecommendAdapter.setNewInstance(null);
        }
    }

    @Override
    public void onLoadMore() {
        // Forwarded to the list data; the boolean that loadNext returns is not used.
        homeNewsRecommendListData.loadNext();
    }

    @Override
    public void onChange() {
        // Stops the spinner, whichever way the load was started.
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        List<HomeNewsRecommendBean> list = homeNewsRecommendListData.getList();
        // An empty result replaces the adapter's data outright and shows the no-data page. A
        // non-empty result goes through setDiffNewData, so only the rows that differ are updated.
        if (list == null || list.size() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            homeNewsRecommendAdapter.setNewInstance(homeNewsRecommendListData.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            homeNewsRecommendAdapter.setDiffNewData(homeNewsRecommendListData.getList());
        }
        // With no more pages, load-more is marked ended and the footer stops asking. Otherwise it
        // is marked complete, so the next scroll to the end calls onLoadMore again.
        if (!homeNewsRecommendListData.hasMore()) {
            homeNewsRecommendAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            homeNewsRecommendAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        // With no rows shown yet, the whole screen becomes the error page, and tapping it retries
        // through refreshData. With rows already shown, only the load-more footer fails, and the
        // next page can be retried from there.
        if (homeNewsRecommendAdapter.getDefItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setErrorMessage("exception.getMessage", " exception.getCode()", "traceId");
        } else {
            homeNewsRecommendAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void refreshTotalOrder() {
    }

    private void setStatusBar() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the view hierarchy, so it is dropped once the view is destroyed.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
