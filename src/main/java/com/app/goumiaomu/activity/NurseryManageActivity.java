/*
 * Lists the user's nurseries as a single page with no load-more. Tapping a row opens the product
 * list for that nursery, the edit button opens the editor with that row's data, and the add button
 * opens the editor in create mode. The list is first loaded in onCreate, and every later onResume
 * resets the view and reloads it, so changes made in the editor show up on return. Load results
 * arrive through onChange and onFail, which switch the empty layout between loading, no-data and
 * error states.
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
import com.app.goumiaomu.adapter.NurseryManageListAdapter;
import com.app.goumiaomu.bean.NurseryDetailBean;
import com.app.goumiaomu.databinding.ActivityNurseryManageBinding;
import com.app.goumiaomu.list.NurseryManageListData;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.widget.EmptyLayout;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class NurseryManageActivity extends BaseActivity implements NurseryManageListData.IListChanged {

    private static final String TAG = "NurseryManageActivity";
    private ActivityNurseryManageBinding binding;

    private SystemBarDecorator mSystemBarDecorator;

    private ImageView ivBack;
    private TextView tvAddNursery;
    private RecyclerView rvNursery;

    private EmptyLayout emptyView;

    private NurseryManageListData nurseryManageListData;

    private NurseryManageListAdapter nurseryManageListAdapter;

    /**
     * Stops the first onResume from reloading, since onCreate has already started a refresh.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNurseryManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBar();

        // Trace: onCreate refreshes, then the first onResume skips this block and clears the flag.
        // Coming back from CreateOrEditNurseryActivity runs a second onResume, which resets and
        // reloads the list.
        if (!isFirstLoad) {
            onResetView(false);
            onResetData(false);
            refresh();
        }

        if (isFirstLoad) {
            isFirstLoad = false;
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
        rvNursery = binding.rvMain;
        rvNursery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tvAddNursery = binding.tvAdd;
    }

    private void initData() {
        nurseryManageListAdapter = new NurseryManageListAdapter();
        nurseryManageListAdapter.setOnItemClickListener(onItemClickListener);
        // Registering tv_edit sends taps on that view to onItemChildClickListener instead of the
        // row click listener.
        nurseryManageListAdapter.addChildClickViewIds(R.id.tv_edit);
        nurseryManageListAdapter.setOnItemChildClickListener(onItemChildClickListener);

        emptyView = new EmptyLayout(this);
        nurseryManageListAdapter.setEmptyView(emptyView);
        // The empty view shows loading until the first onChange or onFail.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        emptyView.setOnLayoutClickListener(emptyViewClickListener);
        rvNursery.setAdapter(nurseryManageListAdapter);

        nurseryManageListData = new NurseryManageListData();
        nurseryManageListData.setListChangedCallback(this);
        // Load-more is closed on the data source before the first refresh, and the activity
        // registers no load-more listener.
        nurseryManageListData.closeLoadMore();
        nurseryManageListData.refresh();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddNursery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openSpecialActivity = new Intent(NurseryManageActivity.this, CreateOrEditNurseryActivity.class);
                Bundle bundle = new Bundle();
                // editType 1 opens the editor in create mode with no bean; the edit path passes 2
                // together with the row's bean.
                bundle.putInt("editType", 1);
                openSpecialActivity.putExtras(bundle);
                startActivity(openSpecialActivity);
            }
        });
    }

    private final View.OnClickListener emptyViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same reset sequence as onResume, started by tapping the loading, no-data or error
            // layout.
            onResetView(false);
            onResetData(false);
            refresh();
        }
    };

    /**
     * isLogout true selects HIDE_LAYOUT, false selects NETWORK_LOADING. Every call in this class
     * passes false.
     */
    private void onResetView(boolean isLogout) {
        if (null != emptyView) {
            if (isLogout) {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        }
    }

    /**
     * Sets the same empty-view state as onResetView and also clears the adapter, so the empty
     * layout is visible while the list reloads.
     */
    private void onResetData(boolean isLogout) {
        if (null != emptyView) {
            if (isLogout) {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        }
        if (null != nurseryManageListAdapter) {
            nurseryManageListAdapter.setNewInstance(null);
        }
    }

    public void refresh() {
        // reset is called before refresh on both reload paths; initData calls only refresh, on a
        // new instance.
        nurseryManageListData.reset();
        nurseryManageListData.refresh();
    }

    @Override
    public void onChange() {
        // NODATA_LIST is set on every change, whether or not the list is empty.
        emptyView.setErrorType(EmptyLayout.NODATA_LIST);
        List<NurseryDetailBean> data = nurseryManageListData.getList();
        // With no data, clearing the adapter leaves the NODATA_LIST layout showing. Otherwise the
        // new list is diffed against the current rows.
        if (null == data || 0 == data.size()) {
            nurseryManageListAdapter.setNewInstance(null);

        } else {
            nurseryManageListAdapter.setDiffNewData(data);
        }

    }

    @Override
    public void onFail() {
        // The error layout appears only when no rows are shown; rows already shown stay as they
        // are.
        if (0 == nurseryManageListAdapter.getDefItemCount()) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    private final OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        try {
            List<?> lst = adapter.getData();
            // An out-of-range position returns without action.
            if (position < 0 || position >= lst.size()) {
                return;
            }
            Object obj = lst.get(position);
            // An item of any other type is logged and ignored.
            if (!(obj instanceof NurseryDetailBean)) {
                Log.w(TAG, "list item click error, not a WorkOrder Adapter");
                return;
            }
            NurseryDetailBean item = (NurseryDetailBean) obj;
            Intent openSpecialActivity = new Intent(NurseryManageActivity.this, AllProductActivity.class);
            Bundle bundle = new Bundle();
            // Only the nursery id string is passed to AllProductActivity, under the key
            // "userNurseryId".
            bundle.putString("userNurseryId", item.userNurseryId);
            openSpecialActivity.putExtras(bundle);
            startActivity(openSpecialActivity);

        } catch (Exception e) {
            // Any exception in the handler is printed and swallowed, so a bad item never closes
            // the screen.
            e.printStackTrace();
        }
    };
    private final OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        try {
            List<?> lst = adapter.getData();
            if (position < 0 || position >= lst.size()) {
                return;
            }
            Object obj = lst.get(position);
            if (!(obj instanceof NurseryDetailBean)) {
                Log.w(TAG, "list item click error, not a WorkOrder Adapter");
                return;
            }
            NurseryDetailBean item = (NurseryDetailBean) obj;
            // Only taps on tv_edit are acted on; this is the only child id registered in initData.
            if (view.getId() == R.id.tv_edit) {
                Intent openSpecialActivity = new Intent(NurseryManageActivity.this, CreateOrEditNurseryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("editType", 2);

                // The whole row bean is passed as a Serializable, which requires NurseryDetailBean
                // to implement Serializable.
                bundle.putSerializable("nurseryDetailBean", item);
                openSpecialActivity.putExtras(bundle);
                startActivity(openSpecialActivity);
            }
        } catch (Exception e) {
            // As in the row handler, any exception is printed and the tap is ignored.
            e.printStackTrace();
        }
    };
}
