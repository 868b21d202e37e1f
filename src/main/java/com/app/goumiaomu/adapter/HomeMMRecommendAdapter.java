/*
 * Shows recommended product listings in a load-more list. Each row has a cover image, category,
 * title, location, either a price or a negotiable label, a line of attribute ranges, stock,
 * company name and two verification badges. The constructor installs the item callback from
 * HomeMMRecommendListData so list updates can be diffed. convert rebuilds every view of a row from
 * one HomeMmRecommendBean and sets both the shown and hidden states each time, so a recycled row
 * keeps nothing from its last bean.
 */
package com.app.goumiaomu.adapter;

import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.HomeMMRecommendListData;
import com.app.goumiaomu.bean.HomeMmRecommendBean;
import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Arith;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeMMRecommendAdapter extends BaseQuickAdapter<HomeMmRecommendBean, MViewHolder> implements LoadMoreModule {

    private static final String TAG = "HomeMMRecommendAdapter";

    public HomeMMRecommendAdapter() {
        super(R.layout.item_home_mm_recommend);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, HomeMmRecommendBean itemBean) {
        SimpleDraweeView iv_content = viewHolder.getView(R.id.iv_content);
        if (!TextUtils.isEmpty(itemBean.ossUrls)) {
            // ossUrls is a comma-separated list and only the first URL is shown. When ossUrls is
            // empty, the image is cleared.
            String[] urls = itemBean.ossUrls.split(",");
            // split drops trailing empty strings, so an ossUrls made only of commas, such as ",,",
            // gives an empty array and falls to the else branch with the raw string.
            if (urls.length > 0) {
                iv_content.setImageURI("" + urls[0]);
            } else {
                iv_content.setImageURI("" + itemBean.ossUrls);
            }
        } else {
            iv_content.setImageURI((String) null);
        }
        viewHolder.setText(R.id.tv_type, "" + itemBean.categoryName);
        viewHolder.setText(R.id.tv_name, "" + itemBean.title);

        // Plain concatenation writes "null" for a missing province or city; the two are joined by
        // one space, so "A" and "B" give "A B".
        viewHolder.setText(R.id.tv_loc, itemBean.province + " " + itemBean.city);
        //priceType 1-面议，否则显示价格
        if (itemBean.priceType != null && (itemBean.priceType == 1)) {
            // Each branch sets both ll_price and tv_face, so exactly one of them is visible.
            viewHolder.setGone(R.id.ll_price, true);
            viewHolder.setGone(R.id.tv_face, false);
        } else {
            viewHolder.setGone(R.id.ll_price, false);
            viewHolder.setGone(R.id.tv_face, true);
            // Only priceMin is shown in the price view, formatted by Arith.
            viewHolder.setText(R.id.tv_price,  Arith.doubleToStringWithoutTrailingZeros(itemBean.priceMin));
        }
        // Attributes are joined with single spaces. For example, "H", 1, 2, "m" followed by "W",
        // 3, 4, "cm" gives "H:1-2m W:3-4cm". tv_attribute is cleared when no attribute
        // exists.
        if (itemBean.attributeDocuments != null && itemBean.attributeDocuments.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < itemBean.attributeDocuments.size(); i++) {
                PushProductAttributeBean bean = itemBean.attributeDocuments.get(i);
                if (i == 0) {
                    builder.append(bean.attributeName).append(":").append(bean.minValue).append("-")
                            .append(bean.maxValue).append(bean.unit);
                } else {
                    builder.append(" ").append(bean.attributeName).append(":").append(bean.minValue)
                            .append("-").append(bean.maxValue).append(bean.unit);
                }
            }
            viewHolder.setText(R.id.tv_attribute, builder.toString());
        } else {
            viewHolder.setText(R.id.tv_attribute, "");
        }
        // pushNum goes straight after the stock label, so 25 gives 库存25.
        viewHolder.setText(R.id.tv_stock, "库存" + itemBean.pushNum);
        viewHolder.setText(R.id.tv_company, "" + itemBean.companyName);
        // Only the value 1 shows the personal badge, and the company badge below follows the same
        // rule; any other value hides it with GONE, so it takes no space.
        if (itemBean.authType == 1) {
            viewHolder.setGone(R.id.iv_auth, false);
        } else {
            viewHolder.setGone(R.id.iv_auth, true);
        }
        if (itemBean.companyAuthType == 1) {
            viewHolder.setGone(R.id.iv_company_auth, false);
        } else {
            viewHolder.setGone(R.id.iv_company_auth, true);
        }
    }

    /**
     * Builds the item callback that the constructor passes to setDiffCallback.
     */
    public HomeMMRecommendListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new HomeMMRecommendListData.BaseMessageDiffCallback();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
