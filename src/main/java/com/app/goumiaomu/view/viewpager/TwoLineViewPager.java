/*
 * A ViewPager whose onMeasure handles a height that is not fixed. It measures every attached page
 * at full inner width with an open height and takes the tallest one, plus padding, as its own
 * exact height, capped by any AT_MOST limit. Only pages already added as children count, so the
 * height follows the pages the ViewPager currently holds.
 */
package com.app.goumiaomu.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the home categories: each page is a GridView of two rows.
 * When its height is not fixed, it takes the content height of its tallest page (a ViewPager itself can't wrap_content).
 */
public class TwoLineViewPager extends ViewPager {

    public TwoLineViewPager(@NonNull Context context) {
        super(context);
    }

    public TwoLineViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure once by the usual rules first: that is where the ViewPager adds its pages
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height from the parent is kept as is, and the pages keep the sizes from the
        // first pass.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // Pages get exactly the pager's inner width, floored at 0 when the padding exceeds the
        // width.
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY);
        // Under UNSPECIFIED a GridView measures one row only; AT_MOST makes it add up the heights of all rows
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        // Under AT_MOST the tallest page is capped at the parent's limit; under UNSPECIFIED it is
        // used whole.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        // Measuring again with an EXACTLY spec fixes the pager's height and measures the pages
        // again at that height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
