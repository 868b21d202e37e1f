/*
 * Holds one message from a message list, with its read state and page number.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

public class MessageCommonBean implements IEntity {
    /**
     * 消息id
     */
    public String msgId;

    /**
     * 创造时间
     */
    public String createTime;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 消息类型
     */
    public String type;

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 是否已读
     */
    public String isRead;

    /**
     * 链接
     */
    public String url;
    /**
     * 分页
     */
    public int pageIndex = -1;
    /**
     * Equal only when both msgId and isRead match, so marking a message read makes it compare
     * false against its old copy with the same msgId.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(obj==null||getClass()!=obj.getClass()){
            return false;
        }
        MessageCommonBean that=(MessageCommonBean) obj;
        return TextUtils.equals(that.msgId,this.msgId)
                && TextUtils.equals(that.isRead,this.isRead);
    }
}
