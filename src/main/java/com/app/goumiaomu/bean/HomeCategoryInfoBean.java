/*
 * Home recommendation category with title, image and link fields. typeUrl and typeName are private
 * and reached through accessors, while the other fields are public.
 */
package com.app.goumiaomu.bean;

import java.io.Serializable;

/**
 * desc  首页推荐的一级类型
 */
public class HomeCategoryInfoBean implements Serializable {
    private static final long serialVersionUID = -5414307568000806650L;

    public String status;
    /**
     * An int that defaults to 0 when never set.
     */
    private int typeUrl;

    public String title;
    private String typeName;
    public String ossUrl;
    public String url;
    public String jumpType;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


    public int getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(int typeUrl) {
        this.typeUrl = typeUrl;
    }
}
