package com.app.goumiaomu.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格列表的间距：列间距 hSpacing、行间距 vSpacing（像素）。
 * includeEdge 为 true 时最外圈（左右两边和第一行上方）也留出同样的间距。
 * 同时适用于 GridLayoutManager 和 StaggeredGridLayoutManager，占满整行的条目（如加载更多）不加间距。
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
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // 所在列：优先用布局管理器给出的 span 下标，瀑布流的条目不一定按顺序排列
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
            if (lp.getSpanSize() == spanCount) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            if (lp.getSpanIndex() >= 0) {
                column = lp.getSpanIndex();
            }
        }

        if (includeEdge) {
            // 例：3 列、间距 30：左右分别为 30/10、20/20、10/30，每列总宽一致
            outRect.left = hSpacing - column * hSpacing / spanCount;
            outRect.right = (column + 1) * hSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = vSpacing;
            }
            outRect.bottom = vSpacing;
        } else {
            // 例：3 列、间距 30：左右分别为 0/20、10/10、20/0，两边贴边
            outRect.left = column * hSpacing / spanCount;
            outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = vSpacing;
            }
        }
    }
}
