/*
 * Shows message rows with a read marker, a formatted time and a single-line content preview, using
 * the item callback from MessageListData for diffed updates.
 */
package com.app.goumiaomu.adapter;

import android.text.TextUtils;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.MessageCommonBean;
import com.app.goumiaomu.list.MessageListData;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.app.goumiaomu.utils.BaseUtils;
import com.app.goumiaomu.utils.MyTimeZoneUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MessageCommonAdapter extends BaseQuickAdapter<MessageCommonBean, MViewHolder> implements LoadMoreModule {

    private static final String TAG = "MessageCommonAdapter";

    public MessageCommonAdapter() {
        super(R.layout.item_message);
        setDiffCallback(onCreateDiffCallback());
    }

    @Override
    public void convert(MViewHolder viewHolder, MessageCommonBean itemBean) {
        viewHolder.setVisible(R.id.iv_pic, true);
        // isRead equal to "1", ignoring case, picks the grey dot; any other value, including null,
        // shows the red dot.
        viewHolder.setBackgroundResource(R.id.iv_pic, "1".equalsIgnoreCase(itemBean.isRead) ? R.drawable.point_grey : R.drawable.point_red);
        viewHolder.setText(R.id.tv_time, MyTimeZoneUtil.strToMessageDate(itemBean.createTime));
        // Content is passed through BaseUtils.replaceAll with the "\\n" pattern and an empty
        // replacement; null or empty content shows the 暂无消息 placeholder instead.
        viewHolder.setText(R.id.tv_content, !TextUtils.isEmpty(itemBean.content) ? BaseUtils.replaceAll("\\n", itemBean.content, "") : "暂无消息");

    }

    public MessageListData.BaseMessageDiffCallback onCreateDiffCallback() {
        return new MessageListData.BaseMessageDiffCallback();
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }
}
