/*
 * Favorited supply or demand product list item carrying title, price range, seller, location and
 * attribute fields. Identity and the content check rest only on id, so a changed price or title
 * still counts as the same unchanged item.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.mbase.entity.IEntity;

import java.util.List;

/**
 * desc   : 收藏的供求产品 列表
 */

public class CollectMmBean implements IEntity {
    public String id;
    public String productNo;
    public String baseProductId;
    public String categoryName;
    public String title;
    public String pushNum;
    public String companyName;
    public String city;
    public String province;
    public int authType;
    public String vipLevel;
    public int companyAuthType;
    public String ossUrls;

    public String pushProductId;
    public String beFavoriteNum;
    /**
     * These are boxed types, so each can be null when absent; check for null before unboxing to a
     * primitive.
     */
    public Integer priceType;
    public Double priceMax;
    public Double priceMin;
    public List<PushProductAttributeBean> attributeDocuments;

    /**
     * Starts at -1 and takes no part in equality.
     */
    public int pageIndex = -1;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;

        CollectMmBean o = (CollectMmBean)obj;
        // Null-safe comparison: two items with null ids are equal, and all other fields are
        // ignored.
        if(!TextUtils.equals(o.id, id))
            return false;

        return true;
    }

    public boolean areContentTheSame(CollectMmBean fp) {
        if(!TextUtils.equals(this.id, fp.id)
        )
            return false;

        return true;
    }
}
