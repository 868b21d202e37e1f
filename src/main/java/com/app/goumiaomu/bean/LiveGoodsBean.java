/*
 * Plain data holder for a marquee product, with public fields and read-only getters for its name
 * and image url.
 */
package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

/**
 * A recommended product scrolling in the marquee
 */
public class LiveGoodsBean implements IEntity {
    // product name
    public String goodsName;
    // product image
    public String picUrl;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
