/*
 * Shows each VipConfigBean as an icon loaded from its URL, together with its name. Unlike most
 * adapters here, it sets no diff callback.
 */
package com.app.goumiaomu.adapter;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.VipConfigBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyRightsAdapter extends BaseQuickAdapter<VipConfigBean, MViewHolder> {

    private static final String TAG = "MyRightsAdapter";

    public MyRightsAdapter() {
        super(R.layout.item_my_rights);
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(MViewHolder viewHolder, VipConfigBean bean) {
        // Appending "" turns a null icon into the string "null" before it is handed to setImgUrl.
        viewHolder.setImgUrl(R.id.iv_content, bean.icon+"");
        viewHolder.setText(R.id.tv_name, "" + bean.configName);
    }
}
