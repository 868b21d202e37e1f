/*
 * Plain message record holding a title, a numeric type and its label, an unread count, a creation
 * time and content, with no behavior.
 */
package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

/**
 * desc   :消息基类
 */
public class BaseUserMsgVoBean implements IEntity {

    public String title;
    /**
     * 1 系统类型消息 2 后台审核消息 3 供求信息实时消息 4 即时通信消息
     */
    public int type;

    public String typeStr;

    public int notReadNum;

    public String createTime;

    public String content;
}
