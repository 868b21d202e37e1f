package com.app.goumiaomu.bean;

import java.io.Serializable;

/**
 * 首页轮播图。列表会整体缓存到本地，所以需要可序列化。
 */
public class HomeBanner implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 图片地址
     */
    public String ossUrl;

    /**
     * 跳转地址，jumpType 为 "url" 时打开
     */
    public String url;

    /**
     * 跳转类型
     */
    public String jumpType;

    public void setUrl(String url) {
        this.url = url;
    }
}
