/*
 * Shows a product browsing history grouped by time. Each FootPrintProductGroupEntity is a header
 * row with its time, followed by its FootPrintProductChildEntity rows only while the entity's
 * expand flag is set. getChildrenCount reads that flag, so expandGroup and collapseGroup flip it
 * on the entity. They then tell the base GroupedRecyclerViewAdapter to insert or remove the
 * group's children with animation, or to refresh everything. Child rows show a cover image,
 * category, title, location, minimum price, attribute summary, stock, company and verification
 * badges.
 */
package com.app.goumiaomu.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.FootPrintProductChildEntity;
import com.app.goumiaomu.bean.FootPrintProductGroupEntity;
import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.utils.Arith;
import com.app.goumiaomu.view.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.app.goumiaomu.view.groupedadapter.holder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FootPrintProductAdapter extends GroupedRecyclerViewAdapter {
    private boolean putAway;
    /**
     * Kept as the caller's list, without copying. Only getGroupCount tolerates null; the other
     * methods require a non-null list and in-range positions.
     */
    private List<FootPrintProductGroupEntity> mGroups;

    public FootPrintProductAdapter(Context context, ArrayList<FootPrintProductGroupEntity> groups) {
        super(context);
        this.mGroups = groups;

    }

    public FootPrintProductAdapter(Context context, ArrayList<FootPrintProductGroupEntity> groups, boolean putAways) {
        super(context);
        this.mGroups = groups;
        this.putAway=putAways;
    }

    /**
     * Replaces the list without notifying the base adapter, so a refresh must follow before the
     * rows change.
     */
    public void setData(List<FootPrintProductGroupEntity> mDataArrayList) {
        this.mGroups = mDataArrayList;
    }

    public void setData(List<FootPrintProductGroupEntity> mDataArrayList,boolean putAways) {
        this.mGroups = mDataArrayList;
        this.putAway=putAways;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero for a collapsed group or a null child list; otherwise the child list size, for
        // example 4 for an expanded group of four products.
        return !isExpand(groupPosition) ? 0 : (mGroups.get(groupPosition).getChildren() == null ? 0 : mGroups.get(groupPosition).getChildren().size());
    }

    public FootPrintProductGroupEntity getGroupData(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    public FootPrintProductChildEntity getChildData(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getChildren().get(childPosition);
    }
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header shows only the group's time value.
        holder.setText(R.id.tv_title, "" + mGroups.get(groupPosition).time);
    }



    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }


    @Override
    public void onBindChildViewHolder(BaseViewHolder viewHolder, int groupPosition, int childPosition) {

        FootPrintProductChildEntity itemBean = mGroups.get(groupPosition).getChildren().get(childPosition);
        SimpleDraweeView ivContent = viewHolder.get(R.id.iv_content);
        if(!TextUtils.isEmpty(itemBean.ossUrls)){
            // The first of the comma-separated image URLs is used as the cover
            String[] imgs=itemBean.ossUrls.split(",");
            // split discards trailing empty strings, so an all-comma ossUrls such as "," gives an
            // empty array and the raw string is used. "x.jpg,y.jpg" gives "x.jpg".
            if(imgs.length>0){
                ivContent.setImageURI(""+imgs[0]);
            }else{
                ivContent.setImageURI(""+itemBean.ossUrls);
            }
        }else{
            ivContent.setImageURI((String) null);
        }
        viewHolder.setText(R.id.tv_type, "" + itemBean.categoryName);
        viewHolder.setText(R.id.tv_name, "" + itemBean.title);
        viewHolder.setText(R.id.tv_loc, itemBean.province + " " + itemBean.city);
        viewHolder.setText(R.id.tv_price, Arith.doubleToStringWithoutTrailingZeros(itemBean.priceMin));
        // Attribute text is written only for a non-empty list; otherwise the text is cleared.
        if(itemBean.attributeDocuments!=null&&itemBean.attributeDocuments.size()>0){
            StringBuilder attribute=new StringBuilder();
            for(int i=0;i<itemBean.attributeDocuments.size();i++){
                PushProductAttributeBean bean= itemBean.attributeDocuments.get(i);
                // The first attribute has no leading space, and each later one is preceded by one.
                // Each part is name, colon, min, dash, max and unit, for example "height:1-2m
                // width:3-4cm".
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
        // authType 1 shows iv_auth, and other values hide it. iv_company_auth follows
        // companyAuthType the same way.
        if (itemBean.authType==1) {
            viewHolder.setVisible(R.id.iv_auth,  true);
        } else {
            viewHolder.setVisible(R.id.iv_auth,  false);
        }
        if (itemBean.companyAuthType==1) {
            viewHolder.setVisible(R.id.iv_company_auth, true);
        } else {
            viewHolder.setVisible(R.id.iv_company_auth,  false);
        }

    }

    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set first, so getChildrenCount already counts the children when insertChildren
     * or changeDataSet updates the display.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);

        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * After the flag is cleared the group reports zero children. animate chooses removeChildren
     * over a full changeDataSet refresh.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(false);

        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    @Override
    public int getHeaderLayout(int viewType) {

        return R.layout.item_foot_print_product_header;
    }

    @Override
    public int getFooterLayout(int viewType) {

        // No layout is returned because hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_foot_print_product_content;

    }


}
