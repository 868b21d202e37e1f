package com.app.goumiaomu.bean;

import com.app.goumiaomu.mbase.entity.IEntity;

/**
 * 跑马灯里滚动展示的推荐商品
 */
public class LiveGoodsBean implements IEntity {
    // 商品名称
    public String goodsName;
    // 商品图片
    public String picUrl;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
