/*
 * Shows news items in a load-more list with a cover image, title, creation time and, for one media
 * type, an overlay. The constructor installs the item callback from HomeNewsRecommendListData, and
 * convert sets every view from one HomeNewsRecommendBean.
 */
package com.app.goumiaomu.adapter;

import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.HomeNewsRecommendBean;
import com.app.goumiaomu.bean.HomeNewsRecommendListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeNewsRecommendAdapter extends BaseQuickAdapter<HomeNewsRecommendBean, MViewHolder> implements LoadMoreModule {

    private static final String TAG = "HomeNewsRecommendAdapter";

    public HomeNewsRecommendAdapter() {
        super(R.layout.item_home_news_recommend);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, HomeNewsRecommendBean itemBean) {
        SimpleDraweeView iv_content = viewHolder.getView(R.id.iv_content);
        // An empty ossUrl clears the image.
        if (!TextUtils.isEmpty(itemBean.ossUrl)) {
            iv_content.setImageURI("" + itemBean.ossUrl);
        } else {
            iv_content.setImageURI((String) null);
        }
        // Title and time are joined to an empty string, so a null field shows as "null" rather
        // than leaving the previous row's text; createTime is shown without any date formatting.
        viewHolder.setText(R.id.tv_title, "" + itemBean.title);
        viewHolder.setText(R.id.tv_time, "" + itemBean.createTime);
        // Only an ossType of exactly "2" shows ll_mask, and TextUtils.equals treats a null ossType
        // as no match. Both branches write the mask state, so a recycled row does not keep the
        // overlay.
        if (TextUtils.equals(itemBean.ossType,"2")) {
            viewHolder.setVisible(R.id.ll_mask,true);
        } else {
            viewHolder.setGone(R.id.ll_mask, true);
        }
    }

    public HomeNewsRecommendListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new HomeNewsRecommendListData.BaseMessageDiffCallback();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
