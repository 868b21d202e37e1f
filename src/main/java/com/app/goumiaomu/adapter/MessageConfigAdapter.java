/*
 * Shows message category rows, each with a type icon, a title and an unread-count badge. No diff
 * callback is set.
 */
package com.app.goumiaomu.adapter;

import com.app.goumiaomu.R;
import com.app.goumiaomu.bean.BaseUserMsgVoBean;
import com.app.goumiaomu.mmodule.recyclerview.MViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MessageConfigAdapter extends BaseQuickAdapter<BaseUserMsgVoBean, MViewHolder> {

    private static final String TAG = "MessageConfigAdapter";

    public MessageConfigAdapter() {
        super(R.layout.item_home_message);
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(MViewHolder viewHolder, BaseUserMsgVoBean bean) {
        // Type 1 gets the system icon, and every other type gets the notice icon.
        if (bean.type == 1) {
            viewHolder.setImageResource(R.id.iv_pic, R.mipmap.ic_message_system);
        } else {
            viewHolder.setImageResource(R.id.iv_pic, R.mipmap.ic_message_notice);
        }
        viewHolder.setText(R.id.tv_title, "" + bean.typeStr);
        // The badge shows the raw number without a cap and is GONE when notReadNum is zero or
        // negative.
        if (bean.notReadNum > 0) {
            viewHolder.setGone(R.id.ll_msg, false);
            viewHolder.setText(R.id.tv_count, bean.notReadNum+"");
        } else {
            viewHolder.setGone(R.id.ll_msg, true);
        }
    }
}
