/*
 * Shows a two-column grid of videos that pages through HomeVideoListData. The fragment listens to
 * that data source through IListChanged and to the adapter's load-more module through
 * OnLoadMoreListener. An optional "isCollect" argument is passed to the data source before the
 * first refresh. Pull-to-refresh and a tap on the error layout reset the source and refresh it;
 * scrolling to the end calls loadNext. onChange and onFail then update the grid, the empty view
 * and the load-more footer. Tapping a video opens a web page for its id.
 */
package com.app.goumiaomu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.databinding.FragmentHomeVideoCommonMmBinding;
import com.app.goumiaomu.home.adapter.HomeVideoAdapter;
import com.app.goumiaomu.home.bean.HomeVideoBean;
import com.app.goumiaomu.home.bean.HomeVideoListData;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.utils.DensityUtils;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.GridSpacingItemDecoration;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

public class HomeVideoListFragment extends BaseFragment implements HomeVideoListData.IListChanged, OnLoadMoreListener {

    private EmptyLayout emptyView;

    private int position;

    private MVRecyclerView rvVideo;

    private SuperSwipeRefreshLayout mSrlMain;

    private HomeVideoListData homeVideoListData;

    private HomeVideoAdapter homeVideoAdapter;

    protected FragmentHomeVideoCommonMmBinding binding;

    private boolean isCollect;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeVideoCommonMmBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = binding.getRoot();
        initView();
        // initBundle must run before initData, because initData passes isCollect to the data
        // source before the first refresh.
        initBundle();
        initData();
        initListener();
        return linearLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initBundle() {
        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent, isCollect keeps its default of false.
            if (args.containsKey("isCollect")) {
                isCollect = args.getBoolean("isCollect");
            }
        }
    }

    private void initView() {
        mSrlMain = binding.srlMain;
        rvVideo = binding.rvVideo;
        rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The 11dp and 12dp spacings are converted to pixels for the current screen density.
        rvVideo.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(getActivity(), 11), DensityUtils.dip2px(getActivity(), 12), true));
    }

    private void initData() {
        homeVideoListData = new HomeVideoListData();

        homeVideoAdapter = new HomeVideoAdapter();
        // The load-more module calls onLoadMore when the grid is scrolled to its end.
        homeVideoAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // The empty view is created in code and handed to the adapter, which shows it while it has
        // no items. It starts in the loading state.
        emptyView = new EmptyLayout(getActivity());
        homeVideoAdapter.setEmptyView(emptyView);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rvVideo.setAdapter(homeVideoAdapter);

        homeVideoListData.setCollect(isCollect);
        // The callback is registered before refresh, so the first result reaches onChange or
        // onFail.
        homeVideoListData.setListChangedCallback(this);
        homeVideoListData.refresh();
    }


    private void initListener() {
        mSrlMain.setOnRefreshListener(() -> {
            // The adapter is not cleared here, so current videos stay on screen until onChange
            // replaces them. If the refresh fails with items present, onFail marks a load-more
            // failure instead of showing the full error.
            homeVideoListData.reset();
            homeVideoListData.refresh();
        });
        // 数据加载失败 重新加载
        emptyView.setOnLayoutClickListener(view -> {
            // onReset empties the adapter first, so getDefItemCount becomes 0 and a new failure
            // shows the full-page error.
            onReset();
            homeVideoListData.reset();
            homeVideoListData.refresh();
        });
        homeVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (homeVideoAdapter != null) {
                    // position is the index into the adapter's data list.
                    HomeVideoBean homeVideoBean = homeVideoAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    String strMiaoLingSun = "https://app.example/seedingsDetail";
                    String authKey = MLoginCache.instance().getAccessToken();
                    String strUrl = strMiaoLingSun +
                            "?authcode=" + authKey +
                            "&" + "pushProductId=" + homeVideoBean.id;
                    bundle.putString("url", strUrl);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    public void setPosition(int pos) {
        position = pos;
    }

    private void onReset() {
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (homeVideoAdapter != null) {
            // Clearing the items makes the adapter show the loading empty view while the retry
            // runs.
            homeVideoAdapter.setNewInstance(null);
        }
    }

    @Override
    public void onLoadMore() {
        homeVideoListData.loadNext();
    }

    @Override
    public void onChange() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        List<HomeVideoBean> list = homeVideoListData.getList();
        // A null or empty list shows NODATA and replaces the items wholesale.
        if ((list == null) || (list.size() == 0)) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            homeVideoAdapter.setNewInstance(homeVideoListData.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Non-empty results are diffed against the current items instead of replacing them
            // all.
            homeVideoAdapter.setDiffNewData(homeVideoListData.getList());
        }
        // When no pages remain, loadMoreEnd stops further onLoadMore calls. Otherwise
        // loadMoreComplete lets the next scroll to the end load again.
        if (!homeVideoListData.hasMore()) {
            homeVideoAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            homeVideoAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }
        // With no items, the failure shows the full-page error. With items present, only the
        // load-more footer reports the failure.
        if (homeVideoAdapter.getDefItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setErrorMessage("exception.getMessage", " exception.getCode()", "traceId");
        } else {
            homeVideoAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

}
