/*
 * Shows a company browsing history grouped by time. Each FootPrintCompanyGroupEntity becomes a
 * header row with its time, followed by its FootPrintCompanyChildEntity rows while the group is
 * expanded. The expanded flag lives on each group entity and getChildrenCount reads it.
 * expandGroup and collapseGroup change that flag and then notify the base
 * GroupedRecyclerViewAdapter, either by animating the inserted or removed children or by
 * refreshing the whole list. Child rows carry an avatar, VIP label, badges and company details,
 * each written or cleared on every bind.
 */
package com.app.goumiaomu.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.FootPrintCompanyChildEntity;
import com.app.goumiaomu.bean.FootPrintCompanyGroupEntity;
import com.app.goumiaomu.utils.Utils;
import com.app.goumiaomu.view.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.app.goumiaomu.view.groupedadapter.holder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FootPrintCompanyAdapter extends GroupedRecyclerViewAdapter {
    private boolean putAway;
    /**
     * Held by reference, not copied. getGroupCount accepts null, but every other method indexes it
     * directly and needs a non-null list and a valid position.
     */
    private List<FootPrintCompanyGroupEntity> mGroups;

    public FootPrintCompanyAdapter(Context context, ArrayList<FootPrintCompanyGroupEntity> groups) {
        super(context);
        this.mGroups = groups;

    }

    public FootPrintCompanyAdapter(Context context, ArrayList<FootPrintCompanyGroupEntity> groups, boolean putAways) {
        super(context);
        this.mGroups = groups;
        this.putAway=putAways;
    }

    /**
     * Only swaps the list reference and sends no change notification, so the rows reflect it only
     * after a later refresh.
     */
    public void setData(List<FootPrintCompanyGroupEntity> mDataArrayList) {
        this.mGroups = mDataArrayList;
    }

    public void setData(List<FootPrintCompanyGroupEntity> mDataArrayList,boolean putAways) {
        this.mGroups = mDataArrayList;
        this.putAway=putAways;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children whatever its list holds, and a null child list
        // counts as zero. An expanded group with three children reports 3.
        return !isExpand(groupPosition) ? 0 : (mGroups.get(groupPosition).getChildren() == null ? 0 : mGroups.get(groupPosition).getChildren().size());
    }

    public FootPrintCompanyGroupEntity getGroupData(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    public FootPrintCompanyChildEntity getChildData(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header and none gets a footer, so getFooterLayout returns 0 and
        // onBindFooterViewHolder is empty.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_title, "" + mGroups.get(groupPosition).time);
    }



    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }



    @Override
    public void onBindChildViewHolder(BaseViewHolder viewHolder, int groupPosition, int childPosition) {
        FootPrintCompanyChildEntity itemBean = mGroups.get(groupPosition).getChildren().get(childPosition);

        SimpleDraweeView ivContent = viewHolder.get(R.id.iv_content);
        // The image is written when present and cleared otherwise, and the company texts are
        // cleared before they are written, so a recycled row keeps no old values for empty fields.
        if(!TextUtils.isEmpty(itemBean.headUrl)){
            ivContent.setImageURI(""+itemBean.headUrl);
        } else {
            ivContent.setImageURI((String) null);
        }
        viewHolder.setText(R.id.tv_level, Utils.getVipLevel(itemBean.vipLevelCode));
        // authType 1 makes ll_auth visible, and other values hide it. ll_company_auth follows
        // companyAuthType the same way.
        if (itemBean.authType==1) {
            viewHolder.setVisible(R.id.ll_auth,  true);
        } else {
            viewHolder.setVisible(R.id.ll_auth,  false);
        }
        if (itemBean.companyAuthType==1) {
            viewHolder.setVisible(R.id.ll_company_auth, true);
        } else {
            viewHolder.setVisible(R.id.ll_company_auth,  false);
        }
        viewHolder.setText(R.id.tv_company, "");
        viewHolder.setText(R.id.tv_loc, "");
        viewHolder.setText(R.id.tv_area, "");
        viewHolder.setText(R.id.tv_main_projects, "");
        if(itemBean.userCompanyAuthDTO!=null) {
            if(!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.companyName)){
                viewHolder.setText(R.id.tv_company,""+itemBean.userCompanyAuthDTO.companyName);

            }

            // The location texts need only a non-empty province. Province P, city C and district D
            // give "P C" in tv_loc and "所在地区：P C D" in tv_area.
            if(!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.province)) {
                viewHolder.setText(R.id.tv_loc,
                        itemBean.userCompanyAuthDTO.province + " " + itemBean.userCompanyAuthDTO.city);
                viewHolder.setText(R.id.tv_area,
                        "所在地区：" + itemBean.userCompanyAuthDTO.province + " " + itemBean.userCompanyAuthDTO.city + " " + itemBean.userCompanyAuthDTO.district);
            }

            if(!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.businessCategory)) {
                viewHolder.setText(R.id.tv_main_projects, "主营项目：" + itemBean.userCompanyAuthDTO.businessCategory);
            }
        }


    }

    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        // Without the animate flag, expanding and collapsing refresh the whole list rather than
        // animating.
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before either notification, so getChildrenCount already reports the group's
     * children. With animate the children are inserted; otherwise the whole data set is refreshed.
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

    public void collapseGroup(int groupPosition, boolean animate) {
        // Clearing the flag makes getChildrenCount report zero for the group. Then removeChildren
        // or changeDataSet updates the display.
        mGroups.get(groupPosition).setExpand(false);

        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    @Override
    public int getHeaderLayout(int viewType) {

        return R.layout.item_foot_print_company_header;
    }

    @Override
    public int getFooterLayout(int viewType) {

        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_foot_print_company_content;

    }


}
