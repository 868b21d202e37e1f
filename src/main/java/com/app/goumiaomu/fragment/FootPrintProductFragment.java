/*
 * Loads a grouped browsing history of products from "/es/pushProduct/front/browse/query" and shows
 * it as expandable groups. onCreateView binds views, creates the adapter over an initially empty
 * list, sends the first request and then registers listeners. Pull-to-refresh and a tap on the
 * error layout repeat the same request. footPrintCallback stops the spinner and passes the body to
 * parserData, which fills the adapter or shows NETWORK_ERROR. A header tap toggles a group, and a
 * child tap opens a web page built from the access token and the child's product id.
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
import com.app.goumiaomu.activity.WebViewActivity;
import com.app.goumiaomu.adapter.FootPrintProductAdapter;
import com.app.goumiaomu.bean.FootPrintProductChildEntity;
import com.app.goumiaomu.bean.FootPrintProductGroupEntity;
import com.app.goumiaomu.databinding.FragmentFootPrintProductCommonBinding;
import com.app.goumiaomu.mbase.cache.MLoginCache;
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

public class FootPrintProductFragment extends BaseFragment {

    private static final String TAG = "FootPrintProductFragment";

    private EmptyLayout emptyView;

    private int position;

    private MVRecyclerView rvMain;

    private SuperSwipeRefreshLayout mSrlMain;

    private ArrayList<FootPrintProductGroupEntity> mListData;

    /**
     * Group index last chosen for expansion. Only the header click handler uses it.
     */
    private int mIntGroupPosition;

    private FootPrintProductAdapter mAdapter;

    protected FragmentFootPrintProductCommonBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here; the fragment manager attaches the view that onCreateView
        // returns.
        binding = FragmentFootPrintProductCommonBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = binding.getRoot();
        // initView must run before initData, which uses rvMain, and initData before initListener,
        // which registers on mAdapter.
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
        emptyView = binding.emptyLayout;
        mSrlMain = binding.srlMain;
        rvMain = binding.rvMain;
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        // The adapter starts with an empty, non-null list until the first successful response
        // calls setData.
        mListData = new ArrayList<FootPrintProductGroupEntity>();
        mAdapter = new FootPrintProductAdapter(getActivity(), mListData, false);
        rvMain.setAdapter(mAdapter);
        // The first request goes out before the listeners exist. That is fine because the response
        // arrives through footPrintCallback, not through those listeners.
        requestData();
    }


    private void initListener() {
        // The spinner is stopped in both onSuccess and onFailure, so each refresh always ends.
        mSrlMain.setOnRefreshListener(() -> {
            requestData();
        });

        // 数据加载失败 重新加载
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets NETWORK_LOADING before re-requesting. parserData later sets NETWORK_ERROR or
                // HIDE_LAYOUT.
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestData();
            }
        });


        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Collapses an open group. A closed group expands only when its children list is
                // non-null and non-empty, so a tap on an empty group has no effect.
                if (mAdapter.isExpand(groupPosition)) {
                    mAdapter.collapseGroup(groupPosition);
                } else {
                    mIntGroupPosition = groupPosition;
                    footPrintProductGroupEntity = mAdapter.getGroupData(mIntGroupPosition);
                    if (footPrintProductGroupEntity.getChildren() != null && footPrintProductGroupEntity.getChildren().size() > 0) {
                        mAdapter.expandGroup(mIntGroupPosition);
                    }
                }
            }
        });

        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The positions are resolved against the adapter's current data, which parserData
                // replaced last.
                FootPrintProductChildEntity footPrintProductChildEntity = mAdapter.getChildData(groupPosition, childPosition);

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                String strMiaoLingSun = "https://app.example/seedingsDetail";
                // The token is read at click time, so the link uses whatever MLoginCache holds at
                // that moment.
                String authKey = MLoginCache.instance().getAccessToken();
                String strUrl = strMiaoLingSun +
                        "?authcode=" + authKey +
                        "&" + "pushProductId=" + footPrintProductChildEntity.id;
                // WebViewActivity receives the link under the extra key "url".
                bundle.putString("url", strUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void setPosition(int pos) {
        position = pos;
    }

    private void requestData() {
        Map mapList = new HashMap<>();
        // Serializing an empty HashMap produces "{}", the whole request body.
        String jsonString = new Gson().toJson(mapList);
        GmmApi.getRequestInstance().requestDataWithJson(footPrintCallback, jsonString, "/es/pushProduct/front/browse/query", "true");
    }

    /**
     * This callback is shared by the first load, pull-to-refresh and retry. Each path first hides
     * the wait dialog and stops the spinner.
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
            // A ConnectException shows the network string. Every other exception shows the generic
            // string.
            if (ex instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
            // The error layout is shown even if rows from an earlier load are still present.
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onProgress(long currentProgress, long total) {
        }
    };


    /**
     * Group entity last fetched in the header handler.
     */
    private FootPrintProductGroupEntity footPrintProductGroupEntity;

    /**
     * Only a "code" equal to "200" is success. Otherwise "msg" is shown when present and
     * non-empty, and NETWORK_ERROR is set. A missing key or bad JSON falls into the catch block
     * with the same result.
     */
    private void parserData(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject result = new JSONObject(response);
            // getString throws when "code" is missing, which the catch handles. Android coerces
            // numeric values, so a code of 200 still matches "200".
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
                // When "data" is JSON null, Android returns the text "null". Gson parses that to
                // null, which ends in the NETWORK_ERROR branch below.
                String data = result.getString("data");
                Gson gson = new Gson();
                // The TypeToken subclass keeps the element type, so Gson creates
                // FootPrintProductGroupEntity instances.
                Type listTypeData = new TypeToken<List<FootPrintProductGroupEntity>>() {
                }.getType();
                List<FootPrintProductGroupEntity> listData = gson.fromJson(data, listTypeData);
                // An empty array still passes this check. It hides the layout and leaves the list
                // with no rows.
                if (listData != null) {
                    emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    mAdapter.setData(listData, false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        } catch (Exception e) {
            // This also catches Gson syntax errors when "data" is not a list.
            UIUtil.showToast(R.string.OtherException);
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

}
