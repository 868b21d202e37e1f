/*
 * Shows a paged, pull-to-refresh list of collected news items, driven by CollectNewsListData
 * through the IListChanged callbacks. onCreateView binds the layout and runs initView, initData
 * and initListener in that order, because each step uses views or objects the previous one
 * created. Requests come from the first refresh in initData, a swipe, a tap on the empty view, and
 * the adapter's load-more module through onLoadMore. Each result updates the adapter, the
 * EmptyLayout state and the load-more footer.
 */
package com.app.goumiaomu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.adapter.CollectNewsAdapter;
import com.app.goumiaomu.bean.CollectNewsBean;
import com.app.goumiaomu.databinding.FragmentCollectNewsCommonBinding;
import com.app.goumiaomu.list.CollectNewsListData;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

public class CollectNewsFragment extends BaseFragment implements CollectNewsListData.IListChanged, OnLoadMoreListener {

    private EmptyLayout emptyView;
    private MVRecyclerView rvMain;
    private CollectNewsAdapter collectNewsAdapter;
    private int position;
    private SuperSwipeRefreshLayout mSrlMain;
    private CollectNewsListData collectNewsListData;

    protected FragmentCollectNewsCommonBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectNewsCommonBinding.inflate(inflater, container, false);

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

        collectNewsListData = new CollectNewsListData();
        collectNewsAdapter = new CollectNewsAdapter();
        collectNewsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        emptyView = new EmptyLayout(getActivity());
        // The empty view is attached in its loading state before the first refresh, so the list
        // shows it until a result arrives.
        collectNewsAdapter.setEmptyView(emptyView);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rvMain.setAdapter(collectNewsAdapter);

        //列表数据回调
        collectNewsListData.setListChangedCallback(this);
        // The callback is registered just above, before this refresh, so the first page comes back
        // through onChange or onFail.
        collectNewsListData.refresh();
    }

    private void initListener() {
        //下拉新请求
        mSrlMain.setOnRefreshListener(() -> {
            // A swipe keeps the current rows until onChange replaces them, while an empty-view tap
            // calls onReset first to clear them and show the loading state.
            collectNewsListData.reset();
            collectNewsListData.refresh();
        });
        //重新加载
        emptyView.setOnLayoutClickListener(v -> {
            onReset();
            collectNewsListData.reset();
            collectNewsListData.refresh();
        });
        collectNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (collectNewsAdapter != null) {
                    CollectNewsBean item = collectNewsAdapter.getItem(position);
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
        if (collectNewsAdapter != null) {
            // Null empties the adapter, which brings back the empty view it holds.
            collectNewsAdapter.setNewInstance(null);
        }
    }

    @Override
    public void onLoadMore() {
        // Triggered by the adapter's load-more module; the result returns through onChange or
        // onFail.
        collectNewsListData.loadNext();
    }

    @Override
    public void onChange() {
        // The spinner is stopped on every result, including results from load-more.
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }

        List<CollectNewsBean> list = collectNewsListData.getList();
        // An empty result replaces the data outright and switches the empty view to NODATA. A
        // non-empty one goes through setDiffNewData, so only changed rows are rebound.
        if (list == null || list.size() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            collectNewsAdapter.setNewInstance(collectNewsListData.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            collectNewsAdapter.setDiffNewData(collectNewsListData.getList());
        }
        // End disables further load-more, while complete lets the next scroll to the bottom call
        // onLoadMore again.
        if (!collectNewsListData.hasMore()) {
            collectNewsAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            collectNewsAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onFail() {
        if (mSrlMain.isRefreshing()) {
            mSrlMain.setRefreshing(false);
        }

        // Only data rows are counted. With none, the whole list shows the network error, and
        // tapping it reloads. Otherwise only the footer is marked failed, and the loaded rows
        // stay.
        if (collectNewsAdapter.getDefItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setErrorMessage("exception.getMessage", " exception.getCode()", "traceId");
        } else {
            collectNewsAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

}
