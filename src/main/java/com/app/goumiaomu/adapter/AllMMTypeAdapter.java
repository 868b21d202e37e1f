/*
 * Binds each AllMMTypeInfo to an item_mm_type row that shows its category name, styled as selected
 * or unselected by its checked flag. The nested callback lets the adapter compare an old and a new
 * list with DiffUtil: rows are matched by equals, and changed rows are found by areContentTheSame.
 */
package com.app.goumiaomu.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.AllMMTypeInfo;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class AllMMTypeAdapter extends BaseQuickAdapter<AllMMTypeInfo, MViewHolder> {
    private final static  String TAG=AllMMTypeAdapter.class.getSimpleName();

    public AllMMTypeAdapter() {
        super(R.layout.item_mm_type);
        // Registers the nested callback so that diff-based list updates compare items through it.
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(MViewHolder viewHolder, AllMMTypeInfo bean) {

        viewHolder.setText(R.id.tv_name, "" + bean.categoryName);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's style. Checked gives a green background with white text; unchecked gives a
        // grey one with #666666 text.
        if (bean.checked) {
            viewHolder.setBackgroundResource(R.id.tv_name, R.drawable.bac_green_six);
            viewHolder.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.setBackgroundResource(R.id.tv_name, R.drawable.bac_grey_two);
            viewHolder.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
        }

    }

    public BaseOrderTypeDiffCallback onCreateDiffCallback() {
        return new BaseOrderTypeDiffCallback();
    }
    public static class BaseOrderTypeDiffCallback extends DiffUtil.ItemCallback<AllMMTypeInfo> {
        @Override
        public boolean areItemsTheSame(@NonNull AllMMTypeInfo oldItem, @NonNull AllMMTypeInfo newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AllMMTypeInfo oldItem, @NonNull AllMMTypeInfo newItem) {
            return oldItem.areContentTheSame(newItem);
        }
    }
}
