/*
 * Shows a supplier's recommended SupplierMMRecommendBean items in either a list or a grid style
 * inside one item layout. Both styles live in item_supplier_mm_recommend; isLinearLayout picks
 * which container is visible and which set of view ids convert fills. setLayoutType flips the
 * style and redraws every row. LoadMoreModule adds BaseQuickAdapter's paging footer, and the diff
 * callback from SupplierDetailMMListData decides which rows rebind on resubmitted data.
 */
package com.app.goumiaomu.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.SupplierMMRecommendBean;
import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.list.SupplierDetailMMListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Arith;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implementing LoadMoreModule is what enables the library's load-more module for this adapter.
 */
public class SupplierMMRecommendAdapter extends BaseQuickAdapter<SupplierMMRecommendBean, MViewHolder> implements LoadMoreModule {

    private static final String TAG = "SupplierMMRecommendAdapter";

    public SupplierMMRecommendAdapter() {
        super(R.layout.item_supplier_mm_recommend);
        setDiffCallback(onCreateDiffCallback());
    }

    /**
     * Read on every convert call; changing it directly without a notify leaves already bound rows
     * in the old style.
     */
    public boolean isLinearLayout = false;

    public void setLayoutType(boolean isLinear) {
        isLinearLayout = isLinear;
        // A full refresh is needed because the style switch affects every visible row, not items
        // the diff would detect.
        notifyDataSetChanged();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(@NonNull MViewHolder baseViewHolder, SupplierMMRecommendBean itemBean) {
        // Each branch hides the other container, so a row recycled from the other style is
        // corrected.
        if (isLinearLayout) {
            // setGone true hides the grid container and false shows the list one.
            baseViewHolder.setGone(R.id.cl_grid, true);
            baseViewHolder.setGone(R.id.cl_list, false);
            SimpleDraweeView img = baseViewHolder.getView(R.id.iv_list_content);
            // ossUrls is a comma list and only the first URL is shown; a null or empty value
            // clears the image.
            if (!TextUtils.isEmpty(itemBean.ossUrls)) {
                String[] imgs = itemBean.ossUrls.split(",");
                if (imgs.length > 0) {
                    img.setImageURI("" + imgs[0]);
                } else {
                    img.setImageURI("" + itemBean.ossUrls);
                }
            } else {
                img.setImageURI((String) null);
            }
            baseViewHolder.setText(R.id.tv_list_name, "" + itemBean.title);
            baseViewHolder.setText(R.id.tv_list_type, "" + itemBean.categoryName);
            // isVideo is a boxed value; the null check comes first so unboxing cannot throw, and
            // only 1 shows the mask.
            if (itemBean.isVideo != null && itemBean.isVideo == 1) {
                baseViewHolder.setVisible(R.id.ll_list_mask, true);
            } else {
                // The mask is made gone rather than invisible, so it takes no space on non-video
                // items.
                baseViewHolder.setGone(R.id.ll_list_mask, true);
            }
            // Both attribute texts are cleared first so an item with fewer than two attributes
            // does not show text from a recycled row.
            baseViewHolder.setText(R.id.tv_list_attribute_one, "");
            baseViewHolder.setText(R.id.tv_list_attribute_two, "");
            if (itemBean.attributeDocuments != null && itemBean.attributeDocuments.size() > 0) {
                // Only indexes 0 and 1 are shown; later attributes are looped over but ignored. An
                // attribute named Height with min 1, max 3 and unit m reads "Height:1-3m".
                for (int i = 0; i < itemBean.attributeDocuments.size(); i++) {
                    PushProductAttributeBean pushProductAttributeBean = itemBean.attributeDocuments.get(i);
                    if (i == 0) {
                        baseViewHolder.setText(R.id.tv_list_attribute_one, pushProductAttributeBean.attributeName + ":" + pushProductAttributeBean.minValue + "-" + pushProductAttributeBean.maxValue + pushProductAttributeBean.unit);
                    } else if (i == 1) {
                        baseViewHolder.setText(R.id.tv_list_attribute_two, pushProductAttributeBean.attributeName + ":" + pushProductAttributeBean.minValue + "-" + pushProductAttributeBean.maxValue + pushProductAttributeBean.unit);
                    }
                }
            }
            // Stock is the pushNum value appended to the fixed 库存 prefix.
            baseViewHolder.setText(R.id.tv_list_stock, "库存" + itemBean.pushNum);
            // priceType 1 hides the price block and shows tv_list_face; any other value shows
            // priceMin, formatted by Arith, and hides tv_list_face.
            if (itemBean.priceType == 1) {
                baseViewHolder.setGone(R.id.ll_list_price, true);
                baseViewHolder.setGone(R.id.tv_list_face, false);
            } else {
                baseViewHolder.setGone(R.id.ll_list_price, false);
                baseViewHolder.setGone(R.id.tv_list_face, true);
                baseViewHolder.setText(R.id.tv_list_price, Arith.doubleToStringWithoutTrailingZeros(itemBean.priceMin));
            }

        } else {
            // The grid branch mirrors the list branch with grid ids; ll_gird_mask is the grid's
            // mask.
            baseViewHolder.setGone(R.id.cl_grid, false);
            baseViewHolder.setGone(R.id.cl_list, true);
            // Image, mask, attribute and price rules below match the list branch exactly, so a
            // change to one branch must be repeated in the other.
            SimpleDraweeView img = baseViewHolder.getView(R.id.iv_grid_content);
            if (!TextUtils.isEmpty(itemBean.ossUrls)) {
                String[] imgs = itemBean.ossUrls.split(",");
                if (imgs.length > 0) {
                    img.setImageURI("" + imgs[0]);
                } else {
                    img.setImageURI("" + itemBean.ossUrls);
                }
            } else {
                img.setImageURI((String) null);
            }
            baseViewHolder.setText(R.id.tv_grid_name, "" + itemBean.title);
            baseViewHolder.setText(R.id.tv_grid_type, "" + itemBean.categoryName);
            if (itemBean.isVideo != null && itemBean.isVideo == 1) {
                baseViewHolder.setVisible(R.id.ll_gird_mask, true);
            } else {
                baseViewHolder.setGone(R.id.ll_gird_mask, true);
            }
            // Cleared before filling for the same recycling reason as the list attributes.
            baseViewHolder.setText(R.id.tv_grid_attribute_one, "");
            baseViewHolder.setText(R.id.tv_grid_attribute_two, "");
            if (itemBean.attributeDocuments != null && itemBean.attributeDocuments.size() > 0) {
                for (int i = 0; i < itemBean.attributeDocuments.size(); i++) {
                    PushProductAttributeBean pushProductAttributeBean = itemBean.attributeDocuments.get(i);
                    if (i == 0) {
                        baseViewHolder.setText(R.id.tv_grid_attribute_one, pushProductAttributeBean.attributeName + ":" + pushProductAttributeBean.minValue + "-" + pushProductAttributeBean.maxValue + pushProductAttributeBean.unit);
                    } else if (i == 1) {
                        baseViewHolder.setText(R.id.tv_grid_attribute_two, pushProductAttributeBean.attributeName + ":" + pushProductAttributeBean.minValue + "-" + pushProductAttributeBean.maxValue + pushProductAttributeBean.unit);
                    }
                }
            }
            baseViewHolder.setText(R.id.tv_grid_stock, "库存" + itemBean.pushNum);
            // Same priceType switch as the list branch, acting on the grid price block and
            // tv_grid_face.
            if (itemBean.priceType == 1) {
                baseViewHolder.setGone(R.id.ll_grid_price, true);
                baseViewHolder.setGone(R.id.tv_grid_face, false);
            } else {
                baseViewHolder.setGone(R.id.ll_grid_price, false);
                baseViewHolder.setGone(R.id.tv_grid_face, true);
                baseViewHolder.setText(R.id.tv_grid_price, Arith.doubleToStringWithoutTrailingZeros(itemBean.priceMin));
            }
        }

    }

    /**
     * The callback type lives in SupplierDetailMMListData, so its rules govern this adapter's
     * diffs.
     */
    public SupplierDetailMMListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new SupplierDetailMMListData.BaseMessageDiffCallback();
    }


}
