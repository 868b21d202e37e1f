/*
 * Shows a paged, pull-to-refresh list of collected products and opens web pages for a tapped row
 * or for the empty-state button. Setup and data flow match the other collection lists:
 * onCreateView runs initView, initData and initListener in order, and CollectProductListData
 * reports through onChange and onFail. Requests come from the first refresh, a swipe, an
 * empty-view tap and the load-more module. Both web pages open in WebViewActivity with the URL
 * passed under the extras key url. That URL carries the current MLoginCache access token as the
 * authcode parameter, read at the moment of the tap.
 */
package com.app.goumiaomu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.adapter.CollectMMAdapter;
import com.app.goumiaomu.bean.CollectMmBean;
import com.app.goumiaomu.databinding.FragmentCollectProductCommonBinding;
import com.app.goumiaomu.list.CollectProductListData;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

public class CollectProductFragment extends BaseFragment implements CollectProductListData.IListChanged, OnLoadMoreListener {

    private EmptyLayout emptyView;
    private MVRecyclerView rvMain;
    private CollectMMAdapter collectMMAdapter;
    private int position;
    private SuperSwipeRefreshLayout mSrlMain;
    private CollectProductListData collectMMListData;

    protected FragmentCollectProductCommonBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectProductCommonBinding.inflate(inflater, container, false);

        View root = binding.getRoot();
        initView();
        initData();
        initListener();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        mSrlMain = binding.srlMain;
        rvMain = binding.rvMain;

        //列表
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    private void initData() {

        collectMMListData = new CollectProductListData();
        collectMMAdapter = new CollectMMAdapter();
        collectMMAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        emptyView = new EmptyLayout(getActivity());
        collectMMAdapter.setEmptyView(emptyView);
        // The loading state is shown before the first refresh, so the list is never blank while
        // waiting.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rvMain.setAdapter(collectMMAdapter);

        //列表数据回调
        collectMMListData.setListChangedCallback(this);
        // The callback is set just before this call, so the first result reaches onChange or
        // onFail.
        collectMMListData.refresh();
    }

    private void initListener() {
        //下拉新请求
        mSrlMain.setOnRefreshListener(() -> {
            collectMMListData.reset();
            collectMMListData.refresh();
        });
        //重新加载
        emptyView.setOnLayoutClickListener(v -> {
            // Before reloading, onReset clears the rows and shows the loading state, which the
            // swipe handler does not do.
            onReset();
            collectMMListData.reset();
            collectMMListData.refresh();
        });
        //前往秧苗超市
        emptyView.setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler belongs to the empty view's button; onChange puts the view into
                // NODATA_WITH_BTN when the list comes back empty.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.nursery.example/searchNursery?authcode=" + MLoginCache.instance().getAccessToken());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //点击条目跳转详情
        collectMMAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (collectMMAdapter != null) {
                    CollectMmBean item = collectMMAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The token is read again on each tap, and the row's id is appended as the
                    // pushProductId query parameter.
                    bundle.putString("url", "https://app.nursery.example/seedingsDetail?authcode=" + MLoginCache.instance().getAccessToken() + "&" + "pushProductId" + "=" + item.id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    //重置为加载中并清空列表
    private void onReset() {
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (collectMMAdapter != null) {
            // Null empties the adapter, so its empty view is shown again in the loading state.
            collectMMAdapter.setNewInstance(null);
        }
    }

    @Override
    public void onLoadMore() {
        // The adapter's load-more trigger; the page comes back through onChange or onFail.
        collectMMListData.loadNext();
    }

    @Override
    public void onChange() {
        // The swipe spinner is stopped for every result, whatever started the load.
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }

        List<CollectMmBean> list = collectMMListData.getList();
        if (list == null || list.size() == 0) {
            // The empty result uses NODATA_WITH_BTN here, where the company and news lists use
            // NODATA. Data is
            // replaced outright. Non-empty data goes through setDiffNewData so only changed rows
            // are rebound.
            emptyView.setErrorType(EmptyLayout.NODATA_WITH_BTN);
            collectMMAdapter.setNewInstance(collectMMListData.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            collectMMAdapter.setDiffNewData(collectMMListData.getList());
        }
        // loadMoreEnd stops further paging once the list data reports no more pages, while
        // loadMoreComplete re-arms onLoadMore for the next scroll to the bottom.
        if (!collectMMListData.hasMore()) {
            collectMMAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            collectMMAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }

        // With no data rows, the error fills the list, and a tap on it reloads through the layout
        // click handler. With rows present, only the footer shows the failure, so the rows stay
        // visible.
        if (collectMMAdapter.getDefItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setErrorMessage("exception.getMessage", " exception.getCode()", "traceId");
        } else {
            collectMMAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

}
