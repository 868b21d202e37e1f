/*
 * Shows a pull-to-refresh list of message categories loaded through MHomeData.getSystemMSg. The
 * initial load, swipe refresh and retry taps on the empty view all share one callback. On success
 * that callback passes the raw JSON to parserSystemMsg, which fills the adapter or puts the empty
 * view into its error state. Tapping a row opens MessageCenterActivity for that row's type. The
 * white status bar is set when the view is created, when the fragment is unhidden, and on later
 * resumes while the activity reports tab position 3.
 */
package com.app.goumiaomu.home.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.goumiaomu.R;
import com.app.goumiaomu.activity.MessageCenterActivity;
import com.app.goumiaomu.adapter.MessageConfigAdapter;
import com.app.goumiaomu.bean.BaseUserMsgVoBean;
import com.app.goumiaomu.databinding.FragmentTabMessageBinding;
import com.app.goumiaomu.fragment.BaseFragment;
import com.app.goumiaomu.home.MainTabActivity;
import com.app.goumiaomu.home.model.MHomeData;
import com.app.goumiaomu.mbase.cache.MLoginCache;
import com.app.goumiaomu.mbase.http.OkHttpHelper;
import com.app.goumiaomu.mbase.log.Log;
import com.app.goumiaomu.util.SystemBarDecorator;
import com.app.goumiaomu.util.UIUtil;
import com.app.goumiaomu.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.List;

import org.json.JSONObject;

public class TabMessageFragment extends BaseFragment {

    private static final String TAG = "TabMessageFragment";
    private FragmentTabMessageBinding binding;
    private SystemBarDecorator mSystemBarDecorator;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvMain;
    private MessageConfigAdapter messageConfigAdapter;
    private EmptyLayout emptyLayout;

    /**
     * Holds the last value passed to onHiddenChanged and starts as true.
     */
    private boolean hidden = true;
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTabMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBar();
        initView();
        // initData must run before initListener, because the listeners attach to the emptyLayout
        // and messageConfigAdapter that initData creates.
        initData();
        initListener();
    }

    private void setStatusBar() {
        if (mSystemBarDecorator == null) {
            mSystemBarDecorator = new SystemBarDecorator(getActivity());
        }
        mSystemBarDecorator.enableImmersiveStatusBar(true);
        mSystemBarDecorator.setStatusBarColor(Color.parseColor("#ffffff"), false);
    }

    private void initView() {
        swipeRefreshLayout = binding.swipeRefresh;
        rvMain = binding.rvMain;
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    private void initData() {
        messageConfigAdapter = new MessageConfigAdapter();
        emptyLayout = new EmptyLayout(getActivity());
        // The adapter shows this view while its list is empty; parserSystemMsg and onFailure
        // switch it between hidden and error states.
        messageConfigAdapter.setEmptyView(emptyLayout);
        rvMain.setAdapter(messageConfigAdapter);

        // First load; it uses the same callback as refresh and retry, so every response follows
        // one path.
        MHomeData.getSystemMSg(getSystemMsgCallback);
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MHomeData.getSystemMSg(getSystemMsgCallback);
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the loading state before the retry request, so the tap has a visible
                // effect.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                MHomeData.getSystemMSg(getSystemMsgCallback);
            }
        });

        messageConfigAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (messageConfigAdapter != null) {
                    BaseUserMsgVoBean mBaseUserMsgVoBean = messageConfigAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                    // Appending to an empty string turns type into a String extra, so a type of 2
                    // is sent as "2".
                    intent.putExtra("type", "" + mBaseUserMsgVoBean.type);
                    intent.putExtra("typeStr", mBaseUserMsgVoBean.typeStr);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Assigned when the fragment is constructed, so the callback exists before initData first uses
     * it. Both outcomes stop the refresh spinner, whether or not a swipe started it.
     */
    private OkHttpHelper.Callback getSystemMsgCallback = new OkHttpHelper.Callback() {
        @Override
        public void onSuccess(String response) {
            swipeRefreshLayout.setRefreshing(false);
            parserSystemMsg(response);
        }

        @Override
        public void onFailure(Exception e) {
            swipeRefreshLayout.setRefreshing(false);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            // A ConnectException gets the network message; every other failure gets the generic
            // one.
            if (e instanceof ConnectException) {
                UIUtil.showToast(R.string.NetWorkException);
            } else {
                UIUtil.showToast(R.string.OtherException);
            }
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {

        }
    };

    /**
     * Expects a JSON object with a code field and, when code is "200", a data field that holds an
     * array of BaseUserMsgVoBean.
     */
    private void parserSystemMsg(String response) {
        Log.d(TAG, "response=" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString converts a numeric code to text, so both 200 and "200" match the
            // comparisons below.
            String code = jsonObject.getString("code");
            if (TextUtils.equals("200", code)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<BaseUserMsgVoBean>>() {
                }.getType();
                List<BaseUserMsgVoBean> mList = gson.fromJson(jsonObject.getString("data"), type);
                // Gson returns null when data is JSON null. An empty array still succeeds: the
                // error view is hidden and the adapter gets an empty list.
                if (mList != null) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    messageConfigAdapter.setNewInstance(mList);
                } else {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            } else {
                // A 401 code also clears the cached access token, and then falls through to the
                // same error state as any other code.
                if (TextUtils.equals("401", code)) {
                    UIUtil.showToast("请先登录");
                    MLoginCache.instance().removeAccessToken();
                }
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } catch (Exception e) {
            // Reached for any parse problem, such as a missing code or data key or data that is
            // not a list of beans.
            UIUtil.showToast(R.string.OtherException);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            if (getActivity() instanceof MainTabActivity) {
                MainTabActivity activity = (MainTabActivity) getActivity();
                if (activity.getTabPosition() == 3) {//回调到消息tab
                    // Reuses the unhide path to reapply the status bar, which also sets hidden to
                    // false.
                    onHiddenChanged(false);
                }
            }
        }
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        if (!hidden) {
            setStatusBar();
        }
        super.onHiddenChanged(hidden);
    }

}
