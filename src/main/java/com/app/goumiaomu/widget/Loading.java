/*
 * Inflates a progress and hint layout into itself and reads the optional hintText attribute once,
 * at construction. An empty or missing hint hides the hint line so only the progress circle shows.
 * This class gives no way to change the hint afterwards.
 */
package com.app.goumiaomu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.WidgetLoadingBinding;

/**
 * A loading view: a progress circle and a line of hint (widget_loading); the hint comes from the XML attribute hintText,
 * and without one only the progress circle shows.
 */
public class Loading extends FrameLayout {

    private WidgetLoadingBinding binding;

    public Loading(Context context) {
        // Passes null attributes, so no hint is read and the hint line is hidden.
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetLoadingBinding.inflate(LayoutInflater.from(context), this, true);

        String hintText = null;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Loading);
        try {
            hintText = typedArray.getString(R.styleable.Loading_hintText);
        } finally {
            typedArray.recycle();
        }
        if (TextUtils.isEmpty(hintText)) {
            binding.hint.setVisibility(View.GONE);
        } else {
            binding.hint.setText(hintText);
            binding.hint.setVisibility(View.VISIBLE);
        }
    }
}
