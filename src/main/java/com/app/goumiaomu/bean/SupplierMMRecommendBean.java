/*
 * Holds one recommended supplier product row: price range, attributes, authentication fields and a
 * page marker that starts at -1 until the list code sets it. Identity rests only on baseProductId.
 * Both equals and areContentTheSame compare that field alone, so two rows with the same id count
 * as equal whatever their title, price or status.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.mbase.entity.IEntity;

import java.util.List;

public class SupplierMMRecommendBean implements IEntity {
    public String baseProductId;
    public String productNo;
    public String title;
    public String vipLevel;
    public String status;
    public Integer priceType;
    public Double priceMin;

    public Double priceMax;

    public Integer isVideo;
    public String pushNum;
    public String categoryName;

    public List<PushProductAttributeBean> attributeDocuments;
    public String userCompanyAuthId;
    public int authType;
    public String userId;
    public String ossUrls;
    public int companyAuthType;

    // 分页
    public int pageIndex =-1;     //标识当前页
    public String isOpen;
    public String id;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SupplierMMRecommendBean that = (SupplierMMRecommendBean) o;
        // TextUtils.equals treats two null ids as equal.
        return TextUtils.equals(that.baseProductId, baseProductId) ;
    }

    /**
     * 比较内容相等，只比较baseProductId
     */
    public boolean areContentTheSame(SupplierMMRecommendBean newItem) {
        if (!TextUtils.equals(baseProductId, newItem.baseProductId)) {
            return false;
        }
        return true;
    }
}
