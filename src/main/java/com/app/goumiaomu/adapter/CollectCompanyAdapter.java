/*
 * Binds each collected company, a CollectCompanyBean, to an item_collect_company row. The row
 * shows the avatar, the VIP level label, two verification badges, and the company name, location
 * and main business from userCompanyAuthDTO. Implementing LoadMoreModule enables the library's
 * load-more paging on this adapter, and the diff callback comes from CollectCompanyListData.
 */
package com.app.goumiaomu.adapter;

import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.CollectCompanyBean;
import com.app.goumiaomu.list.CollectCompanyListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectCompanyAdapter extends BaseQuickAdapter<CollectCompanyBean, MViewHolder> implements LoadMoreModule {
    private final static  String TAG=CollectCompanyAdapter.class.getSimpleName();

    public  CollectCompanyAdapter() {
        super(R.layout.item_collect_company);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, CollectCompanyBean itemBean) {

        SimpleDraweeView ivContent = viewHolder.getView(R.id.iv_content);
        // With no headUrl the image is cleared, so a recycled row does not keep its previous
        // picture.
        if(!TextUtils.isEmpty(itemBean.headUrl)){
            ivContent.setImageURI(""+itemBean.headUrl);
        } else {
            ivContent.setImageURI((String) null);
        }
        // The level text is Utils.getVipLevel applied to vipLevelCode.
        viewHolder.setText(R.id.tv_level, Utils.getVipLevel(itemBean.vipLevelCode));
        // Only authType 1 shows ll_auth; any other value hides it with setGone. The same rule
        // drives ll_company_auth from companyAuthType.
        if (itemBean.authType==1) {
            viewHolder.setGone(R.id.ll_auth, false);
        } else {
            viewHolder.setGone(R.id.ll_auth, true);
        }
        if (itemBean.companyAuthType==1) {
            viewHolder.setGone(R.id.ll_company_auth, false);
        } else {
            viewHolder.setGone(R.id.ll_company_auth, true);
        }
        // The company texts are cleared first, so a missing userCompanyAuthDTO or an empty field
        // inside it leaves nothing of what the recycled row held.
        viewHolder.setText(R.id.tv_company, "");
        viewHolder.setText(R.id.tv_loc, "");
        viewHolder.setText(R.id.tv_area, "");
        viewHolder.setText(R.id.tv_main_projects, "");
        if(itemBean.userCompanyAuthDTO!=null) {
            // The company name is written only when non-empty; otherwise the cleared text stays.
            if(!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.companyName)){
                viewHolder.setText(R.id.tv_company,""+itemBean.userCompanyAuthDTO.companyName);

            }

            // Both location texts depend only on province being non-empty, and city and district
            // are appended as they are. With province P, city C and district D, tv_loc shows "P C"
            // and tv_area shows "所在地区：P C D".
            if(!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.province)) {
                viewHolder.setText(R.id.tv_loc,
                        itemBean.userCompanyAuthDTO.province + " " + itemBean.userCompanyAuthDTO.city);
                viewHolder.setText(R.id.tv_area,
                        "所在地区：" + itemBean.userCompanyAuthDTO.province + " " + itemBean.userCompanyAuthDTO.city + " " + itemBean.userCompanyAuthDTO.district);
            }

            // Main business is prefixed with 主营项目： and is written only when businessCategory is
            // non-empty.
            if(!TextUtils.isEmpty(itemBean.userCompanyAuthDTO.businessCategory)) {
                viewHolder.setText(R.id.tv_main_projects, "主营项目：" + itemBean.userCompanyAuthDTO.businessCategory);
            }
        }

    }
    public CollectCompanyListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new CollectCompanyListData.BaseMessageDiffCallback();
    }
    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
