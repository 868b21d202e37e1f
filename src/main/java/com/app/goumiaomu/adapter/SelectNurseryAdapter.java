/*
 * Renders UserNurseryBean entries with the same item_select_nursery layout and the same selected
 * and unselected styling as SelectMyNurseryAdapter, but for a different bean type. Callers set
 * checked on the beans and resubmit the list; the nested callback tells DiffUtil which rows to
 * rebind. Only the name view is bound.
 */
package com.app.goumiaomu.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.UserNurseryBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectNurseryAdapter extends BaseQuickAdapter<UserNurseryBean, MViewHolder> {

    private static final String TAG = "SelectNurseryAdapter";


    public SelectNurseryAdapter() {
        super(R.layout.item_select_nursery);
        // Without this callback, diff-based submissions would have no comparison rules for
        // UserNurseryBean.
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public int getDefItemCount() {
        // Plain delegation; the item count equals the size of the data list.
        return super.getDefItemCount();
    }

    @Override
    public void convert(@NonNull MViewHolder baseViewHolder, UserNurseryBean itemBean) {
        baseViewHolder.setText(R.id.tv_name, "" + itemBean.nurseryName);
        // checked true gives a bold size-16 dark label on the select background; false gives a
        // normal size-15 grey label on the default background.
        if (itemBean.checked) {
            // Both branches set background, color, style and size so that recycled rows reset
            // fully.
            baseViewHolder.setBackgroundResource(R.id.tv_name, R.drawable.bac_nursery_select);
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#FF222222"));
            baseViewHolder.setTextStyle(R.id.tv_name, Typeface.BOLD);
            baseViewHolder.setTextSize(R.id.tv_name, 16);
        } else {
            baseViewHolder.setBackgroundResource(R.id.tv_name, R.drawable.bac_nursery_default);
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            baseViewHolder.setTextStyle(R.id.tv_name, Typeface.NORMAL);
            baseViewHolder.setTextSize(R.id.tv_name, 15);
        }
    }

    public BaseOrderTypeDiffCallback onCreateDiffCallback() {
        return new BaseOrderTypeDiffCallback();
    }

    /**
     * Diff rules come from UserNurseryBean: equals for identity and areContentTheSame for whether
     * the visible content changed.
     */
    public static class BaseOrderTypeDiffCallback extends DiffUtil.ItemCallback<UserNurseryBean> {
        @Override
        public boolean areItemsTheSame(@NonNull UserNurseryBean oldItem, @NonNull UserNurseryBean newItem) {
            // The bean's equals decides whether old and new entries count as one row.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull UserNurseryBean oldItem, @NonNull UserNurseryBean newItem) {
            // Called only on pairs matched above; false triggers convert for that row.
            return oldItem.areContentTheSame(newItem);
        }
    }
}
