/*
 * Drives a product list screen. MMProductListData fetches pages and calls back onChange, onFail
 * and onShowCount, and the fragment turns these into adapter updates, EmptyLayout states,
 * load-more footer states and shared tab counts. A subclass must assign recyclerView in
 * onCreateView and supply the adapter from onCreateAdapter; an adapter that implements
 * LoadMoreModule turns on paging. Callers choose a status, nursery or search word, which clears
 * the view, and then start fetching with firstLoadData, refresh or loadData. The status and
 * nursery id are kept in the fragment arguments, so a rebuilt view queries the same data again.
 */
package com.app.goumiaomu.product;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.bean.MMProductBean;
import com.app.goumiaomu.bean.MMStatusEnum;
import com.app.goumiaomu.fragment.BaseFragment;
import com.app.goumiaomu.list.MMProductListData;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.model.TabOrderState;
import com.app.goumiaomu.model.TabOrderViewModel;
import com.app.goumiaomu.widget.EmptyLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * description:
 *      自己搞定列表数据的加载
 *      根据返回数据决定EmptyLayout的显示，并且配置点击事件
 *      搞定数据更新后RecyclerView的操作
 */
public abstract class BaseProductListFragment extends BaseFragment
        implements MMProductListData.IListChanged, SchemaWorkActionRouter.IActionChanged, OnLoadMoreListener {

    private static final String TAG = "BaseOrderListFragment";

    protected BaseProductListAdapter adapter;

    protected RecyclerView recyclerView;

    protected EmptyLayout emptyView;
    private boolean hasLoadMore = false;
    private LinearLayoutManager linearLayoutManager;

    private int waitAcceptNum = -1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so every fragment of that activity shares this ViewModel and
        // sees the counts posted by onShowCount.
        tabOrderViewModel = new ViewModelProvider(requireActivity()).get(TabOrderViewModel.class);
        workActionRouter = new SchemaWorkActionRouter(getContext());
        workActionRouter.setActionCallback(this);
        // Subclasses assign recyclerView in onCreateView; if it is still null here, setup stops
        // with an exception.
        if (recyclerView == null) {
            throw new RuntimeException("not specify recyclerView!");
        }
        // Called after the router is built, so a subclass that hands getWorkActionRouter() to its
        // adapter gets the same router used for item clicks.
        adapter = onCreateAdapter();
        // Only the adapter's type enables paging; without it, the load-more module is never
        // touched.
        if (adapter instanceof LoadMoreModule) {
            hasLoadMore = true;
        }
        adapter.setOnItemClickListener(onItemClickListener);
        if (hasLoadMore) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
        emptyView = new EmptyLayout(getContext());
        adapter.setEmptyView(emptyView);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(emptyViewClickListener);
        recyclerView.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list data reports back to this fragment. Restoring runs last because it may reset
        // the adapter and empty view, which must already exist.
        workOrderListData.setListChangedCallback(this);
        restoreStateFromArguments();
    }

    public Integer errorType;
    private boolean useCache;

    protected abstract BaseProductListAdapter onCreateAdapter();

    private MMProductBean workOrder;
    private MMStatusEnum workOrderStatus;
    private TabOrderViewModel tabOrderViewModel;

    public SchemaWorkActionRouter getWorkActionRouter() {
        // Builds a router lazily when called before onViewCreated; onViewCreated then replaces it
        // with one wired to this fragment's callback.
        if (workActionRouter == null) {
            workActionRouter = new SchemaWorkActionRouter(getContext());
        }
        return workActionRouter;
    }

    private SchemaWorkActionRouter workActionRouter;

    /**
     * 设置error type
     */
    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    private String userNurseryId;

    /**
     * 在此设置数据加载模式
     *
     * @param statusCode 不同的statusCode加载不同的数据
     */
    public void setDataMode(String nurseryId, MMStatusEnum statusCode) {
        // Switches the query to a status and nursery, then clears the rows and scrolls to the top
        // behind a loading indicator. It does not itself call refresh or loadNext.
        this.workOrderStatus = statusCode;
        this.userNurseryId = nurseryId;
        workOrderListData.reset(statusCode);
        workOrderListData.setUserNurseryId(nurseryId);
        onReset(false);
    }

    /**
     * 重置搜索条件，会清除当前视图等待刷新数据，提示用户正在搜索
     */
    public void reInitSearch(String searchKey) {
        // Unlike resetOrderParams, this hides the empty layout instead of showing loading and does
        // not scroll, leaving a blank list until data arrives.
        workOrderListData.reset(searchKey);
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        if (adapter != null) {
            adapter.setNewInstance(null);
        }
    }

    /**
     * 更新数据查询条件
     *
     * @param searchWord 搜索内容条件
     */
    public void resetOrderParams(String searchWord) {
        workOrderListData.reset(searchWord);
        onReset(false);
    }

    /**
     * 更新数据查询条件
     *
     * @param statusCode 不同的statusCode加载不同的数据
     */
    public void resetOrderParams(MMStatusEnum statusCode) {
        this.workOrderStatus = statusCode;
        useCache = true;
        workOrderListData.reset(statusCode);
        onReset(false);
    }

    /**
     * 重置界面，在数据源改变之前调用
     */
    private void onResetView(boolean isForceRefresh) {
        if (emptyView != null) {
            // ProductListFragment passes true from pull-to-refresh and refreshNumAndData, where
            // the swipe spinner already shows progress, so here the empty layout is hidden.
            if (isForceRefresh) {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        }
        if (recyclerView != null && linearLayoutManager != null) {
            // A synthetic ACTION_CANCEL ends any drag in progress on the list before the jump back
            // to the first row.
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Resets the view first and then the data. Both steps set the same empty-layout type, and the
     * data step also empties the adapter.
     */
    private void onReset(boolean isForceRefresh) {
        onResetView(isForceRefresh);
        onResetData(isForceRefresh);
    }

    /**
     * 重置数据，在数据源改变之后调用
     */
    private void onResetData(boolean isForceRefresh) {
        if (emptyView != null) {
            if (isForceRefresh) {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        }

        if (adapter != null) {
            // setNewInstance(null) drops all rows, so the empty view shows the state chosen above.
            adapter.setNewInstance(null);
        }

    }

    /**
     * 在这里执行加载数据操作
     */
    public void loadData() {
        workOrderListData.loadNext();
    }

    // 首次加载：重置后刷新数据
    public void firstLoadData() {
        // Shows loading and scrolls to the top but leaves the current rows in place; onChange
        // replaces them with the refreshed list.
        onResetView(false);
        workOrderListData.reset();
        workOrderListData.refresh();
    }

    public void setUserNurseryId(String userNurseryId) {
        this.userNurseryId = userNurseryId;
        workOrderListData.setUserNurseryId(userNurseryId);
    }

    public void refresh(boolean isForceRefresh) {
        onResetView(isForceRefresh);
        workOrderListData.reset();
        workOrderListData.refresh();
    }

    @Override
    public void onLoadMore() {
        workOrderListData.loadNext();
    }

    public boolean hasRequest() {
        return workOrderListData.hasRequest();
    }

    /**
     * Created with the fragment rather than the view, so the query settings outlive onDestroyView.
     */
    private final MMProductListData workOrderListData = new MMProductListData();

    @Override
    public void onChange() {
        //数据源已经更新
        if (errorType != null) {
            emptyView.setErrorType(errorType);
        } else {
            emptyView.setErrorType(EmptyLayout.NODATA_LIST);
        }
        Log.d(TAG, "workOrderStatus=" + workOrderStatus);
        // The data check decides the final layout. A null or empty list shows the no-data layout
        // and clears the adapter; otherwise the diff callback updates the changed rows and the
        // empty layout is hidden.
        List<MMProductBean> data = workOrderListData.getList();
        if (data == null || data.size() == 0) {
            // 显示暂无数据
            emptyView.setErrorType(EmptyLayout.NODATA_LIST);
            adapter.setNewInstance(null);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setDiffNewData(data);
        }
        // 处理load more
        if (hasLoadMore) {
            // If no more pages remain, load-more ends. Otherwise the footer is reset, and an empty
            // result with more remaining fetches again at once. Example: a load returns zero items
            // while hasMore is true, so onLoadMore requests the next page without the user
            // scrolling.
            if (!workOrderListData.hasMore()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                if (data == null || data.size() == 0) {
                    onLoadMore();
                }
            }
        }
    }

    public void onForceRefresh() {
        refresh(false);
    }

    @Override
    public void onFail() {
        // With no rows, the whole list becomes the network-error layout, whose click reloads. With
        // rows present, only the load-more footer shows the failure, and without paging nothing
        // changes.
        if (adapter.getDefItemCount() == 0) {
            // 显示加载错误
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (hasLoadMore) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 空白区域触发重新加载事件
     */
    private final View.OnClickListener emptyViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // onReset clears the rows and scrolls up; refresh then resets the list data and
            // fetches from the start.
            onReset(false);
            refresh(false);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 列表项点击触发事件
     */
    private final OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        try {
            List<?> data = adapter.getData();
            // A position outside the current data is ignored instead of throwing.
            if (position < 0 || position >= data.size()) {
                return;
            }
            Object item = data.get(position);
            if (item instanceof MMProductBean) {
                MMProductBean workOrder = (MMProductBean) item;
                workActionRouter.doAction("orderDetail", workOrder);
            } else {
                Log.w(TAG, "list item click error, not a WorkOrder Adapter");
            }
        } catch (Exception e) {
            // An exception from the lookup or the router is printed and swallowed here.
            e.printStackTrace();
        }
    };

    public MMProductListData getWorkOrderListData() {
        return workOrderListData;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
        // Saved to the arguments because the fragment instance, and its arguments, outlive the
        // view on the back stack; onViewCreated reads the state back.
        saveStateToArguments();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        saveStateToArguments();
    }

    private void saveStateToArguments() {
        saveState = saveState();
        Bundle args = getArguments();
        if (args != null) {
            args.putBundle("savedViewState", saveState);
        }
    }

    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        if (b != null) {
            saveState = b.getBundle("savedViewState");
            if (saveState != null) {
                restoreState();
                return true;
            }
        }
        return false;
    }

    private Bundle saveState;

    private Bundle saveState() {
        Bundle state = new Bundle();
        // hint: 配置model
        if (workOrderStatus != null) {
            // The status is stored with desc() and read back with MMStatusEnum.valueOfCode, so
            // those two must map to each other.
            state.putString("statusCode", workOrderStatus.desc());
        }
        if (!TextUtils.isEmpty(userNurseryId)) {
            state.putString("userNurseryId", userNurseryId);
        }
        return state;
    }

    private void restoreState() {
        Bundle state = saveState;
        if (state != null) {
            // 配置model
            boolean hasDataRestore = false;
            String statusCode = state.getString("statusCode");
            // The status is restored only when none is set yet, so a status already chosen on a
            // live instance wins over the saved one.
            if (!TextUtils.isEmpty(statusCode) && workOrderStatus == null) {
                workOrderStatus = MMStatusEnum.valueOfCode(statusCode);
                if (workOrderStatus != null) {
                    hasDataRestore = true;
                    workOrderListData.reset(workOrderStatus);
                }
            }
            String userNurseryId = state.getString("userNurseryId");
            if (!TextUtils.isEmpty(userNurseryId)) {
                this.userNurseryId = userNurseryId;
                hasDataRestore = true;
                workOrderListData.setUserNurseryId(userNurseryId);
            }

            // If anything was restored, the list is cleared and shows loading for the restored
            // query.
            if (hasDataRestore) {
                Log.d(TAG, "hasDataRestore");
                onReset(false);
            }
        }
    }

    @Override
    public void onShowCount(MMStatusEnum status,int count) {
        // A null status posts nothing; otherwise the count is wrapped and published to every
        // observer of the shared ViewModel.
        if (status!=null){
            TabOrderState state = new TabOrderState();
            state.num = count;
            state.workOrderStatus = status;
            tabOrderViewModel.select(state);
        }
    }

}
