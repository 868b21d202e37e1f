/*
 * Plain record for one video product row, filled by Gson from a list page and shown by the video
 * adapter. Both identity and content comparison look only at the title.
 */
package com.app.goumiaomu.home.bean;

import android.text.TextUtils;

import com.app.goumiaomu.mbase.entity.IEntity;

import java.util.List;

public class HomeVideoBean implements IEntity {
    //所在页码，未分配时为-1
    public int pageIndex = -1;

    //推品ID
    public String id;

    //推品名称
    public String title;

    //商圈简称
    public String companyName;

    //价格类型 1==接受报价
    public Integer priceType;

    //最大单价
    public Double priceMax;

    //最小单价
    public Double priceMin;

    /**
     * 图片路径
     */
    public String ossUrls;

    /**
     *  关注数
     */
    public String beFavoriteNum;

    /**
     *  库存
     */
    public String pushNum;

    /**
     * 属性
     */
    public List<PushProductAttributeBean> attributeDocuments;

    /**
     * Two records are equal when they have the same class and the same title; TextUtils.equals
     * treats two null titles as equal. The id and all other fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomeVideoBean target = (HomeVideoBean) obj;
        return TextUtils.equals(target.title, title);
    }

    /**
     * Compares only the titles, the same test that equals applies, but without the class check.
     */
    public boolean areContentTheSame(HomeVideoBean newItem) {
        if (!TextUtils.equals(this.title, newItem.title)) {
            return false;
        }
        return true;
    }
}
