package com.app.goumiaomu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ViewErrorLayoutBinding;
import com.app.goumiaomu.utils.Utils;

/**
 * 空页面/错误页/加载中 状态视图，内容来自 view_error_layout。
 * 类型：1 加载失败（点击重试），2 加载中，3 暂无数据，4 隐藏，6 暂无数据（列表），8 暂无数据带按钮。
 */
public class EmptyLayout extends FrameLayout {

    private static final int NETWORK_ERROR = 1;
    private static final int NETWORK_LOADING = 2;
    private static final int NODATA = 3;
    private static final int HIDE_LAYOUT = 4;
    private static final int NODATA_LIST = 6;
    private static final int NODATA_WITH_BTN = 8;

    private ViewErrorLayoutBinding binding;
    private int mErrorState;
    private View.OnClickListener mLayoutClickListener;

    /**
     * 代码里创建（列表的空视图）：初始为加载中
     */
    public EmptyLayout(Context context) {
        super(context);
        init();
        setErrorType(NETWORK_LOADING);
    }

    /**
     * 布局里声明（页面级）：初始隐藏，页面按请求结果再设置状态
     */
    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setErrorType(HIDE_LAYOUT);
    }

    private void init() {
        binding = ViewErrorLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 整个布局（和重试按钮）的点击只在加载失败时转给重试回调，其余状态吃掉点击，不透传给下面的列表
        View.OnClickListener retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorState == NETWORK_ERROR && mLayoutClickListener != null) {
                    mLayoutClickListener.onClick(v);
                }
            }
        };
        setOnClickListener(retryClickListener);
        binding.tvRetry.setOnClickListener(retryClickListener);
    }

    public void setErrorType(int type) {
        mErrorState = type;
        // 每次切换状态都先复位，错误详情只在 setErrorMessage 之后显示
        binding.viewErrorLayoutLlLoading.setVisibility(View.GONE);
        binding.viewErrorLayoutIvRefresh.setVisibility(View.GONE);
        binding.viewErrorLayoutTvContent.setVisibility(View.GONE);
        binding.viewErrorLayoutLlCode.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.GONE);
        binding.llBac.setVisibility(View.GONE);
        switch (type) {
            case NETWORK_ERROR:
                setVisibility(View.VISIBLE);
                binding.viewErrorLayoutIvRefresh.setVisibility(View.VISIBLE);
                binding.viewErrorLayoutTvContent.setVisibility(View.VISIBLE);
                binding.tvRetry.setVisibility(View.VISIBLE);
                // 没有网络时提示网络错误，否则提示加载失败
                if (Utils.isNetworkAvailable(getContext())) {
                    binding.viewErrorLayoutIvRefresh.setImageResource(R.mipmap.click_to_refresh);
                    binding.viewErrorLayoutTvContent.setText(R.string.error_view_load_error_click_to_refresh);
                } else {
                    binding.viewErrorLayoutIvRefresh.setImageResource(R.mipmap.error_no_net);
                    binding.viewErrorLayoutTvContent.setText(R.string.error_view_network_error_click_to_refresh);
                }
                break;
            case NETWORK_LOADING:
                setVisibility(View.VISIBLE);
                binding.viewErrorLayoutLlLoading.setVisibility(View.VISIBLE);
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            case NODATA_LIST:
                setVisibility(View.VISIBLE);
                showNoData(R.mipmap.error_no_data);
                break;
            case NODATA_WITH_BTN:
                setVisibility(View.VISIBLE);
                showNoData(R.mipmap.error_view_no_data);
                // 只显示前往按钮，点击交给 setOnBtnClickListener 设置的回调
                binding.llBac.setVisibility(View.VISIBLE);
                binding.tvBack.setVisibility(View.GONE);
                binding.tvGoTo.setVisibility(View.VISIBLE);
                break;
            case NODATA:
            default:
                setVisibility(View.VISIBLE);
                showNoData(R.mipmap.error_view_no_data);
                break;
        }
    }

    private void showNoData(int imgRes) {
        binding.viewErrorLayoutIvRefresh.setVisibility(View.VISIBLE);
        binding.viewErrorLayoutIvRefresh.setImageResource(imgRes);
        binding.viewErrorLayoutTvContent.setVisibility(View.VISIBLE);
        binding.viewErrorLayoutTvContent.setText(R.string.error_view_no_data);
    }

    /**
     * 错误详情：提示文字（替换默认的失败提示）、错误码、traceId。
     * 在 setErrorType(1) 之后调用；下次 setErrorType 时复位。
     */
    public void setErrorMessage(String message, String code, String traceId) {
        if (!TextUtils.isEmpty(message)) {
            binding.viewErrorLayoutTvContent.setText(message);
            binding.viewErrorLayoutTvContent.setVisibility(View.VISIBLE);
        }
        binding.viewErrorLayoutTvCode.setText(code);
        binding.viewErrorLayoutErrorId.setText(traceId);
        if (!TextUtils.isEmpty(code) || !TextUtils.isEmpty(traceId)) {
            binding.viewErrorLayoutLlCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载失败时点击布局的回调（重新加载）
     */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        mLayoutClickListener = listener;
    }

    /**
     * 类型 8 下按钮的点击回调
     */
    public void setOnBtnClickListener(View.OnClickListener listener) {
        binding.tvGoTo.setOnClickListener(listener);
    }
}
