/*
 * An item decoration that reserves a strip of dividerHeight pixels after each item and paints it
 * in one solid colour. getItemOffsets makes the space, below each item for VERTICAL and to the
 * right for any other orientation value. onDraw fills the same strip, following each child's
 * margin and translation so the line moves with animated items.
 */
package com.app.goumiaomu.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider: a line dividerHeight pixels thick, of the given colour, between items.
 * Vertical lists draw it below each item, horizontal lists to the right of each item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mDividerHeight;
    private final int mOrientation;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL or LinearLayoutManager.HORIZONTAL
     * @param dividerHeight the divider's thickness (pixels)
     * @param dividerColor  the divider's colour
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // The paint is built once and reused for every draw call; FILL makes each drawRect a solid
        // bar.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the offset, the last one included, so a line is drawn after the
            // final item too.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw paints beneath the items, so any part of an item drawn over the strip covers the
        // line.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    // Vertical list: a horizontal line below each item
    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        // The line spans the list's width inside its padding, not the item's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the item's bottom plus its bottom margin, shifted by
            // translationY. E.g. bottom 200, margin 8, translation 0 and height 2 give a bar from
            // 208 to 210.
            int top = child.getBottom() + layoutParams.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    // Horizontal list: a vertical line to the right of each item
    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        // This mirrors drawHorizontalLines on the other axis. The line runs the list's full height
        // inside its padding and starts at the item's right edge plus its right margin and
        // translationX.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + layoutParams.rightMargin + Math.round(child.getTranslationX());
            int right = left + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
