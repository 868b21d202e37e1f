/*
 * Shows map points of interest as item_select_address rows with title, address, distance and a
 * selection icon. The adapter never sets checked itself: callers change MapPoiBean.checked and
 * resubmit data. The nested callback then tells DiffUtil which rows match and which need convert
 * to rebind.
 */
package com.app.goumiaomu.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.MapPoiBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectMapAddressAdapter extends BaseQuickAdapter<MapPoiBean, MViewHolder> {

    private static final String TAG = "SelectMapAddressAdapter";


    public SelectMapAddressAdapter() {
        super(R.layout.item_select_address);
        // Registers the nested callback so diff updates compare MapPoiBean items by its two rules.
        setDiffCallback(onCreateDiffCallback());
    }
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(@NonNull MViewHolder baseViewHolder, MapPoiBean itemBean) {
        baseViewHolder.setText(R.id.tv_name,""+itemBean.title);
        baseViewHolder.setText(R.id.tv_address,""+itemBean.address);
        // Distance is shown as stored; no unit or formatting is added here.
        baseViewHolder.setText(R.id.tv_distance,""+itemBean.distance);
        // The checked flag picks between the two icons, so a recycled row never keeps the previous
        // icon.
        if (itemBean.checked) {
            baseViewHolder.setImageResource(R.id.iv_select,R.mipmap.ic_map_select);
        }else {
            baseViewHolder.setImageResource(R.id.iv_select,R.mipmap.ic_map_default);
        }
    }

    public BaseOrderTypeDiffCallback onCreateDiffCallback() {
        return new BaseOrderTypeDiffCallback();
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame has matched; when
     * contents differ, that row is rebound.
     */
    public static class BaseOrderTypeDiffCallback extends DiffUtil.ItemCallback<MapPoiBean> {
        @Override
        public boolean areItemsTheSame(@NonNull MapPoiBean oldItem, @NonNull MapPoiBean newItem) {
            // Identity depends wholly on MapPoiBean.equals, so whatever fields it compares decide
            // whether a row is moved or replaced.
            return oldItem.equals(newItem);
        }
        @Override
        public boolean areContentsTheSame(@NonNull MapPoiBean oldItem, @NonNull MapPoiBean newItem) {
            // areContentTheSame on the bean decides whether a matched row needs redrawing, for
            // example after its checked flag flips.
            return oldItem.areContentTheSame(newItem);
        }
    }
}
