/*
 * Holds one item view and remembers findViewById results per id in a SparseArray, so repeated
 * binds of a recycled holder search the view tree once per id. setText and setVisible fetch their
 * views through get and return the holder, so calls can be chained.
 */
package com.app.goumiaomu.view.groupedadapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The grouped list's ViewHolder: finds child views by id and caches them
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The view of an id, cached once found and returned directly the next time
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        // An id that findViewById did not find is stored as null as well, so it is searched for
        // again on the next call.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView textView = get(id);
        textView.setText(text);
        return this;
    }

    /**
     * true shows, false hides (GONE)
     */
    public BaseViewHolder setVisible(int id, boolean visible) {
        View view = get(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
