/*
 * Binds each collected product, a CollectMmBean, to an item_collect_product row. The row shows a
 * cover image, category, title, location, minimum price, an attribute summary, stock, the seller
 * company and two verification badges. Implementing LoadMoreModule enables the library's load-more
 * paging, and DiffUtil compares items with the callback from CollectProductListData.
 */
package com.app.goumiaomu.adapter;

import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.CollectMmBean;
import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.list.CollectProductListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Arith;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectMMAdapter extends BaseQuickAdapter<CollectMmBean, MViewHolder> implements LoadMoreModule {
    private final static  String TAG="MMCollectAdapter";

    public  CollectMMAdapter() {
        super(R.layout.item_collect_product);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, CollectMmBean itemBean) {

        SimpleDraweeView ivContent = viewHolder.getView(R.id.iv_content);
        if(!TextUtils.isEmpty(itemBean.ossUrls)){
            // The first of the comma-separated image URLs is used as the cover
            String[] imgs=itemBean.ossUrls.split(",");
            // split drops trailing empty strings, so an ossUrls made only of commas, such as ",,",
            // yields an empty array and the whole string is used instead. "a.jpg,b.jpg" yields
            // "a.jpg".
            if(imgs.length>0){
                ivContent.setImageURI(""+imgs[0]);
            }else{
                ivContent.setImageURI(""+itemBean.ossUrls);
            }
        }else{
            // An empty ossUrls clears the image, so a recycled row does not keep its earlier
            // cover.
            ivContent.setImageURI((String) null);
        }
        viewHolder.setText(R.id.tv_type, "" + itemBean.categoryName);
        viewHolder.setText(R.id.tv_name, "" + itemBean.title);
        viewHolder.setText(R.id.tv_loc, itemBean.province + " " + itemBean.city);
        viewHolder.setText(R.id.tv_price, Arith.doubleToStringWithoutTrailingZeros(itemBean.priceMin));
        // Attribute text is built only for a non-empty list; otherwise the text is cleared.
        if(itemBean.attributeDocuments!=null&&itemBean.attributeDocuments.size()>0){
            StringBuilder attribute=new StringBuilder();
            for(int i=0;i<itemBean.attributeDocuments.size();i++){
                PushProductAttributeBean bean= itemBean.attributeDocuments.get(i);
                // Only the first entry has no leading space. Each part is name, colon, min, dash,
                // max and unit, with no space before the unit. For height 1-2 m and width 3-4 cm
                // the text is "height:1-2m width:3-4cm".
                if(i==0){
                    attribute.append(bean.attributeName+":"+bean.minValue+"-"+bean.maxValue+bean.unit);
                }else{
                    attribute.append(" "+bean.attributeName+":"+bean.minValue+"-"+bean.maxValue+bean.unit);
                }
            }
            viewHolder.setText(R.id.tv_attribute, attribute.toString());
        }else{
            viewHolder.setText(R.id.tv_attribute, "");
        }
        viewHolder.setText(R.id.tv_stock, "库存" + itemBean.pushNum);
        viewHolder.setText(R.id.tv_company,""+itemBean.companyName);
        // authType 1 shows iv_auth, and any other value removes it with setGone. companyAuthType
        // drives iv_company_auth the same way.
        if (itemBean.authType==1) {
            viewHolder.setGone(R.id.iv_auth, false);
        } else {
            viewHolder.setGone(R.id.iv_auth, true);
        }
        if (itemBean.companyAuthType==1) {
            viewHolder.setGone(R.id.iv_company_auth, false);
        } else {
            viewHolder.setGone(R.id.iv_company_auth, true);
        }
    }
    public CollectProductListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new CollectProductListData.BaseMessageDiffCallback();
    }
    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
