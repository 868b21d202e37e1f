/*
 * Shows recommended seller profiles in a load-more list. Each row has an avatar, a VIP level text,
 * personal and company verification badges and, from the nested company record, a name, location,
 * area and main business. The constructor installs the item callback from HomeMSRecommendListData.
 * convert first clears every text it may write, then fills in only the parts the bean has, so each
 * row depends only on the bean it is bound to.
 */
package com.app.goumiaomu.adapter;

import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.HomeMSRecommendListData;
import com.app.goumiaomu.bean.HomeMsRecommendBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeMSRecommendAdapter extends BaseQuickAdapter<HomeMsRecommendBean, MViewHolder> implements LoadMoreModule {

    private static final String TAG = "HomeMSRecommendAdapter";

    public HomeMSRecommendAdapter() {
        super(R.layout.item_home_ms_recommend);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, HomeMsRecommendBean itemBean) {
        SimpleDraweeView iv_content = viewHolder.getView(R.id.iv_content);
        // Each field below is only written when its source is non-empty. Otherwise the view is
        // cleared, so a recycled row keeps nothing of the company it showed before.
        if (!TextUtils.isEmpty(itemBean.headUrl)) {
            iv_content.setImageURI("" + itemBean.headUrl);
        } else {
            iv_content.setImageURI((String) null);
        }
        // The level text comes from Utils.getVipLevel given the raw vipLevelCode.
        viewHolder.setText(R.id.tv_level, Utils.getVipLevel(itemBean.vipLevelCode));
        // Only the value 1 shows ll_auth, and ll_company_auth below follows the same rule; any
        // other value hides it with GONE.
        if (itemBean.authType == 1) {
            viewHolder.setGone(R.id.ll_auth, false);
        } else {
            viewHolder.setGone(R.id.ll_auth, true);
        }
        if (itemBean.companyAuthType == 1) {
            viewHolder.setGone(R.id.ll_company_auth, false);
        } else {
            viewHolder.setGone(R.id.ll_company_auth, true);
        }
        // With no userCompanyAuthDTO, the company, location, area and main-project texts all stay
        // cleared.
        viewHolder.setText(R.id.tv_company, "");
        viewHolder.setText(R.id.tv_loc, "");
        viewHolder.setText(R.id.tv_area, "");
        viewHolder.setText(R.id.tv_main_projects, "");
        if (itemBean.userCompanyAuthDTO != null) {
            if (!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.companyName)) {
                viewHolder.setText(R.id.tv_company, "" + itemBean.userCompanyAuthDTO.companyName);
            }
            // Location and area are guarded only by province. City and district are appended as
            // they are, so a missing city shows as "null". With province P, city C and district D,
            // this gives "P C" and "所在地区：P C D".
            if (!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.province)) {
                viewHolder.setText(R.id.tv_loc, "" + itemBean.userCompanyAuthDTO.province + " " + itemBean.userCompanyAuthDTO.city);
                viewHolder.setText(R.id.tv_area, "所在地区：" + itemBean.userCompanyAuthDTO.province + " " + itemBean.userCompanyAuthDTO.city + " "+itemBean.userCompanyAuthDTO.district);
            }
            // The 主营项目 prefix appears only when businessCategory is non-empty; otherwise the view
            // keeps the empty text set above.
            if (!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.businessCategory)) {
                viewHolder.setText(R.id.tv_main_projects, "主营项目：" + itemBean.userCompanyAuthDTO.businessCategory);
            }
        }


    }

    /**
     * Builds the item callback that the constructor passes to setDiffCallback.
     */
    public HomeMSRecommendListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new HomeMSRecommendListData.BaseMessageDiffCallback();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
