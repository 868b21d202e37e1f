/*
 * Binds each CoinRechargeInfo to an item_recharge_coin row that shows a coin amount and its price,
 * with a highlighted border when the option is checked. The nested callback lets DiffUtil match
 * items by equals and detect changes with areContentTheSame.
 */
package com.app.goumiaomu.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.CoinRechargeInfo;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Arith;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CoinRechargeAdapter extends BaseQuickAdapter<CoinRechargeInfo, MViewHolder> {
    private final static  String TAG=CoinRechargeAdapter.class.getSimpleName();

    public CoinRechargeAdapter() {
        super(R.layout.item_recharge_coin);
        // Registers the nested callback for diff-based list updates.
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(MViewHolder viewHolder, CoinRechargeInfo bean) {
        // The coin count and the price are both formatted by
        // Arith.doubleToStringWithoutTrailingZeros. The count gets the 币 suffix and the price a ¥
        // prefix.
        viewHolder.setText(R.id.tv_account,""+ Arith.doubleToStringWithoutTrailingZeros(bean.account)+"币");
        viewHolder.setText(R.id.tv_money, "¥" + Arith.doubleToStringWithoutTrailingZeros(bean.money));
        // Each branch sets the ll_main border, so a recycled row loses an earlier selection
        // highlight when its item is unchecked.
        if (bean.checked) {
            viewHolder.setBackgroundResource(R.id.ll_main, R.drawable.border_coin_select);
        } else {
            viewHolder.setBackgroundResource(R.id.ll_main, R.drawable.border_coin_select_default);
        }

    }

    public BaseOrderTypeDiffCallback onCreateDiffCallback() {
        return new BaseOrderTypeDiffCallback();
    }
    public static class BaseOrderTypeDiffCallback extends DiffUtil.ItemCallback<CoinRechargeInfo> {
        @Override
        public boolean areItemsTheSame(@NonNull CoinRechargeInfo oldItem, @NonNull CoinRechargeInfo newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CoinRechargeInfo oldItem, @NonNull CoinRechargeInfo newItem) {
            return oldItem.areContentTheSame(newItem);
        }
    }
}
