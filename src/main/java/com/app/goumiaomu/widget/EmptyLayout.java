/*
 * Shows a status panel, inflated from a data-binding layout, that switches between loading, load
 * failed, several no-data variants and hidden. setErrorType is the single entry point: it records
 * the state, hides every part, then shows only the parts that state needs and sets the layout's
 * own visibility. setErrorMessage adds detail on top of the failure state, and the next
 * setErrorType undoes it. Taps on the panel and its retry text reach the setOnLayoutClickListener
 * callback only in the failure state, while the button callback is attached straight to the go-to
 * view.
 */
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
 * The empty / error / loading state view, its content from view_error_layout.
 * States: NETWORK_ERROR load failed (tap to retry), NETWORK_LOADING loading, NODATA no data,
 * HIDE_LAYOUT hidden, NODATA_LIST no data (lists), NODATA_WITH_BTN no data with a button.
 */
public class EmptyLayout extends FrameLayout {

    /**
     * These are the state codes passed to setErrorType. A code not listed here shows the plain
     * no-data state through the default branch.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_LIST = 6;
    public static final int NODATA_WITH_BTN = 8;

    private ViewErrorLayoutBinding binding;
    /**
     * Holds the current state; the click listener reads it to decide whether a tap retries.
     */
    private int mErrorState;
    private View.OnClickListener mLayoutClickListener;

    /**
     * Created in code (a list's empty view): starts as loading
     */
    public EmptyLayout(Context context) {
        super(context);
        init();
        setErrorType(NETWORK_LOADING);
    }

    /**
     * Declared in a layout (for a screen): starts hidden; the screen sets the state by the request's result
     */
    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setErrorType(HIDE_LAYOUT);
    }

    private void init() {
        // The binding is inflated unattached and then added with match-parent params, so the panel
        // fills this layout whatever its root declares.
        binding = ViewErrorLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Taps on the whole layout (and the retry button) go to the retry callback only when loading failed; other states eat the tap and don't pass it to the list below
        View.OnClickListener retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked when the tap happens, so a listener set once keeps working
                // as the state changes and does nothing outside the failure state.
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
        // Reset on every change of state; the error details show only after setErrorMessage
        binding.viewErrorLayoutLlLoading.setVisibility(View.GONE);
        binding.viewErrorLayoutIvRefresh.setVisibility(View.GONE);
        binding.viewErrorLayoutTvContent.setVisibility(View.GONE);
        binding.viewErrorLayoutLlCode.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.GONE);
        binding.llBac.setVisibility(View.GONE);
        // Every branch sets the layout's own visibility, so HIDE_LAYOUT hides the whole view and
        // any later state shows it again.
        switch (type) {
            case NETWORK_ERROR:
                setVisibility(View.VISIBLE);
                binding.viewErrorLayoutIvRefresh.setVisibility(View.VISIBLE);
                binding.viewErrorLayoutTvContent.setVisibility(View.VISIBLE);
                binding.tvRetry.setVisibility(View.VISIBLE);
                // Without a network say it is a network error, else that loading failed
                if (Utils.isNetworkAvailable(getContext())) {
                    // The network is checked when the state is set, not later. A network that
                    // comes back afterwards leaves the text unchanged until setErrorType runs
                    // again.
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
                // The list variant differs from plain no data only in its image.
                showNoData(R.mipmap.error_no_data);
                break;
            case NODATA_WITH_BTN:
                setVisibility(View.VISIBLE);
                showNoData(R.mipmap.error_view_no_data);
                // Only the go-to button shows; its tap goes to the callback set by setOnBtnClickListener
                binding.llBac.setVisibility(View.VISIBLE);
                // Of the views in llBac, only tvGoTo is shown; tvBack stays hidden.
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

    /**
     * All the no-data states share this method: the image varies, and the text is always the
     * no-data string.
     */
    private void showNoData(int imgRes) {
        binding.viewErrorLayoutIvRefresh.setVisibility(View.VISIBLE);
        binding.viewErrorLayoutIvRefresh.setImageResource(imgRes);
        binding.viewErrorLayoutTvContent.setVisibility(View.VISIBLE);
        binding.viewErrorLayoutTvContent.setText(R.string.error_view_no_data);
    }

    /**
     * Error details: a hint (in place of the default failure hint), the error code and the traceId.
     * Call after setErrorType(NETWORK_ERROR); the next setErrorType resets them.
     */
    public void setErrorMessage(String message, String code, String traceId) {
        // An empty message keeps the text that setErrorType chose.
        if (!TextUtils.isEmpty(message)) {
            binding.viewErrorLayoutTvContent.setText(message);
            binding.viewErrorLayoutTvContent.setVisibility(View.VISIBLE);
        }
        // The code and traceId are written even when empty. Their row shows if either one has
        // text; with both empty it stays as setErrorType left it, hidden.
        binding.viewErrorLayoutTvCode.setText(code);
        binding.viewErrorLayoutErrorId.setText(traceId);
        if (!TextUtils.isEmpty(code) || !TextUtils.isEmpty(traceId)) {
            binding.viewErrorLayoutLlCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback of a tap on the layout when loading failed (load again)
     */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        mLayoutClickListener = listener;
    }

    /**
     * Callback of the button in type 8
     */
    public void setOnBtnClickListener(View.OnClickListener listener) {
        // Set directly on the go-to view, so unlike the layout listener it does not depend on the
        // state. That view is made visible only in NODATA_WITH_BTN.
        binding.tvGoTo.setOnClickListener(listener);
    }
}
