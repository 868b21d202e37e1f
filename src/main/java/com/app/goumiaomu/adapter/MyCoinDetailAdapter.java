/*
 * Shows coin history, one row per MyCoinDetailBean with its time, the change and the balance after
 * it, and uses the item callback from MyCoinDetailListData for diffed updates.
 */
package com.app.goumiaomu.adapter;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.MyCoinDetailBean;
import com.app.goumiaomu.list.MyCoinDetailListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Arith;
import com.app.goumiaomu.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MyCoinDetailAdapter extends BaseQuickAdapter<MyCoinDetailBean, MViewHolder> implements LoadMoreModule {

    private static final String TAG = "MyCoinDetailAdapter";

    public MyCoinDetailAdapter() {
        super(R.layout.item_my_coin_detail);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, MyCoinDetailBean itemBean) {
        // createTime is shown as received, without the date formatting the message list applies.
        viewHolder.setText(R.id.tv_time, "" + itemBean.createTime);
        // The change text is built by Utils.getCoinChange from the whole bean, not from a single
        // field.
        viewHolder.setText(R.id.tv_change, Utils.getCoinChange(itemBean));
        viewHolder.setText(R.id.tv_result, Arith.stringWithoutTrailingZeros(itemBean.afterCoinNum));
    }

    public MyCoinDetailListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new MyCoinDetailListData.BaseMessageDiffCallback();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
