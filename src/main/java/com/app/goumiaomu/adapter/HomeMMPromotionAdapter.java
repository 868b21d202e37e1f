/*
 * Binds NormalVipBean items to item_normal_vip rows, and each row shows the same bundled small VIP
 * background image.
 */
package com.app.goumiaomu.adapter;

import android.content.Context;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.NormalVipBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeMMPromotionAdapter extends BaseQuickAdapter<NormalVipBean, MViewHolder> {

    private static final String TAG = "HomeOrderTypeAdapter";

    public HomeMMPromotionAdapter() {
        super(R.layout.item_normal_vip);
    }

    /**
     * The list becomes the base adapter's initial data for the same row layout as the no-argument
     * constructor.
     */
    public HomeMMPromotionAdapter(Context context, List<NormalVipBean> data) {
        super(R.layout.item_normal_vip, data);
    }

    @Override
    public void convert(MViewHolder viewHolder, NormalVipBean bean) {

        SimpleDraweeView iv_vip = viewHolder.getView(R.id.iv_vip);
        iv_vip.setImageURI("res://mipmap/" + R.mipmap.bac_vip_small);
    }
}
