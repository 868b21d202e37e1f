/*
 * Binds each collected news item, a CollectNewsBean, to the item_home_news_recommend row with its
 * image, title and creation time. It shows the ll_mask overlay for one media type. The adapter
 * supports load-more paging through LoadMoreModule and diffs with the callback from
 * CollectNewsListData.
 */
package com.app.goumiaomu.adapter;

import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.CollectNewsBean;
import com.app.goumiaomu.list.CollectNewsListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectNewsAdapter extends BaseQuickAdapter<CollectNewsBean, MViewHolder> implements LoadMoreModule {
    private final static  String TAG=CollectNewsAdapter.class.getSimpleName();

    public  CollectNewsAdapter() {
        super(R.layout.item_home_news_recommend);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, CollectNewsBean itemBean) {

        SimpleDraweeView ivContent = viewHolder.getView(R.id.iv_content);
        // With no ossUrl, the recycled row's previous image is cleared.
        if(!TextUtils.isEmpty(itemBean.ossUrl)){
            ivContent.setImageURI(""+itemBean.ossUrl);
        } else {
            ivContent.setImageURI((String) null);
        }
        viewHolder.setText(R.id.tv_title, "" + itemBean.title);
        // createTime is shown as stored, with no formatting.
        viewHolder.setText(R.id.tv_time, "" + itemBean.createTime);
        // ll_mask is shown only when ossType is exactly "2". TextUtils.equals gives false for a
        // null ossType, so such items get the mask removed.
        if (TextUtils.equals(itemBean.ossType, "2")) {
            viewHolder.setVisible(R.id.ll_mask, true);
        } else {
            viewHolder.setGone(R.id.ll_mask, true);
        }

    }
    public CollectNewsListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new CollectNewsListData.BaseMessageDiffCallback();
    }
    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
