/*
 * Holds one recommended nursery-stock item read from server JSON; equality and the content check
 * both rest on id alone.
 */
package com.app.goumiaomu.bean;

import android.text.TextUtils;

import com.app.goumiaomu.home.bean.PushProductAttributeBean;
import com.app.goumiaomu.mbase.entity.IEntity;

import java.util.List;

public class HomeMmRecommendBean implements IEntity {

    /**
     * 苗木信息表主键
     */
    public String id;

    public String pushProductId;

    public String baseProductId;

    /**
     * 标题
     */
    public String title;

    public String ossUrls;

    public String productNo;

    /**
     * 0:厂方认证 1:个人认证 2:个体认证
     */
    public int authType;

    /**
     * 1：普通用户
     * 2：企业用户
     */
    public int companyAuthType;

    /**
     * 省
     */
    public String province;

    /**
     * 市
     */
    public String city;



    /**
     * 会员等级
     */
    public String vipLevel;

    /**
     * 揭发布品种数量
     */
    public String pushNum;

    /**
     * 昨日新增关注
     */
    public String beFavoriteNum;

    /**
     * Boxed Double, so it stays null when no minimum price was filled in; unboxing it unchecked
     * would throw.
     */
    public Double priceMin;

    public String categoryName;

    public String companyName;
    /**
     * -1 means no page number has been recorded for this item.
     */
    public int pageIndex = -1;
    /**
     * Looks only at id, so a changed title, price or attribute list still reports the same
     * content.
     */
    public boolean areContentTheSame(HomeMmRecommendBean item){
        if(!TextUtils.equals(id,item.id)){
            return false;
        }
        return true;
    }
    /**
     * Equal when the ids match, two null ids included through TextUtils.equals; the class must
     * match exactly, so a subclass is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(obj==null||getClass()!=obj.getClass()){
            return false;
        }
        HomeMmRecommendBean that=(HomeMmRecommendBean)obj;
        return TextUtils.equals(that.id,id);
    }
    /**
     * 价格类型（1:可议价 2:面议）
     */
    public Integer priceType;
    /**
     * 价格区间（最大价格）
     */
    public Double priceMax;
    /**
     * 属性
     */
    public List<PushProductAttributeBean> attributeDocuments;

}
