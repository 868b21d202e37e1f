/*
 * Shows the user's nurseries with name, a capped total, address, area followed by 亩, and four
 * status counts, using the item callback from NurseryManageListData.
 */
package com.app.goumiaomu.adapter;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.NurseryDetailBean;
import com.app.goumiaomu.list.NurseryManageListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Arith;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class NurseryManageListAdapter extends BaseQuickAdapter<NurseryDetailBean, MViewHolder> {

    private static final String TAG = "NurseryManageListAdapter";

    public NurseryManageListAdapter() {
        super(R.layout.item_mine_nursery);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, NurseryDetailBean itemBean) {
        viewHolder.setText(R.id.tv_nursery_name, "" + itemBean.nurseryName);
        // Totals above 99 show as 99+, so 120 gives （99+） and 42 gives （42）. This line uses
        // full-width parentheses, and the status counts below use ASCII ones.
        viewHolder.setText(R.id.tv_nursery_num, "（" + (itemBean.total > 99 ? "99+" : itemBean.total) + "）");
        viewHolder.setText(R.id.tv_address, itemBean.address + " ");
        // nurseryArea is formatted by Arith before the 亩 unit is appended.
        viewHolder.setText(R.id.tv_area,Arith.stringWithoutTrailingZeros(itemBean.nurseryArea) + "亩");
        // Each of the four counts is wrapped in parentheses without a cap, so openNum 3 gives (3).
        viewHolder.setText(R.id.tv_open_num, "("+itemBean.openNum+")");
        viewHolder.setText(R.id.tv_auditing_num, "("+itemBean.auditingNum+")");
        viewHolder.setText(R.id.tv_un_open_num, "("+itemBean.unOpenNum+")");
        viewHolder.setText(R.id.tv_reject_num, "("+itemBean.rejectNum+")");
    }

    public NurseryManageListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new NurseryManageListData.BaseMessageDiffCallback();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
