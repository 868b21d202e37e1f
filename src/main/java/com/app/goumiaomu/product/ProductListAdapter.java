/*
 * Binds one product row: first image, title, category, video mask, up to two attribute ranges,
 * stock, review-state tag, and either a price or the tv_face view. Implementing LoadMoreModule is
 * what makes the base fragment turn on paging. Most fields are set in both branches because
 * holders are recycled and would otherwise keep the previous row's values.
 */
package com.app.goumiaomu.product;

import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.MMProductBean;
import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.list.MMProductListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Arith;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductListAdapter extends BaseProductListAdapter implements LoadMoreModule {

    private static final String TAG = ProductListAdapter.class.getSimpleName();

    public ProductListAdapter() {
        super(R.layout.item_mine_mm);
    }
    public ProductListAdapter(SchemaWorkActionRouter workActionRouter) {
        super(R.layout.item_mine_mm);
        this.workActionRouter = workActionRouter;
    }

    private SchemaWorkActionRouter workActionRouter;

    @Override
    public MMProductListData.BaseWorkOrderDiffCallback onCreateDiffCallback() {
        return new MMProductListData.BaseWorkOrderDiffCallback();
    }

    @Override
    public void convert(MViewHolder mViewHolder, MMProductBean itemBean) {
        SimpleDraweeView imageIv = mViewHolder.getView(R.id.iv_content);
        if (!TextUtils.isEmpty(itemBean.ossUrls)){
            // ossUrls is a comma-separated list, and only the first entry is shown; for example,
            // "a.jpg,b.jpg" displays a.jpg.
            String[] split = itemBean.ossUrls.split(",");
            if (split.length>0){
                imageIv.setImageURI(""+split[0]);
            }else {
                imageIv.setImageURI(""+itemBean.ossUrls);
            }
        }else {
            // Clears the image so a recycled holder does not show the previous product's picture.
            imageIv.setImageURI((String) null);
        }
        // String concatenation turns a null title or category into the text "null".
        mViewHolder.setText(R.id.tv_title,""+itemBean.title);
        mViewHolder.setText(R.id.tv_type,""+itemBean.categoryName);
        if (itemBean.isVideo == 1){
            mViewHolder.setVisible(R.id.ll_mask,true);
        }else {
            mViewHolder.setGone(R.id.ll_mask,true);
        }
        // Both attribute slots are blanked first, so a product with fewer than two attributes does
        // not keep a recycled row's text.
        mViewHolder.setText(R.id.tv_attribute_one,"");
        mViewHolder.setText(R.id.tv_attribute_two,"");
        if (itemBean.attributeDocuments!=null&&itemBean.attributeDocuments.size()>0){
            for (int i =0;i<itemBean.attributeDocuments.size();i++){
                PushProductAttributeBean pushProductAttributeBean = itemBean.attributeDocuments.get(i);
                if (i ==0){
                    // The format is name:min-max followed by the unit. For example, name height,
                    // min 1, max 2 and unit m give "height:1-2m". Attributes past the second are
                    // ignored.
                    mViewHolder.setText(R.id.tv_attribute_one,pushProductAttributeBean.attributeName+":"+pushProductAttributeBean.minValue+"-"+pushProductAttributeBean.maxValue+pushProductAttributeBean.unit);
                }else if (i ==1){
                    mViewHolder.setText(R.id.tv_attribute_two,pushProductAttributeBean.attributeName+":"+pushProductAttributeBean.minValue+"-"+pushProductAttributeBean.maxValue+pushProductAttributeBean.unit);
                }
            }
        }
        mViewHolder.setText(R.id.tv_stock,"库存"+itemBean.pushNum);
        // States 0 and 2 show the tag with their own text and background, and state 1 hides it.
        // Any other value leaves the tag as it was last bound.
        if (itemBean.state == 0){
            mViewHolder.setVisible(R.id.tv_state,true);
            mViewHolder.setText(R.id.tv_state,"待更新");
            mViewHolder.setBackgroundResource(R.id.tv_state,R.drawable.bac_mm_wait);
        }else if (itemBean.state == 1){
            mViewHolder.setGone(R.id.tv_state,true);
        }else if (itemBean.state == 2){
            mViewHolder.setVisible(R.id.tv_state,true);
            mViewHolder.setText(R.id.tv_state,"未通过");
            mViewHolder.setBackgroundResource(R.id.tv_state,R.drawable.bac_mm_un_pass);
        }
        // A priceType of 1 hides the price row and shows tv_face; any other value shows the price
        // row with priceMin formatted by Arith.doubleToStringWithoutTrailingZeros. Note that
        // setGone with false makes a view visible.
        if (itemBean.priceType ==1){
            mViewHolder.setGone(R.id.ll_price,true);
            mViewHolder.setGone(R.id.tv_face,false);
        }else {
            mViewHolder.setGone(R.id.ll_price,false);
            mViewHolder.setGone(R.id.tv_face,true);
            mViewHolder.setText(R.id.tv_price,Arith.doubleToStringWithoutTrailingZeros(itemBean.priceMin));

        }
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
