/*
 * Lists NurseryDetailBean entries as item_select_nursery rows with only the nursery name, styled
 * by the bean's checked flag. The constructor registers the nested DiffUtil callback, so a list
 * resubmitted after checked changes redraws the changed rows. The adapter does not toggle checked
 * itself.
 */
package com.app.goumiaomu.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.NurseryDetailBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectMyNurseryAdapter extends BaseQuickAdapter<NurseryDetailBean, MViewHolder> {

    private static final String TAG = "SelectMyNurseryAdapter";


    public SelectMyNurseryAdapter() {
        super(R.layout.item_select_nursery);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(@NonNull MViewHolder baseViewHolder, NurseryDetailBean itemBean) {
        // The "" prefix shows a null name as "null".
        baseViewHolder.setText(R.id.tv_name, "" + itemBean.nurseryName);
        // A selected row gets the select background, dark #FF222222 text, bold style and size 16;
        // the other row gets the default background, grey #666666, normal style and size 15.
        if (itemBean.checked) {
            // Every property is set in both branches so a recycled row cannot carry over styling
            // from its last item.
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
     * Identity and content checks are delegated to NurseryDetailBean, so its equals and
     * areContentTheSame decide diff results.
     */
    public static class BaseOrderTypeDiffCallback extends DiffUtil.ItemCallback<NurseryDetailBean> {
        @Override
        public boolean areItemsTheSame(@NonNull NurseryDetailBean oldItem, @NonNull NurseryDetailBean newItem) {
            // If equals compares the checked flag too, a toggle is seen as a removed and inserted
            // row rather than a changed one.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull NurseryDetailBean oldItem, @NonNull NurseryDetailBean newItem) {
            // Decides whether a matched row is rebound after, for example, its checked flag
            // changes.
            return oldItem.areContentTheSame(newItem);
        }
    }
}
