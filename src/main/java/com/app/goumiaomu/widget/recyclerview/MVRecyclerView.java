/*
 * A RecyclerView subclass whose only change is to empty the recycled view pool each time a layout
 * manager is set. Holders created under a previous layout are therefore not reused.
 */
package com.app.goumiaomu.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list view that behaves as RecyclerView.
 * When the layout manager changes (such as grid and single column) it drops the old items in the recycled pool: items are created anew for the new layout
 * rather than keep sizes measured in the old one (a ConstraintLayout hidden and shown again in an old item measures 0 high).
 */
public class MVRecyclerView extends RecyclerView {

    public MVRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MVRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MVRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        // Runs after super.setLayoutManager, once the new manager is in place. Every call empties
        // the pool, including one with null or with the same manager.
        getRecycledViewPool().clear();
    }
}
