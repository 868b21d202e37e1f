/*
 * Binds each ReceiveAddressBean in the adapter's list to one item_receiving_address row: the
 * address line, the contact name and phone joined by a space, and a default badge. The constructor
 * installs the diff callback from ReceivingAddressListData, so diff-based list updates decide
 * which rows convert redraws.
 */
package com.app.goumiaomu.adapter;

import androidx.annotation.NonNull;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.ReceiveAddressBean;
import com.app.goumiaomu.list.ReceivingAddressListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ReceiveAddressListAdapter extends BaseQuickAdapter<ReceiveAddressBean, MViewHolder> {

    private static final String TAG = "ReceiveAddressListAdapter";


    public ReceiveAddressListAdapter() {
        super(R.layout.item_receiving_address);
        // Installing the callback here means it is in place before any data is submitted.
        setDiffCallback(onCreateDiffCallback());
    }
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(@NonNull MViewHolder baseViewHolder, ReceiveAddressBean itemBean) {
        // Concatenating with "" turns a null address into the text "null" instead of failing.
        baseViewHolder.setText(R.id.tv_address,""+itemBean.address);
        baseViewHolder.setText(R.id.tv_name_and_phone,itemBean.contactName+" "+itemBean.contactPhoneNumber);
        // Only defFlag 1 shows the badge; every other value hides it, which also resets a recycled
        // row.
        if (itemBean.defFlag == 1){
            baseViewHolder.setVisible(R.id.tv_default,true);
        }else {
            baseViewHolder.setVisible(R.id.tv_default,false);
        }
    }

    public ReceivingAddressListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new ReceivingAddressListData.BaseMessageDiffCallback();
    }



}
