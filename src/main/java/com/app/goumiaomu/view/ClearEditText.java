/*
 * Extends AppCompatEditText with a clear icon in the right compound drawable slot. A text watcher
 * and focus changes both call updateClearIcon, which shows or hides the icon. onTouchEvent checks
 * whether an up event lands inside the icon's horizontal span and clears the text if it does. The
 * isClearIconShown flag is the state these paths share, and it also gates the touch check.
 */
package com.app.goumiaomu.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;

/**
 * An input with a clear button: while focused and not empty it shows the clear icon (clear_normal) on the right; a tap on the icon clears the text.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Loaded once in init; its bounds are set by hand because setCompoundDrawables uses each
     * drawable's bounds as given.
     */
    private Drawable mClearDrawable;
    /**
     * Last shown state; the touch check relies on it, so it must stay in step with the drawable
     * actually set.
     */
    private boolean isClearIconShown;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.clear_normal);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Only afterTextChanged is used, so the icon follows the final text after each edit,
        // including setText("").
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon even when there is text; gaining focus shows it if there is
        // text.
        updateClearIcon();
    }

    // Show the clear icon while focused and not empty; only touch the right icon when that changes, and keep the icons on the other sides
    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        if (visible == isClearIconShown) {
            return;
        }
        isClearIconShown = visible;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch lifted over the clear icon clears the text
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown) {
            // The icon lies between the total right padding, which includes the drawable and its
            // padding, and the plain right padding. With width 300, total right padding 60 and
            // padding 12, taps from x=240 to x=288 clear.
            int iconStart = getWidth() - getTotalPaddingRight();
            int iconEnd = getWidth() - getPaddingRight();
            if (event.getX() >= iconStart && event.getX() <= iconEnd) {
                setText("");
                // Returning true keeps super from handling this up event.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
