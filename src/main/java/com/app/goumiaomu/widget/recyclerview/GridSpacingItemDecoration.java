/*
 * An item decoration that sets each grid item's offsets from its column and its position and draws
 * nothing. The column comes from the layout manager's span index when one is given, otherwise from
 * position modulo spanCount. Full-width items get zero offsets.
 */
package com.app.goumiaomu.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing of a grid list: hSpacing between columns, vSpacing between rows (pixels).
 * When includeEdge is true the outer edges (left, right and above the first row) get the same spacing.
 * Works for GridLayoutManager and StaggeredGridLayoutManager; items that span the whole row (such as load more) get no spacing.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int hSpacing, int vSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no spacing.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // The column: the span index the layout manager gives comes first, as staggered items are not always in order
        int column = position % spanCount;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            if (lp.isFullSpan()) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            if (lp.getSpanIndex() >= 0) {
                column = lp.getSpanIndex();
            }
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) params;
            // In a GridLayoutManager an item is treated as full width only when its span size
            // equals spanCount. An item spanning fewer columns is spaced as the column it starts
            // in.
            if (lp.getSpanSize() == spanCount) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            if (lp.getSpanIndex() >= 0) {
                column = lp.getSpanIndex();
            }
        }

        if (includeEdge) {
            // E.g. 3 columns, spacing 30: left/right are 30/10, 20/20, 10/30, every column as wide
            outRect.left = hSpacing - column * hSpacing / spanCount;
            outRect.right = (column + 1) * hSpacing / spanCount;
            // Only the first spanCount positions get a top gap, while every item gets a bottom
            // gap. Rows are therefore vSpacing apart, and the top edge gets the same spacing.
            if (position < spanCount) {
                outRect.top = vSpacing;
            }
            outRect.bottom = vSpacing;
        } else {
            // E.g. 3 columns, spacing 30: left/right are 0/20, 10/10, 20/0, flush with both sides
            outRect.left = column * hSpacing / spanCount;
            outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
            // Without edges the gap goes above every item after the first row, so nothing sits
            // above the first row or below the last.
            if (position >= spanCount) {
                outRect.top = vSpacing;
            }
        }
    }
}
