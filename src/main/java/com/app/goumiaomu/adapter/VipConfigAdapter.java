/*
 * Shows VipConfigBean entries as item_vip_config rows with an icon loaded from baseIcon and the
 * configName text. Unlike the other adapters here, no diff callback is registered.
 */
package com.app.goumiaomu.adapter;

import androidx.annotation.NonNull;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.VipConfigBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VipConfigAdapter extends BaseQuickAdapter<VipConfigBean, MViewHolder> {

    private static final String TAG = "VipConfigAdapter";


    public VipConfigAdapter() {
        // No setDiffCallback call follows, so updates rely on the library's plain data-setting
        // methods.
        super(R.layout.item_vip_config);
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(@NonNull MViewHolder baseViewHolder, VipConfigBean itemBean) {
        // The "" prefix turns a null baseIcon into the string "null" before it reaches setImgUrl.
        baseViewHolder.setImgUrl(R.id.iv_content,""+itemBean.baseIcon);
        baseViewHolder.setText(R.id.tv_name,""+itemBean.configName);
    }

}
