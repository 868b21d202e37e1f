/*
 * Lists the user's receiving addresses in a RecyclerView fed by ReceivingAddressListData, which
 * reports results back through onChange and onFail. initData wires the adapter, empty view and
 * data source and starts the first load; later resumes clear the list and load it again. The add
 * button opens AddressEditActivity with editType 1, and tapping a row opens it with editType 2
 * plus the tapped bean. One EmptyLayout moves between loading, no-data and network-error states,
 * and tapping it reloads.
 */
package com.app.goumiaomu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.goumiaomu.R;
import com.app.goumiaomu.adapter.ReceiveAddressListAdapter;
import com.app.goumiaomu.bean.ReceiveAddressBean;
import com.app.goumiaomu.databinding.ActivityReceivingAddressBinding;
import com.app.goumiaomu.list.ReceivingAddressListData;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.utils.DensityUtils;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.recyclerview.RecycleViewDivider;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 收货地址管理
 */
public class ReceivingAddressActivity extends BaseActivity implements ReceivingAddressListData.IListChanged {

    private static final String TAG = "ReceivingAddressActivity";

    private ActivityReceivingAddressBinding binding;
    private SystemBarDecorator mSystemBarDecorator;

    private ImageView ivBack;
    private RecyclerView rvAddress;
    private TextView tvAddAddress;

    /**
     * Stays true only until the first onResume, which follows onCreate; that resume skips
     * reloading because initData already started a load.
     */
    private boolean isFirstLoad = true;

    private EmptyLayout emptyView;
    private ReceivingAddressListData receivingAddressListData;
    private ReceiveAddressListAdapter receiveAddressListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceivingAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must precede initData, since initData sets the adapter on rvAddress, and
        // initListener needs the views that initView fetched.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();
        // On any later resume, such as after coming back from AddressEditActivity, the empty view
        // is set to loading, the adapter is emptied and the list is fetched again.
        if (!this.isFirstLoad) {
            this.onResetView(false);
            this.onResetData(false);
            this.refresh();
        }
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
        }
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(this);
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white), false);
    }

    private void initView() {
        ivBack = binding.ivBack;

        rvAddress = binding.rvAddress;
        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows are separated by a 10dp divider, converted to pixels for the screen density, in the
        // mui_c1 color.
        rvAddress.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dip2px(this, 10.0F),
                ContextCompat.getColor(this, R.color.mui_c1)));

        tvAddAddress = binding.tvAddAddress;
    }

    private void initData() {
        receiveAddressListAdapter = new ReceiveAddressListAdapter();
        // onItemClickListener and emptyViewClickListener are field initializers, so they already
        // hold their listeners when onCreate reaches this method.
        receiveAddressListAdapter.setOnItemClickListener(this.onItemClickListener);
        this.emptyView = new EmptyLayout(this);
        receiveAddressListAdapter.setEmptyView(emptyView);
        this.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        this.emptyView.setOnLayoutClickListener(this.emptyViewClickListener);

        rvAddress.setAdapter(receiveAddressListAdapter);

        this.receivingAddressListData = new ReceivingAddressListData();
        // The callback is registered before refresh is called, so the first result reaches
        // onChange or onFail.
        this.receivingAddressListData.setListChangedCallback(this);
        this.receivingAddressListData.closeLoadMore();

        this.receivingAddressListData.refresh();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReceivingAddressActivity.this, AddressEditActivity.class);

                Bundle bundle = new Bundle();
                // editType 1 opens the editor without a bean, unlike the row click, which sends
                // editType 2 with the tapped address.
                bundle.putInt("editType", 1);
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
    }

    /**
     * @param onRefresh 是否刷新中
     */
    private void onResetView(boolean onRefresh) {
        if (this.emptyView != null) {
            if (onRefresh) {
                this.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                this.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        }
    }

    /**
     * Does the same as onResetView and also clears the adapter's items, so old rows are gone while
     * the reload runs; this class only calls it with false.
     */
    private void onResetData(boolean onRefresh) {
        if (this.emptyView != null) {
            if (onRefresh) {
                this.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                this.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        }
        if (this.receiveAddressListAdapter != null) {
            this.receiveAddressListAdapter.setNewInstance(null);
        }
    }


    public void refresh() {
        // 重置列表
        this.receivingAddressListData.reset();
        // 重新加载
        this.receivingAddressListData.refresh();
    }

    /**
     * 数据监听回调
     */
    @Override
    public void onChange() {
        // The no-data state is set first so that, when the loaded list is null or empty and the
        // adapter is cleared, the empty view shows no data rather than loading.
        this.emptyView.setErrorType(EmptyLayout.NODATA_LIST);
        List<ReceiveAddressBean> adapterNewData = this.receivingAddressListData.getList();
        if (adapterNewData == null || adapterNewData.size() == 0) {
            receiveAddressListAdapter.setNewInstance(null);
        } else {
            // A non-empty list goes to setDiffNewData, which compares it with the current items
            // and updates only the rows that differ.
            this.receiveAddressListAdapter.setDiffNewData(adapterNewData);
        }
    }

    /**
     * 数据加载失败回调
     */
    @Override
    public void onFail() {
        // The error state appears only when the adapter holds no items, so a failed load leaves
        // addresses that are already displayed in place.
        if (this.receiveAddressListAdapter.getDefItemCount() == 0) {
            this.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * 列表的Item点击事件监听
     */
    private final OnItemClickListener onItemClickListener = (adapter, view, position) -> {

        // Any exception while reading the row or starting the editor is printed and swallowed,
        // leaving the list screen unchanged.
        try {
            List<?> list = adapter.getData();
            if (position < 0 || position >= list.size()) {
                return;
            }

            Object dataItem = list.get(position);
            if (!(dataItem instanceof ReceiveAddressBean)) {
                Log.w(TAG, "list item click error, not a WorkOrder Adapter");
                return;
            }

            ReceiveAddressBean bean = (ReceiveAddressBean) dataItem;

            Intent intent = new Intent(ReceivingAddressActivity.this, AddressEditActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("editType", 2);
            // The tapped ReceiveAddressBean is passed as a Serializable extra, so
            // AddressEditActivity receives the address to edit along with editType 2.
            bundle.putSerializable("receiveAddressBean", bean);
            intent.putExtras(bundle);

            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    };

    /**
     * 空View的点击事件
     */
    private final View.OnClickListener emptyViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the empty view, for example in its network-error state, runs the same reset
            // and reload as a later onResume.
            onResetView(false);
            onResetData(false);
            refresh();
        }
    };
}
