/*
 * Shows payment channels with a logo, a name and a selected or unselected mark that follows only
 * each PayChannelInfo's checked flag. The nested item callback matches channels by equals and
 * compares contents with areContentTheSame, so a change to checked can redraw a row through a
 * diffed update.
 */
package com.app.goumiaomu.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.PayChannelInfo;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class PayChannelAdapter extends BaseQuickAdapter<PayChannelInfo, MViewHolder> {

    private static final String TAG = "PayChannelAdapter";

    public PayChannelAdapter() {
        super(R.layout.item_pay_channel);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(MViewHolder viewHolder, PayChannelInfo bean) {
        SimpleDraweeView iv_pic = viewHolder.getView(R.id.iv_pic);
        // The URL is joined to an empty string, so a null url becomes the text "null".
        iv_pic.setImageURI("" + bean.url);
        viewHolder.setText(R.id.tv_type, "" + bean.modeName);
        // Both icons are set explicitly, so a recycled row never keeps the previous selection.
        if (bean.checked) {
            viewHolder.setImageResource(R.id.iv_icon, R.mipmap.pay_select);
        } else {
            viewHolder.setImageResource(R.id.iv_icon, R.mipmap.pay_unselect);
        }
    }


    public BaseOrderTypeDiffCallback onCreateDiffCallback() {
        return new BaseOrderTypeDiffCallback();
    }

    /**
     * Identity goes to PayChannelInfo.equals and content to areContentTheSame, so those two
     * methods decide whether a channel row is redrawn.
     */
    public static class BaseOrderTypeDiffCallback extends DiffUtil.ItemCallback<PayChannelInfo> {
        @Override
        public boolean areItemsTheSame(PayChannelInfo oldItem, PayChannelInfo newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(PayChannelInfo oldItem, PayChannelInfo newItem) {
            return oldItem.areContentTheSame(newItem);
        }
    }
}
