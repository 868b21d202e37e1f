/*
 * Fetches a grouped list from the store-footprint endpoint and shows it as expandable groups in a
 * vertical list. onCreateView binds the views, builds the adapter, fires the first request and
 * then wires the listeners. Pull-to-refresh and a tap on the error layout both call requestData
 * again. Every response goes through footPrintCallback, which stops the spinner and passes the
 * body to parserData; parserData either replaces the adapter's data or leaves the EmptyLayout on
 * NETWORK_ERROR. A header tap toggles that group, and a child tap opens the supplier detail screen
 * for that child's userId.
 */
package com.app.goumiaomu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.SupplierDetailActivity;
import com.app.goumiaomu.adapter.FootPrintCompanyAdapter;
import com.app.goumiaomu.bean.FootPrintCompanyChildEntity;
import com.app.goumiaomu.bean.FootPrintCompanyGroupEntity;
import com.app.goumiaomu.databinding.FragmentFootPrintCompanyCommonBinding;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.net.GmmApi;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.view.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.app.goumiaomu.view.groupedadapter.holder.BaseViewHolder;
import com.app.goumiaomu.widget.EmptyLayout;
import com.app.goumiaomu.widget.SuperSwipeRefreshLayout;
import com.app.goumiaomu.widget.recyclerview.MVRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FootPrintCompanyFragment extends BaseFragment {

    private static final String TAG = "FootPrintCompanyFragmen";

    private EmptyLayout emptyView;

    private int position;

    private MVRecyclerView rvMain;

    private SuperSwipeRefreshLayout mSrlMain;

    private ArrayList<FootPrintCompanyGroupEntity> mListData;

    /**
     * Index of the last group the user tried to expand. It is written and read only inside the
     * header click handler.
     */
    private int mIntGroupPosition;

    private FootPrintCompanyAdapter mAdapter;

    protected FragmentFootPrintCompanyCommonBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentFootPrintCompanyCommonBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = binding.getRoot();
        // Order matters here. initData uses rvMain, which initView assigns, and initListener
        // registers on mAdapter, which initData creates; swapping the calls would hit null fields.
        initView();
        initData();
        initListener();
        return linearLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        mSrlMain = binding.srlMain;
        emptyView = binding.emptyLayout;
        rvMain = binding.rvMain;
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        // The adapter exists before the first request, so parserData can always call setData on
        // it.
        mAdapter = new FootPrintCompanyAdapter(getActivity(), mListData, false);
        rvMain.setAdapter(mAdapter);
        // The request starts during onCreateView; the callback uses mSrlMain and emptyView, which
        // initView has already bound.
        requestData();
    }


    private void initListener() {
        // Both callback branches clear the refresh spinner, so this listener only has to start the
        // request.
        mSrlMain.setOnRefreshListener(() -> {
            requestData();
        });

        // 数据加载失败 重新加载
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets NETWORK_LOADING before re-requesting. The response then changes it to
                // NETWORK_ERROR or HIDE_LAYOUT.
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestData();
            }
        });


        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // An expanded group collapses. A collapsed group opens only when it has at least
                // one child, so a tap on an empty group does nothing.
                if (mAdapter.isExpand(groupPosition)) {
                    mAdapter.collapseGroup(groupPosition);
                } else {
                    mIntGroupPosition = groupPosition;
                    footPrintCompanyGroupEntity = mAdapter.getGroupData(mIntGroupPosition);
                    if (footPrintCompanyGroupEntity.getChildren() != null && footPrintCompanyGroupEntity.getChildren().size() > 0) {
                        mAdapter.expandGroup(mIntGroupPosition);
                    }
                }
            }
        });

        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Reads from the data last passed to setData, so the indices match what is on
                // screen.
                FootPrintCompanyChildEntity footPrintCompanyChildEntity = mAdapter.getChildData(groupPosition, childPosition);
                Intent intent = new Intent(getActivity(), SupplierDetailActivity.class);
                Bundle bundle = new Bundle();
                // The supplier screen gets the child's userId under the extra key "userId".
                bundle.putString("userId", footPrintCompanyChildEntity.userId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void setPosition(int pos) {
        position = pos;
    }

    private void requestData() {
        // Gson writes an empty HashMap as "{}", so the request body is an empty JSON object.
        Map mapList = new HashMap<>();
        String jsonString = new Gson().toJson(mapList);
        GmmApi.getRequestInstance().requestDataWithJson(footPrintCallback, jsonString, "/user/companyAuth/front/storeFootPrint", "true");
    }

    /**
     * One callback serves every requestData call. Both paths hide the wait dialog and stop the
     * spinner first, so a response that fails to parse never leaves the spinner running.
     */
    private OkHttpHelper.Callback footPrintCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String response) {
            hideWaitDialog();
            mSrlMain.setRefreshing(false);
            parserData(response);
        }

        @Override
        public void onFailure(Exception ex) {
            hideWaitDialog();
            mSrlMain.setRefreshing(false);
            // Only a ConnectException gets the network message. Any other exception type, a
            // timeout for example, gets the generic message.
            if (ex instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
            // The error layout is set even when earlier data is still in the adapter.
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onProgress(long currentProgress, long total) {
        }
    };


    /**
     * Holds the group last read by the header handler. Nothing else in this class reads it.
     */
    private FootPrintCompanyGroupEntity footPrintCompanyGroupEntity;

    /**
     * Only a "code" equal to "200" counts as success. Any other code shows "msg" when it is
     * present and non-empty, then sets NETWORK_ERROR. A missing "code" or "data", or malformed
     * JSON, ends in the catch block with the same error type.
     */
    private void parserData(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject result = new JSONObject(response);
            // A missing "code" throws JSONException and is caught below. Android's getString
            // coerces values, so a numeric 200 also compares equal to "200".
            String code = result.getString("code");
            if (!TextUtils.equals("200", code)) {
                String message = "";
                if (result.has("msg")) {
                    message = result.getString("msg");
                }
                if (!TextUtils.isEmpty(message)) {
                    UIUtil.showToast(message);
                }
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                // 这里填充商店信息
                String data = result.getString("data");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass captures the full generic type, so Gson builds
                // FootPrintCompanyGroupEntity objects instead of generic maps.
                Type listTypeData = new TypeToken<List<FootPrintCompanyGroupEntity>>() {
                }.getType();
                // A JSON null "data" reaches Gson as the text "null", and Gson returns null for
                // it, which leads to the NETWORK_ERROR branch. An empty array "[]" gives an empty
                // list, which hides the layout and shows no rows.
                List<FootPrintCompanyGroupEntity> listData = gson.fromJson(data, listTypeData);
                if (listData != null) {
                    emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    mAdapter.setData(listData, false);
                    // The full redraw follows setData so the list shows the new groups.
                    mAdapter.notifyDataSetChanged();
                } else {
                    emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        } catch (Exception e) {
            // This catch also receives Gson's syntax exceptions when "data" is not a valid list.
            UIUtil.showToast(R.string.OtherException);
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

}
