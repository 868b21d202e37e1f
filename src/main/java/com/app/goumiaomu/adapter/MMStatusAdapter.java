/*
 * Shows a row of status tabs, each with a label and an optional count, where the checked tab is
 * bold and drawn in a highlight colour. The nested item callback matches tabs by equals and
 * redraws one when areContentTheSame reports a change, and the constructor installs it.
 */
package com.app.goumiaomu.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.recyclerview.widget.DiffUtil;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.MMStatusInfo;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MMStatusAdapter extends BaseQuickAdapter<MMStatusInfo, MViewHolder> {

    private static final String TAG = "MMStatusAdapter";

    public MMStatusAdapter() {
        super(R.layout.item_mm_status);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(MViewHolder viewHolder, MMStatusInfo bean) {
        viewHolder.setText(R.id.tv_status, "" + bean.content);
        // Style and colour are set in both branches so a recycled tab that was checked gets reset;
        // when unchecked, the count uses a different colour from the label.
        if (bean.checked){
            viewHolder.setTextStyle(R.id.tv_status, Typeface.BOLD);
            viewHolder.setTextColor(R.id.tv_status, Color.parseColor("#FF32BC05"));
            viewHolder.setTextStyle(R.id.tv_count, Typeface.BOLD);
            viewHolder.setTextColor(R.id.tv_count, Color.parseColor("#FF32BC05"));
        }else{
            viewHolder.setTextStyle(R.id.tv_status, Typeface.NORMAL);
            viewHolder.setTextColor(R.id.tv_status, Color.parseColor("#FF666666"));

            viewHolder.setTextStyle(R.id.tv_count, Typeface.NORMAL);
            viewHolder.setTextColor(R.id.tv_count, Color.parseColor("#FF222222"));
        }
        if (bean.isRequested){//是否请求过
            // The count is wrapped in parentheses, so 12 gives "(12)". Before a request it is GONE
            // rather than hidden, so it takes no space.
            viewHolder.setVisible(R.id.tv_count, true);
            viewHolder.setText(R.id.tv_count, "("+bean.count+")");
        }else{
            viewHolder.setGone(R.id.tv_count, true);
        }
    }


    public BaseOrderTypeDiffCallback onCreateDiffCallback() {
        return new BaseOrderTypeDiffCallback();
    }

    /**
     * Identity goes to MMStatusInfo.equals and content to areContentTheSame, so those two methods
     * decide whether a tab is moved, redrawn or left alone.
     */
    public static class BaseOrderTypeDiffCallback extends DiffUtil.ItemCallback<MMStatusInfo> {
        @Override
        public boolean areItemsTheSame(MMStatusInfo oldItem, MMStatusInfo newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(MMStatusInfo oldItem, MMStatusInfo newItem) {
            return oldItem.areContentTheSame(newItem);
        }
    }
}
