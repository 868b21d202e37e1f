/*
 * Supplies the layout, the RecyclerView and a ProductListAdapter to the base fragment, and adds
 * pull-to-refresh. The first load starts on the first onResume, and each onChange or onFail stops
 * the swipe spinner.
 */
package com.app.goumiaomu.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.goumiaomu.databinding.FragmentProductCommonBinding;

public class ProductListFragment extends BaseProductListFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ProductListFragment.class.getSimpleName();
    protected FragmentProductCommonBinding binding;
    private ProductListAdapter orderListAdapter;

    public ProductListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductCommonBinding.inflate(inflater, container, false);
        // Must be assigned here, before super.onViewCreated, which throws if recyclerView is null.
        recyclerView = binding.rvOrder;
        binding.swipeRefresh.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected BaseProductListAdapter onCreateAdapter() {
        orderListAdapter = new ProductListAdapter(getWorkActionRouter());
        return orderListAdapter;
    }

    /**
     * Kept on the instance, so later resumes, even after the view is rebuilt, do not start another
     * first load.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            firstLoadData();
            // 第一加载
            isFirstLoad = false;
        }
    }

    @Override
    public void onRefresh() {
        // A forced refresh hides the empty layout, since the swipe spinner already shows progress.
        refresh(true);
    }

    /**
     * 更新界面
     */
    @Override
    public void onChange() {
        super.onChange();
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
    }

    public void refreshNumAndData() {
        // Shows the spinner from code so the forced refresh still has a visible indicator;
        // onChange or onFail turns it off.
        binding.swipeRefresh.setRefreshing(true);
        refresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
